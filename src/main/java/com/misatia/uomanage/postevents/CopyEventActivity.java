/*
 * Lets the user pick one of their own activities to copy and hands the choice back to
 * PostEventActivity. Pages come from mActivityRelationOrCopy.do with the stored user id, userType
 * "1" and isCopy "1", and data.pageCount caps load-more. Each loaded item is marked selected when
 * its id equals that of PostEventActivity.copiedEvent, so an earlier choice shows again, and
 * tapping a row moves the mark to it. The confirm button writes selectedRelevance into that static
 * field and finishes with RESULT_OK; the choice reaches the caller only through that field.
 */
package com.misatia.uomanage.postevents;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.RelevanceAdapter;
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

public class CopyEventActivity extends Activity {
    /**
     * Application-wide preferences; the "id" entry is sent as userId.
     */
    private SharedPreferences prefs;
    /**
     * pageCount comes from the last status-0 answer and stays 0 until one arrives, which blocks
     * load-more until then.
     */
    private int pageIndex = 1, pageCount;
    private List<RelevanceBean> relevances;
    private RelevanceAdapter adapter;
    /**
     * Row last chosen by a tap or by matching copiedEvent during loading; null until either
     * happens.
     */
    private RelevanceBean selectedRelevance;
    private ListView listView;
    private LinearLayout emptyView,noNetworkView;
    private TextView emptyText;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_event);

        prefs = MyApplication.getInstance().preferences;
        // Must exist before initViews, which binds the adapter and the click listener to this
        // list.
        relevances = new ArrayList<>();


        initViews();

        checkNetworkAndLoad();
    }

    private void checkNetworkAndLoad() {
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkView.setVisibility(View.GONE);
            loadRelevances();
        } else {
            noNetworkView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        // 初始化框架
        ((TextView) findViewById(R.id.title)).setText("复制活动");
        TextView rightBtn = findViewById(R.id.rightBtn);
        rightBtn.setText("确定");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The result intent carries no extras; the choice travels through the static
                // field, and if nothing was chosen copiedEvent becomes null.
                PostEventActivity.copiedEvent = selectedRelevance;
                Intent intent = new Intent(CopyEventActivity.this, PostEventActivity.class);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // 控件初始化
        noNetworkView = findViewById(R.id.networkError);
        emptyView = findViewById(R.id.noData);
        emptyText = findViewById(R.id.noData_text);
        emptyText.setText("亲 发布个活动我们再来复制吧");

        refreshLayout = findViewById(R.id.refreshLayout);
        listView = findViewById(R.id.listView);
        adapter = new RelevanceAdapter(relevances, this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 尚未选中时才切换选中项
                if (!relevances.get(position).isSelected()) {
                    // The tapped row becomes selected and every other loaded row is unmarked, then
                    // the adapter redraws the marks.
                    for (int i=0; i<relevances.size(); i++) {
                        if (i == position) {
                            relevances.get(i).setSelected(true);
                            selectedRelevance = relevances.get(i);
                        } else {
                            relevances.get(i).setSelected(false);
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        });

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
                refreshHandle.finishLoadMore();
                // Stops at the last page. Example: pageCount 3 with pageIndex 3 returns without a
                // request; with pageCount still 0 before any answer, even page 1 blocks load-more.
                if (pageIndex >= pageCount) {
                    return;
                }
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
        // Sends the stored user id and isCopy "1" rather than an activity id.
        parmas.put("userId", prefs.getString("id",""));
        parmas.put("userType", "1");
        parmas.put("isCopy", "1");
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
                            emptyView.setVisibility(View.GONE);
                            JSONObject dataJson = null;
                            try {
                                dataJson = responseObj.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(dataJson != null){
                                // optInt gives 0 when pageCount is absent, which then blocks
                                // further load-more.
                                pageCount = dataJson.optInt("pageCount");
                                String activities = dataJson.optString("acvivitys");
                                if(pageIndex==1){
                                    relevances.clear();
                                    List<RelevanceBean> newActivities = parseRelevances(activities);
                                    for (int i = 0; i < newActivities.size(); i++) {
                                        // Restores an earlier confirmed choice: the matching item
                                        // is marked and becomes selectedRelevance, and all others
                                        // are unmarked. A null copiedEvent or a null id marks
                                        // nothing.
                                        if (PostEventActivity.copiedEvent != null && PostEventActivity.copiedEvent.getId() != null && PostEventActivity.copiedEvent.getId().equals(newActivities.get(i).getId())) {
                                            newActivities.get(i).setSelected(true);
                                            selectedRelevance = newActivities.get(i);
                                        } else {
                                            newActivities.get(i).setSelected(false);
                                        }
                                    }
                                    relevances.addAll(newActivities);
                                    // Page 1 rebinds a new adapter over the refilled list; later
                                    // pages append and notify.
                                    adapter = new RelevanceAdapter(relevances,CopyEventActivity.this);
                                    listView.setAdapter(adapter);
                                }else{
                                    List<RelevanceBean> newActivities = parseRelevances(activities);
                                    for (int i = 0; i < newActivities.size(); i++) {
                                        // Same matching as page 1, so a previously copied event
                                        // found on a later page is still marked.
                                        if (PostEventActivity.copiedEvent != null && PostEventActivity.copiedEvent.getId() != null && PostEventActivity.copiedEvent.getId().equals(newActivities.get(i).getId())) {
                                            newActivities.get(i).setSelected(true);
                                            selectedRelevance = newActivities.get(i);
                                        } else {
                                            newActivities.get(i).setSelected(false);
                                        }
                                    }
                                    relevances.addAll(newActivities);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }else if(responseObj.optString("status").equals("23")){
                            CommonUtils.showToast(CopyEventActivity.this, responseObj.optString("msg"));
                        }else if(responseObj.optString("status").equals("29")){
                            // This status clears the list and shows the empty view whatever page
                            // was requested.
                            CommonUtils.showToast(CopyEventActivity.this, responseObj.optString("msg"));
                            relevances.clear();
                            adapter.notifyDataSetChanged();
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            CommonUtils.showToast(CopyEventActivity.this, responseObj.optString("msg"));
                        }
                    }else{
                        CommonUtils.showToast(CopyEventActivity.this, "请求失败");
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // Rolls a failed later page back so load-more asks for it again; page 1 stays 1.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                CommonUtils.showToast(CopyEventActivity.this, apiException.getMessage());
            }

            // Gson yields null for an empty acvivitys string, so null becomes an empty list before
            // the caller loops over it. The local list shadows the field of the same name.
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
     * Public void (View) shape an android:onClick attribute needs; closes without setting a result
     * or touching copiedEvent.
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
