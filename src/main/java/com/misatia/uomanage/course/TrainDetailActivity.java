/*
 * Loads one user's training statistics for a chosen training type by phone number, shows them in
 * lists and text views, and lets the user share a snapshot of them as an image. initViews builds
 * the list adapters and the share popup, then calls checkNetworkAndLoad, whose requestDetail posts
 * phone and trainType and passes the parsed bean to bindDetail. bindDetail writes both the
 * on-screen views and the popup's copies, and refills the ranking and history lists in place. Each
 * of the four tabs sets trainType, restyles the tabs and requests again. Sharing captures the
 * popup's scroll view as a bitmap and sends it through ShareAction with a callback that holds the
 * activity only weakly.
 */
package com.misatia.uomanage.course;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.adapter.TrainHingLightsAdapter;
import com.misatia.uomanage.adapter.TrainHistoryAdapter;
import com.misatia.uomanage.adapter.TrainRankingAdapter;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.TrainDetailBean;
import com.misatia.uomanage.bean.TrainHistoryBean;
import com.misatia.uomanage.bean.TrainRankBean;
import com.misatia.uomanage.dialog.TrainHistoryDialog;
import com.misatia.uomanage.view.CircleImageView;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import com.misatia.uomanage.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the history adapter's details listener, so each history row opens a
 * TrainHistoryDialog through onDetailsClick.
 */
public class TrainDetailActivity extends BaseActivity implements TrainHistoryAdapter.DetailsClickListener {
    @BindView(R.id.include_title)
    TextView tvTitle;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_train_times)
    TextView tvTrainTimes;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_intergral)
    TextView tvIntergral;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_doublehit_count)
    TextView tvDoublehitCount;
    @BindView(R.id.tv_max_speed)
    TextView tvMaxSpeed;
    @BindView(R.id.tv_train_duration)
    TextView tvTrainDuration;
    @BindView(R.id.tv_highest_level)
    TextView tvHighestLevel;
    @BindView(R.id.tv_ranking)
    TextView tvStadiumRank;
    @BindView(R.id.tv_maxball_speed)
    TextView tvMaxballSpeed;
    @BindView(R.id.tv_doublehit)
    TextView tvDoublehit;
    @BindView(R.id.lv_ranking)
    ListViewForScrollView lvRanking;
    @BindView(R.id.lv_history)
    ListViewForScrollView lvHistory;
    @BindView(R.id.include_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.include_back)
    ImageView ivBack;
    @BindView(R.id.scroll_layout)
    ScrollView scrollView;
    @BindView(R.id.gv_data)
    MyGridView gvData;
    @BindView(R.id.tv_baseline_duel)
    TextView tvBaselineDuel;
    @BindView(R.id.ll_baseline_duel)
    LinearLayout llBaselineDuel;
    @BindView(R.id.tv_baseline_multi_ball)
    TextView tvBaselineMultiBall;
    @BindView(R.id.ll_baseline_multi_ball)
    LinearLayout llBaselineMultiBall;
    @BindView(R.id.tv_smallsite_duel)
    TextView tvSmallsiteDuel;
    @BindView(R.id.ll_smallsite_duel)
    LinearLayout llSmallsiteDuel;
    @BindView(R.id.tv_smallsite_multi_ball)
    TextView tvSmallsiteMultiBall;
    @BindView(R.id.ll_smallsite_multi_ball)
    LinearLayout llSmallsiteMultiBall;
    @BindView(R.id.noNetworkTv)
    TextView networkReloadTv;
    @BindView(R.id.ll_no_network)
    LinearLayout noNetworkLayout;
    @BindView(R.id.tv_view1)
    View tvView1;
    @BindView(R.id.tv_view2)
    View tvView2;
    @BindView(R.id.tv_view3)
    View tvView3;
    @BindView(R.id.tv_view4)
    View tvView4;
    @BindView(R.id.ll_highlights)
    LinearLayout ll_highlights;
    /**
     * Created in createSharePopup; the share icon in the title bar toggles it, and every share
     * button dismisses it.
     */
    private PopupWindow sharePopup;
    /**
     * Popup copies of the statistics, filled by bindDetail alongside the screen fields; they stay
     * null until createSharePopup has run.
     */
    private TextView shareLevelText;
    private TextView shareDoubleHitText;
    private TextView shareMaxSpeedText;
    private TextView shareTrainTimesText;
    private TextView shareTrainDurationText;
    private CircleImageView shareAvatar;
    /**
     * Rendered to a bitmap in shareTo, so whatever it holds at that moment is the image that gets
     * shared.
     */
    private ScrollView shareScrollView;
    private SharedPreferences preferences;
    /**
     * Last successfully parsed response; it is replaced on each request whose status is "0".
     */
    private TrainDetailBean trainDetail;
    /**
     * These lists belong to the activity and are changed in place, so the adapters show changes
     * only after notifyDataSetChanged.
     */
    private ArrayList<TrainRankBean> rankList;
    private ArrayList<TrainHistoryBean> historyList;
    private TrainRankingAdapter rankingAdapter;
    private TrainHistoryAdapter historyAdapter;
    private String phoneNumber;
    private String userName;
    private ShareCallback shareCallback;
    private Context activityContext;
    private TrainHistoryDialog historyDialog;
    /**
     * Sent as the request's type parameter; it starts at "3", which matches tab 0 being
     * highlighted in initViews.
     */
    private String trainType = "3";
    private ArrayList<String> highlightList;
    private TrainHingLightsAdapter highlightAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_detail;
    }

    /**
     * Makes a request only when a network is reported. Otherwise it shows the no-network layout
     * and sends nothing, so the fields keep their layout defaults.
     */
    private void checkNetworkAndLoad() {
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            requestDetail();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts phone and the current trainType with a progress dialog; onSuccess parses the body and
     * hands the bean to bindDetail.
     */
    private void requestDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("type", trainType);
        PostRequest request = EasyHttp.post("partner/course/trainDetail.do");
        request.params(params);
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(TrainDetailActivity.this, null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The base onError runs first, then the exception's own message is shown as a
                // toast.
                CommonUtils.showToast(TrainDetailActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // An empty body is ignored without a toast or a rebind, so data from the previous
                // tab stays on screen.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    // A body that is not valid JSON leaves jsonObject null, which leads to the
                    // generic failure toast further down.
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // Status "0" means success. A missing status comes back from optString as
                        // an empty string and is treated as a failure, which shows the server's
                        // msg.
                        String status = jsonObject.optString("status");
                        if (status.equals("0")) {
                            // data is read as a string and parsed by Gson into TrainDetailBean;
                            // the null check below skips binding when no object comes out of it.
                            trainDetail = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<TrainDetailBean>() {
                            }.getType());
                            if (trainDetail != null) {
                                bindDetail();
                            }
                        } else {
                            CommonUtils.showToast(TrainDetailActivity.this, jsonObject.optString("msg"));
                        }
                    } else {
                        // Reached only when the body could not be parsed as JSON.
                        CommonUtils.showToast(TrainDetailActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Captures the share scroll view's content when the share starts, so the image reflects what
     * bindDetail last wrote into the popup; success, failure and cancel are reported to
     * shareCallback.
     */
    private void shareTo(SHARE_MEDIA shareMedia) {
        Bitmap bitmap = CommonUtils.captureScrollView(shareScrollView);
        UMImage image = new UMImage(activityContext, bitmap);
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(shareMedia)
                .setCallback(shareCallback)
                .share();
    }

    /**
     * Pages 0 to 3 stand for baseline multi-ball, small-site multi-ball, baseline duel and
     * small-site duel. The chosen tab gets bold text, the d_red color and its indicator view
     * (tvView1 to tvView4 in that order). The other three are reset to normal weight and
     * light_black. All four are set on every call, so earlier state does not matter, and any other
     * page value changes nothing.
     */
    private void updateTabStyle(int page) {
        switch (page) {
            case 0:
                tvBaselineMultiBall.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSmallsiteMultiBall.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvBaselineDuel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSmallsiteDuel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvBaselineMultiBall.setTextColor(getResources().getColor(R.color.d_red));
                tvSmallsiteMultiBall.setTextColor(getResources().getColor(R.color.light_black));
                tvBaselineDuel.setTextColor(getResources().getColor(R.color.light_black));
                tvSmallsiteDuel.setTextColor(getResources().getColor(R.color.light_black));
                tvView1.setVisibility(View.VISIBLE);
                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.GONE);
                break;
            case 1:
                tvBaselineMultiBall.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSmallsiteMultiBall.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvBaselineDuel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSmallsiteDuel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvBaselineMultiBall.setTextColor(getResources().getColor(R.color.light_black));
                tvSmallsiteMultiBall.setTextColor(getResources().getColor(R.color.d_red));
                tvBaselineDuel.setTextColor(getResources().getColor(R.color.light_black));
                tvSmallsiteDuel.setTextColor(getResources().getColor(R.color.light_black));
                tvView1.setVisibility(View.GONE);
                tvView2.setVisibility(View.VISIBLE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.GONE);
                break;
            case 2:
                tvBaselineMultiBall.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSmallsiteMultiBall.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvBaselineDuel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSmallsiteDuel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvBaselineMultiBall.setTextColor(getResources().getColor(R.color.light_black));
                tvSmallsiteMultiBall.setTextColor(getResources().getColor(R.color.light_black));
                tvBaselineDuel.setTextColor(getResources().getColor(R.color.d_red));
                tvSmallsiteDuel.setTextColor(getResources().getColor(R.color.light_black));
                tvView1.setVisibility(View.GONE);
                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.VISIBLE);
                tvView4.setVisibility(View.GONE);
                break;
            case 3:
                tvBaselineMultiBall.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSmallsiteMultiBall.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvBaselineDuel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSmallsiteDuel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvBaselineMultiBall.setTextColor(getResources().getColor(R.color.light_black));
                tvSmallsiteMultiBall.setTextColor(getResources().getColor(R.color.light_black));
                tvBaselineDuel.setTextColor(getResources().getColor(R.color.light_black));
                tvSmallsiteDuel.setTextColor(getResources().getColor(R.color.d_red));
                tvView1.setVisibility(View.GONE);
                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetailsClick(int position) {
        // position indexes historyList, the list the history adapter shows, so it has to be a row
        // of the current data. A new dialog is made on every click and replaces the stored
        // reference.
        historyDialog = new TrainHistoryDialog(activityContext, historyList.get(position));
        historyDialog.show();
    }

    /**
     * Writes trainDetail into the screen and the share popup, then refills the ranking and history
     * lists. It writes share text views and list fields directly, so createSharePopup and the
     * adapter setup in initViews must have run first.
     */
    private void bindDetail() {
        tvHighestLevel.setText(trainDetail.getLevel());
        // "--" is shown unchanged, and any other value gets a unit suffix, so "12" shows as 12
        // followed by the count suffix. Speed and consecutive hits below follow the same rule.
        tvTrainTimes.setText("--".equals(trainDetail.getTotal()) ? trainDetail.getTotal() : trainDetail.getTotal() + "次");
        tvMaxballSpeed.setText("--".equals(trainDetail.getMaxSpeed()) ? trainDetail.getMaxSpeed() : trainDetail.getMaxSpeed() + "km/h");
        tvDoublehitCount.setText("--".equals(trainDetail.getMaxBat()) ? trainDetail.getMaxBat() : trainDetail.getMaxBat() + "个");
        if (TextUtils.isEmpty(trainDetail.getMaxTrainTime()) || "-".equals(trainDetail.getMaxTrainTime())) {
            tvTrainDuration.setText("--");
            shareTrainDurationText.setText("--");
        } else {
            // The duration should be empty, "-" or a plain integer string; anything else is
            // shown as "--". Other fields use "--" as their placeholder, but this one
            // checks for a single "-".
            try {
                Integer minute = Integer.valueOf(trainDetail.getMaxTrainTime());
                // Values above 10000 are shown in units of ten thousand using integer division, so
                // 25000 shows as 2 with that suffix. Exactly 10000 takes the else branch and is
                // shown as the raw string with the minute suffix.
                if (minute > 10000) {
                    tvTrainDuration.setText(minute / 10000 + "万分钟");
                    shareTrainDurationText.setText(minute / 10000 + "万分钟");
                } else {
                    // Uses the original string rather than minute, so a value such as "0050" keeps
                    // its leading zeros on screen.
                    tvTrainDuration.setText(trainDetail.getMaxTrainTime() + "分钟");
                    shareTrainDurationText.setText(trainDetail.getMaxTrainTime() + "分钟");
                }
            } catch (NumberFormatException e) {
                tvTrainDuration.setText("--");
                shareTrainDurationText.setText("--");
            }
        }

        // The popup texts repeat the screen formatting so the shared image shows the same values.
        shareLevelText.setText(trainDetail.getLevel());
        shareTrainTimesText.setText("--".equals(trainDetail.getTotal()) ? trainDetail.getTotal() : trainDetail.getTotal() + "次");
        shareMaxSpeedText.setText("--".equals(trainDetail.getMaxSpeed()) ? trainDetail.getMaxSpeed() : trainDetail.getMaxSpeed() + "km/h");
        shareDoubleHitText.setText("--".equals(trainDetail.getMaxBat()) ? trainDetail.getMaxBat() : trainDetail.getMaxBat() + "个");

        // The ranking list gets exactly five rows in this fixed order, one for each ranking
        // category in the bean.
        rankList.clear();
        rankList.add(trainDetail.getStraight());
        rankList.add(trainDetail.getOblique());
        rankList.add(trainDetail.getSendball());
        rankList.add(trainDetail.getHitball());
        rankList.add(trainDetail.getPlaygame());
        rankingAdapter.notifyDataSetChanged();

        // The avatar appears only in the share popup; its URL is ApiUrls.apiBaseUrl followed by
        // getUserhead().
        ImageLoaderUtils.displayImage(activityContext, ApiUrls.apiBaseUrl + trainDetail.getUserhead(), shareAvatar, R.drawable.app_icon);

        // History is cleared first so a tab switch never mixes entries. A null or empty histories
        // list leaves it empty, and the adapter is still notified so the old rows disappear.
        historyList.clear();
        if (trainDetail.getHistories() != null && trainDetail.getHistories().size() > 0) {
            historyList.addAll(trainDetail.getHistories());
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Starts this screen. The phone extra decides whose data is requested, and the username extra
     * is used only for display in the heading and the share title.
     */
    public static void launch(Context context, String phoneNumber, String userName) {
        Intent intent = new Intent(context, TrainDetailActivity.class);
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("username", userName);
        context.startActivity(intent);
    }

    /**
     * Order matters here. preferences and userName must be set before createSharePopup, which puts
     * both into the share title. The list fields must exist before their adapters are built, and
     * the popup must exist before checkNetworkAndLoad, because bindDetail writes the share text
     * views.
     */
    @Override
    public void initViews() {
        preferences = MyApplication.getInstance().preferences;
        tvTitle.setText("训练数据");
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.getPaint().setFakeBoldText(true);
        ivRightTitle.setVisibility(View.VISIBLE);
        ivRightTitle.setImageResource(R.drawable.ic_bottom_share);
        // The listener reads sharePopup only when clicked, so it is fine that the popup is created
        // later in this method.
        ivRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharePopup.isShowing()) {
                    sharePopup.dismiss();
                } else {
                    sharePopup.showAtLocation(ivRightTitle, Gravity.CENTER, 0, 0);
                }
            }
        });
        activityContext = this;
        shareCallback = new ShareCallback(this);
        phoneNumber = getIntent().getStringExtra("phone");
        userName = getIntent().getStringExtra("username");
        tvUsername.setText(userName + "的训练数据");
        updateTabStyle(0);

        highlightList = new ArrayList<>();
        highlightAdapter = new TrainHingLightsAdapter(activityContext, highlightList);
        gvData.setAdapter(highlightAdapter);

        // Column headers use embedded newlines to stack each label onto two lines.
        tvMode.setText("模\n式");
        tvStadiumRank.setText("本场\n馆排名");
        tvRank.setText("全网\n排名");
        tvIntergral.setText("积\n分");
        tvLevel.setText("级\n别");
        tvDoublehit.setText("连续击\n球成功");
        tvMaxSpeed.setText("最大球\n速km/h");
        rankList = new ArrayList<>();
        rankingAdapter = new TrainRankingAdapter(activityContext, rankList);
        lvRanking.setAdapter(rankingAdapter);

        historyList = new ArrayList<>();
        historyAdapter = new TrainHistoryAdapter(activityContext, historyList);
        historyAdapter.setDetailsListener(this);
        lvHistory.setAdapter(historyAdapter);
        createSharePopup();
        checkNetworkAndLoad();
    }

    /**
     * Each tab sets trainType and the ranking adapter's mode to the same code before restyling and
     * reloading, so the request and the row mode stay in step. The codes are "3" for baseline
     * multi-ball, "1" for small-site multi-ball, "2" for baseline duel and "0" for small-site
     * duel.
     */
    @OnClick({R.id.include_back, R.id.ll_baseline_multi_ball, R.id.ll_smallsite_multi_ball,
            R.id.ll_baseline_duel, R.id.ll_smallsite_duel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_baseline_multi_ball:
                trainType = "3";
                rankingAdapter.setMode("3");
                updateTabStyle(0);
                requestDetail();
                break;
            case R.id.ll_smallsite_multi_ball:
                trainType = "1";
                rankingAdapter.setMode("1");
                updateTabStyle(1);
                requestDetail();
                break;
            case R.id.ll_baseline_duel:
                trainType = "2";
                rankingAdapter.setMode("2");
                updateTabStyle(2);
                requestDetail();
                break;
            case R.id.ll_smallsite_duel:
                trainType = "0";
                rankingAdapter.setMode("0");
                updateTabStyle(3);
                requestDetail();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and connects the @OnClick handler for this
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reported to MobclickAgent, paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    // 个人分享
    protected void createSharePopup() {
        // Sizes the captured scroll view to 7/8 of the screen width and 7/10 of its height. A 1080
        // by 1920 display gives 945 by 1344, and the top and bottom bands share the 945 width.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int w = windowManager.getDefaultDisplay().getWidth();
        int h = windowManager.getDefaultDisplay().getHeight();
        // Inflated without a parent, so it belongs to the popup. Some ids share names with the
        // main layout, such as scroll_layout and tv_train_times, but findViewById here searches
        // only contentView.
        View contentView = View.inflate(this, R.layout.layout_share_mine, null);
        LinearLayout shareBg = (LinearLayout) contentView.findViewById(R.id.ll_share_mine_bg);
        shareScrollView = (ScrollView) contentView.findViewById(R.id.scroll_layout);
        shareScrollView.setLayoutParams(new LinearLayout.LayoutParams(w * 7 / 8, h * 7 / 10));
        LinearLayout layoutTop = (LinearLayout) contentView.findViewById(R.id.ll_share_mine_top);
        LinearLayout layoutBottom = (LinearLayout) contentView.findViewById(R.id.ll_share_mine_bottom);
        layoutTop.setLayoutParams(new LinearLayout.LayoutParams(w * 7 / 8, LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutBottom.setLayoutParams(new LinearLayout.LayoutParams(w * 7 / 8, LinearLayout.LayoutParams.WRAP_CONTENT));
        shareAvatar = (CircleImageView) contentView.findViewById(R.id.iv_share_avatar);
        TextView shareTitleText1 = (TextView) contentView.findViewById(R.id.share_text_title1);
        TextView shareTitleText2 = (TextView) contentView.findViewById(R.id.share_text_title2);
        shareLevelText = (TextView) contentView.findViewById(R.id.tv_highest_level);
        shareDoubleHitText = (TextView) contentView.findViewById(R.id.tv_doublehit_count);
        shareMaxSpeedText = (TextView) contentView.findViewById(R.id.tv_maxball_speed);
        shareTrainTimesText = (TextView) contentView.findViewById(R.id.tv_train_times);
        shareTrainDurationText = (TextView) contentView.findViewById(R.id.tv_train_duration);
        // The first title line combines the stored userName preference, or an empty string when
        // the key is absent, with fixed text. The second line shows the user name from the intent.
        shareTitleText1.setText(preferences.getString("userName", "") + "向您分享其优秀学员");
        shareTitleText2.setText(userName);
        TextView shareWx = (TextView) contentView.findViewById(R.id.share_text_wx);
        // Each share button checks that the target app is installed and then either shares or
        // shows a toast, dismissing the popup in both cases. WEIXIN_CIRCLE here and WEIXIN on the
        // friends button use the same install check.
        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isWeChatInstalled(activityContext)) {
                    shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                    sharePopup.dismiss();
                } else {
                    Toast.makeText(activityContext, " 请先安装该应用", Toast.LENGTH_SHORT).show();
                    sharePopup.dismiss();
                }
            }
        });
        TextView shareQzone = (TextView) contentView.findViewById(R.id.share_text_qzone);
        shareQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QZONE and SINA buttons check install state by package name rather than with
                // the helper used for the WeChat targets.
                if (CommonUtils.isPackageInstalled(activityContext, "com.tencent.mobileqq")) {
                    shareTo(SHARE_MEDIA.QZONE);
                    sharePopup.dismiss();
                } else {
                    Toast.makeText(activityContext, " 请先安装该应用", Toast.LENGTH_SHORT).show();
                    sharePopup.dismiss();
                }
            }
        });
        TextView shareWb = (TextView) contentView.findViewById(R.id.share_text_wb);
        shareWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isPackageInstalled(activityContext, "com.sina.weibo")) {
                    shareTo(SHARE_MEDIA.SINA);
                    sharePopup.dismiss();
                } else {
                    Toast.makeText(activityContext, " 请先安装该应用", Toast.LENGTH_SHORT).show();
                    sharePopup.dismiss();
                }
            }
        });
        TextView shareFriends = (TextView) contentView.findViewById(R.id.share_text_friends);
        shareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isWeChatInstalled(activityContext)) {
                    shareTo(SHARE_MEDIA.WEIXIN);
                    sharePopup.dismiss();
                } else {
                    Toast.makeText(activityContext, " 请先安装该应用", Toast.LENGTH_SHORT).show();
                    sharePopup.dismiss();
                }
            }
        });
        ImageView closeImage = (ImageView) contentView.findViewById(R.id.iv_share_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        // Built after every listener that refers to it by field, so the field is set before any of
        // them can fire.
        sharePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        sharePopup.setTouchable(true);
        // The interceptor returns false, so it never consumes a touch, and touches reach the
        // content views.
        sharePopup.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A tap on the outer background layout closes the popup.
        shareBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.setAnimationStyle(R.style.AnimationPreview);
    }

    /**
     * Holds the activity weakly so a late share callback does not keep it alive. Only error and
     * cancel give feedback; start and result do nothing.
     */
    private class ShareCallback implements UMShareListener {
        private WeakReference<TrainDetailActivity> activityRef;

        private ShareCallback(TrainDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            // The toast starts with the SHARE_MEDIA name, and the throwable's message, when there
            // is one, is logged under the tag "throw".
            Toast.makeText(activityRef.get(), shareMedia + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            Toast.makeText(activityRef.get(), shareMedia + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
