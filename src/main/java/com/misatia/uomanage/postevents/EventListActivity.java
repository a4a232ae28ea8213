/*
 * Shows the current user's events in a paged, pull-to-refresh list, filtered by one of three tabs
 * that each map to a status value sent to the server. Tab clicks, pull-to-refresh, load-more and
 * messages to the static handler all set statusFilter and pageIndex and then call loadEvents,
 * mostly through checkNetworkAndLoad. loadEvents posts the page, user id and status, and its
 * callback replaces the list on page 1 or appends on later pages. loadGeneration ties each reply
 * to the load that started it, so replies started before the latest page-1 load are dropped.
 */
package com.misatia.uomanage.postevents;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.EventListAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.EventListBean;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动列表
 */
public class EventListActivity extends BaseActivity {
    private SharedPreferences prefs;
    /**
     * 1-based page of the latest request; reset to 1 when a tab, refresh or handler message
     * restarts the list, and rolled back by one when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Advanced on every page-1 load; replies from an older generation are ignored.
     */
    private int loadGeneration = 0;
    /**
     * Status value sent as "status"; it starts at "0", the value tab 3 sets, while tabs 1 and 2
     * set "-1" and "-2".
     */
    private String statusFilter = "0";

    private LinearLayout tab1Layout, tab2Layout, tab3Layout;
    private TextView tab1Text, tab2Text, tab3Text;
    private View tab1Indicator, tab2Indicator, tab3Indicator;

    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so every adapter
     * built on it sees the same object.
     */
    private List<EventListBean> events;
    private EventListAdapter adapter;
    private LinearLayout networkErrorLayout, emptyLayout;

    /**
     * Static so other code can post messages 1 or 2 to reload this screen; it is assigned in
     * initViews and holds the activity only weakly.
     */
    public static ActivityHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Message 1 switches to tab 1 and reloads from page 1; handler must already have been
        // assigned by initViews, or this throws a NullPointerException.
        handler.sendEmptyMessage(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_list;
    }

    @Override
    public void initViews() {
        prefs = MyApplication.getInstance().preferences;
        events = new ArrayList<>();
        handler = new ActivityHandler(this);
        TextView head = findViewById(R.id.tv_headTitle);
        head.setText("活动");
        TextView post = findViewById(R.id.tv_relevance);
        post.setText("发布活动");
        post.setVisibility(View.VISIBLE);
        // The header's post button opens PostEventActivity.
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EventListActivity.this, PostEventActivity.class);
                startActivity(i);
            }
        });

        networkErrorLayout = findViewById(R.id.layout_network_error);
        emptyLayout = findViewById(R.id.layout_empty);

        // 初始化标签页
        tab1Layout = findViewById(R.id.layout_tab1);
        tab1Text = findViewById(R.id.tv_tab1_text);
        tab1Indicator = findViewById(R.id.view_tab1_indicator);

        tab2Layout = findViewById(R.id.layout_tab2);
        tab2Text = findViewById(R.id.tv_tab2_text);
        tab2Indicator = findViewById(R.id.view_tab2_indicator);
        tab3Layout = findViewById(R.id.layout_tab3);
        tab3Text = findViewById(R.id.tv_tab3_text);
        tab3Indicator = findViewById(R.id.view_tab3_indicator);

        // Each tab click resets to page 1 before loading, so loadEvents advances loadGeneration
        // and any pending reply for the previous filter is discarded.
        tab1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                statusFilter = "-1";
                pageIndex = 1;
                checkNetworkAndLoad();
            }
        });

        tab2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
                statusFilter = "-2";
                pageIndex = 1;
                checkNetworkAndLoad();
            }
        });
        tab3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);
                statusFilter = "0";
                pageIndex = 1;
                checkNetworkAndLoad();
            }
        });
        refreshLayout = findViewById(R.id.smartLayout);
        listView = findViewById(R.id.gv_super);
        adapter = new EventListAdapter(events, EventListActivity.this);
        listView.setAdapter(adapter);

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setPrimaryColor(0);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setPrimaryColor(0);
        // Content is disabled while the header or footer animation is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The footer is closed at once rather than when the reply arrives; pageIndex is
                // advanced first so loadEvents requests the next page, e.g. 2 after 1.
                refreshHandle.finishLoadMore();
                pageIndex += 1;
                loadEvents();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                // Refresh restarts at page 1, which advances loadGeneration and makes the reply
                // replace the list instead of appending to it.
                refreshHandle.finishRefresh();
                pageIndex = 1;
                loadEvents();
            }
        });

        // The first load uses the default status "0" and page 1.
        checkNetworkAndLoad();
    }

    /**
     * Offline, only the error layout is shown and no request is made, so the list keeps whatever
     * it showed before.
     */
    private void checkNetworkAndLoad() {
        if (CommonUtils.isNetworkAvailable(EventListActivity.this)) {
            networkErrorLayout.setVisibility(View.GONE);
            loadEvents();
        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);    //数据统计工具
    }

    public void back(View revealButtonOne) {
        finish();
    }   //返回

    /**
     * Highlights the chosen tab with color y12 and its indicator and greys the other two with g6;
     * it changes only visuals, so callers set statusFilter themselves.
     */
    private void selectTab(int tabIndex) {
        // 更新标签文本颜色
        if (tabIndex == 1) {
            tab1Text.setTextColor(getResources().getColor(R.color.y12));
            tab1Indicator.setVisibility(View.VISIBLE);
        } else {
            tab1Text.setTextColor(getResources().getColor(R.color.g6));
            tab1Indicator.setVisibility(View.GONE);
        }

        if (tabIndex == 2) {
            tab2Text.setTextColor(getResources().getColor(R.color.y12));
            tab2Indicator.setVisibility(View.VISIBLE);
        } else {
            tab2Text.setTextColor(getResources().getColor(R.color.g6));
            tab2Indicator.setVisibility(View.GONE);
        }
        if (tabIndex == 3) {
            tab3Text.setTextColor(getResources().getColor(R.color.y12));
            tab3Indicator.setVisibility(View.VISIBLE);
        } else {
            tab3Text.setTextColor(getResources().getColor(R.color.g6));
            tab3Indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Copies page and generation into finals so the callback can tell whether it still belongs to
     * the latest load. Example: tab 1 at page 1 runs as generation 3; switching to tab 2 makes
     * generation 4, so the tab 1 reply sees 3 != 4 and returns without touching the list.
     */
    private void loadEvents() {
        if (pageIndex == 1) {
            loadGeneration += 1;
        }
        final int requestPage = pageIndex;
        final int requestGeneration = loadGeneration;

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", pageIndex + "");
        // userId is the stored "id" preference, or "" when none is stored.
        params.put("userId", prefs.getString("id", ""));
        params.put("status", statusFilter);

        PostRequest request = com.zhouyou.http.EasyHttp.post("pnGetMyActivity.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        // Rolls back only a failed later page that is still the newest request: at
                        // page 4 with no newer load, pageIndex returns to 3 so the next load-more
                        // retries page 4; a failed page 1 leaves pageIndex at 1.
                        if (requestPage > 1 && requestGeneration == loadGeneration && requestPage == pageIndex) {
                            pageIndex = requestPage - 1;
                        }
                        CommonUtils.showToast(EventListActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Replies from before the latest page-1 load are dropped, including later
                        // pages of an old filter.
                        if (requestGeneration != loadGeneration) {
                            return;
                        }
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject json = null, dataObj = null;
                            try {
                                json = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (json != null) {
                                // Status "0" carries the data; the empty layout is hidden before
                                // the data is parsed.
                                if (json.optString("status").equals("0")) {
                                    emptyLayout.setVisibility(View.GONE);
                                    try {
                                        dataObj = json.getJSONObject("data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (dataObj != null) {
                                        String dataList = dataObj.optString("list");
                                        dataObj.optString("pageCount");
                                        // Page 1 clears and refills the shared list and sets a
                                        // fresh adapter on it; later pages append and only notify
                                        // the existing adapter.
                                        if (requestPage == 1) {
                                            events.clear();
                                            List<EventListBean> dataBeanList = new Gson().fromJson(dataList, new TypeToken<List<EventListBean>>() {
                                            }.getType());
                                            events.addAll(dataBeanList);
                                            adapter = new EventListAdapter(events, EventListActivity.this);
                                            listView.setAdapter(adapter);
                                        } else {
                                            List<EventListBean> dataBeanList = new Gson().fromJson(dataList, new TypeToken<List<EventListBean>>() {
                                            }.getType());
                                            events.addAll(dataBeanList);
                                            adapter.notifyDataSetChanged();
                                        }

                                    }
                                } else if (json.optString("status").equals("23")) {
                                    // Status "23", like any other unlisted status, only shows the
                                    // server's "msg".
                                    CommonUtils.showToast(EventListActivity.this, json.optString("msg"));
                                } else if (json.optString("status").equals("29")) {
                                    // Status "29" empties the list and shows the empty layout.
                                    events.clear();
                                    adapter.notifyDataSetChanged();
                                    emptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    CommonUtils.showToast(EventListActivity.this, json.optString("msg"));
                                }
                            } else {
                                // Reached when the body is not valid JSON; an empty body does
                                // nothing at all.
                                CommonUtils.showToast(EventListActivity.this, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Holds the activity through a WeakReference so a queued message doesn't keep it alive; once
     * it is collected, messages are ignored.
     */
    static class ActivityHandler extends Handler {
        WeakReference<Activity> activityRef;

        ActivityHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EventListActivity activity = (EventListActivity) activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // With no break, message 1 also runs case 2, so it starts two page-1 loads;
                    // the second advances loadGeneration again and only its reply is applied.
                    case 1:
                        activity.selectTab(1);
                        activity.statusFilter = "-1";
                        activity.pageIndex = 1;
                        activity.checkNetworkAndLoad();
                        // falls through: message 1 also performs the reload of message 2

                    case 2:
                        activity.checkNetworkAndLoad();
                        break;
                }
            }
        }
    }
}
