/*
 * Shows a paged, searchable list of monthly booking records fetched from the querMonthRecords
 * endpoint. Pull-to-refresh and the search action reset pageNumber to 1, and load-more increments
 * it. Each of these paths goes through refreshData, which checks the network before loadData posts
 * the page and keyword. loadData replaces dataList on page 1 and appends for later pages, feeding
 * MonthlyScheduledAdapter. Server status codes switch the refresh controls and the empty and
 * no-network layouts. pageNumber steps back when a later page fails, so the next load-more asks
 * for the same page again.
 */
package com.misatia.uomanage.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.MonthlyScheduledAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MonthlyScheduledBean;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*月结预订*/
public class MonthlyScheduledActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.scroll_list)
    ListViewForScrollView scrollList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_icon)
    ImageView noDataIcon;
    @BindView(R.id.no_data_tip)
    TextView noDataTip;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    private MonthlyScheduledAdapter adapter;
    private Context context;

    /**
     * The 1-based page sent with the next request; it is incremented before a load-more and rolled
     * back on most failures.
     */
    private int pageNumber = 1;
    /**
     * The search term sent with every page. It changes only when the search action fires, so text
     * typed but not submitted is ignored.
     */
    private String keyword = "";

    /**
     * The list shared with the adapter; it is cleared and refilled in place rather than replaced.
     */
    private List<MonthlyScheduledBean> dataList;


    /**
     * Posts the current pageNumber and keyword, then branches on the response status. An empty
     * body leaves everything unchanged, and an unparseable body only shows a request-failed toast.
     */
    private void loadData() {
        EasyHttp.post("partner/order/querMonthRecords.do")
                .params("pageNumber", "" + pageNumber)
                .params("keyword", keyword)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {

                        if (!TextUtils.isEmpty(s)) {

                            JSONObject jsonObject = null;

                            try {
                                jsonObject = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                // Status "0" re-enables refresh and load-more, because a status
                                // "29" response may have turned them off.
                                if (jsonObject.optString("status").equals("0")) {
                                    refreshLayout.setEnableRefresh(true);
                                    refreshLayout.setEnableLoadMore(true);
                                    noDataLayout.setVisibility(View.GONE);

                                    List<MonthlyScheduledBean> list;

                                    // Page 1 clears dataList and builds a new adapter over it;
                                    // later pages append to the same list and notify the existing
                                    // adapter. For example, page 1 with 10 items leaves 10 rows,
                                    // and page 2 with 10 more leaves 20.
                                    if (pageNumber == 1) {
                                        dataList.clear();
                                        Gson gson = new Gson();
                                        String jsonString = jsonObject.optString("data");
                                        // The TypeToken keeps the element type, so Gson builds
                                        // MonthlyScheduledBean objects from the "data" array.
                                        list = gson.fromJson(jsonString, new TypeToken<List<MonthlyScheduledBean>>() {
                                        }.getType());
                                        dataList.addAll(list);

                                        adapter = new MonthlyScheduledAdapter(dataList,context);
                                        scrollList.setAdapter(adapter);

                                    } else {
                                        Gson gson = new Gson();
                                        String jsonString = jsonObject.optString("data");
                                        list = gson.fromJson(jsonString, new TypeToken<List<MonthlyScheduledBean>>() {
                                        }.getType());
                                        dataList.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    }

                                } else if(jsonObject.optString("status").equals("23") ) {
                                    // Status "23" keeps the items already shown, shows a toast and
                                    // disables load-more.
                                    CommonUtils.showToast(context,"没有更多数据");
                                    refreshLayout.setEnableLoadMore(false);
                                } else if(jsonObject.optString("status").equals("29")){
                                    // Status "29" empties the list, shows the no-data layout with
                                    // its tip, and disables both refresh and load-more. From then
                                    // on only a search can start a new request.
                                    dataList.clear();
                                    adapter.notifyDataSetChanged();
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    noDataTip.setText("暂无月结预订");
                                    refreshLayout.setEnableRefresh(false);
                                    refreshLayout.setEnableLoadMore(false);
                                }else {
                                    // Any other status rolls back a load-more page so a retry asks
                                    // for the same page; page 1 is never decremented.
                                    if (pageNumber > 1) {
                                        pageNumber--;
                                    }
                                    CommonUtils.showToast(context,jsonObject.optString("msg"));
                                }

                            } else {
                                CommonUtils.showToast(context,"请求失败");
                            }

                        }


                    }

                    @Override
                    public void onError(ApiException e) {
                        CommonUtils.showToast(context, e.getMessage());
                        // Transport or HTTP errors roll back the page the same way as a server
                        // error.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });
    }

    private void refreshData() {
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);

            loadData();

        } else {
            // With no network nothing is requested; the no-network layout shows and a load-more
            // page is rolled back.
            noNetworkLayout.setVisibility(View.VISIBLE);
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    }

    /**
     * OnScrollChangeListener on a plain View needs API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {

        context = this;
        SharedPreferences prefs = MyApplication.getInstance().preferences;
        tvTitle.setText("月结预订");
        tvTitle.getPaint().setFakeBoldText(true);

        topTitleTv.setText("月结预订");
        topTitleTv.getPaint().setFakeBoldText(true);

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {

                // The second argument is the new vertical scroll offset, so the small title
                // appears once the list is scrolled more than 100 pixels.
                if (i1 > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 按下搜索按钮时执行搜索操作
                    keyword = searchEt.getText().toString().trim();
                    pageNumber = 1;
                    refreshData();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        // A color value of 0 is fully transparent, so the header and footer draw no background of
        // their own.
        classicsFooter.setPrimaryColor(0);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(0);

        // Content stays touchable during a refresh but is blocked during a load-more.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The footer is closed at once rather than when the request completes, so the
                // spinner never waits for the network.
                refreshHandle.finishLoadMore();
                pageNumber++;
                refreshData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                refreshHandle.finishRefresh();
                pageNumber = 1;
                refreshData();
            }
        });

        // The list and adapter exist before the first refreshData, so the status "29" path always
        // has an adapter to notify.
        dataList = new ArrayList<>();

        adapter = new MonthlyScheduledAdapter(dataList,this);
        scrollList.setAdapter(adapter);
        refreshData();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler; they stay null until this runs.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monthly_scheduled;

    }


    /**
     * The back arrow simply closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
