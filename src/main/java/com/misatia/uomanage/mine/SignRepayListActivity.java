/*
 * Shows a paged list of records for one signId taken from the intent, fetched by POST to
 * partner/sign/record.do twenty at a time. Pull-to-refresh resets pageNumber to 1 and load-more
 * raises it; loadRecords checks the network and requestRecords parses the reply. Page 1 replaces
 * the list and later pages append to it. The shared records list, adapter and pageNumber tie these
 * steps together. Network errors, offline checks and unknown status codes step pageNumber back so
 * the next load-more asks for the same page, and the reply's status decides which gestures stay
 * enabled.
 */
package com.misatia.uomanage.mine;

import android.content.Context;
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
import com.misatia.uomanage.adapter.SignRepayListAdapter;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.SignRepayListBean;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.view.ListViewForScrollView;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignRepayListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.scroll_list)
    ListViewForScrollView scrollList;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.no_data_icon)
    ImageView noDataIcon;
    @BindView(R.id.no_data_tip)
    TextView noDataTip;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    /**
     * 1-based page number sent to the server; the rollbacks never take it below 1.
     */
    private int pageNumber = 1;
    /**
     * Backing list shared with the adapter. It is created once in initViews and only ever cleared
     * or appended to, so each adapter built on it sees the same data.
     */
    private List<SignRepayListBean> records;
    private SignRepayListAdapter adapter;
    private Context context;
    /**
     * Read from the intent extra "signId" and sent with every request.
     */
    private String signId;

    private void requestRecords() {
        // pageSize is fixed at 20 and status at "1". pageNumber is read when the request is built,
        // so later changes do not alter a request already built.
        PostRequest request = (EasyHttp.post("partner/sign/record.do")
                .params("pageSize", "20")
                .params("pageNumber", pageNumber + "")
                .params("signId", signId)
                .params("status", "1"));
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Undoes the increment from onLoadMore. For example, a load-more moves 2 to 3, the
                // request fails, pageNumber returns to 2, and the next load-more asks for page 3
                // again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // An empty body is ignored without a message. A body that is not valid JSON leaves
                // jsObj null and ends in the failure toast below.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsObj = null;
                    try {
                        jsObj = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsObj != null) {
                        // Status "0" re-enables both gestures, which the "23" and "29" branches
                        // may have turned off.
                        if (jsObj.optString("status").equals("0")) {//请求成功
                            refreshLayout.setEnableRefresh(true);
                            refreshLayout.setEnableLoadMore(true);
                            JSONObject dataJO = jsObj.optJSONObject("data");
                            if (dataJO != null) {
                                noDataLayout.setVisibility(View.GONE);
                                // Page 1 (initial load or refresh) clears and refills the list and
                                // installs a new adapter. Later pages append the parsed rows to
                                // the same list and notify the existing adapter.
                                if (pageNumber == 1) {
                                    records.clear();
                                    // rows is read as a JSON string, and Gson parses it into a
                                    // list of SignRepayListBean through a TypeToken that keeps the
                                    // generic element type.
                                    List<SignRepayListBean> data = new Gson().fromJson(dataJO.optString("rows"), new TypeToken<List<SignRepayListBean>>() {
                                    }.getType());
                                    records.addAll(data);
                                    adapter = new SignRepayListAdapter(records, context);
                                    scrollList.setAdapter(adapter);
                                } else {
                                    List<SignRepayListBean> data = new Gson().fromJson(dataJO.optString("rows"), new TypeToken<List<SignRepayListBean>>() {
                                    }.getType());
                                    records.addAll(data);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A success status without a data object shows the empty-state
                                // layout and leaves records unchanged.
                                CommonUtils.showToast(context, "数据错误");
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (jsObj.optString("status").equals("23")) {//无更多数据
                            // No more pages: load-more is turned off, but the list and pageNumber
                            // stay as they are.
                            refreshLayout.setEnableLoadMore(false);
                            CommonUtils.showToast(context, "没有更多数据");
                        } else if (jsObj.optString("status").equals("29")) {//没有数据
                            // Nothing to show: both gestures are disabled and the list is emptied.
                            // loadRecords is reached only from initViews and these gestures, so
                            // this screen sends no further requests after this.
                            refreshLayout.setEnableRefresh(false);
                            refreshLayout.setEnableLoadMore(false);
                            records.clear();
                            adapter.notifyDataSetChanged();
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Any other status is treated as a failure: the page is rolled back
                            // and the server's msg text is shown.
                            if (pageNumber > 1) {
                                pageNumber--;
                            }
                            CommonUtils.showToast(context, jsObj.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    private void loadRecords() {
        // Offline: no request is sent, the no-network layout is shown, and the page is rolled back
        // so a later load-more retries it.
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            requestRecords();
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
    public int getLayoutId() {
        return R.layout.activity_sign_repay_list;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        // Stored for the callbacks' toasts and for adapter construction.
        context = this;
        MyApplication mApp = MyApplication.getInstance();
        SharedPreferences preferences = mApp.preferences;
        signId = getIntent().getStringExtra("signId");
        tvTitle.setText("签单还款明细记录");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("签单还款明细记录");
        topTitleTv.getPaint().setFakeBoldText(true);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the title once the content has scrolled past 100 px: a scrollY of 150
                // shows it and 80 hides it.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The adapter is created on an empty list before any request, so the "29" and later-page
        // branches always find an adapter to notify.
        records = new ArrayList<>();
        adapter = new SignRepayListAdapter(records, context);
        scrollList.setAdapter(adapter);
        ClassicsFooter cfooter = new ClassicsFooter(this);
        // Color 0 is fully transparent in ARGB, so the header and footer draw no background.
        cfooter.setPrimaryColor(0);
        ClassicsHeader cheader = new ClassicsHeader(this);
        cheader.setPrimaryColor(0);
        // The content stays usable while refreshing but is blocked during load-more.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(cheader);
        refreshLayout.setRefreshFooter(cfooter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator is finished at once, before the request is sent. pageNumber = 1
                // then sends onSuccess into the branch that replaces the list.
                refreshLayout.finishRefresh();
                pageNumber = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // Moves to the next page; a failed load rolls this back.
                pageNumber++;
                loadRecords();
            }
        });
        // Initial load of page 1.
        loadRecords();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
