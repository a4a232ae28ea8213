/*
 * Shows a paged, pull-to-refresh list of live results for one match, fetched by POST from the
 * server. onCreate reads the match id from the launching intent, binds the views and listeners,
 * then requests page 1. Refresh resets the page to 1 and load-more moves it forward, and both go
 * through the network check before loadData. The shared pageNumber field decides whether a
 * response replaces the list or is added to it, and it is stepped back when a later page fails.
 * The publisher flag in each response controls the publish button, and coming back from the
 * publish screen, signalled through a shared preference, reloads page 1.
 */
package com.misatia.uomanage.match;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.RealTimeResultAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.RealTimeResultBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeResultActivity extends Activity {

    private TextView publishButton;// 发布按钮
    private List<RealTimeResultBean> resultList;// 实时赛况列表（后台取来的原始数据）
    private ListView listView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout networkErrorLayout, emptyLayout;
    /**
     * One-based page index sent with each request; 1 means the response replaces the list,
     * anything higher means it is appended.
     */
    private int pageNumber = 1;
    /**
     * Stays null until page 1 returns at least one item; each non-empty first page builds a new
     * adapter.
     */
    private RealTimeResultAdapter resultAdapter;
    private String matchId;
    /**
     * Taken from data.publisher on every successful response; only the value 1 shows the publish
     * button, and it is also handed to the adapter.
     */
    private int publisher = 0;
    private SharedPreferences sharedPreferences;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    /**
     * 请求数据
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Sent as a string, so page 3 becomes "3".
        params.put("pageNumber", "" + pageNumber);
        params.put("matchId", matchId);
        PostRequest request = EasyHttp.post("rtMatchResultList.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        if (!TextUtils.isEmpty(t)) {
                            JSONObject jsonObject = null;
                            try {
                                // A body that cannot be parsed leaves jsonObject null, which falls
                                // through to the generic failure toast below.
                                jsonObject = new JSONObject(t);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                // A status of "0" marks success; any other status leaves the
                                // screen as it is and steps the page back.
                                if (jsonObject.optString("status").equals("0")) {
                                    JSONObject data = null;
                                    try {
                                        data = jsonObject.getJSONObject("data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (data != null) {
                                        // optInt gives 0 when the field is absent, so a missing
                                        // flag hides the publish button.
                                        publisher = data.optInt("publisher");
                                        String list = data.optString("list");
                                        // 加载或者刷新
                                        if (pageNumber == 1) {
                                            // Refresh path: old rows are dropped before the first
                                            // page is parsed from the "list" JSON string.
                                            resultList.clear();
                                            List<RealTimeResultBean> temp = new Gson().fromJson(list,
                                                    new TypeToken<List<RealTimeResultBean>>() {
                                                    }.getType());
                                            resultList.addAll(temp);
                                            if (resultList.size() > 0) {
                                                emptyLayout.setVisibility(View.GONE);
                                                listView.setVisibility(View.VISIBLE);
                                                // Rebuilding the adapter here passes it the
                                                // publisher value from this response.
                                                resultAdapter = new RealTimeResultAdapter(resultList,
                                                        RealTimeResultActivity.this, publisher);
                                                listView.setAdapter(resultAdapter);
                                            }else {
                                                emptyLayout.setVisibility(View.VISIBLE);
                                                listView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            List<RealTimeResultBean> temp = new Gson().fromJson(list,
                                                    new TypeToken<List<RealTimeResultBean>>() {
                                                    }.getType());
                                            // Later pages go after the rows already held, so page
                                            // 2 items follow page 1 items in the list.
                                            resultList.addAll(temp);
                                            // 首页为空时尚未创建适配器
                                            if (resultAdapter != null) {
                                                resultAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        if (publisher == 1) {
                                            publishButton.setVisibility(View.VISIBLE);
                                        } else {
                                            publishButton.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Status was success but there was no data object, so the
                                        // server's message is shown.
                                        CommonUtils.showToast(RealTimeResultActivity.this,
                                                jsonObject.optString("msg"));
                                    }
                                } else if (pageNumber > 1) {
                                    pageNumber--;
                                }
                            } else {
                                CommonUtils.showToast(RealTimeResultActivity.this, "请求失败");
                            }
                        }
                    }

                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        // Stepping back lets the next load-more ask for the same page again; for
                        // example, if page 3 fails, pageNumber becomes 2 and the next load-more
                        // raises it back to 3.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        CommonUtils.showToast(RealTimeResultActivity.this, e.getMessage());
                    }
                });

    }

    /**
     * 有网络则请求数据，无网络则显示断网页面
     */
    private void loadDataIfNetworkAvailable() {
        if (CommonUtils.isNetworkAvailable(this)) {
            loadData();
            // The error layout is hidden as soon as the request starts, without waiting for the
            // response.
            networkErrorLayout.setVisibility(View.GONE);
        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化控件（通过id获取）
     */
    private void initViews() {
        TextView title = (TextView) findViewById(R.id.title_name);
        title.setText("实时赛况");
        publishButton = (TextView) findViewById(R.id.title_right_tv);
        // The button starts visible and is shown or hidden once the first response sets publisher.
        publishButton.setVisibility(View.VISIBLE);
        publishButton.setText("发布");
        networkErrorLayout = findViewById(R.id.network_error);
        emptyLayout = findViewById(R.id.no_data_prompt);
        TextView prompt = (TextView) findViewById(R.id.prompt);
        prompt.setText("暂无赛况哟~");
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        listView = (ListView) findViewById(R.id.lv_news);
    }

    /**
     * 初始化点击事件监听
     */
    private void initListeners() {
        // 发布按钮
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RealTimeResultActivity.this, PublishRealTimeResultActivity.class);
                // Passes the match id under "eventsId", the same key onCreate reads it from.
                intent.putExtra("eventsId", matchId);
                startActivity(intent);
            }
        });
        // 列表项
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // 刷新视图
        ClassicsFooter footerView = new ClassicsFooter(RealTimeResultActivity.this);
        // A primary color of 0 is fully transparent in Android's ARGB ints, so the footer and
        // header draw no background.
        footerView.setPrimaryColor(0);
        ClassicsHeader headerView = new ClassicsHeader(RealTimeResultActivity.this);
        headerView.setPrimaryColor(0);
        // Blocks touches on the list while a refresh or load is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.setRefreshFooter(footerView);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The indicator is closed right away, before the request has returned.
                refreshlayout.finishLoadMore();
                // The page only moves forward when online, so an offline load-more does not skip a
                // page; the call below then shows the network error layout.
                if (CommonUtils.isNetworkAvailable(RealTimeResultActivity.this)) {
                    pageNumber++;
                }
                loadDataIfNetworkAvailable();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                // Refresh always starts over from the first page, so the success path will clear
                // and rebuild the list.
                pageNumber = 1;
                loadDataIfNetworkAvailable();
            }
        });
    }

    /**
     * 返回按钮点击事件
     */
    public void back(View view){
        // Closes this screen; the View parameter matches the shape of a click handler.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_result);
        // Preferences held by the application object; onResume uses them to learn which screen the
        // user came back from.
        sharedPreferences = MyApplication.getInstance().preferences;
        matchId = getIntent().getStringExtra("eventsId");
        getIntent().getIntExtra("managerId", 0);
        resultList = new ArrayList<>();
        MyApplication.getInstance().addActivity(this);
        initViews();
        initListeners();
        // First load of page 1, or the network error layout when offline.
        loadDataIfNetworkAvailable();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate; the flag is normally empty then, so only the
        // load in onCreate happens.
        String fromActivityName = sharedPreferences.getString("fromActivity", "");
        if (fromActivityName != null && fromActivityName.equals("PublishRealTimeResultActivity")) {
            // 从发布实时赛况界面返回，重新加载
            sharedPreferences.edit().putString("fromActivity", "").commit();
            pageNumber = 1;
            loadDataIfNetworkAvailable();
        }
        super.onResume();
    }
}
