/*
 * Shows a coach's monthly statistics for a chosen year and month. Setup gives the titles, takes
 * the year and month from the current date and calls refreshData. refreshData either shows the
 * no-network layout or posts the year and month to the monthly-hours endpoint. A response whose
 * status is "0" is parsed into rankingBean, and showStatistics fills the text fields and builds
 * one progress-bar row per chart entry. Picking a month in the picker dialog rewrites year and
 * month and runs refreshData again, and the reload text retries the same path.
 */
package com.misatia.uomanage.coach;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.ChartsBean;
import com.misatia.uomanage.bean.ClassRankingBean;
import com.misatia.uomanage.dialog.Tip3Dialog;
import com.misatia.uomanage.dialog.MonthYearPickerDialog;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.math.BigDecimal;
import java.util.List;

import com.misatia.uomanage.R;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassRankingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.network_reload_tv)
    TextView networkReloadTv;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.no_data_icon)
    ImageView noDataIcon;
    @BindView(R.id.no_data_tip)
    TextView noDataTip;
    @BindView(R.id.no_data_tip_info)
    TextView noDataTipInfo;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.select_yaer_tv)
    TextView selectYaerTv;
    @BindView(R.id.select_month_tv)
    TextView selectMonthTv;
    @BindView(R.id.club_ranking_tv)
    TextView clubRankingTv;
    @BindView(R.id.total_hours_tv)
    TextView totalHoursTv;
    @BindView(R.id.target_tip_tv)
    TextView targetTipTv;
    @BindView(R.id.completion_tip_tv)
    TextView completionTipTv;
    @BindView(R.id.ranking_tip_tv)
    TextView rankingTipTv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.class_statistics_tv)
    TextView classStatisticsTv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.pie_layout)
    LinearLayout pieLayout;
    @BindView(R.id.courseconIv)
    ImageView courseconIv;
    @BindView(R.id.courseconTv)
    TextView courseconTv;
    @BindView(R.id.incomeconIv)
    ImageView incomeconIv;
    @BindView(R.id.incomeconTv)
    TextView incomeconTv;

    /**
     * Bare year and month numbers sent as request parameters, without the suffix character shown
     * in the two text views; both start from the current date and are rewritten by the picker.
     */
    private String year, month;
    private Tip3Dialog tipDialog;
    private Context context;

    /**
     * Progress drawables for the chart rows, picked by row index modulo 9, so a tenth row reuses
     * the first drawable.
     */
    private int[] pieColors = new int[]{R.drawable.progress_pie_7, R.drawable.progress_pie_8, R.drawable.progress_pie_9, R.drawable.progress_pie_6, R.drawable.progress_pie_5, R.drawable.progress_pie_3, R.drawable.progress_pie_1, R.drawable.progress_pie_2, R.drawable.progress_pie_4};
    /**
     * Latest parsed response; replaced on each successful load and read only by showStatistics.
     */
    private ClassRankingBean rankingBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets up titles, the starting month, the scroll listener and the first load; the
     * scroll-change listener API needs Android M, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        SharedPreferences sp = MyApplication.getInstance().preferences;
        context = this;

        tvTitle.setText("课时排行");
        tvTitle.getPaint().setFakeBoldText(true);

        topTitleTv.setText("课时排行");
        topTitleTv.getPaint().setFakeBoldText(true);

        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("年度课时排行");
        tvRightTitle.setTextColor(getResources().getColor(R.color.color_0098FF));

        classStatisticsTv.getPaint().setFakeBoldText(true);

        // The current date string is split on "-"; element 0 becomes the year and element 1 the
        // month, each shown with a suffix character in its text view and stored bare in the
        // fields.
        String currentDate = CommonUtils.getCurrentDate();
        String[] split = currentDate.split("-");
        if (split != null && split.length > 0) {
            selectYaerTv.setText(split[0] + "年");
            selectMonthTv.setText(split[1] + "月");

            year = split[0];
            month = split[1];
        }

        // The small title in the top bar is shown only once the page has scrolled more than 100
        // pixels, and is INVISIBLE otherwise, so it keeps its space in the bar.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        refreshData();

    }

    /**
     * Posts the selected year and month; a loading dialog built by CommonUtils is tied to the
     * callback while the request runs.
     */
    private void loadMonthlyHours() {
        PostRequest mrequest = EasyHttp.post("uc/statisticsMonthHour.do");
        mrequest.params("year", year);
        mrequest.params("month", month);
        mrequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "加载中..."), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // An empty body returns without a message, leaving the previous statistics on
                // screen.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // A body that isn't valid JSON leaves jsonObject null, which leads to a generic
                // failure toast instead of an exception.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject == null) {
                    CommonUtils.showToast(context, "请求失败");
                    return;
                }
                // optString returns an empty string for a missing key, so equals is never called
                // on null; any status other than "0" shows the server's msg text.
                String status = jsonObject.optString("status");
                if (status.equals("0")) {
                    String data = jsonObject.optString("data");
                    Gson gson = new Gson();
                    // The data field is read back as a string by optString and parsed by Gson into
                    // the bean before rendering.
                    rankingBean = gson.fromJson(data, ClassRankingBean.class);

                    showStatistics();

                } else {
                    CommonUtils.showToast(context, jsonObject.optString("msg"));
                }
            }
        });
    }

    /**
     * Checks connectivity first so no request is sent while offline; the content is then swapped
     * for the no-network layout with its reload text until the user retries.
     */
    private void refreshData() {
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            loadMonthlyHours();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            networkReloadTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Animates the bar from 0 to max over 2000 ms, setting the progress to the animator's current
     * integer value on each frame.
     */
    private void animateProgress(final ProgressBar bar, int max) {
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, max).setDuration(2000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bar.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        progressAnimator.start();

    }

    /**
     * Called only from the success callback, right after rankingBean is assigned.
     */
    private void showStatistics() {

        clubRankingTv.setText(rankingBean.getPg_rank());
        totalHoursTv.setText(rankingBean.getHour());
        targetTipTv.setText(rankingBean.getTargetHour());
        //本月所上课时在俱乐部本月总课时所占百分比（仅供参考）
        if (!TextUtils.isEmpty(rankingBean.getCourseCon()) && !rankingBean.getCourseCon().equals("0")) {
            // Fractions are scaled to percent. For example, "0.12345" times 100 is 12.345, which
            // rounds half up to 12.35. For "0.5", 100 gives 50.00 at scale 2, stripTrailingZeros
            // turns it into 5E+1, and toPlainString prints "50".
            courseconTv.setText(new BigDecimal(rankingBean.getCourseCon()).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "%");
        } else {
            // An empty value or the exact string "0" skips the BigDecimal parse and shows 0%.
            courseconTv.setText("0%");
        }

        //本月为俱乐部贡献收入在俱乐部所有收入所占百分比
        if (!TextUtils.isEmpty(rankingBean.getIncomeCon()) && !rankingBean.getIncomeCon().equals("0")) {
            incomeconTv.setText(new BigDecimal(rankingBean.getIncomeCon()).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "%");
        } else {
            incomeconTv.setText("0%");
        }

        // Completion uses the same percent scaling, but no percent sign is appended.
        if (!TextUtils.isEmpty(rankingBean.getComplete()) && !rankingBean.getComplete().equals("0")) {
            completionTipTv.setText(new BigDecimal(rankingBean.getComplete()).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "");
        } else {
            completionTipTv.setText("0");
        }
        rankingTipTv.setText(rankingBean.getPf_rank());

        // A null or empty chart list hides the rows and shows the no-data layout on a white
        // background, returning before any rows are built.
        List<ChartsBean> charts = rankingBean.getCharts();
        if (charts == null || charts.size() <= 0) {
            pieLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setBackgroundResource(R.color.white);
            return;
        }
        pieLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        // Old rows are removed first, so a reload after a month change replaces the rows instead
        // of adding to them.
        pieLayout.removeAllViews();
        for (int i = 0; i < charts.size(); i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_pie_view, null);
            TextView courseNameTv = itemView.findViewById(R.id.course_name_tv);
            TextView itemTv = itemView.findViewById(R.id.item_tv);
            ProgressBar progressBar = itemView.findViewById(R.id.progressBar1);

            courseNameTv.setText(charts.get(i).getTitle() + ":" + charts.get(i).getTotal() + "课时");

            // A row with an empty rate keeps its label but gets no percent text, no animation and
            // no drawable.
            if (!TextUtils.isEmpty(charts.get(i).getRate())) {

                itemTv.setText(new BigDecimal(charts.get(i).getRate()).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "%");

                // The bar target is the same percentage rounded to a whole number: a rate of
                // "0.456" gives 45.6, which rounds half up to 46.
                animateProgress(progressBar, new BigDecimal(charts.get(i).getRate()).multiply(new BigDecimal("100")).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
                progressBar.setProgressDrawable(getResources().getDrawable(pieColors[i % 9]));
            }

            pieLayout.addView(itemView);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_ranking;
    }

    /**
     * Single click handler for every bound clickable view. CommonUtils.temporarilyDisableClick is
     * applied to the tapped view before dispatch. The year and month texts both open the same
     * picker, and the reload text repeats refreshData.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_title, R.id.network_reload_tv, R.id.select_yaer_tv, R.id.select_month_tv, R.id.courseconIv, R.id.incomeconIv})
    public void onViewClicked(View view) {
        CommonUtils.temporarilyDisableClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_title:
                startActivity(new Intent(this, ClassRankingYearActivity.class));
                break;
            case R.id.network_reload_tv:
                refreshData();
                break;
            case R.id.select_yaer_tv:
                showMonthPicker();
                break;
            case R.id.select_month_tv:
                showMonthPicker();
                break;
            case R.id.courseconIv:
                // Each info tap builds a new cancelable dialog with a fixed explanation text and
                // an empty dismiss listener, replacing the earlier tipDialog reference.
                tipDialog = new Tip3Dialog(context, "说明", "本月所上课时在俱乐部本月总课时所占百分比（仅供参考）", null, new Tip3Dialog.DismissListener() {
                });
                tipDialog.setCancelable(true);
                tipDialog.show();
                break;
            case R.id.incomeconIv:
                tipDialog = new Tip3Dialog(context, "说明", "本月为俱乐部贡献收入在俱乐部所有收入所占百分比（仅供参考）", null, new Tip3Dialog.DismissListener() {
                });
                tipDialog.setCancelable(true);
                tipDialog.show();
                break;
        }
    }

    /**
     * The starting value passed to the picker is the displayed year and month text joined
     * together, suffixes included.
     */
    private void showMonthPicker() {
        String curDate = selectYaerTv.getText().toString().trim() + selectMonthTv.getText().toString().trim();

        MonthYearPickerDialog pd = new MonthYearPickerDialog(context, curDate, new MonthYearPickerDialog.OnMonthYearSelectedListener() {
            @Override
            public void onSelected(String date, String format) {
                selectYaerTv.setText(date);
                selectMonthTv.setText(format);
                // The picker returns year and month labels with one trailing suffix character;
                // dropping exactly the last character leaves the bare numbers used by the request.
                year = date.substring(0, date.length() - 1);
                month = format.substring(0, format.length() - 1);
                refreshData();
            }
        });
        // The dialog window is set to slide in from the bottom over a transparent background
        // before showDialog is called.
        Window window = pd.getWindow();
        window.setWindowAnimations(R.style.BottomInAnimation); //添加动画
        window.setBackgroundDrawableResource(R.color.transparent); //设置窗口背景
        window.setGravity(Gravity.BOTTOM);
        pd.showDialog();
    }

}
