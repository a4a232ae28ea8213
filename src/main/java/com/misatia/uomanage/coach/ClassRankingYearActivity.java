/*
 * Shows one coach's class-hour statistics for the current calendar year: ranking figures, total
 * hours, two percentage shares and a twelve-month line chart. initViews sets the titles, records
 * the current year and month, and calls refresh. refresh either shows the no-network layout or
 * posts the year to the server through loadRanking. A successful response is parsed into the
 * ranking field and handed to updateViews, which formats the numbers and then builds or updates
 * the chart. The back, reload and info controls all route through onViewClicked, and the reload
 * link calls refresh again.
 */
package com.misatia.uomanage.coach;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.ChartsYearBean;
import com.misatia.uomanage.bean.ClassRankingYearBean;
import com.misatia.uomanage.dialog.Tip3Dialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.misatia.uomanage.R;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassRankingYearActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.club_ranking_tv)
    TextView clubRankingTv;
    @BindView(R.id.total_hours_tv)
    TextView totalHoursTv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.network_reload_tv)
    TextView networkReloadTv;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.class_statistics_year_tv)
    TextView classStatisticsYearTv;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.pf_ranking_tv)
    TextView pfRankingTv;
    @BindView(R.id.no_data_icon)
    ImageView noDataIcon;
    @BindView(R.id.no_data_tip)
    TextView noDataTip;
    @BindView(R.id.no_data_tip_info)
    TextView noDataTipInfo;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.courseCon_iv)
    ImageView courseconIv;
    @BindView(R.id.courseCon_tv)
    TextView courseconTv;
    @BindView(R.id.incomeCon_iv)
    ImageView incomeconIv;
    @BindView(R.id.incomeCon_tv)
    TextView incomeconTv;

    private Context context;

    /**
     * Current year as text, sent as the "year" request parameter; it is set once in initViews, so
     * every refresh asks for the same year.
     */
    private String year;
    /**
     * Last successfully parsed response; updateViews reads only this field, so it must be assigned
     * before updateViews runs.
     */
    private ClassRankingYearBean ranking;
    /**
     * A new dialog is created and stored here on each info-icon click, so only the latest one is
     * referenced.
     */
    private Tip3Dialog tipDialog;

    /**
     * One-based current month (1–12), used to pick which chart point gets the highlight colour.
     */
    private int month;

    /**
     * The API 23 requirement comes from View.setOnScrollChangeListener, which the platform added
     * in that version.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        context = this;

        tvTitle.setText("年度课时排行");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("年度课时排行");
        topTitleTv.getPaint().setFakeBoldText(true);
        classStatisticsYearTv.getPaint().setFakeBoldText(true);
        // The toolbar title stays invisible, still keeping its space, until the page scrolls past
        // 100 pixels; scrolling back to 100 or less hides it again.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(scrollY > 100){
                    tvTitle.setVisibility(View.VISIBLE);
                }else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the +1 gives 1–12; in March MONTH is 2 and month
        // becomes 3.
        this.year = cal.get(Calendar.YEAR) + "";
        this.month = cal.get(Calendar.MONTH)+1;

        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_ranking_year;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills the @BindView fields and attaches the click handlers; until it runs those
        // fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.network_reload_tv, R.id.courseCon_iv, R.id.incomeCon_iv})
    public void onViewClicked(View view) {
        CommonUtils.temporarilyDisableClick(view);
        switch (view.getId()) {
            case R.id.incomeCon_iv:
                // Each info icon opens a cancelable Tip3Dialog with a fixed title and an
                // explanation of the matching percentage: the income share here and the class-hour
                // share in the next case.
                tipDialog = new Tip3Dialog(context, "说明", "本年度为俱乐部贡献收入在俱乐部所有收入所占百分比（仅供参考）", null, new Tip3Dialog.DismissListener() {

                });
                tipDialog.setCancelable(true);
                tipDialog.show();
                break;
            case R.id.courseCon_iv:
                tipDialog = new Tip3Dialog(context, "说明", "本年度所上课时在俱乐部总课时所占百分比（仅供参考）", null, new Tip3Dialog.DismissListener() {

                });
                tipDialog.setCancelable(true);
                tipDialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_reload_tv:
                refresh();
                break;
        }
    }

    /**
     * 加载俱乐部课时排行
     */
    private void loadRanking() {
        // Posts the year to the yearly hour statistics endpoint; the loading dialog comes from
        // CommonUtils and is driven by ProgressDialogCallBack.
        PostRequest request = EasyHttp.post("uc/statisticsYearHour.do");
        request.params("year", year);
        request
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "加载中..."), true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        CommonUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        // An empty body is ignored with no message. A body that is not valid JSON
                        // leaves jsonObject null and shows "请求失败". Status "0" is success, and any
                        // other status shows the server's msg.
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                if (jsonObject.optString("status").equals("0")) {
                                    // The "data" object is read back as a string and mapped by
                                    // Gson onto ClassRankingYearBean before the views are redrawn.
                                    ranking = new Gson().fromJson(jsonObject.optString("data"), ClassRankingYearBean.class);
                                    updateViews();
                                } else {
                                    CommonUtils.showToast(context, jsonObject.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(context, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Only the content and no-network layouts swap here; when offline no request is made and
        // the reload link is shown so the page can be retried.
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            loadRanking();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            networkReloadTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新视图
     */
    private void updateViews() {
        clubRankingTv.setText(ranking.getPg_rank());
        totalHoursTv.setText(ranking.getHour());
        pfRankingTv.setText(ranking.getPf_rank());
        // The shares arrive as fractions and are shown as percentages. "0.12345" becomes 12.345,
        // rounds half-up to 12.35 and shows "12.35%". "0.5" becomes 50.00, stripTrailingZeros
        // turns it into 5E+1 and toPlainString prints "50", giving "50%". An empty value or "0"
        // shows "0%" without parsing.
        if (!TextUtils.isEmpty(ranking.getCourseCon()) && !ranking.getCourseCon().equals("0")) {
            courseconTv.setText(new BigDecimal(ranking.getCourseCon()).multiply(new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()+"%");
        } else {
            courseconTv.setText("0%");
        }
        if (!TextUtils.isEmpty(ranking.getIncomeCon()) && !ranking.getIncomeCon().equals("0")) {
            incomeconTv.setText(new BigDecimal(ranking.getIncomeCon()).multiply(new BigDecimal("100")).setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()+"%");
        } else {
            incomeconTv.setText("0%");
        }

        chart.setBackgroundColor(Color.WHITE);

        Description description = chart.getDescription();
        description.setEnabled(false);

        chart.setTouchEnabled(true);

        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false); //是否支持比例缩放
        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);
        Legend l = chart.getLegend();
        l.setEnabled(false);

        chart.setNoDataText("暂无课时统计数据...");
        // This text and colour are drawn only while the chart has no data set.
        chart.setNoDataTextColor(getResources().getColor(R.color.text_color5));//无数据提示文字颜色

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        // 横轴标签：1月 ~ 12月
        List<String> xValues = new ArrayList<>();
        for (int i=0;i<12;i++){
            xValues.add(String.valueOf(i+1).concat("月"));
        }
        // Twelve labels at granularity 1 put one label on each integer x; IndexAxisValueFormatter
        // maps x 0 to "1月" through x 11 to "12月".
        xAxis.setLabelCount(xValues.size());
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Y轴
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.enableGridDashedLine(10f, 10f, 0f);

        // Leaves 20 units of headroom above the largest value: a maxNum of "130" gives an axis top
        // of 150. With no maxNum the top is fixed at 150.
        if (!TextUtils.isEmpty(ranking.getMaxNum())) {
            yAxis.setAxisMaximum(Float.parseFloat(ranking.getMaxNum()) + 20f);
        } else {
            yAxis.setAxisMaximum(150f);
        }

        yAxis.setAxisMinimum(0f);

        List<ChartsYearBean> charts = ranking.getCharts();
        if (charts != null && charts.size() > 0) {
            chart.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // 数据
            ArrayList<Entry> yVals = new ArrayList<>();
            // Each entry's x is its position in charts, so the element at index 2 plots under
            // "3月". Blank totals are skipped, which leaves a gap while later points keep their
            // positions.
            for (int i = 0; i < charts.size(); i++) {
                if (TextUtils.isEmpty(charts.get(i).getTotal())) {
                    continue;
                }
                float val = Float.parseFloat(charts.get(i).getTotal());
                // Icons are attached to each entry, but setDrawIcons(false) below keeps them from
                // being drawn.
                yVals.add(new Entry(i, val,getResources().getDrawable(R.drawable.star)));//传入Drawable，可以让每一个点的 icon 不同
            }

            // create a dataset and give it a type
            if (chart.getData() != null &&
                    chart.getData().getDataSetCount() > 0) {
                // On later loads the existing data set is reused: only its values are replaced and
                // the chart is told to recompute. Styling and circle colours set on the first
                // build stay as they were.
                LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                set1.setValues(yVals);
                set1.notifyDataSetChanged();
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                LineDataSet set1;
                set1 = new LineDataSet(yVals, "图例");
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//折线类型  曲线/折线

                set1.setDrawIcons(false);
                set1.enableDashedLine(0f, 0f, 0f);
                set1.setColor(Color.BLACK);
                set1.setCircleColor(Color.BLACK);
                set1.setLineWidth(1f);
                set1.setCircleRadius(3f);
                set1.setDrawCircleHole(false);

                set1.setFormLineWidth(1.0f);

                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));//虚线样式
                set1.setFormSize(15f);
                set1.setValueTextSize(9f);
                set1.enableDashedHighlightLine(10f, 5f, 0f);
                set1.setDrawCircles(true);
                set1.setDrawFilled(true);
                // The fill reaches down to the left axis minimum, which is 0 here, so the shaded
                // area spans from the curve to the bottom of the chart.
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider iLineDataProvider) {
                        return chart.getAxisLeft().getAxisMinimum();
                    }
                });

                // Drawable fills are used only from API 18; earlier versions get a plain black
                // fill.
                if (Utils.getSDKInt() >= 18) {
                    set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_red));
                } else {
                    set1.setFillColor(Color.BLACK);
                }

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the datasets

                // create a data object with the datasets
                LineData lineData = new LineData(dataSets);

                // Value labels show one decimal place: 12 prints as "12.0" and 3.46 as "3.5".
                final DecimalFormat decimalFormat =new java.text.DecimalFormat("#0.0");
                lineData.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return decimalFormat.format(value);
                    }
                });

                // 当前月份的圆点用主色，其余月份用普通色
                List<Integer> colors1 = new ArrayList<Integer>();
                // One colour per plotted point, skipping the same empty months as the entries.
                // month runs 1–12, so March highlights the point at position 2.
                for (int c = 0; c < charts.size(); c++) {
                    if (TextUtils.isEmpty(charts.get(c).getTotal())) {
                        continue;
                    }
                    if (c == this.month-1) {
                        colors1.add(getResources().getColor(R.color.main_color));
                    }else {
                        colors1.add(getResources().getColor(R.color.text_color4));
                    }
                }
                set1.setCircleColors(colors1);


                // Assigning the data lets the chart draw the new set; requestLayout asks for a
                // fresh layout pass of the chart view.
                chart.setData(lineData);
                chart.requestLayout();
            }

        } else {
            // With no monthly data the chart is hidden and the no-data layout is shown on its own
            // background colour.
            chart.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setBackgroundResource(R.color.no_data_c);
        }
    }
}
