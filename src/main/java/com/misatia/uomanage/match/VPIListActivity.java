/*
 * Hosts one of four team-tabbed screens chosen by intent flags: counterpart table, group-result
 * entry, drawing lots, or, when no flag is set, the published name list. onCreate turns the
 * serialized project list into parallel name and id arrays, initViews picks the title, bar
 * visibility and release type for the mode, and setupViewPager then builds one fragment per
 * project. Only the name-list and table modes have a release type, and only they fetch the paged
 * list of published image-and-text entries into the list view. Refresh, load-more and a preference
 * flag all restart or extend that fetch through the shared pageNumber.
 */
package com.misatia.uomanage.match;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.MatchDetailAdapter;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MdInfoBean;
import com.misatia.uomanage.bean.RealTimeResultBean;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.view.viewpagerindicator.TabPageIndicator;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名单公示、对点表、小组赛结果录入、排签的列表
 */
public class VPIListActivity extends FragmentActivity {

    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;
    /**
     * Parallel arrays: index i of each holds the name and id of mdInfos entry i, and both stay
     * null when no projects were passed.
     */
    private String[] teamNames,teamIds;
    private String eventsId,title;
    /**
     * When several flags are true, isTable wins, then isGroupResult, then isSign, both in
     * initViews and in getItem.
     */
    private boolean isTable,isSign,isGroupResult;// 是否为对点表
    private TeamPagerAdapter pagerAdapter;
    private LinearLayout releaseLayout;
    private ListView resultListView;
    private TextView showButton,hideButton,releaseButton;
    /**
     * Left null in the group-result and drawing modes, which keeps them from fetching the release
     * list or showing the show button.
     */
    private String releaseType;// 发布类型 2-名单公示，3-对点表
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page of the release list; load-more bumps it, refresh and onResume reset it to 1,
     * and a failed later page steps it back.
     */
    private int pageNumber = 1;
    private List<MdInfoBean> mdInfos;// 赛事项目
    /**
     * The same instance is cleared and refilled but never reassigned, so an adapter built on it
     * sees later additions.
     */
    private List<RealTimeResultBean> resultList;
    private SharedPreferences preferences;
    private View emptyView;// 列表空布局
    private MatchDetailAdapter resultAdapter;

    /**
     * A fresh pager adapter is created on every call, so refresh and load-more also rebuild the
     * team tabs; the release list is fetched only for types 2 and 3 and only with a network.
     */
    private void setupViewPager() {
        pagerAdapter = new TeamPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setViewPager(viewPager);
        /* 发布列表(名单公示、对点表)数据 */
        if (("2".equals(releaseType) || "3".equals(releaseType))
                && CommonUtils.isNetworkAvailable(this)) {
            loadReleaseList();
        }
    }

    /**
     * Must run after the intent extras are read and before setupViewPager, because it sets
     * releaseType from the mode flags and setupViewPager then tests it.
     */
    private void initViews() {
        findViewById(R.id.iv_title_topview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleView = (TextView) findViewById(R.id.tv_title_topview);// 标题
        final View releaseAndShowBarLayout = findViewById(R.id.layout_bottom);// 显示、隐藏按钮的容器
        final View releaseBarLayout = findViewById(R.id.layout_release);
        emptyView = findViewById(R.id.layout_no_data);
        TextView emptyText = findViewById(R.id.tv_info);
        emptyText.setText("亲，暂无发布图文");
        // Only the table and name-list branches set releaseType, to 3 and 2; the bottom and
        // release bars stay visible only in name-list mode.
        if (isTable) {
            releaseType = "3";
            titleView.setText(title);
            releaseAndShowBarLayout.setVisibility(View.GONE);
            releaseBarLayout.setVisibility(View.GONE);
        } else if (isGroupResult) {
            titleView.setText("录入小组赛结果");
            releaseAndShowBarLayout.setVisibility(View.GONE);
            releaseBarLayout.setVisibility(View.GONE);
        } else if (isSign) {
            titleView.setText("排签");
            releaseAndShowBarLayout.setVisibility(View.GONE);
            releaseBarLayout.setVisibility(View.GONE);
        } else {
            releaseType = "2";
            titleView.setText("名单公示");
            releaseAndShowBarLayout.setVisibility(View.VISIBLE);
            releaseBarLayout.setVisibility(View.VISIBLE);
        }
        viewPager = (ViewPager)findViewById(R.id.pager);
        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        releaseLayout = (LinearLayout) findViewById(R.id.layout_release_hint);
        refreshLayout = findViewById(R.id.refreshLayout);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setPrimaryColor(0);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setPrimaryColor(0);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(mClassicsHeader);// 自定义刷新头
        refreshLayout.setRefreshFooter(footer);// 自定义加载底部
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The indicator is closed at once, before any data arrives, so it does not track
                // the request.
                refreshHandle.finishLoadMore();
                /* 加载更多 */
                if (CommonUtils.isNetworkAvailable(VPIListActivity.this)) {
                    // Without a network the page is not advanced, and setupViewPager also skips
                    // the fetch, so a later attempt asks for the same page again.
                    pageNumber++;
                }
                setupViewPager();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                refreshHandle.finishRefresh();
                /* 刷新页面 */
                pageNumber = 1;
                // Resetting first makes the fetch treat its response as a replacement: after pages
                // 1 to 3 were loaded, the list is cleared and refilled from page 1.
                setupViewPager();
            }
        });
        showButton = (TextView) findViewById(R.id.btn_show);
        hideButton = (TextView) findViewById(R.id.btn_hide);
        resultListView = (ListView) findViewById(R.id.lv_result);
        // The show button is offered only in the two modes that have a release list.
        if ("2".equals(releaseType)) {
            showButton.setVisibility(View.VISIBLE);
        } else if ("3".equals(releaseType)) {
            showButton.setVisibility(View.VISIBLE);
        } else {
            showButton.setVisibility(View.GONE);
        }
        releaseButton = (TextView) findViewById(R.id.tv_right);
        releaseButton.setText("发布");
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing swaps the release hint for the refreshable list and brings up the
                // release and hide buttons.
                releaseButton.setVisibility(View.VISIBLE);
                hideButton.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.VISIBLE);
                releaseLayout.setVisibility(View.GONE);
                showButton.setVisibility(View.GONE);
            }
        });
        hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE keeps the release button's space in the layout while
                // it is hidden.
                releaseButton.setVisibility(View.INVISIBLE);
                showButton.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                releaseLayout.setVisibility(View.VISIBLE);
                hideButton.setVisibility(View.GONE);
            }
        });
        releaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(VPIListActivity.this,
                        ReleasePicAndTextActivity.class);
                // The release screen receives the current type and this event's id under the name
                // matchId.
                i.putExtra("releaseType",releaseType);
                i.putExtra("matchId",eventsId);
                startActivity(i);
            }
        });
    }

    /* 加载发布的列表数据（名单公示、对点表） */
    private void loadReleaseList(){
        // Fetches one page of published entries for the event and release type. Page 1 replaces
        // resultList, later pages append, and a failure on a later page steps pageNumber back so
        // the next load-more retries it.
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber",""+pageNumber);
        params.put("matchId",eventsId);
        params.put("ordertype", releaseType);// 2-名单公示，3-对点表
        PostRequest request = EasyHttp.post("matchsImageDetailList.do");
            request.params(params);request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // Rolls back the increment made by load-more: a failed page 3 leaves pageNumber at
                // 2, while page 1 is never decremented.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                CommonUtils.showToast(VPIListActivity.this,e.getMessage());
            }
            @Override
            public void onSuccess(String response) {
                // An empty response body is ignored entirely, with no toast and no page rollback.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject rootObject = null;
                    try {
                        rootObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A null root means the body was not valid JSON, which leads to the generic
                    // failure toast below.
                    if (rootObject != null) {
                        String status = rootObject.optString("status");
                        // "0" is the only status handled. Any other status only steps the page
                        // back, without a message.
                        if (status.equals("0")) {
                            JSONObject dataObject = null;
                            try {
                                dataObject = rootObject.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (dataObject != null) {
                                String listString = dataObject.optString("list");
                                // Clearing on page 1 means a refresh never duplicates earlier
                                // rows, and the result count then decides between the list and the
                                // placeholder.
                                if (pageNumber == 1) {
                                    // 清空
                                    resultList.clear();
                                    // 重新赋值
                                    List<RealTimeResultBean> result = new Gson().fromJson(listString, new TypeToken<List<RealTimeResultBean>>() {}.getType());
                                    resultList.addAll(result);
                                    if (resultList.size() > 0) {
                                        /* 如果有数据，隐藏空数据布局，显示列表展示数据 */
                                        resultAdapter = new MatchDetailAdapter(resultList, VPIListActivity.this,1);
                                        resultListView.setAdapter(resultAdapter);
                                        emptyView.setVisibility(View.GONE);
                                    } else {
                                        /* 无数据，显示空数据布局 */
                                        emptyView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    List<RealTimeResultBean> result = new Gson().fromJson(listString, new TypeToken<List<RealTimeResultBean>>() {}.getType());
                                    // An empty later page adds nothing and leaves the visible list
                                    // unchanged, while pageNumber keeps its advanced value.
                                    if (result.size() > 0) {
                                        resultList.addAll(result);
                                        // The adapter can still be null here when page 1 had no
                                        // rows, so the first non-empty later page creates it and
                                        // hides the placeholder.
                                        if (resultAdapter == null) {
                                            resultAdapter = new MatchDetailAdapter(resultList, VPIListActivity.this,1);
                                            resultListView.setAdapter(resultAdapter);
                                            emptyView.setVisibility(View.GONE);
                                        } else {
                                            resultAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else {
                                // Reached when the status is 0 but there is no data object; the
                                // server's message is shown.
                                CommonUtils.showToast(VPIListActivity.this, rootObject.optString("msg"));
                            }
                        } else if (pageNumber > 1) {
                            pageNumber--;
                        }
                    } else {
                        CommonUtils.showToast(VPIListActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpage_table_layout);
        preferences = MyApplication.getInstance().preferences;
        eventsId = getIntent().getStringExtra("eventsId");// 大赛id
        title = getIntent().getStringExtra("title");
        isTable = getIntent().getBooleanExtra("isTable",false);
        isSign = getIntent().getBooleanExtra("isSign",false);
        isGroupResult = getIntent().getBooleanExtra("isGroupResult",false);
        // Unchecked cast of the serialized project list; when it is null or empty, the arrays stay
        // null and the pager shows no tabs.
        mdInfos = (List<MdInfoBean>) getIntent().getSerializableExtra("mdInfos");
        resultList = new ArrayList<>();
        if (mdInfos != null && mdInfos.size() > 0) {
            teamNames = new String[mdInfos.size()];
            teamIds = new String[mdInfos.size()];
            for (int i=0; i<mdInfos.size(); i++) {
                teamNames[i] = mdInfos.get(i).getName();
                teamIds[i] = mdInfos.get(i).getId();
            }
        }
        // Order matters here: the arrays must exist before the adapter counts them, and initViews
        // must set releaseType before setupViewPager tests it.
        initViews();
        setupViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared with a synchronous commit before reloading, so each time it is set
        // it triggers one reload from page 1.
        if (preferences.getBoolean("isReleaseFresh",false)) {// 刷新列表
            preferences.edit().putBoolean("isReleaseFresh",false).commit();
            pageNumber = 1;
            loadReleaseList();
        }
    }

    /**
     * Builds one tab per project, each backed by the fragment type of the current mode and given
     * that project's name and id; the name-list fragment also gets the event id.
     */
    class TeamPagerAdapter extends FragmentPagerAdapter {

        public TeamPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // Returning 0 when no projects were passed keeps getItem and getPageTitle from
            // indexing the null arrays.
            return teamNames != null ? teamNames.length : 0;
        }
        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so the modulo leaves the position
            // unchanged: position 2 of 3 tabs stays 2.
            if (isTable) {
                return CounterpartTableFragment.newInstance(teamNames[position % teamNames.length],
                        teamIds[position % teamNames.length]);
            } else if (isGroupResult){
                return GroupResultFragment.newInstance(teamNames[position % teamNames.length],
                        teamIds[position % teamNames.length]);
            } else if (isSign){
                return RowToSignFragment.newInstance(teamNames[position % teamNames.length],
                        teamIds[position % teamNames.length]);
            } else {
                return NameListFragment.newInstance(teamNames[position % teamNames.length],
                        teamIds[position % teamNames.length],eventsId);
            }
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return teamNames[position % teamNames.length].toUpperCase();
        }
    }
}
