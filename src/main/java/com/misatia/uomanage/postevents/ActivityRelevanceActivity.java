/*
 * Lists the activities linked to one activity, whose id is read from the intent extra
 * "acvivityId", in a pull-to-refresh list. Refresh and load-more set pageIndex and call
 * loadRelevances, which posts the page, that id and userType "1" to mActivityRelationOrCopy.do. A
 * status-0 page 1 replaces the relevances list and rebinds a new adapter, while later pages append
 * and notify the current one. Status 29 on page 1 empties the list and shows the no-data view. A
 * request error steps a later page back.
 */
package com.misatia.uomanage.postevents;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.RelevanceAdapter3;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.RelevanceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 活动列表-已关联活动
 */
public class ActivityRelevanceActivity extends Activity {
    private String activityId;
    /**
     * The response callback reads this field when the answer arrives, not a value saved at request
     * time, so its page-1 handling depends on the value at that moment.
     */
    private int pageIndex = 1;
    private List<RelevanceBean> relevances;
    private RelevanceAdapter3 adapter;
    private ListView listView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout noDataView,networkErrorView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities);

        //加载sp中的数据
        SharedPreferences prefs = MyApplication.getInstance().preferences;
        // getExtras() must return a bundle, so the launching intent has to carry extras; the same
        // key spelling is reused as the request parameter name.
        activityId = getIntent().getExtras().getString("acvivityId");

        relevances = new ArrayList<>();

        initViews();

        checkNetworkAndLoad();
    }

    private void checkNetworkAndLoad() {
        if (CommonUtils.isNetworkAvailable(this)) {
            // A successful check hides any error view left from an earlier check before loading.
            networkErrorView.setVisibility(View.GONE);
            loadRelevances();
        } else {
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        // 初始化框架
        ((TextView) findViewById(R.id.title)).setText("已关联活动");

        // 控件初始化
        networkErrorView = findViewById(R.id.networkError);
        noDataView = findViewById(R.id.noData);
        refreshLayout = findViewById(R.id.refreshLayout);
        listView = findViewById(R.id.listView);
        // An adapter is bound to the empty list straight away, so the status-29 path can call
        // notifyDataSetChanged before any page has loaded.
        adapter = new RelevanceAdapter3(relevances, this);
        listView.setAdapter(adapter);

        // 刷新控件初始化
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setPrimaryColor(0);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(0);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // Indicators close immediately; new rows appear only when the response arrives.
                refreshHandle.finishLoadMore();
                pageIndex += 1;
                loadRelevances();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                refreshHandle.finishRefresh();
                pageIndex = 1;
                loadRelevances();
            }
        });
    }

    private void loadRelevances() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("pageIndex", "" + pageIndex);
        parmas.put("acvivityId", activityId);
        parmas.put("userType", "1");
        PostRequest request = EasyHttp.post("mActivityRelationOrCopy.do");
        request.params(parmas);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String responseContent) {
                if(!TextUtils.isEmpty(responseContent)){
                    JSONObject responseObj = null;
                    try {
                        responseObj = new JSONObject(responseContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(responseObj != null){
                        if(responseObj.optString("status").equals("0")){
                            // Hidden for every status-0 answer, even one whose list turns out
                            // empty.
                            noDataView.setVisibility(View.GONE);

                            JSONObject dataJson = null;
                            try {
                                // getJSONObject throws when data is missing or not an object;
                                // dataJson then stays null and the list is left as it was.
                                dataJson = responseObj.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(dataJson != null){
                                String activities = dataJson.optString("acvivitys");
                                // Page 1 swaps in a new adapter over the cleared and refilled
                                // list; later pages only append and notify.
                                if(pageIndex == 1){
                                    relevances.clear();
                                    List<RelevanceBean> newActivities = parseRelevances(activities);
                                    relevances.addAll(newActivities);
                                    adapter = new RelevanceAdapter3(relevances,ActivityRelevanceActivity.this);
                                    listView.setAdapter(adapter);
                                }else{
                                    List<RelevanceBean> newActivities = parseRelevances(activities);
                                    relevances.addAll(newActivities);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }else if(responseObj.optString("status").equals("23")){
                            CommonUtils.showToast(ActivityRelevanceActivity.this, responseObj.optString("msg"));
                        }else if(responseObj.optString("status").equals("29")){
                            CommonUtils.showToast(ActivityRelevanceActivity.this, responseObj.optString("msg"));
                            // Only a page-1 answer with this status clears the list and shows the
                            // no-data view; on later pages only the message appears and loaded
                            // rows stay.
                            if(pageIndex == 1){
                                relevances.clear();
                                adapter.notifyDataSetChanged();
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            CommonUtils.showToast(ActivityRelevanceActivity.this, responseObj.optString("msg"));
                        }
                    }else{
                        CommonUtils.showToast(ActivityRelevanceActivity.this, "请求失败");
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // Rolls a failed later page back so the next load-more requests it again; page 1
                // is never taken below 1.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                CommonUtils.showToast(ActivityRelevanceActivity.this, apiException.getMessage());
            }

            // The local list shadows the field of the same name, so parsing never touches the
            // shown rows. Gson returns null for an empty string, which optString gives when
            // acvivitys is absent, so null becomes an empty list before addAll.
            private List<RelevanceBean> parseRelevances(String activities) {
                List<RelevanceBean> relevances = new ArrayList<>();
                Gson gson = new Gson();
                relevances = gson.fromJson(activities, new TypeToken<List<RelevanceBean>>() {
                }.getType());
                return relevances != null ? relevances : new ArrayList<RelevanceBean>();
            }
        });
    }

    /**
     * Has the public void (View) shape an android:onClick attribute needs, and just closes the
     * screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Session analytics, paired with the onResume call below.
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
