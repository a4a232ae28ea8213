/*
 * Shows a venue's operating analytics for a chosen date range. initViews styles the titles and
 * three donut charts, links the toolbar title to scroll position, defaults the range to yesterday
 * and calls loadData. loadData checks connectivity, then requestOperatingData posts startDate and
 * endDate to the analytics endpoint. A response with status "0" is parsed by Gson into
 * operatingBean, and bindOperatingData fills the money, rate, member and traffic views and
 * rebuilds the income chart and both order-source charts. Period tabs in onViewClicked reset the
 * two dates, restyle the tab row through highlightPeriodTab and fetch again, while each info icon
 * opens a TipDialog.
 */
package com.misatia.uomanage.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.Oper_PieChartBean;
import com.misatia.uomanage.bean.Oper_RunDataBean;
import com.misatia.uomanage.bean.Oper_SourceDataBean;
import com.misatia.uomanage.bean.OperatingBean;
import com.misatia.uomanage.dialog.TipDialog;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.view.StickyScrollView2;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OperatingActivity extends BaseActivity {

    /**
     * Set to this activity at the start of initViews. The anonymous HTTP callback and the dialog
     * listeners use it for toasts and dialogs, because inside those inner classes `this` names the
     * callback rather than the activity.
     */
    private Context activityContext;
    /**
     * Range bounds sent as the startDate and endDate parameters of every analytics request.
     * initViews sets both to yesterday, and each period tab overwrites them before calling
     * loadData, so a request always uses the range of the last tab tapped.
     */
    private String startDate;
    private String endDate;
    /**
     * Holds the most recently opened info dialog. Each info icon replaces it with a new TipDialog,
     * and the OK listener dismisses whichever dialog this field refers to at the moment of the
     * tap.
     */
    private TipDialog tipDialog;
    /**
     * Payload of the last response whose status was "0", replaced on each such response just
     * before bindOperatingData reads it; it stays null if Gson returns null.
     */
    private OperatingBean operatingBean;

    /**
     * ButterKnife fills these view fields when onCreate calls ButterKnife.bind, so none of them
     * may be used before that call has run.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.pie_view_layout)
    RelativeLayout pieViewLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.oper_staTime_tv)
    TextView operStaTimeTv;
    @BindView(R.id.operating_yesday_layout)
    LinearLayout operatingYesdayLayout;
    @BindView(R.id.operating_yesday_tv)
    TextView operatingYesdayTv;
    @BindView(R.id.operating_yesday_line)
    View operatingYesdayLine;
    @BindView(R.id.operating_7_layout)
    LinearLayout operating7Layout;
    @BindView(R.id.operating_7_tv)
    TextView operating7Tv;
    @BindView(R.id.operating_7_line)
    View operating7Line;
    @BindView(R.id.operating_30_layout)
    LinearLayout operating30Layout;
    @BindView(R.id.operating_30_tv)
    TextView operating30Tv;
    @BindView(R.id.operating_30_line)
    View operating30Line;
    @BindView(R.id.operating_last30_layout)
    LinearLayout operatingLast30Layout;
    @BindView(R.id.operating_last30_tv)
    TextView operatingLast30Tv;
    @BindView(R.id.operating_last30_line)
    View operatingLast30Line;
    @BindView(R.id.operating_90_layout)
    LinearLayout operating90Layout;
    @BindView(R.id.operating_90_tv)
    TextView operating90Tv;
    @BindView(R.id.operating_90_line)
    View operating90Line;
    @BindView(R.id.operating_income_tip_iv)
    ImageView operatingIncomeTipIv;
    @BindView(R.id.operating_income_tip_tv)
    TextView operatingIncomeTipTv;
    @BindView(R.id.operating_income_tv)
    TextView operatingIncomeTv;
    @BindView(R.id.operating_compared_previous_days_tip_tv)
    TextView operatingComparedPreviousDaysTipTv;
    @BindView(R.id.operating_compared_previous_days_tv)
    TextView operatingComparedPreviousDaysTv;
    @BindView(R.id.coach_income_layout)
    LinearLayout coachIncomeLayout;
    @BindView(R.id.coach_income_tv)
    TextView coachIncomeTv;
    @BindView(R.id.course_income_layout)
    LinearLayout courseIncomeLayout;
    @BindView(R.id.course_income_tv)
    TextView courseIncomeTv;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.no_data_icon)
    ImageView noDataIcon;
    @BindView(R.id.no_data_tip)
    TextView noDataTip;
    @BindView(R.id.stickyScroll)
    StickyScrollView2 stickyScroll;
    @BindView(R.id.match_income_layout)
    LinearLayout matchIncomeLayout;
    @BindView(R.id.match_income_tv)
    TextView matchIncomeTv;
    @BindView(R.id.stadium_income_layout)
    LinearLayout stadiumIncomeLayout;
    @BindView(R.id.stadium_income_tv)
    TextView stadiumIncomeTv;
    @BindView(R.id.other_income_layout)
    LinearLayout otherIncomeLayout;
    @BindView(R.id.other_income_tv)
    TextView otherIncomeTv;
    @BindView(R.id.goods_income_layout)
    LinearLayout goodsIncomeLayout;
    @BindView(R.id.goods_income_tv)
    TextView goodsIncomeTv;
    @BindView(R.id.consumer_income_tip_iv)
    ImageView consumerIncomeTipIv;
    @BindView(R.id.consumer_income_tip_tv)
    TextView consumerIncomeTipTv;
    @BindView(R.id.consumer_income_tv)
    TextView consumerIncomeTv;
    @BindView(R.id.consumer_income_compare_tip_tv)
    TextView consumerIncomeCompareTipTv;
    @BindView(R.id.consumer_income_compare_tv)
    TextView consumerIncomeCompareTv;
    @BindView(R.id.open_card_income_tip_iv)
    ImageView openCardIncomeTipIv;
    @BindView(R.id.open_card_income_tip_tv)
    TextView openCardIncomeTipTv;
    @BindView(R.id.open_card_income_tv)
    TextView openCardIncomeTv;
    @BindView(R.id.open_card_income_compare_tip_tv)
    TextView openCardIncomeCompareTipTv;
    @BindView(R.id.open_card_income_compare_tv)
    TextView openCardIncomeCompareTv;
    @BindView(R.id.recharge_income_tip_iv)
    ImageView rechargeIncomeTipIv;
    @BindView(R.id.recharge_income_tip_tv)
    TextView rechargeIncomeTipTv;
    @BindView(R.id.recharge_income_tv)
    TextView rechargeIncomeTv;
    @BindView(R.id.recharge_income_compare_tip_tv)
    TextView rechargeIncomeCompareTipTv;
    @BindView(R.id.recharge_income_compare_tv)
    TextView rechargeIncomeCompareTv;
    @BindView(R.id.refund_income_tip_iv)
    ImageView refundIncomeTipIv;
    @BindView(R.id.refund_income_tip_tv)
    TextView refundIncomeTipTv;
    @BindView(R.id.refund_income_tv)
    TextView refundIncomeTv;
    @BindView(R.id.refund_income_compare_tip_tv)
    TextView refundIncomeCompareTipTv;
    @BindView(R.id.refund_income_compare_tv)
    TextView refundIncomeCompareTv;
    @BindView(R.id.trading_tip_iv)
    ImageView tradingTipIv;
    @BindView(R.id.trading_tip_tv)
    TextView tradingTipTv;
    /**
     * Income-distribution donut: one slice per positive income category, with the consumption
     * total, not a percentage, in its centre.
     */
    @BindView(R.id.chart)
    PieChart chart;
    @BindView(R.id.online_order_num_tv)
    TextView onlineOrderNumTv;
    /**
     * Donut for the share of orders booked online. It holds two slices whose sizes are the
     * percentages computed in bindOperatingData.
     */
    @BindView(R.id.online_pie2_view)
    PieChart onlinePie2View;
    @BindView(R.id.stadium_order_num_tv)
    TextView stadiumOrderNumTv;
    /**
     * Donut for the share of orders booked at the venue: the same two percentages as
     * onlinePie2View, with the coloured and grey slices swapped.
     */
    @BindView(R.id.stadium_pie2_view)
    PieChart stadiumPie2View;
    @BindView(R.id.online_pieview_layout)
    RelativeLayout onlinePieviewLayout;
    @BindView(R.id.stadium_pieview_layout)
    RelativeLayout stadiumPieviewLayout;
    @BindView(R.id.order_source_tip_iv)
    ImageView orderSourceTipIv;
    @BindView(R.id.order_source_tip_layout)
    LinearLayout orderSourceTipLayout;
    @BindView(R.id.order_source_tip_tv)
    TextView orderSourceTipTv;
    @BindView(R.id.member_tip_iv)
    ImageView memberTipIv;
    @BindView(R.id.member_tip_tv)
    TextView memberTipTv;
    @BindView(R.id.member_num_tip_tv)
    TextView memberNumTipTv;
    @BindView(R.id.member_num_tv)
    TextView memberNumTv;
    @BindView(R.id.new_member_num_tip_tv)
    TextView newMemberNumTipTv;
    @BindView(R.id.new_member_num_tv)
    TextView newMemberNumTv;
    @BindView(R.id.online_analysis_tip_iv)
    ImageView onlineAnalysisTipIv;
    @BindView(R.id.online_analysis_tip_tv)
    TextView onlineAnalysisTipTv;
    @BindView(R.id.light_num_tip_tv)
    TextView lightNumTipTv;
    @BindView(R.id.light_num_tv)
    TextView lightNumTv;
    @BindView(R.id.light_people_tip_tv)
    TextView lightPeopleTipTv;
    @BindView(R.id.light_people_tv)
    TextView lightPeopleTv;
    @BindView(R.id.place_order_tip_tv)
    TextView placeOrderTipTv;
    @BindView(R.id.place_order_tv)
    TextView placeOrderTv;
    @BindView(R.id.light_order_num_tip_tv)
    TextView lightOrderNumTipTv;
    @BindView(R.id.light_order_num_tv)
    TextView lightOrderNumTv;
    @BindView(R.id.order_rate_tip_tv)
    TextView orderRateTipTv;
    @BindView(R.id.order_rate_tv)
    TextView orderRateTv;
    @BindView(R.id.online_analysis_line)
    ImageView onlineAnalysisLine;
    @BindView(R.id.light_num_layout)
    LinearLayout lightNumLayout;
    @BindView(R.id.order_rate_layout)
    LinearLayout orderRateLayout;
    @BindView(R.id.online_analysis_tip_layout)
    LinearLayout onlineAnalysisTipLayout;
    @BindView(R.id.place_order_layout)
    LinearLayout placeOrderLayout;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        activityContext = this;
        SharedPreferences preferences = MyApplication.getInstance().preferences;

        // The toolbar title and the large page header get the same text; the toolbar copy is only
        // made visible once the page has scrolled past the header.
        tvTitle.setText("运营分析");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("运营分析");
        topTitleTv.getPaint().setFakeBoldText(true);

        // Section headers are drawn bold with a faked bold stroke on their paint, which does not
        // need a bold font file.
        operatingIncomeTipTv.getPaint().setFakeBoldText(true);
        tradingTipTv.getPaint().setFakeBoldText(true);
        orderSourceTipTv.getPaint().setFakeBoldText(true);
        memberTipTv.getPaint().setFakeBoldText(true);
        onlineAnalysisTipTv.getPaint().setFakeBoldText(true);

        //给ScrollView设置滚动改变的监听
        stickyScroll.setScrollOverListener(new StickyScrollView2.ScrollOverListener() {


            @Override
            public void onStickyStateChanged(boolean isOver) {
                //isOver---悬停标题是否悬停

            }
        });

        //给ScrollView设置滚动改变的监听
        stickyScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is in pixels. Example: at scrollY 101 the toolbar title appears;
                // at 100 or less it becomes INVISIBLE, which keeps its space in the toolbar,
                // whereas GONE would shift the layout.
                if(scrollY>100){
                    tvTitle.setVisibility(View.VISIBLE);
                }else{
                    tvTitle.setVisibility(View.INVISIBLE);
                }

            }
        });



        // The default range is yesterday alone, which matches the first period tab, while the
        // statistics-time label shows yesterday through today.
        String today = CommonUtils.getCurrentDate();
        String yesterday = CommonUtils.addDays(today,-1);
        startDate = yesterday;
        endDate = yesterday;
        // Every comparison caption starts with the vs-yesterday text to fit the default one-day
        // range; the period tabs never change these captions.
        operatingComparedPreviousDaysTipTv.setText("较昨天");
        consumerIncomeCompareTipTv.setText("较昨天");
        openCardIncomeCompareTipTv.setText("较昨天");
        rechargeIncomeCompareTipTv.setText("较昨天");
        refundIncomeCompareTipTv.setText("较昨天");
        operStaTimeTv.setText("数据统计时间:" + CommonUtils.toMonthDayDash(yesterday) + "至" + CommonUtils.toMonthDayDash(today));


        // Percent mode stays off for the income chart. Its slices still divide the circle in
        // proportion to their values, and drawing of values is turned off on the data set in
        // bindOperatingData.
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        // Extra offsets are given left, top, right, bottom; the zero right offset sits next to the
        // legend position set below.
        chart.setExtraOffsets(5f, 10f, 0f, 10f);

        chart.setDragDecelerationFrictionCoef(0.95f);

        // The hole and the translucent circle are both at 80 percent of the radius, so the
        // translucent ring lies under the hole. The visible band is the outer fifth of the radius,
        // and the hole colour forms the background for the centre text.
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(getResources().getColor(R.color.walkSport));
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(80f);
        chart.setTransparentCircleRadius(80f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0f);
        // With rotation and tap highlighting off, the chart cannot be turned or have a slice
        // pulled out, so the slice layout from bindOperatingData stays fixed.
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);


        // This first animation runs on an empty chart; bindOperatingData plays the same 1400 ms
        // ease-in-out again after each new data set.
        chart.animateY(1400, Easing.EaseInOutQuad);


        // The legend is positioned first, but setEnabled(false) at the end hides it. The category
        // names and amounts appear in the separate income text views instead.
        Legend l = chart.getLegend();//获取图例
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//上
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//右
        l.setOrientation(Legend.LegendOrientation.VERTICAL);//垂直摆放
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setEnabled(false);


        // The online-share chart copies the income chart's styling except that percent mode is on,
        // so its two entries are shown as shares of their sum.
        onlinePie2View.setUsePercentValues(true);
        onlinePie2View.getDescription().setEnabled(false);
        onlinePie2View.setExtraOffsets(5f, 10f, 0f, 10f);
        onlinePie2View.setDragDecelerationFrictionCoef(0.95f);
        onlinePie2View.setDrawHoleEnabled(true);
        onlinePie2View.setHoleColor(getResources().getColor(R.color.walkSport));
        onlinePie2View.setTransparentCircleColor(Color.WHITE);
        onlinePie2View.setTransparentCircleAlpha(110);
        onlinePie2View.setHoleRadius(80f);
        onlinePie2View.setTransparentCircleRadius(80f);
        onlinePie2View.setDrawCenterText(true);
        onlinePie2View.setRotationAngle(0f);
        onlinePie2View.setRotationEnabled(false);
        onlinePie2View.setHighlightPerTapEnabled(false);


        onlinePie2View.animateY(1400, Easing.EaseInOutQuad);


        // The legend is hidden in the same way as the income chart's; the slice meaning comes from
        // the chart's centre text.
        Legend stadLegend = onlinePie2View.getLegend();//获取图例
        stadLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//上
        stadLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//右
        stadLegend.setOrientation(Legend.LegendOrientation.VERTICAL);//垂直摆放
        stadLegend.setDrawInside(false);
        stadLegend.setXEntrySpace(7f);
        stadLegend.setYEntrySpace(0f);
        stadLegend.setYOffset(0f);
        stadLegend.setEnabled(false);


        // The venue-share chart uses the same styling and percent mode as the online chart.
        stadiumPie2View.setUsePercentValues(true);
        stadiumPie2View.getDescription().setEnabled(false);
        stadiumPie2View.setExtraOffsets(5f, 10f, 0f, 10f);
        stadiumPie2View.setDragDecelerationFrictionCoef(0.95f);
        stadiumPie2View.setDrawHoleEnabled(true);
        stadiumPie2View.setHoleColor(getResources().getColor(R.color.walkSport));
        stadiumPie2View.setTransparentCircleColor(Color.WHITE);
        stadiumPie2View.setTransparentCircleAlpha(110);
        stadiumPie2View.setHoleRadius(80f);
        stadiumPie2View.setTransparentCircleRadius(80f);
        stadiumPie2View.setDrawCenterText(true);
        stadiumPie2View.setRotationAngle(0f);
        stadiumPie2View.setRotationEnabled(false);
        stadiumPie2View.setHighlightPerTapEnabled(false);


        stadiumPie2View.animateY(1400, Easing.EaseInOutQuad);


        Legend stadium = stadiumPie2View.getLegend();//获取图例
        stadium.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//上
        stadium.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//右
        stadium.setOrientation(Legend.LegendOrientation.VERTICAL);//垂直摆放
        stadium.setDrawInside(false);
        stadium.setXEntrySpace(7f);
        stadium.setYEntrySpace(0f);
        stadium.setYOffset(0f);
        stadium.setEnabled(false);


        // Runs last, so the range fields and all three charts are set up before any response can
        // be bound into them.
        loadData();

    }

    /**
     * Posts the current range and handles the reply on the callback. It reads startDate and
     * endDate at call time, so callers must assign them first.
     */
    private void requestOperatingData() {
        PostRequest postRequest = EasyHttp.post("partner/playground/analytics.do").params("startDate", startDate).params("endDate", endDate);
        postRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(ApiException e) {
                // The base handler runs before the toast, and the toast shows the ApiException
                // message as given.
                super.onError(e);
                CommonUtils.showToast(activityContext, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // An empty body is ignored without a toast, and the no-data layout keeps whatever
                // visibility it had.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    // A body that is not valid JSON only prints a stack trace here. jsonObject
                    // stays null, which leads to the generic failure toast below.
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // optString returns an empty string when status is absent, so a missing
                        // field counts as failure; a numeric 0 is converted to "0" and counts as
                        // success.
                        if (jsonObject.optString("status").equals("0")) {
                            noDataLayout.setVisibility(View.GONE);
                            // The data member is read back as a JSON string for Gson. If the key
                            // is missing, Gson gets an empty string and returns null, and
                            // bindOperatingData's null check then leaves every view as it was.
                            operatingBean = new Gson().fromJson(jsonObject.optString("data"), OperatingBean.class);
                            bindOperatingData();
                        } else {
                            // On a non-zero status the no-data layout covers the page and the
                            // server's msg text is toasted; earlier figures are not cleared
                            // underneath.
                            noDataLayout.setVisibility(View.VISIBLE);
                            CommonUtils.showToast(activityContext, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(activityContext, "请求失败");
                    }
                }
            }

        });
    }

    /**
     * Gate for every fetch. When offline it only shows the no-network layout and sends nothing, so
     * the figures from the previous range stay on screen.
     */
    private void loadData() {
        boolean isNetState = CommonUtils.isNetworkAvailable(this);
        //有网的时候
        if (isNetState) {
            noNetworkLayout.setVisibility(View.GONE);
            requestOperatingData();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Indices 1 to 5 map to yesterday, this week, this month, last month and 90 days. The matching
     * tab gets bold text and a visible underline, and every other tab is reset, so any value
     * outside 1 to 5 leaves all tabs unselected.
     */
    private void highlightPeriodTab(int selectedIndex) {
        if (selectedIndex == 1) {
            operatingYesdayTv.getPaint().setFakeBoldText(true);
            operatingYesdayLine.setVisibility(View.VISIBLE);
        } else {
            operatingYesdayTv.getPaint().setFakeBoldText(false);
            operatingYesdayLine.setVisibility(View.INVISIBLE);
        }
        if (selectedIndex == 2) {
            operating7Tv.getPaint().setFakeBoldText(true);
            operating7Line.setVisibility(View.VISIBLE);
        } else {
            operating7Tv.getPaint().setFakeBoldText(false);
            operating7Line.setVisibility(View.INVISIBLE);
        }
        if (selectedIndex == 3) {
            operating30Tv.getPaint().setFakeBoldText(true);
            operating30Line.setVisibility(View.VISIBLE);
        } else {
            operating30Tv.getPaint().setFakeBoldText(false);
            operating30Line.setVisibility(View.INVISIBLE);
        }
        if (selectedIndex == 4) {
            operatingLast30Tv.getPaint().setFakeBoldText(true);
            operatingLast30Line.setVisibility(View.VISIBLE);
        } else {
            operatingLast30Tv.getPaint().setFakeBoldText(false);
            operatingLast30Line.setVisibility(View.INVISIBLE);
        }
        if (selectedIndex == 5) {
            operating90Tv.getPaint().setFakeBoldText(true);
            operating90Line.setVisibility(View.VISIBLE);
        } else {
            operating90Tv.getPaint().setFakeBoldText(false);
            operating90Line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Copies operatingBean into the views in four stages: run-money figures, order-source
     * percentages, member and traffic counts, then the three donut data sets. The order-source
     * percentages are computed once and reused by both small donuts.
     */
    private void bindOperatingData() {

        if (operatingBean != null) {

            // Both sections are dereferenced without null checks, so a bound payload must contain
            // runData and sourceData.
            Oper_RunDataBean runData = operatingBean.getRunData();
            Oper_SourceDataBean sourceData = operatingBean.getSourceData();

            // Amounts are rounded half-up to two places. Example: "1234.5" shows as ¥1234.50 and
            // "0.005" as ¥0.01. A non-numeric string makes the BigDecimal constructor throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(runData.getRunMoney())){
                operatingIncomeTv.setText("¥" + new BigDecimal(runData.getRunMoney()).setScale(2, BigDecimal.ROUND_HALF_UP));
            }else {
                operatingIncomeTv.setText("¥0.0");
            }
            // Rates arrive as fractions and are scaled by 100, then truncated toward zero by
            // intValue. Example: "0.1289" gives 12.89 and shows 12%; "-0.057" gives -5.7 and shows
            // -5%.
            if (!TextUtils.isEmpty(runData.getRunMoneyRate())){
                operatingComparedPreviousDaysTv.setText(new BigDecimal(runData.getRunMoneyRate()).multiply(new BigDecimal("100")).intValue() + "%");
            }else {
                operatingComparedPreviousDaysTv.setText("0%");
            }
            if (!TextUtils.isEmpty(runData.getConsumeMoney())){
                consumerIncomeTv.setText("¥" + new BigDecimal(runData.getConsumeMoney()).setScale(2, BigDecimal.ROUND_HALF_UP));
            }else {
                consumerIncomeTv.setText("¥0.00");
            }
            if (!TextUtils.isEmpty(runData.getConsumeMoneyRate())){
                consumerIncomeCompareTv.setText(new BigDecimal(runData.getConsumeMoneyRate()).multiply(new BigDecimal("100")).intValue() + "%");
            }else {
                consumerIncomeCompareTv.setText("0%");
            }
                // Opening-card, recharge and refund amounts and rates follow the same pattern:
                // two-decimal half-up money and truncated whole-number percentages, with fixed
                // zero text when the string is empty.
                if (!TextUtils.isEmpty(runData.getCardMoney())){
                    openCardIncomeTv.setText("¥" + new BigDecimal(runData.getCardMoney()).setScale(2, BigDecimal.ROUND_HALF_UP));
                }else {
                    openCardIncomeTv.setText("¥0.00");
                }
                if (!TextUtils.isEmpty(runData.getCardMoneyRate())){
                    openCardIncomeCompareTv.setText(new BigDecimal(runData.getCardMoneyRate()).multiply(new BigDecimal("100")).intValue() + "%");
                }else {
                    openCardIncomeCompareTv.setText("0%");
                }
                if (!TextUtils.isEmpty(runData.getChargeMoney())){
                    rechargeIncomeTv.setText("¥" + new BigDecimal(runData.getChargeMoney()).setScale(2, BigDecimal.ROUND_HALF_UP));
                }else {
                    rechargeIncomeTv.setText("¥0.00");
                }
                if (!TextUtils.isEmpty(runData.getChargeMoneyRate())){
                    rechargeIncomeCompareTv.setText(new BigDecimal(runData.getChargeMoneyRate()).multiply(new BigDecimal("100")).intValue() + "%");
                }else {
                    rechargeIncomeCompareTv.setText("0%");
                }
                    if (!TextUtils.isEmpty(runData.getRefoundMoney())){
                        refundIncomeTv.setText("¥" + new BigDecimal(runData.getRefoundMoney()).setScale(2, BigDecimal.ROUND_HALF_UP));
                    }else {
                        refundIncomeTv.setText("¥0.00");
                    }
                    if (!TextUtils.isEmpty(runData.getRefoundMoneyRate())){
                        refundIncomeCompareTv.setText(new BigDecimal(runData.getRefoundMoneyRate()).multiply(new BigDecimal("100")).intValue() + "%");
                    }else {
                        refundIncomeCompareTv.setText("0%");
                    }





            // The counts are joined as raw strings, so an empty count shows nothing after the
            // colon and a null one shows the text null.
            onlineOrderNumTv.setText("订单数量：" + sourceData.getOnlineOrderNum());
            stadiumOrderNumTv.setText("订单数量：" +sourceData.getOfflineOrderNum());

            // Both shares stay 0 unless both counts are present. In that case both small donuts
            // take their zero branches below.
            BigDecimal OnlineStadiumPercent = new BigDecimal("0");
            BigDecimal ScenePercent = new BigDecimal("0");

            if (!TextUtils.isEmpty(sourceData.getOnlineOrderNum()) && !TextUtils.isEmpty(sourceData.getOfflineOrderNum())) {

                BigDecimal onlineOrderNumbigDecimal = new BigDecimal(sourceData.getOnlineOrderNum());
                BigDecimal offlineOderNumbigDecimal = new BigDecimal(sourceData.getOfflineOrderNum());
                // Example: 3 online and 1 offline give a total of 4, which both percentage
                // divisions below use as the divisor.
                BigDecimal totalOrderNum = onlineOrderNumbigDecimal.add(offlineOderNumbigDecimal); //订单总数
                //线上预订比例
                if (sourceData.getOnlineOrderNum().equals("0")){
                    OnlineStadiumPercent = new BigDecimal("0");
                }else {
                    // The quotient keeps four places before scaling, so the result has two
                    // meaningful decimals. Examples: 3/4 gives 0.7500, then 75.00; 1/3 gives
                    // 0.3333, then 33.33, while its partner 2/3 gives 66.67, and the two add up to
                    // 100.00.
                    OnlineStadiumPercent = new BigDecimal(sourceData.getOnlineOrderNum()).divide(totalOrderNum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP); //线上场馆百分比
                }

                //场馆预订比例
                if (sourceData.getOfflineOrderNum().equals("0")){
                    ScenePercent = new BigDecimal("0");
                }else {
                    ScenePercent = new BigDecimal(sourceData.getOfflineOrderNum()).divide(totalOrderNum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP); //场馆百分比
                }

            }

            memberNumTv.setText(sourceData.getTotalMember());
            newMemberNumTv.setText(sourceData.getAddMemberNum());
            lightPeopleTv.setText(sourceData.getVisitorCount());
            lightNumTv.setText(sourceData.getVisitCount());
            placeOrderTv.setText(sourceData.getOrderPeople());
            lightOrderNumTv.setText(sourceData.getOrderCount());
            // The conversion rate is order count over visit count, kept to four places and then
            // shown as a percentage. Example: 5 orders and 40 visits give 0.1250, shown as 12.50%.
            // An order count of exactly "0" skips the division and shows 0%.
            if (sourceData.getOrderCount().equals("0")) {
                orderRateTv.setText("0%");
            } else {
                BigDecimal divide = new BigDecimal(sourceData.getOrderCount()).divide(new BigDecimal(sourceData.getVisitCount()), 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
                orderRateTv.setText(divide + "%");
            }


            // Each category adds at most one slice and one colour, both appended in the same pass,
            // so a matched entry's colour sits at the same index as its slice.
            List<Oper_PieChartBean> pieChart = operatingBean.getPieChart();
            ArrayList<PieEntry> entries = new ArrayList<>();
            ArrayList<Integer> colorCodes = new ArrayList<>();
            if (pieChart != null && pieChart.size() > 0) {

                for (int i = 0; i < pieChart.size(); i++) {
                    // Despite its name, this is the category amount times 100. Only its sign and
                    // its size relative to the other slices matter. Example: amounts 300 and 100
                    // become 30000 and 10000 and fill 75 and 25 percent of the ring.
                    float percent = new BigDecimal(pieChart.get(i).getValue()).multiply(new BigDecimal("100")).floatValue();

                    // Only positive amounts become slices with a colour. Zero or negative amounts
                    // still update their text label in the else branch but add nothing to the
                    // chart.
                    if (percent > 0) {
                        PieEntry pieEntry = new PieEntry(percent);
                        // Categories are matched by exact label text. Each match writes the label
                        // with a two-decimal amount into its own text view and appends that
                        // category's colour resource.
                        if (pieChart.get(i).getName().equals("其他")) {
                            otherIncomeTv.setText("其他：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                            colorCodes.add(getResources().getColor(R.color.other_income_color));
                        } else if (pieChart.get(i).getName().equals("场地预订")) {
                            stadiumIncomeTv.setText("场地预订：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                            colorCodes.add(getResources().getColor(R.color.stadium_income_color));
                        } else if (pieChart.get(i).getName().equals("教练收入")) {
                            coachIncomeTv.setText("教练收入：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                            colorCodes.add(getResources().getColor(R.color.coach_income_color));
                        } else if (pieChart.get(i).getName().equals("课程培训")) {
                            courseIncomeTv.setText("课程培训：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                            colorCodes.add(getResources().getColor(R.color.course_income_color));
                        } else if (pieChart.get(i).getName().equals("赛事活动")) {
                            matchIncomeTv.setText("赛事活动：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                            colorCodes.add(getResources().getColor(R.color.match_income_color));
                        } else if (pieChart.get(i).getName().equals("商品租售")) {
                            goodsIncomeTv.setText("商品售租：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                            colorCodes.add(getResources().getColor(R.color.goods_income_color));
                        }

                        entries.add(pieEntry);
                    } else {
                        if (pieChart.get(i).getName().equals("其他")) {
                            otherIncomeTv.setText("其他：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else if (pieChart.get(i).getName().equals("场地预订")) {
                            stadiumIncomeTv.setText("场地预订：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else if (pieChart.get(i).getName().equals("教练收入")) {
                            coachIncomeTv.setText("教练收入：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else if (pieChart.get(i).getName().equals("课程培训")) {
                            courseIncomeTv.setText("课程培训：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else if (pieChart.get(i).getName().equals("赛事活动")) {
                            matchIncomeTv.setText("赛事活动：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else if (pieChart.get(i).getName().equals("商品租售")) {
                            goodsIncomeTv.setText("商品售租：¥" + new BigDecimal(pieChart.get(i).getValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
                        }
                    }


                }
            }

            // With no positive category, a single grey entry of 100 fills the ring so the donut
            // still draws a full circle behind the centre text.
            if (entries.size() == 0) {
                PieEntry pieEntry = new PieEntry(100);
                colorCodes.add(getResources().getColor(R.color.rank_block_background_gray));
                entries.add(pieEntry);
            }

            // The empty label is fine because the legend is disabled; values are not drawn, and
            // slices are separated by a 3-unit gap.
            PieDataSet dataSet = new PieDataSet(entries, "");// DataSet代表图表中数据的一组
            dataSet.setDrawIcons(false);

            dataSet.setDrawValues(false);// 是否绘制数值

            dataSet.setSliceSpace(3f);// 扇与扇的距离

            dataSet.setIconsOffset(new MPPointF(0f, 40f));
            dataSet.setSelectionShift(5f);//扇子的偏移的值
            // Colours are applied by index, so slice i gets colorCodes entry i.
            dataSet.setColors(colorCodes);

            ChartData<IPieDataSet> dataset = new PieData(dataSet);
            // The formatter is attached to this chart, but with drawing of values turned off on
            // the data set it affects no visible text.
            PercentFormatter mv = new PercentFormatter(chart);
            dataset.setValueFormatter(mv);
            dataset.setValueTextColor(-1);
            // The centre shows the consumption amount, not the run total, rounded like the text
            // views. Example: "1234.5" gives a centre reading of the consumption label, a line
            // break, then ¥1234.50.
            String consumeMoney = TextUtils.isEmpty(runData.getConsumeMoney()) ? "0.00"
                    : new BigDecimal(runData.getConsumeMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            chart.setCenterText(buildShortTitleSpan("消费金额\n¥" + consumeMoney));
            chart.setData(dataset);
            // Clearing highlights before invalidate drops any selected slice left from the
            // previous data set, and the animation then replays for the new data.
            chart.highlightValues(null);
            chart.invalidate();
            chart.animateY(1400, Easing.EaseInOutQuad);


            // This list is left raw because the nonzero branch adds its first entry through a
            // BaseEntry-typed variable; every element is still a PieEntry.
            ArrayList onlineStadiumEntries = new ArrayList<>();
            ArrayList<Integer> onlineStadiumColorCodes = new ArrayList<>();

            // With a zero online share, the ring gets a zero-size coloured entry plus a grey 100
            // entry, so it shows fully grey. Example: 0 online and 5 offline give entries 0 and
            // 100.
            if (OnlineStadiumPercent.floatValue() == 0){
                PieEntry OnlinePieEntry = new PieEntry(OnlineStadiumPercent.floatValue());
                onlineStadiumColorCodes.add(getResources().getColor(R.color.stadium_income_color));
                onlineStadiumEntries.add(OnlinePieEntry);


                PieEntry ScenePieEntry = new PieEntry(100f);
                onlineStadiumColorCodes.add(getResources().getColor(R.color.rank_block_background_gray));
                onlineStadiumEntries.add(ScenePieEntry);
            }else {
                // The entry also carries the whole-number part of the share as its data object.
                // Example: 75.00 stores 75.
                com.github.mikephil.charting.data.BaseEntry OnlinePieEntry = new PieEntry(OnlineStadiumPercent.floatValue());
                onlineStadiumColorCodes.add(getResources().getColor(R.color.stadium_income_color));
                OnlinePieEntry.setData(OnlineStadiumPercent.intValue());
                onlineStadiumEntries.add(OnlinePieEntry);

                // The grey partner is the venue share. Because percent mode is on, 75.00 and 25.00
                // fill three quarters and one quarter of the ring.
                PieEntry ScenePieEntry = new PieEntry(ScenePercent.floatValue());
                onlineStadiumColorCodes.add(getResources().getColor(R.color.rank_block_background_gray));
                onlineStadiumEntries.add(ScenePieEntry);
            }
            //如果线上场馆百分比是0%的话，场馆占比就是100%，所以放为了二次判断


            PieDataSet onlineDataSet = new PieDataSet(onlineStadiumEntries, "");// DataSet代表图表中数据的一组
            onlineDataSet.setDrawIcons(false);

            onlineDataSet.setDrawValues(false);// 是否绘制数值

            onlineDataSet.setSliceSpace(3f);// 扇与扇的距离

            onlineDataSet.setIconsOffset(new MPPointF(0f, 40f));
            onlineDataSet.setSelectionShift(5f);//扇子的偏移的值
            onlineDataSet.setColors(onlineStadiumColorCodes);

            ChartData<IPieDataSet> onlineDataset = new PieData(onlineDataSet);
            PercentFormatter Online2Mv = new PercentFormatter(onlinePie2View);
            onlineDataset.setValueFormatter(Online2Mv);
            // The centre text reads the INSIDE label, a newline and the share with two decimals,
            // for example 75.00%. The long span builder greys the first eight characters, which
            // are the label.
            onlinePie2View.setCenterText(buildLongTitleSpan("INSIDE预订\n" + OnlineStadiumPercent + "%"));
            onlinePie2View.setCenterTextColor(getResources().getColor(R.color.green));
            onlinePie2View.setData(onlineDataset);
            onlinePie2View.highlightValues(null);
            onlinePie2View.invalidate();
            onlinePie2View.animateY(1400, Easing.EaseInOutQuad);

            // This mirrors the online donut with the roles reversed: the venue share is coloured
            // and the online share is grey, and a zero venue share gives a fully grey ring.
            ArrayList<PieEntry> stadiumSceneEntries = new ArrayList<>();
            ArrayList<Integer> stadiumSceneColorCodes = new ArrayList<>();
            if (ScenePercent.floatValue() == 0){
                PieEntry ScenePieEntry = new PieEntry(ScenePercent.floatValue());
                stadiumSceneColorCodes.add(getResources().getColor(R.color.stadium_income_color));
                stadiumSceneEntries.add(ScenePieEntry);

                PieEntry OnlinePieEntry = new PieEntry(100f);
                stadiumSceneColorCodes.add(getResources().getColor(R.color.rank_block_background_gray));
                stadiumSceneEntries.add(OnlinePieEntry);
            }else {
                PieEntry ScenePieEntry = new PieEntry(ScenePercent.floatValue());
                stadiumSceneColorCodes.add(getResources().getColor(R.color.stadium_income_color));
                stadiumSceneEntries.add(ScenePieEntry);


                PieEntry OnlinePieEntry = new PieEntry(OnlineStadiumPercent.floatValue());
                stadiumSceneColorCodes.add(getResources().getColor(R.color.rank_block_background_gray));
                stadiumSceneEntries.add(OnlinePieEntry);
            }

            PieDataSet ScenedataSet = new PieDataSet(stadiumSceneEntries, "");// DataSet代表图表中数据的一组
            ScenedataSet.setDrawIcons(false);

            ScenedataSet.setDrawValues(false);// 是否绘制数值

            ScenedataSet.setSliceSpace(3f);// 扇与扇的距离

            ScenedataSet.setIconsOffset(new MPPointF(0f, 40f));
            ScenedataSet.setSelectionShift(5f);//扇子的偏移的值
            ScenedataSet.setColors(stadiumSceneColorCodes);

            ChartData<IPieDataSet> ScenedataSet2 = new PieData(ScenedataSet);
            PercentFormatter Stadium2mv = new PercentFormatter(stadiumPie2View);
            ScenedataSet2.setValueFormatter(Stadium2mv);
            // The centre label plus its newline is five characters, which is why the short span
            // builder fits this text.
            stadiumPie2View.setCenterText(buildShortTitleSpan("场馆预订\n" + ScenePercent + "%"));
            stadiumPie2View.setData(ScenedataSet2);
            stadiumPie2View.highlightValues(null);
            stadiumPie2View.invalidate();
            stadiumPie2View.animateY(1400, Easing.EaseInOutQuad);

        }
    }

    /**
     * One handler serves the back button, the five period tabs and the info icons. today is
     * computed once per click and used only by the period tabs.
     */
    @OnClick({R.id.iv_back, R.id.operating_yesday_layout, R.id.operating_7_layout, R.id.operating_30_layout, R.id.operating_last30_layout, R.id.operating_90_layout, R.id.operating_income_tip_iv, R.id.consumer_income_tip_iv, R.id.open_card_income_tip_iv, R.id.recharge_income_tip_iv, R.id.refund_income_tip_iv, R.id.trading_tip_iv, R.id.order_source_tip_iv, R.id.member_tip_iv, R.id.online_analysis_tip_iv, R.id.online_analysis_line})
    public void onViewClicked(View view) {
        String today = CommonUtils.getCurrentDate();

        switch (view.getId()) {


            case R.id.iv_back:
                //返回
                finish();
                break;
            // Each info icon builds a fresh TipDialog with its own title and explanation and
            // stores it in tipDialog before showing it. The OK listener dismisses through the
            // field, so it closes the dialog most recently opened.
            case R.id.operating_income_tip_iv:
                tipDialog = new TipDialog(activityContext);
                tipDialog.setTitleText("收入总金额");
                tipDialog.setContentText("场馆业务的已消费订单的交易数据合计，不包括会员充值预收款");
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.consumer_income_tip_iv:
                tipDialog = new TipDialog(activityContext);
                tipDialog.setTitleText("消费收入");
                tipDialog.setContentText("已消费订单金额合计，已扣除优惠与退款");
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.open_card_income_tip_iv:
                tipDialog = new TipDialog(activityContext);
                tipDialog.setTitleText("开卡费收入");
                tipDialog.setContentText("会员卡配置可设置开卡费用，此开卡费用属于消费订单收入之一");
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.recharge_income_tip_iv:
                tipDialog = new TipDialog(activityContext);
                tipDialog.setTitleText("会员充值");
                tipDialog.setContentText("会员充值订单的收入总额，属于预收款，不计入收入金额");
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.refund_income_tip_iv:
                tipDialog = new TipDialog(activityContext);
                tipDialog.setTitleText("退款金额");
                tipDialog.setContentText("退款成功的场馆订单总额");
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.trading_tip_iv:
                tipDialog = new TipDialog(activityContext);
                tipDialog.setTitleText("交易分布占比");
                tipDialog.setContentText("各业务类型订单收入数据对比");
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.order_source_tip_iv:
                tipDialog = new TipDialog(activityContext);
                tipDialog.setTitleText("场地订单来源");
                tipDialog.setContentText("inside线上平台订场与线下订场的两者订单数对比");
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.member_tip_iv:
                tipDialog = new TipDialog(activityContext);
                tipDialog.setTitleText("会员分析");
                tipDialog.setContentText("场馆会员用户数合计，已扣除失效用户");
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.online_analysis_tip_iv:
                tipDialog = new TipDialog(activityContext);
                tipDialog.setTitleText("线上流量分析");
                tipDialog.setContentText("场馆在Inside线上平台上的流量运营数据");
                tipDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;

            // The range is yesterday alone: start and end are both yesterday, while the label
            // reads from yesterday to today.
            case R.id.operating_yesday_layout:
                highlightPeriodTab(1);

                startDate = CommonUtils.addDays(today, -1);
                operStaTimeTv.setText("数据统计时间:" + CommonUtils.toMonthDayDash(startDate) + "至" + CommonUtils.toMonthDayDash(today));
                endDate = startDate;
                loadData();
                break;

            // The start comes from CommonUtils.getMondayOfWeek(today) and the range ends today.
            case R.id.operating_7_layout:

                highlightPeriodTab(2);

                startDate = CommonUtils.getMondayOfWeek(today);
                operStaTimeTv.setText("数据统计时间:" + CommonUtils.toMonthDayDash(startDate) + "至" + CommonUtils.toMonthDayDash(today));
                endDate = today;
                loadData();
                break;
            // The start comes from CommonUtils.getFirstDayOfThisMonth() and the range ends today.
            case R.id.operating_30_layout:
                highlightPeriodTab(3);

                startDate = CommonUtils.getFirstDayOfThisMonth();
                operStaTimeTv.setText("数据统计时间:" + CommonUtils.toMonthDayDash(startDate) + "至" + CommonUtils.toMonthDayDash(today));
                endDate = today;

                loadData();
                break;
            // This is the only tab whose label ends at endDate rather than today; both bounds come
            // from the previous-month helpers.
            case R.id.operating_last30_layout:
                highlightPeriodTab(4);

                startDate = CommonUtils.getFirstDayOfPreviousMonth();
                endDate = CommonUtils.getLastDayOfPreviousMonth();
                operStaTimeTv.setText("数据统计时间:" + CommonUtils.toMonthDayDash(startDate) + "至" + CommonUtils.toMonthDayDash(endDate));
                loadData();
                break;
            // Going back 89 days from today gives a 90-day range when both ends are counted.
            // Example: if today is day 90 of a count, the start is day 1.
            case R.id.operating_90_layout:
                highlightPeriodTab(5);

                startDate = CommonUtils.addDays(today, -89);
                operStaTimeTv.setText("数据统计时间:" + CommonUtils.toMonthDayDash(startDate) + "至" + CommonUtils.toMonthDayDash(today));
                endDate = today;

                loadData();
                break;
        }
    }

    /**
     * Styles a two-part centre title: the first five characters are grey at 1.2 times the base
     * size, and the rest is black at 1.5 times. Example: the venue label, four characters plus its
     * newline, fills indices 0 to 4, so the percentage starts at 5. A title shorter than five
     * characters makes setSpan throw.
     */
    private SpannableString buildShortTitleSpan(String title){
        SpannableString s = new SpannableString(title);
        s.setSpan(new RelativeSizeSpan(1.2f), 0, 5, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, 5, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 5, 0);

        s.setSpan(new RelativeSizeSpan(1.5f), 5, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 5, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 5, s.length(), 0);
        return s;
    }

    /**
     * Same styling with the split at eight characters. For the INSIDE title the eight-character
     * label is grey, and the newline at index 8 falls into the larger black part; a title shorter
     * than eight characters makes setSpan throw.
     */
    private SpannableString buildLongTitleSpan(String title){
        SpannableString s = new SpannableString(title);
        s.setSpan(new RelativeSizeSpan(1.2f), 0, 8, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, 8, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 8, 0);

        s.setSpan(new RelativeSizeSpan(1.5f), 8, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 8, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 8, s.length(), 0);
        return s;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_operating;
    }

    @OnClick(R.id.operating_last30_layout)
    public void onViewClicked() {
    }
}
