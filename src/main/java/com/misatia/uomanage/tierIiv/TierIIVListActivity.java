/*
 * Shows a paged list of matches filtered by the stored user id, sent as pub_id. The list is
 * fetched from the queryMatchs endpoint and drawn through MatchListAdapter. pageNo is the shared
 * cursor: refresh and onResume reset it to 1, load-more increments it, and an error rolls it back.
 * loadMatches then replaces the list on page 1 or appends to it on later pages. refreshData runs a
 * load only when the network is available and toggles the offline view. onNewIntent posts message
 * 1 to the static handler to trigger a reload.
 */
package com.misatia.uomanage.tierIiv;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.MatchListAdapter;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.TierlIVListBean;
import com.misatia.uomanage.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.request.PostRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TierIIVListActivity extends Activity {
    private SharedPreferences preferences;

    /**
     * The same list object is shared with the adapter. It is created in onCreate before initViews
     * because initViews builds the adapter over it.
     */
    private List<TierlIVListBean> items;
    private MatchListAdapter adapter;
    private ListView listView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout offlineView;
    private LinearLayout emptyView;
    private TextView emptyText;

    /**
     * Page numbers start at 1; a value of 1 makes loadMatches replace the list instead of
     * appending to it.
     */
    private int pageNo = 1;

    /**
     * -1 means there is no position to restore. Only values above 0 are applied, after a page 1
     * load. Pull-to-refresh and onDestroy reset it.
     */
    public static int selectedPosition = -1;

    private void loadMatches() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("pub_id", preferences.getString("id", ""));
        params.put("minor_type", "-1");

        PostRequest postRequest = EasyHttp.post("catf/server/queryMatchs.do");
        postRequest.params(params);
        postRequest.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // Rolls the page back so the next load-more asks for the same page again. Example:
                // if page 3 fails, pageNo returns to 2, and the next load-more requests 3 again.
                // Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                CommonUtils.showToast(TierIIVListActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String serverResponse) {
                // An empty response body is ignored without any message.
                if (!TextUtils.isEmpty(serverResponse)) {
                    JSONObject json = null;

                    try {
                        json = new JSONObject(serverResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A body that fails to parse as JSON leaves json null and ends up in the
                    // request-failed toast.
                    if (null != json) {
                        if (json.optString("status").equals("0")) {
                            emptyView.setVisibility(View.GONE);
                            // Page 1 clears the items and builds a new adapter, so a reload never
                            // keeps rows from earlier pages.
                            if (pageNo == 1) {
                                items.clear();
                                List<TierlIVListBean> listItems = new Gson().fromJson(json.optString("data"), new TypeToken<List<TierlIVListBean>>(){}.getType());
                                items.addAll(listItems);

                                adapter = new MatchListAdapter(items, TierIIVListActivity.this);
                                listView.setAdapter(adapter);
                                // Position 0 is skipped because a newly set adapter already starts
                                // at the top.
                                if (selectedPosition > 0) {
                                    listView.setSelection(selectedPosition);
                                }
                            } else {
                                List<TierlIVListBean> listItems = new Gson().fromJson(json.optString("data"), new TypeToken<List<TierlIVListBean>>(){}.getType());
                                items.addAll(listItems);

                                // Later pages append to the same list and notify the adapter that
                                // already exists.
                                adapter.notifyDataSetChanged();
                            }
                        } else if (json.optString("status").equals("23")) {
                            // Status 23 only shows a no-more-data toast; the rows already shown
                            // stay.
                            CommonUtils.showToast(TierIIVListActivity.this, "没有更多数据");
                        } else if (json.optString("status").equals("29")) {
                            // Status 29 empties the list and shows the empty view.
                            items.clear();
                            adapter.notifyDataSetChanged();
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            CommonUtils.showToast(TierIIVListActivity.this, json.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(TierIIVListActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    private void refreshData() {
        // When offline, no request is made and the rows already loaded stay under the offline
        // view.
        if (CommonUtils.isNetworkAvailable(this)) {
            offlineView.setVisibility(View.GONE);
            loadMatches();
        } else {
            offlineView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        TextView headerLabel = (TextView) findViewById(R.id.tv_header_label);
        headerLabel.setText("分级赛");

        TextView headerRightButton = (TextView) findViewById(R.id.tv_header_right_button);
        headerRightButton.setText("发布分级赛");
        headerRightButton.setVisibility(View.VISIBLE);
        headerRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the event selection screen that starts a new release.
                Intent intent = new Intent(TierIIVListActivity.this, ReleaseTierlIVTypeActivity.class);;
                startActivity(intent);
            }
        });

        offlineView = (LinearLayout) findViewById(R.id.ll_offline);
        emptyView = (LinearLayout) findViewById(R.id.ll_empty_view);
        ImageView emptyImageView = (ImageView) findViewById(R.id.iv_empty_view_img);
        emptyImageView.setBackgroundResource(R.drawable.ck_k);
        emptyText = (TextView) findViewById(R.id.tv_empty_view_txt);
        emptyText.setText("还没有比赛哦");

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.rl_all);
        listView = (ListView) findViewById(R.id.lv_all);
        // An adapter over the empty list is attached now, so the status 29 and later-page branches
        // have an adapter to notify.
        adapter = new MatchListAdapter(items, this);
        listView.setAdapter(adapter);

        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(Color.TRANSPARENT);
        // Touches on the list are blocked while a refresh or load-more is in progress.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The indicator is closed at once, before the request is sent, rather than when
                // the response arrives.
                refreshHandle.finishLoadMore();

                // Load-more calls loadMatches directly, so no network check is made and the
                // offline view is not toggled.
                pageNo++;
                loadMatches();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                refreshHandle.finishRefresh();

                // Clearing the saved position makes a pull-to-refresh land at the top of page 1.
                selectedPosition = -1;
                pageNo = 1;
                loadMatches();
            }
        });
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_tiers);

        preferences = MyApplication.getInstance().preferences;
        items = new ArrayList<>();
        // The static handler is replaced on every create, so messages reach the most recently
        // created instance.
        handler = new ActivityHandler(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Reset here so the next instance does not scroll to a position saved by this one.
        selectedPosition = -1;
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        // Every return to this screen runs the network check and reloads from page 1.
        pageNo = 1;
        // onResume also runs after onCreate, so this call is the screen's first load.
        refreshData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The reload is posted as message 1, so it runs later on the handler's looper instead of
        // inside onNewIntent.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public static ActivityHandler handler;
    static class ActivityHandler extends Handler {
        /**
         * A weak reference, so a pending message does not keep a destroyed activity alive; once
         * the activity has been collected, messages are ignored.
         */
        WeakReference<Activity> activityRef;

        ActivityHandler(Activity activity) {
            activityRef =
                    new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TierIIVListActivity activity = (TierIIVListActivity) activityRef.get();
            if (activity != null) {
                // Message 1 resets the page before refreshing; message 2 refreshes with the
                // current pageNo; any other value is ignored.
                switch (msg.what) {
                    case 1:
                        activity.pageNo = 1;
                        activity.refreshData();
                        // falls through
                    case 2:
                        activity.refreshData();
                        break;
                }
            }
        }
    }
}
