/*
 * Shows the user's memos as a paged list loaded from partner/memo/list.do, with pull-to-refresh
 * and load-more. initViews sets up the refresh header and footer, the screen texts, the backing
 * list and the scroll listener, then registers listeners and loads page 1 if the network is up.
 * pageNum and memoList are the state shared by every load: load-more raises pageNum before the
 * request, failures step it back, and refresh resets it to 1 and empties the list. Each successful
 * response either replaces or extends memoList and switches between the list and the empty view.
 */
package com.misatia.uomanage.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.MemoListAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MemoBean;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemoListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.lv_data)
    ListViewForScrollView lvData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Page requested by the next load, starting at 1. It is raised before a load-more request and
     * lowered again when that request fails, but never below 1.
     */
    private int pageNum = 1;
    /**
     * Fixed page size, sent as a string with every request.
     */
    private int pageSize = 10;

    /**
     * Created in initViews before any listener or request can touch it. The adapter wraps this
     * same list, so edits to it become visible after notifyDataSetChanged.
     */
    private ArrayList<MemoBean> memoList;
    /**
     * Stays null until the first successful response builds it.
     */
    private MemoListAdapter adapter;

    private void setListeners() {
        // 设置列表点击事件
        lvData.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked position indexes memoList directly, because the adapter is built over
            // this same list.
            MemoBean bean = memoList.get(position);
            // A memo without omId opens the memo detail screen. One with an omId opens the stadium
            // order detail instead.
            if (bean.omId == null) {
                MemoDetailActivity.start(MemoListActivity.this, bean);
            } else {
                Intent intent = new Intent(MemoListActivity.this, StadiumOrderDetailActivity.class);
                // The id is sent as a string, so an omId of 42 becomes the extra "42".
                intent.putExtra("omId", bean.omId + "");
                startActivity(intent);
            }
        });

        // 设置刷新监听器
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The indicator is closed at once, before the request starts. It does not wait for
                // the response.
                refreshHandle.finishLoadMore();
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                refreshHandle.finishRefresh();
                refresh();
            }
        });
    }

    /**
     * Called only from initViews. When offline, it shows the no-network layout and loads nothing.
     */
    private void checkNetworkAndLoad() {
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            loadMemoList();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: from page 2 this requests page 3. If that request fails, onError moves pageNum back
     * to 2, so the next load-more asks for page 3 again.
     */
    private void loadNextPage() {
        pageNum++;
        loadMemoList();
    }

    /**
     * The list is emptied and redrawn before the request, so it stays blank until page 1 arrives.
     */
    private void refresh() {
        pageNum = 1;
        memoList.clear();
        // the adapter is only created once the first page has loaded
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadMemoList();
    }

    private void loadMemoList() {
        HashMap<String, String> params = new HashMap<>();
        // Both paging values go to the server as decimal strings.
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");

        com.zhouyou.http.request.PostRequest request = EasyHttp.post("partner/memo/list.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // Stepping back makes the next load-more retry the same page. Page 1 is never
                // lowered to 0.
                if (pageNum > 1) {
                    pageNum--;
                }
                CommonUtils.showToast(MemoListActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String json) {
                // An empty body is ignored: no toast, no view change.
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // Only status "0" counts as success. optString yields an empty string when
                        // the key is missing, which falls into the error branch.
                        if (jsonObject.optString("status").equals("0")) {
                            // The data field is read as a JSON array of memos.
                            List<MemoBean> memoBeans = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<MemoBean>>() {}.getType());

                            // Each page-1 response builds a fresh adapter over memoList. Later
                            // pages append and redraw, creating the adapter if none exists yet.
                            if (pageNum == 1) {
                                memoList.clear();
                                memoList.addAll(memoBeans);
                                adapter = new MemoListAdapter(MemoListActivity.this, memoList);
                                lvData.setAdapter(adapter);
                            } else {
                                memoList.addAll(memoBeans);
                                if (adapter == null) {
                                    adapter = new MemoListAdapter(MemoListActivity.this, memoList);
                                    lvData.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            // The empty view depends on the whole list, not the page just loaded.
                            // An empty later page therefore keeps the existing items visible.
                            if (memoList.size() > 0) {
                                llEmpty.setVisibility(View.GONE);
                                refreshlayout.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                                refreshlayout.setVisibility(View.GONE);
                                scrollView.setVisibility(View.GONE);
                                ivBlack.setImageResource(R.mipmap.zwbd);
                            }
                        } else {
                            // A non-zero status steps the page back the same way onError does,
                            // then shows the server's msg text.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            CommonUtils.showToast(MemoListActivity.this, jsonObject.optString("msg"));
                        }
                    } else {
                        // Reached when the body is not valid JSON.
                        CommonUtils.showToast(MemoListActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right_title,R.id.tv_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_title:
                // Opens the add-memo screen with three empty string arguments.
                AddMemoActivity.start(MemoListActivity.this, "", "", "");
                break;
            case R.id.tv_tip:
                // Opens the web view screen with the fixed extras tag, arrindex and id.
                Intent intent=new Intent(this, MyWebViewActivity.class);
                intent.putExtra("tag","type2");
                intent.putExtra("arrindex","1");
                intent.putExtra("id","6");
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_memo_list;
    }

    /**
     * View.setOnScrollChangeListener, used below, needs API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        // 初始化刷新布局头
        ClassicsFooter footer = new ClassicsFooter(this);
        // A transparent primary color leaves the footer without a background fill of its own.
        footer.setPrimaryColor(Color.TRANSPARENT);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(Color.TRANSPARENT);

        // The list ignores touches while a refresh or load-more is running.
        refreshlayout.setDisableContentWhenRefresh(true);
        refreshlayout.setDisableContentWhenLoading(true);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);

        SharedPreferences prefs = MyApplication.getInstance().preferences;
        tvTitle.setText("备忘录");
        tvTitle.getPaint().setFakeBoldText(true);
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("新增备忘录");
        tvNotice.setText("暂无备忘录记录，有什么重要备注想同步给大家知道的吗？");
        tvTip.setText("备忘录功能介绍");
        // Must exist before setListeners and checkNetworkAndLoad run, since both lead to code that
        // reads or fills it.
        memoList = new ArrayList<>();
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The small title appears once the content is scrolled more than 100 pixels and
                // hides again above that.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        setListeners();
        checkNetworkAndLoad();
    }

    /**
     * Started for a result with request code 101, which the caller can check.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MemoListActivity.class);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If an activity this screen started with request code 101 returns RESULT_OK, this screen
        // closes as well.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
