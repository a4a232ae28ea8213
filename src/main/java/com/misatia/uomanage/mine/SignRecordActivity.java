/*
 * Lists the unpaid consumption records of one sign entry, named by the "signId" and "signName"
 * intent extras. The records are fetched 20 at a time from "partner/sign/record.do" with status
 * "0" and a year and month filter. A page-1 reply also carries the paid and unpaid totals, which
 * fill the header amounts. pageNumber is shared state: load-more raises it, pull-refresh and the
 * month picker reset it to 1, and it is lowered again when the device is offline or a request
 * fails. Other links open the repayment detail screen and the repay screen.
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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.SignRecordAdapter;
import com.misatia.uomanage.dialog.YearMonthAllMonthsPickerDialog;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.SignRecordBean;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static java.math.BigDecimal.ROUND_HALF_UP;

public class SignRecordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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

    @BindView(R.id.sign_month_tv)
    TextView signMonthTv;
    @BindView(R.id.sign_price_tv)
    TextView signPriceTv;
    @BindView(R.id.sign_name_tv)
    TextView signNameTv;
    @BindView(R.id.sign_no_pay_tv)
    TextView signNoPayTv;
    @BindView(R.id.sign_pay_tv)
    TextView signPayTv;
    @BindView(R.id.sign_payed_tv)
    TextView signPayedTv;

    private Context context;
    private List<SignRecordBean> recordList;
    private SignRecordAdapter adapter;

    /**
     * Taken from the launching intent, sent with every request and passed on to
     * SignRepayListActivity.
     */
    private String signId;
    private String signName;
    private int pageNumber = 1;
    /**
     * Year filter as digits only, with no "年" suffix; it starts as the current calendar year.
     */
    private String year;
    /**
     * Month filter as a number string, where "0" means every month of the year. loadRecords parses
     * it with Integer.valueOf, so it must stay numeric.
     */
    private String month = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    /**
     * View.setOnScrollChangeListener, used below, exists only from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        context = this;
        SharedPreferences sharedPrefs = MyApplication.getInstance().preferences;
        signId = getIntent().getStringExtra("signId");
        signName = getIntent().getStringExtra("signName");

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR) + "";
        // The label uses the "<year>年 <month>" form that is later handed back to the picker
        // dialog.
        signMonthTv.setText(year+"年 全部月份");

        tvTitle.setText("待还款消费记录");
        tvTitle.getPaint().setFakeBoldText(true);

        topTitleTv.setText("待还款消费记录");
        topTitleTv.getPaint().setFakeBoldText(true);

        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("还款明细");

        signNameTv.setText(signName);

        // The small bar title is shown only when scrollY is above 100 px.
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

        recordList = new ArrayList<>();
        adapter = new SignRecordAdapter(recordList, context);
        scrollList.setAdapter(adapter);

        // Colour 0 is fully transparent, so the footer and header draw no background.
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setPrimaryColor(0);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(0);

        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout handle) {
                // The indicator is closed at once. The page is raised here, and refreshRecords
                // lowers it again if the device is offline.
                handle.finishLoadMore();
                pageNumber++;
                refreshRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout handle) {
                handle.finishRefresh();
                pageNumber = 1;
                refreshRecords();
            }

        });

        // Fetches page 1 for the current year and all months as soon as the views are ready.
        refreshRecords();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right_title, R.id.sign_month_tv, R.id.sign_pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_title:
                Intent intent = new Intent(this, SignRepayListActivity.class);
                intent.putExtra("signId", signId);
                startActivity(intent);
                break;
            case R.id.sign_month_tv:
                // The current label text is handed to the dialog together with a listener for the
                // new choice.
                String yearMonth = signMonthTv.getText().toString().trim();

                YearMonthAllMonthsPickerDialog dialog = new YearMonthAllMonthsPickerDialog(context, yearMonth, new YearMonthAllMonthsPickerDialog.OnYearMonthAllSelectedListener() {
                    @Override
                    public void onSelected(String year, String month) {
                        LogUtils.error("year==" + year + "=========month==" + month);
                        signMonthTv.setText(year + " " + month);
                        // The "年" suffix is stripped, so the year is sent as digits only.
                        SignRecordActivity.this.year = year.replace("年", "");
                        // "0" requests every month of the year
                        if (month.indexOf("全部月份") != -1) {
                            SignRecordActivity.this.month = "0";
                        } else {
                            // A month label such as "5月" becomes "5". Any label containing "全部月份"
                            // becomes "0" instead.
                            SignRecordActivity.this.month = month.replace("月", "");
                        }
                        // A new filter starts again from the first page.
                        pageNumber = 1;
                        // This calls loadRecords directly, so the network check in refreshRecords
                        // is skipped and the no-network layout is not updated.
                        loadRecords();
                    }
                });
                Window window = dialog.getWindow();
                // The dialog uses the shared window animation and background and is placed at the
                // bottom of the screen.
                window.setWindowAnimations(R.style.dialogWindowAnim);
                window.setBackgroundDrawableResource(R.drawable.dialog_bg);

                window.setGravity(Gravity.BOTTOM);
                dialog.showDialog();
                break;
            case R.id.sign_pay_tv:
                Intent intent1 = new Intent(this, SignRepayActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Sends the page, page size 20, signId, status "0", year and month. The callbacks read
     * pageNumber as it is when the reply arrives, not as it was when the request was sent.
     */
    private void loadRecords() {
        PostRequest postRequest = EasyHttp.post("partner/sign/record.do");
        postRequest.params("pageSize", "20");
        postRequest.params("pageNumber", "" + pageNumber);
        postRequest.params("signId", signId);
        postRequest.params("status", "0");
        postRequest.params("year", year);
        // Integer.valueOf normalises the month, so "05" is sent as "5". A non-numeric month would
        // throw here, before anything is sent.
        postRequest.params("month", "" + Integer.valueOf(month));

        postRequest.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A failed load-more is undone, so the next load-more asks for the same page
                // again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            refreshLayout.setEnableRefresh(true);
                            refreshLayout.setEnableLoadMore(true);

                            // On status "0", "data" is an object holding the "paid" and "unpaid"
                            // totals and a "rows" array of records.
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                noDataLayout.setVisibility(View.GONE);
                                if (pageNumber == 1) {
                                    String paid = data.optString("paid");
                                    String unpaid = data.optString("unpaid");
                                    // The total is unpaid plus paid, rounded half-up to 2
                                    // decimals. For example, unpaid "12.345" and paid "7.5" give a
                                    // total of ¥19.85, unpaid ¥12.35 and paid ¥7.50. Both values
                                    // must be numeric strings, or the BigDecimal constructor
                                    // throws.
                                    signPriceTv.setText("¥" + (new BigDecimal(unpaid).add(new BigDecimal(paid)).setScale(2, ROUND_HALF_UP)));
                                    signNoPayTv.setText("¥" + (new BigDecimal(unpaid).setScale(2, ROUND_HALF_UP)));
                                    signPayedTv.setText("¥" + (new BigDecimal(paid).setScale(2, ROUND_HALF_UP)));

                                    recordList.clear();
                                    List<SignRecordBean> rows = new Gson().fromJson(data.optString("rows"), new TypeToken<List<SignRecordBean>>() {
                                    }.getType());
                                    recordList.addAll(rows);
                                    // A new adapter is set over the same refilled list, so the
                                    // list view starts again from the top.
                                    adapter = new SignRecordAdapter(recordList, context);
                                    scrollList.setAdapter(adapter);
                                } else {
                                    List<SignRecordBean> rows = new Gson().fromJson(data.optString("rows"), new TypeToken<List<SignRecordBean>>() {
                                    }.getType());
                                    recordList.addAll(rows);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A success status without a "data" object shows an error and the
                                // empty state, and leaves the current rows in place.
                                CommonUtils.showToast(context, "数据错误");
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (jsonObject.optString("status").equals("23")) {
                            // no further pages
                            CommonUtils.showToast(context, "没有更多数据");
                            // pageNumber stays on the page past the end; a page-1 reply with
                            // status "0" turns load-more back on.
                            refreshLayout.setEnableLoadMore(false);
                        } else if (jsonObject.optString("status").equals("29")) {
                            // no records: still show the totals, then the empty state
                            refreshLayout.setEnableRefresh(false);
                            refreshLayout.setEnableLoadMore(false);

                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                String paid = data.optString("paid");
                                String unpaid = data.optString("unpaid");
                                signPriceTv.setText("¥" + (new BigDecimal(unpaid).add(new BigDecimal(paid)).setScale(2, ROUND_HALF_UP)));
                                signNoPayTv.setText("¥" + (new BigDecimal(unpaid).setScale(2, ROUND_HALF_UP)));
                                signPayedTv.setText("¥" + (new BigDecimal(paid).setScale(2, ROUND_HALF_UP)));
                            }
                            recordList.clear();
                            adapter.notifyDataSetChanged();
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            // For any other status a load-more step is undone and the server's
                            // "msg" is shown.
                            if (pageNumber > 1) {
                                pageNumber--;
                            }
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                        }
                    } else {
                        // The body was not valid JSON. pageNumber is left unchanged here.
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Fetches only when a network is available. Otherwise it shows the no-network layout and
     * undoes a load-more increment, never going below page 1.
     */
    private void refreshRecords() {
        boolean networkAvailable = CommonUtils.isNetworkAvailable(this);
        if (networkAvailable) {
            noNetworkLayout.setVisibility(View.GONE);
            loadRecords();
        } else {
            if (pageNumber > 1) {
                pageNumber--;
            }
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }
}
