/*
 * Shows a coach's pay summary. initViews binds the header and the three value views, makes the
 * back arrow finish the screen, then calls loadStatistics once. loadStatistics posts to the reward
 * endpoint with no parameters and parses the reply as JSON. On status "0" it turns the "data"
 * field into statisticsBean, and showStatistics then writes the three values. Other statuses show
 * the server's "msg" as a toast, and transport errors show the exception message.
 */
package com.misatia.uomanage.coach;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.bean.DollarstatisticsBean;
import com.misatia.uomanage.util.CommonUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课酬统计：本月课时、本月课酬、累计课酬（DollarstatisticsBean），数据来自教练课酬接口 uc/getRewardInfo.do。
 */
public class DollarsStatisticsActivity extends BaseActivity {

    /**
     * Holds the activity so the anonymous callback can pass it to showToast.
     */
    private Context context;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvMonthHour;
    private TextView tvMonthReward;
    private TextView tvTotalReward;
    /**
     * Set only by a successful reply; showStatistics reads it, so it must not run before this is
     * assigned.
     */
    private DollarstatisticsBean statisticsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dollars_statistics;
    }

    @Override
    public void initViews() {
        context = this;
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvMonthHour = findViewById(R.id.month_hour_tv);
        tvMonthReward = findViewById(R.id.total_month_dollars_tv);
        tvTotalReward = findViewById(R.id.total_dollars_tv);

        tvTitle.setText("课酬统计");
        tvTitle.getPaint().setFakeBoldText(true);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs last so every view that showStatistics writes is already bound when a reply
        // arrives.
        loadStatistics();
    }

    private void loadStatistics() {
        EasyHttp.post("uc/getRewardInfo.do")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        CommonUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // An empty body leaves the screen unchanged and shows no toast.
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A body that is not valid JSON leaves object null and falls through
                            // to the generic failure toast.
                            if (object != null) {
                                if (object.optString("status").equals("0")) {
                                    // If "data" is absent, optString gives an empty string, Gson
                                    // returns null for it, and the null check below skips the
                                    // display.
                                    statisticsBean = new Gson().fromJson(object.optString("data"), DollarstatisticsBean.class);
                                    if (statisticsBean != null) {
                                        showStatistics();
                                    }
                                } else {
                                    CommonUtils.showToast(context, object.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(context, "请求失败");
                            }
                        }
                    }
                });
    }

    private void showStatistics() {
        // TextUtils.isEmpty covers both null and "", so a missing field shows "0" instead of a
        // blank or "null".
        tvMonthHour.setText(TextUtils.isEmpty(statisticsBean.getMonthHour()) ? "0" : statisticsBean.getMonthHour());
        // The currency sign is added here: "120.5" shows as "¥120.5", and an empty value shows as
        // "¥0".
        tvMonthReward.setText("¥" + (TextUtils.isEmpty(statisticsBean.getMonthReward()) ? "0" : statisticsBean.getMonthReward()));
        tvTotalReward.setText("¥" + (TextUtils.isEmpty(statisticsBean.getTotalReward()) ? "0" : statisticsBean.getTotalReward()));
    }
}
