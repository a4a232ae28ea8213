/*
 * Lists activities that can be linked, fetched page by page from mActivityRelationOrCopy.do, and
 * marks the ones already in the static PostEventActivity.relevanceList as selected. Tapping a row
 * toggles its selected flag. Confirming rebuilds that static list from the selected rows and
 * returns RESULT_OK. Pulling down resets pageIndex to 1 and replaces the rows, while loading more
 * raises pageIndex and appends rows. A failed page request steps pageIndex back so the same page
 * is asked for again. The first load runs only if the network check at creation passes.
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
import com.misatia.uomanage.adapter.RelevanceAdapter2;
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
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关联活动
 */
public class RelationEventActivity extends Activity {
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private RelevanceAdapter2 adapter;
    private LinearLayout networkErrorLayout;
    private LinearLayout emptyLayout;
    private TextView emptyHintText;
    /**
     * The 1-based page number sent with the next request; it is raised before a load-more request
     * and lowered again when that request fails.
     */
    private int pageIndex=1;
    /**
     * Backing list for the adapter; each bean's selected flag is the only record of the user's
     * choice until confirm is tapped.
     */
    private List<RelevanceBean> relevanceList;
    private SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_event2);
        prefs = MyApplication.getInstance().preferences;
        relevanceList=new ArrayList<>();
        initViews();
        // initViews has to run first, because the load callbacks touch adapter, listView and
        // emptyLayout.
        checkNetworkAndLoad();
    }

    /**
     * finish() without setResult returns RESULT_CANCELED, so the caller's linked list stays
     * untouched.
     */
    public void back(View view){
        finish();
    }
    private void initViews() {
        TextView title=findViewById(R.id.tv_common_title);
        title.setText("关联活动");
        TextView right = findViewById(R.id.right_txt);
        right.setText("确定");
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static list is cleared and rebuilt only from rows loaded on this screen, so
                // a previously linked activity on a page that was never loaded is dropped.
                PostEventActivity.relevanceList.clear();
                for (int i = 0; i <relevanceList.size() ; i++) {
                    RelevanceBean relevance=relevanceList.get(i);
                    if (relevance.isSelected()){
                        PostEventActivity.relevanceList.add(relevance);
                    }
                }
                // The intent carries no extras; the caller reads the result from the static
                // PostEventActivity.relevanceList.
                Intent intent=new Intent(RelationEventActivity.this,PostEventActivity.class);

                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });

        networkErrorLayout = findViewById(R.id.networkErrorLayout);
        emptyLayout = findViewById(R.id.emptyLayout);
        emptyHintText = findViewById(R.id.emptyHintText);
        emptyHintText.setText("亲 发布个活动我们再来关联吧");

        refreshLayout =  findViewById(R.id.smartRefreshLayout);
        listView =  findViewById(R.id.relevanceListView);
        adapter = new RelevanceAdapter2(relevanceList,this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the bean's flag flips here; the adapter redraw shows the new state, and
                // nothing is sent to the server.
                RelevanceBean relevance=relevanceList.get(position);
                if (relevance.isSelected()){
                    relevance.setSelected(false);
                }else {
                    relevance.setSelected(true);
                }




                adapter.notifyDataSetChanged();
            }
        });


        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setPrimaryColor(0);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(0);
        // These settings block touches on the list while a refresh or load-more is in progress.
        refreshLayout.setDisableContentWhenRefresh(true);//开启下拉刷新
        refreshLayout.setDisableContentWhenLoading(true);//开启加载更多
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The indicator is closed at once, before the request is sent, so it does not wait
                // for the response.
                refreshlayout.finishRefresh();
                pageIndex=1;
                loadRelations();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
                // For example, with page 2 loaded, load-more asks for page 3; an error response
                // then steps pageIndex back to 2.
                pageIndex++;

                loadRelations();
            }
        });

    }

    /**
     * 加载关联的活动
     */
    private void loadRelations() {
        HashMap<String, String> params=new HashMap<>();
        params.put("pageIndex",pageIndex+"");

        // An empty string is sent as userId when no "id" is stored; userType and isCopy are fixed
        // at "1" and "0".
        params.put("userId", prefs.getString("id", ""));
        params.put("userType", "1");

        params.put("isCopy", "0");


        // The path is relative, so the request goes to EasyHttp's configured base URL.
        PostRequest postRequest = com.zhouyou.http.EasyHttp.post("mActivityRelationOrCopy.do");
        postRequest.params(params);

        postRequest.execute(new SimpleCallBack<String>() {



            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // On a request error a toast is shown, the list stays as it was and a requested
                // later page is stepped back so it is asked for again.
                if (pageIndex>1) pageIndex--;
                CommonUtils.showToast(RelationEventActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty body is ignored entirely: no toast is shown and pageIndex is not
                // stepped back.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject1 = null;
                    try {
                        // A parse failure leaves jsonObject1 null, which leads to the "请求失败"
                        // branch below.
                        jsonObject1 = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject1!=null){
                        // Status is compared as a string. "0" loads data, "29" on page 1 clears the
                        // list and shows the empty hint, and every other status shows the server's
                        // msg.
                        if (jsonObject1.optString("status").equals("0")){
                            emptyLayout.setVisibility(View.GONE);

                            JSONObject jsonObject = null;
                            try {
                                // A missing "data" object updates nothing, although the empty hint
                                // has already been hidden.
                                jsonObject = jsonObject1.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject!=null){

                                String relevacnesS = jsonObject.optString("acvivitys");
                                // Page 1 replaces the rows; later pages are appended in the else
                                // branch.
                                if (pageIndex==1){
                                    relevanceList.clear();
                                    Gson gson = new Gson();
                                    List<RelevanceBean> relevances = gson.fromJson(relevacnesS, new TypeToken<List<RelevanceBean>>() {

                                    }.getType());
                                    // optString returns an empty string for a missing "acvivitys"
                                    // key, and Gson returns null for empty input, so an empty list
                                    // is used instead.
                                    if (relevances == null) relevances = new ArrayList<>();

                                    // For each fetched item, the inner loop compares its id with
                                    // each linked id and breaks on a match, so a match stays
                                    // selected. For example, with linked ids {5, 8} and item 8,
                                    // j=0 sets false, then j=1 sets true and breaks.
                                    for (int i = 0; i <relevances.size() ; i++) {
                                        if (PostEventActivity.relevanceList!=null&&PostEventActivity.relevanceList.size()>0){
                                            for (int j = 0; j <PostEventActivity.relevanceList.size() ; j++) {
                                                if (PostEventActivity.relevanceList.get(j).getId().equals(relevances.get(i).getId())){
                                                    relevances.get(i).setSelected(true);
                                                    break;
                                                }else {
                                                    relevances.get(i).setSelected(false);
                                                }
                                            }

                                        }else {
                                            relevances.get(i).setSelected(false);
                                        }
                                    }
                                    relevanceList.addAll(relevances);
                                    // On page 1 a fresh adapter is set on the list, which starts
                                    // the list again from the top.
                                    adapter = new RelevanceAdapter2(relevanceList,RelationEventActivity.this);
                                    listView.setAdapter(adapter);
                                }else {
                                    Gson gson = new Gson();
                                    List<RelevanceBean> relevances = gson.fromJson(relevacnesS, new TypeToken<List<RelevanceBean>>() {

                                    }.getType());
                                    if (relevances == null) relevances = new ArrayList<>();
                                    for (int i = 0; i <relevances.size() ; i++) {
                                        if (PostEventActivity.relevanceList!=null&&PostEventActivity.relevanceList.size()>0){
                                            for (int j = 0; j <PostEventActivity.relevanceList.size() ; j++) {
                                                if (PostEventActivity.relevanceList.get(j).getId().equals(relevances.get(i).getId())){
                                                    relevances.get(i).setSelected(true);
                                                    break;
                                                }else {
                                                    relevances.get(i).setSelected(false);
                                                }
                                            }

                                        }else {
                                            relevances.get(i).setSelected(false);
                                        }
                                    }

                                    relevanceList.addAll(relevances);
                                    // Appended pages only notify the existing adapter, so the
                                    // current scroll position is kept.
                                    adapter.notifyDataSetChanged();
                                }


                            }

                        }else if(jsonObject1.optString("status").equals("23")){
                            if (pageIndex>1) pageIndex--;
                            CommonUtils.showToast(RelationEventActivity.this,jsonObject1.optString("msg"));
                        }else if(jsonObject1.optString("status").equals("29")){
                            CommonUtils.showToast(RelationEventActivity.this,jsonObject1.optString("msg"));
                            // On pages after the first, "29" only shows the message: the loaded
                            // rows stay and pageIndex is not stepped back, so the next load-more
                            // asks for the following page.
                            if (pageIndex==1) {
                                relevanceList.clear();
                                adapter.notifyDataSetChanged();
                                emptyLayout.setVisibility(View.VISIBLE);
                            }



                        } else{
                            if (pageIndex>1) pageIndex--;
                            CommonUtils.showToast(RelationEventActivity.this, jsonObject1.optString("msg"));
                        }



                    }else {
                        // Reached when the body could not be parsed as JSON.
                        if (pageIndex>1) pageIndex--;
                        CommonUtils.showToast(RelationEventActivity.this, "请求失败");
                    }


                }


            }
        });


    }

    /**
     * This check runs only at creation; refresh and load-more call loadRelations directly, and the
     * error layout is not hidden again by them.
     */
    private void checkNetworkAndLoad() {
        // 检查网络状态
        if (CommonUtils.isNetworkAvailable(this)) {
            networkErrorLayout.setVisibility(View.GONE);

            // 网络可用，加载数据
            loadRelations();
        } else {
            // 网络不可用，直接显示错误页面
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计 - 页面结束
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计 - 页面开始
        MobclickAgent.onResume(this);
    }
}
