/*
 * Shows the current user's sign entries as a list that is fetched 20 at a time from
 * "partner/sign/list.do". Pull-to-refresh and onResume reset the page to 1, and load-more moves it
 * forward. The listener callbacks, refreshSignList, loadSignList and its response callback all
 * share pageNumber. It is raised or reset before a request is sent and lowered again when the
 * request cannot go out or fails. initViews must have built signList and adapter before any
 * response arrives, because each response branch works on those two objects.
 */
package com.misatia.uomanage.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.SignManageAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.SignManageBean;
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
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignManageActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.scroll_list)
    ListViewForScrollView scrollList;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.no_data_icon)
    ImageView noDataIcon;
    @BindView(R.id.no_data_tip)
    TextView noDataTip;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_tip_info)
    TextView noDataTipInfo;


    /**
     * Application-wide preferences; only the comma-separated "roleIds" entry is read here.
     */
    private SharedPreferences sharedPrefs;
    private Context context;
    /**
     * One-based index of the page most recently asked for. It never drops below 1, because every
     * rollback checks for a value above 1 first.
     */
    private int pageNumber = 1;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<SignManageBean> signList;
    private SignManageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_manage;
    }

    /**
     * View.setOnScrollChangeListener, used below, exists only from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        sharedPrefs = MyApplication.getInstance().preferences;

        context = this;

        tvTitle.setText("签单管理");
        tvTitle.getPaint().setFakeBoldText(true);

        topTitleTv.setText("签单管理");
        topTitleTv.getPaint().setFakeBoldText(true);

        ((View) ivRightTitle.getParent()).setVisibility(View.VISIBLE);
        // Role ids are stored as one comma-separated string. For example, "1,3" splits into "1"
        // and "3", and the match on "3" keeps the add button's container visible. With no stored
        // value, neither role matches and the container is hidden.
        String roles = sharedPrefs.getString("roleIds", "");
        String[] split = roles.split(",");
        List<String> strings = Arrays.asList(split);
        if (strings.contains("2") || strings.contains("3")) {
            ((View) ivRightTitle.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) ivRightTitle.getParent()).setVisibility(View.GONE);
        }

        // The small bar title appears only once the content has scrolled more than 100 px. At
        // scrollY 101 it is shown, and at 100 it is hidden again.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        ClassicsFooter footer = new ClassicsFooter(this);
        // Colour 0 is a fully transparent ARGB value, so the footer and header draw no background
        // of their own.
        footer.setPrimaryColor(0);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(0);

        // The list stays touchable during a pull refresh but is blocked while more items are
        // loading.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout handle) {
                // The indicator is closed at once; the request then runs with its own progress
                // dialog. For example, load-more from page 2 asks for page 3, and if offline
                // refreshSignList moves it back to 2.
                handle.finishLoadMore();
                pageNumber++;
                refreshSignList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout handle) {
                // Pulling down always restarts from page 1, and the first page's reply replaces
                // the whole list.
                handle.finishRefresh();
                pageNumber = 1;
                refreshSignList();
            }

        });

        // Starts with an empty list; the first fetch comes from onResume.
        signList = new ArrayList<>();
        adapter = new SignManageAdapter(signList, context);
        scrollList.setAdapter(adapter);

    }

    /**
     * Fetches only when a network is available. Otherwise it shows the no-network layout and
     * undoes a load-more increment, so a later load-more asks for the same page again.
     */
    private void refreshSignList() {
        boolean networkAvailable = CommonUtils.isNetworkAvailable(this);
        if (networkAvailable) {
            noNetworkLayout.setVisibility(View.GONE);
            loadSignList();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Every return to the foreground reloads page 1, including the return from
        // AddSignActivity, so a newly added entry appears in the list.
        pageNumber = 1;
        refreshSignList();
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.iv_right_title, R.id.no_data_tip_info})
    public void onViewClicked(View view) {
        CommonUtils.temporarilyDisableClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_title:
                Intent intent = new Intent(this, AddSignActivity.class);
                startActivity(intent);
                break;
            case R.id.no_data_tip_info:
                // Opens the web view with a fixed set of extras that MyWebViewActivity reads.
                Intent intent1 = new Intent(context, MyWebViewActivity.class);
                intent1.putExtra("tag", "type2");
                intent1.putExtra("arrindex", "1");
                intent1.putExtra("id", "4");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Posts pageSize "20" and the current pageNumber. The response callback updates the list, the
     * empty state and the refresh gestures according to the "status" field.
     */
    private void loadSignList() {
        PostRequest postRequest = EasyHttp.post("partner/sign/list.do");
        postRequest.params("pageSize", "20");
        postRequest.params("pageNumber", "" + pageNumber);
        // Keeps the page this request was sent for, so a late reply can be told apart from the
        // current one. For example, if the user asks for page 3 and then pulls to refresh before
        // the reply arrives, pageNumber becomes 1 and the page-3 reply is ignored.
        final int requestedPage = pageNumber;

        postRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(SignManageActivity.this, null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
                // The page is rolled back only if no newer request has changed pageNumber since
                // this one was sent.
                if (requestedPage > 1 && requestedPage == pageNumber) {
                    pageNumber--;
                }
            }

            @Override
            public void onSuccess(String response) {
                // Drops replies to a page that has since been superseded. An empty body also
                // leaves the list and pageNumber unchanged.
                if (requestedPage != pageNumber) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // Status "0" carries a JSON array of entries in "data", read with Gson.
                        // Page 1 replaces the list, and later pages are appended to it.
                        if (jsonObject.optString("status").equals("0")) {
                            // Both gestures are turned back on, because a "29" reply may have
                            // turned them off.
                            refreshLayout.setEnableRefresh(true);
                            refreshLayout.setEnableLoadMore(true);

                            noDataLayout.setVisibility(View.GONE);
                            if (pageNumber == 1) {
                                signList.clear();
                                List<SignManageBean> rows = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<SignManageBean>>() {
                                }.getType());
                                signList.addAll(rows);
                                // A new adapter is built over the same list and set on the view,
                                // so the list view is rebuilt from the top.
                                adapter = new SignManageAdapter(signList, context);
                                scrollList.setAdapter(adapter);
                            } else {
                                List<SignManageBean> rows = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<List<SignManageBean>>() {
                                }.getType());
                                signList.addAll(rows);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (jsonObject.optString("status").equals("23")) {
                            // no further pages
                            CommonUtils.showToast(context, "没有更多数据");
                            // pageNumber stays on the page past the end. A later page-1 reply with
                            // status "0" turns load-more back on.
                            refreshLayout.setEnableLoadMore(false);
                        } else if (jsonObject.optString("status").equals("29")) {
                            // nothing created yet: show the empty state
                            refreshLayout.setEnableRefresh(false);
                            refreshLayout.setEnableLoadMore(false);

                            signList.clear();
                            adapter.notifyDataSetChanged();
                            noDataLayout.setVisibility(View.VISIBLE);
                            noDataIcon.setBackgroundResource(R.mipmap.no_data_person);
                            noDataTip.setText("暂未创建签单支付对象");
                            noDataTipInfo.setVisibility(View.VISIBLE);
                            noDataTipInfo.setText("什么是签单支付对象");
                        } else {
                            // For any other status the server's "msg" is shown and a load-more
                            // step is undone.
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                            if (pageNumber > 1) {
                                pageNumber--;
                            }
                        }
                    } else {
                        // The body was not valid JSON; the page is stepped back so that load-more
                        // can try it again.
                        CommonUtils.showToast(context, "请求失败");
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }
            }
        });
    }
}
