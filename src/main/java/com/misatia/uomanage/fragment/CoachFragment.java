/*
 * Builds a dashboard screen that fetches a JSON summary and a new-message count over HTTP and
 * writes them into bound views. onCreateView binds the views. initViews then sets up the refresh
 * header and footer and hands the shared courses list to the adapter, and initRefresh hooks
 * pull-to-refresh to refreshData. On each resume with a network, refreshData sends two independent
 * POSTs; the first parses into indexBean and calls updateViews, which rewrites the course list,
 * the monthly target block, the rankings and a date-driven banner. Clicks go through one onClick
 * switch, either to other screens or to a dialog whose confirm triggers another refresh.
 */
package com.misatia.uomanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.CoachAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.TextFormatUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CoachIndexBean;
import com.misatia.uomanage.coach.ClassRankingActivity;
import com.misatia.uomanage.dialog.CommissionEstimateDialog;
import com.misatia.uomanage.home.MsgCenterActivity;
import com.misatia.uomanage.match.MatchListActivity;
import com.misatia.uomanage.postevents.EventListActivity;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.ProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are package-visible rather than private because the binding class in the
 * same package assigns them directly.
 */
public class CoachFragment extends Fragment {

    private View rootView;

    /**
     * Host activity captured in onAttach, which runs before onCreateView, so it is already set
     * when initViews uses it as the Context for the adapter, header and footer; it also serves
     * toasts and intents.
     */
    private Activity activity;

    /**
     * Last parsed reply from the reward request, replaced wholesale on each successful reply and
     * null until then, which is why the reserve click checks it before use.
     */
    private CoachIndexBean indexBean;
    /**
     * Backing list handed to CoachAdapter once in initViews; updateViews clears and refills this
     * same instance rather than assigning a new list, so the adapter keeps pointing at current
     * data.
     */
    private ArrayList<CoachIndexBean.ListBean> courses;

    private CoachAdapter coachAdapter;
    /**
     * Holds the most recently created dialog so its listener callbacks can dismiss it.
     */
    private CommissionEstimateDialog dialog;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;

    @BindView(R.id.network_reload_tv)
    TextView networkReloadTv;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_pg_name)
    TextView tvpgName;
    @BindView(R.id.lv_today)
    ListViewForScrollView lvToday;
    @BindView(R.id.tv_today_empty)
    TextView tvTodayEmpty;

    @BindView(R.id.tv_my_activity)
    TextView tvMyActivity;
    @BindView(R.id.tv_my_match)
    TextView tvMyMatch;

    @BindView(R.id.tv_reserve)
    TextView tvReserve;

    @BindView(R.id.rl_month_empty)
    RelativeLayout rlMonthEmpty;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_target_price)
    TextView tvTargetPrice;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_target)
    TextView tvTarget;

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.tv_mfinish)
    TextView tvMfinish;
    @BindView(R.id.tv_mfinish_time)
    TextView tvMfinishTime;
    @BindView(R.id.tv_mtarget)
    TextView tvMtarget;
    @BindView(R.id.tv_mtarget_time)
    TextView tvMtargetTime;

    /**
     * Only one of these two progress views is shown at a time: updateViews picks progressBar1
     * above 10 percent and progressBar2 at or below it.
     */
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.progress_bar2)
    ProgressView progressBar2;

    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;

    @BindView(R.id.tv_club_rank)
    TextView tvClubRank;
    @BindView(R.id.tv_club_gap)
    TextView tvClubGap;
    @BindView(R.id.tv_all_rank)
    TextView tvAllRank;
    @BindView(R.id.tv_all_gap)
    TextView tvAllGap;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.tv_real_hour)
    TextView tvRealHour;

    @BindView(R.id.tv_range)
    TextView tvRange;

    @BindView(R.id.tv_see)
    TextView tvSee;

    @BindView(R.id.ll_see)
    LinearLayout llSee;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored before any view work, because every later step uses this reference rather than
        // calling getActivity.
        this.activity = activity;
        SharedPreferences mPref = MyApplication.getInstance().preferences;
    }


    private void initRefresh() {
        // Load-more only closes its own indicator and fetches nothing; refresh reruns both
        // requests.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed before the requests start, so it never waits for the
                // network replies.
                refreshLayout.finishRefresh();
                refreshData();
            }
        });
    }


    private String getCurrentDate() {
        //获取日期
        Date date = new Date(System.currentTimeMillis());
        // The pattern zero-pads month and day, for example day 2 becomes "02", which the day and
        // month checks in updateViews rely on.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currDate = simpleDateFormat.format(date);
        return currDate;
    }

    /**
     * Must run after binding, since it dereferences bound views, and before any reply arrives,
     * because updateViews needs the adapter and list created here.
     */
    private void initViews() {
        ClassicsFooter footer = new ClassicsFooter(activity);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(activity);
        header.setPrimaryColor(Color.TRANSPARENT);
        // Content stays untouchable while the header or footer is active, so taps cannot land
        // mid-refresh.
        refreshlayout.setDisableContentWhenRefresh(true);
        refreshlayout.setDisableContentWhenLoading(true);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);

        ivBack.setVisibility(View.GONE);
        ivRightTitle.setVisibility(View.VISIBLE);
        // Starts with the default icon; loadNewMessageStatus may swap it once its reply arrives.
        ivRightTitle.setImageResource(R.drawable.title_mgs_default);

        courses = new ArrayList<CoachIndexBean.ListBean>();
        coachAdapter = new CoachAdapter(activity, courses);
        lvToday.setAdapter(coachAdapter);
    }

    /**
     * Posts to the reward endpoint; only a reply whose status field is the string "0" updates
     * indexBean and the views, any other status shows the server's msg text.
     */
    private void loadRewardInfo() {
        com.zhouyou.http.EasyHttp
                .post("uc/getRewardInfo.do")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        CommonUtils.showToast(activity, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // An empty body is ignored silently, while unparseable JSON leaves obj
                        // null and falls through to the generic failure toast.
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (obj != null) {
                                if (obj.optString("status").equals("0")) {
                                    // indexBean is overwritten even when Gson yields null, such as
                                    // for an empty data field, which leaves the previous views on
                                    // screen but clears the stored value.
                                    indexBean = new Gson().fromJson(obj.optString("data"),
                                            new TypeToken<CoachIndexBean>() {
                                            }.getType());
                                    if (indexBean != null) {
                                        updateViews();
                                    }
                                } else {
                                    CommonUtils.showToast(activity, obj.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(activity, "请求失败");
                            }
                        }
                    }
                });
    }


    /**
     * Requests the new-message count with type "0" and switches the title icon between its focus
     * and default drawables.
     */
    private void loadNewMessageStatus() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "0");
        com.zhouyou.http.EasyHttp
                .post("partner/message/new.do")
                .params(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        CommonUtils.showToast(activity, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (obj != null) {
                                if (obj.optString("status").equals("0")) {
                                    // The data value is decoded as a JSON string and then parsed
                                    // as an integer; a count of 3 selects the focus icon, and 0 or
                                    // a negative count selects the default.
                                    String hasNew = new Gson().fromJson(obj.optString("data"), String.class);

                                    int nNew = Integer.valueOf(hasNew).intValue();
                                    if (nNew > 0) {
                                        ivRightTitle.setImageResource(R.drawable.title_mgs_focus);
                                    } else {
                                        ivRightTitle.setImageResource(R.drawable.title_mgs_default);
                                    }
                                } else {
                                    CommonUtils.showToast(activity, obj.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(activity, "请求失败");
                            }
                        }
                    }
                });
    }

    private void refreshData() {
        // The two requests run independently and can finish in either order; each touches only its
        // own views.
        loadRewardInfo();
        loadNewMessageStatus();
    }

    /**
     * Needs a non-null indexBean plus the adapter and list from initViews; it is reached only from
     * loadRewardInfo after its null check.
     */
    private void updateViews() {
        // The date shown is the device date at render time, not one taken from the reply.
        tvTime.setText(getCurrentDate());
        //课程表信息
        courses.clear();
        // courses has already been cleared, so a null or empty course list leaves the adapter
        // empty and shows the empty-text view instead of a stale list.
        if (indexBean.getCourses() != null &&
                indexBean.getCourses().size() > 0) {
            tvTodayEmpty.setVisibility(View.GONE);
            lvToday.setVisibility(View.VISIBLE);
            courses.addAll(indexBean.getCourses());
        } else {
            tvTodayEmpty.setVisibility(View.VISIBLE);
            lvToday.setVisibility(View.GONE);
        }
        // Notifies after every branch so the list view reflects the cleared or refilled data.
        coachAdapter.notifyDataSetChanged();

        //月累计课时收益
        if (indexBean.getTargetHour().equals("0")) {
            // A target hour of exactly the string "0" means no monthly target, so only the empty
            // block and the hour summary are shown, and the earnings and progress views are left
            // as they were.
            rlMonthEmpty.setVisibility(View.VISIBLE);
            rlMonth.setVisibility(View.GONE);
            tvRealHour.setText("您当前已上课" + indexBean.getHour() + "课时，(实课时数为" + indexBean.getRealityHour() + "),本月目标还没有制定哦！");

        } else {
            rlMonthEmpty.setVisibility(View.GONE);
            rlMonth.setVisibility(View.VISIBLE);

            // A type of "-1" replaces both amounts with dashes; any other type formats the reality
            // and target amounts.
            if ("-1".equals(indexBean.getType())){
                tvCurrentPrice.setText("¥" + "--");
                tvTargetPrice.setText("¥" + "--");
            }else {
                tvCurrentPrice.setText("¥" + TextFormatUtils.formatMoneyString(indexBean.getRealityAmount()));
                tvTargetPrice.setText("¥" + TextFormatUtils.formatMoneyString(indexBean.getTargetAmount()));
            }
            tvMfinishTime.setText(indexBean.getHour() + "课时");
            tvMtargetTime.setText(indexBean.getTargetHour() + "课时");

            // getComplete is a fraction scaled to a percentage, for example 0.256 becomes 25.6
            // before formatting.
            tvProgress.setText("已完成" + TextFormatUtils.formatMoney(indexBean.getComplete() * 100.0) + "%");

            // The int cast truncates toward zero, so 0.109 gives 10 and takes the else branch,
            // while 0.111 gives 11 and shows progressBar1.
            int progress = (int) (indexBean.getComplete() * 100.0);
            if (progress > 10) {
                progressBar1.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.GONE);
                progressBar1.setProgress(progress);
            } else {
                progressBar1.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                // The maximum is set before the value on every call, so the custom bar always
                // works on a 0 to 100 scale.
                progressBar2.setMaxProgress(100);
                progressBar2.setProgress(progress);
            }


        }
        //俱乐部课时排行
        tvClubRank.setText(indexBean.getPg_rank());
        // Html.fromHtml renders the font tag, so only the gap number is colored inside the
        // sentence.
        tvClubGap.setText(Html.fromHtml("距离上一名仅差 " + "<font color=#ff8c4d>" + indexBean.getPg_gap() + "</font>" + "课时"));

        //全俱乐部课时排行
        tvAllRank.setText(indexBean.getPf_rank());
        tvAllGap.setText(Html.fromHtml("距离上一名仅差 " + "<font color=#ff8c4d>" + indexBean.getPf_gap() + "</font>" + "课时"));

        String currDate = getCurrentDate();
        // The split gives year, month and day parts; the ranking link shows only when the day part
        // is "01", "02" or "03", so "02" shows it and "04" hides it.
        String[] currDates = currDate.split("-");
        if (currDates[2].equals("01") || currDates[2].equals("02") || currDates[2].equals("03")) {
            llSee.setVisibility(View.VISIBLE);
        } else {
            llSee.setVisibility(View.GONE);
        }

        // The month part keeps its leading zero, for example "03", because it comes straight from
        // the formatted string.
        tvRange.setText(currDates[1] + "月课时排行已出炉啦！");


    }

    private void showConfirmDialog(String type) {

        // A new dialog is built on each call and stored before it is shown; confirm closes it and
        // reloads both requests, while cancel only closes it.
        dialog = new CommissionEstimateDialog(activity, type, new CommissionEstimateDialog.CommissionListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                refreshData();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    @OnClick({R.id.tv_my_activity, R.id.tv_my_match, R.id.tv_reserve, R.id.iv_right_title, R.id.tv_see})
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.iv_right_title:
                MsgCenterActivity.start(activity, 2);
                break;

            case R.id.tv_my_activity:
                Intent myActivityIntent = new Intent(getActivity(), EventListActivity.class);
                startActivity(myActivityIntent);
                break;
            case R.id.tv_my_match:
                Intent myMatchIntent = new Intent(activity, MatchListActivity.class);
                startActivity(myMatchIntent);
                break;
            case R.id.tv_see:
                Intent rankIntent = new Intent(activity, ClassRankingActivity.class);
                activity.startActivity(rankIntent);
                break;
            case R.id.tv_reserve:
                // A reserve tap does nothing until a reward reply has filled indexBean; the dialog
                // receives that reply's type.
                if (indexBean != null)
                    showConfirmDialog(indexBean.getType());
                break;

        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coach, container, false);
        // Binding must come before initViews and initRefresh, which both use the bound fields.
        ButterKnife.bind(this, rootView);
        initViews();
        initRefresh();
        return rootView;
    }


    @Override
    public void onResume() {
        // Runs on every resume, including a return from any launched screen, so data is fetched
        // again each time; when offline it only shows the no-network layout and keeps the old
        // values.
        if (CommonUtils.isNetworkAvailable(activity)) {
            noNetworkLayout.setVisibility(View.GONE);
            refreshData();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
        Log.i("TAG","onResume: 22222222222222222222222222222222222222222");

        super.onResume();
    }
}
