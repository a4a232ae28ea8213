/*
 * Shows one day's management report. onCreate reads the day from the launching intent, binds the
 * views and calls showSheet. showSheet sets the title and date, then calls loadSheet only when the
 * network is available; otherwise it reveals the no-network layout and stops. loadSheet posts the
 * day and the stored user id to getManageStatis.do, and on a "0" status Gson parses the data
 * object into sheetBean before fillSheet copies it into text views. fillSheet walks the order,
 * chargeback and stadium VIP tables, routes each entry to a count and amount view pair by its
 * order type, and then writes the totals.
 */
package com.misatia.uomanage.finance;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.DailySheetBean;
import com.misatia.uomanage.bean.OnpListBean;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日报表
 */
public class DailySheetActivity extends Activity {

    /**
     * ButterKnife.bind in onCreate fills each annotated field, so none of them may be used before
     * that call; each id must exist in activity_daily_sheet with a view of the declared type.
     */
    @BindView(R.id.head_iv_back)
    ImageView headIvBack;
    @BindView(R.id.head_tv_title)
    TextView headTvTitle;
    @BindView(R.id.head_tv_right)
    TextView headTvRight;
    @BindView(R.id.head_tv_right1)
    TextView headTvRight1;
    @BindView(R.id.head_tv_message)
    TextView headTvMessage;
    @BindView(R.id.head_right_layout)
    RelativeLayout headRightLayout;
    @BindView(R.id.head_iv_right)
    ImageView headIvRight;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.sheet_tv_day)
    TextView sheetTvDay;
    @BindView(R.id.sheet_tv_stadium_num)
    TextView sheetTvStadiumNum;
    @BindView(R.id.sheet_tv_stadium_banlance)
    TextView sheetTvStadiumBanlance;
    @BindView(R.id.sheet_tv_course_num)
    TextView sheetTvCourseNum;
    @BindView(R.id.sheet_tv_course_banlance)
    TextView sheetTvCourseBanlance;
    @BindView(R.id.sheet_tv_match_num)
    TextView sheetTvMatchNum;
    @BindView(R.id.sheet_tv_match_banlance)
    TextView sheetTvMatchBanlance;
    @BindView(R.id.sheet_tv_shop_num)
    TextView sheetTvShopNum;
    @BindView(R.id.sheet_tv_shop_banlance)
    TextView sheetTvShopBanlance;
    @BindView(R.id.sheet_tv_sum_num)
    TextView sheetTvSumNum;
    @BindView(R.id.sheet_tv_sum_banlance)
    TextView sheetTvSumBanlance;
    /**
     * The views ending in Back show the chargeback table, and fillSheet gives their amounts a
     * leading minus sign.
     */
    @BindView(R.id.sheet_tv_stadium_num_back)
    TextView sheetTvStadiumNumBack;
    @BindView(R.id.sheet_tv_stadium_banlance_back)
    TextView sheetTvStadiumBanlanceBack;
    @BindView(R.id.sheet_tv_course_num_back)
    TextView sheetTvCourseNumBack;
    @BindView(R.id.sheet_tv_course_banlance_back)
    TextView sheetTvCourseBanlanceBack;
    @BindView(R.id.sheet_tv_match_num_back)
    TextView sheetTvMatchNumBack;
    @BindView(R.id.sheet_tv_match_banlance_back)
    TextView sheetTvMatchBanlanceBack;
    @BindView(R.id.sheet_tv_shop_num_back)
    TextView sheetTvShopNumBack;
    @BindView(R.id.sheet_tv_shop_banlance_back)
    TextView sheetTvShopBanlanceBack;
    @BindView(R.id.sheet_tv_sum_num_back)
    TextView sheetTvSumNumBack;
    @BindView(R.id.sheet_tv_sum_back)
    TextView sheetTvSumBack;
    @BindView(R.id.sheet_tv_sum)
    TextView sheetTvSum;
    @BindView(R.id.sheet_tv_vip_num)
    TextView sheetTvVipNum;
    @BindView(R.id.sheet_tv_vip_banlance)
    TextView sheetTvVipBanlance;
    @BindView(R.id.sheet_tv_wechat_num)
    TextView sheetTvWechatNum;
    @BindView(R.id.sheet_tv_wechat_banlance)
    TextView sheetTvWechatBanlance;
    /**
     * Taken from the intent's "date" extra, so it is null when the extra is absent; it is both
     * shown in sheetTvDay and sent as the request's date parameter.
     */
    private String date;
    private Context context;
    private SharedPreferences preferences;
    /**
     * Set from the parsed response just before fillSheet runs, and fillSheet reads all of its data
     * from here.
     */
    private DailySheetBean sheetBean;

    /**
     * Closes the screen; the public single-View signature is the form Android requires for a
     * handler named in a layout's onClick attribute.
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_sheet);
        // Binding has to come after setContentView and before showSheet, because showSheet and
        // fillSheet write straight into the bound fields.
        ButterKnife.bind(this);
        context = this;
        date = getIntent().getStringExtra("date");
        // The application-wide preferences object; loadSheet reads the user id from it.
        preferences = MyApplication.getInstance().preferences;
        showSheet();
    }

    /**
     * 展示日报表
     */
    private void showSheet() {
        headTvTitle.setText("日报表");
        if (!TextUtils.isEmpty(date))
            sheetTvDay.setText(date);
        // With no network, no request is sent and the figures keep their layout text behind the
        // no-network layout.
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            loadSheet();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 日报表接口
     */
    private void loadSheet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("date", date);
        // Falls back to an empty string when no "id" has been stored.
        params.put("userId", preferences.getString("id", ""));
        PostRequest request = EasyHttp.post("getManageStatis.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty body is dropped silently, with no toast and no change to the views.
                if (!TextUtils.isEmpty(result)) {
                    // A body that is not valid JSON leaves js null, which leads to the generic
                    // failure toast below.
                    JSONObject js = null;
                    try {
                        js = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (js != null) {
                        // optString yields an empty string for a missing status, so such a
                        // response takes the message toast branch.
                        if (js.optString("status").equals("0")) {
                            sheetBean = new Gson().fromJson(js.optString("data"), DailySheetBean.class);
                            fillSheet();
                        } else {
                            CommonUtils.showToast(DailySheetActivity.this, js.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(DailySheetActivity.this, "请求失败");
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(context, e.getMessage());
            }
        });
    }

    /**
     * 填充日报表
     */
    private void fillSheet() {
        // Entries whose order type matches no branch are skipped, and a later entry of the same
        // type overwrites the earlier one's text. For example, an entry with order type "4", num
        // "3" and money "120" writes 3 into sheetTvCourseNum and 120 into sheetTvCourseBanlance.
        DailySheetBean.OrderTableBean orderTable = sheetBean.getOrderTable();
        List<OnpListBean> list = orderTable.getOnpList();
        for (int i = 0; i < list.size(); i++) {
            OnpListBean bean = list.get(i);
            if ("14".equals(bean.getOrderType())) {
                sheetTvStadiumNum.setText(bean.getNum());
                sheetTvStadiumBanlance.setText(bean.getMoney());
            } else if ("4".equals(bean.getOrderType())) {
                sheetTvCourseNum.setText(bean.getNum());
                sheetTvCourseBanlance.setText(bean.getMoney());
            } else if ("5".equals(bean.getOrderType())) {
                sheetTvMatchNum.setText(bean.getNum());
                sheetTvMatchBanlance.setText(bean.getMoney());
            } else if ("7".equals(bean.getOrderType())) {
                // Order type "7" is read only from this order table; the chargeback loop below has
                // no branch for it.
                sheetTvWechatNum.setText(bean.getNum());
                sheetTvWechatBanlance.setText(bean.getMoney());
            } else if ("19".equals(bean.getOrderType())) {
                sheetTvShopNum.setText(bean.getNum());
                sheetTvShopBanlance.setText(bean.getMoney());
            }
        }
        // These totals come straight from the table's own nummber and total fields; they are not
        // sums of the rows above.
        sheetTvSumNum.setText(orderTable.getNummber());
        sheetTvSumBanlance.setText(orderTable.getTotal());
        // Chargeback amounts are shown negated by putting "-" in front of the string, unless it is
        // exactly "0". So money "45" appears as -45 and "0" stays 0, and no arithmetic is done on
        // the value.
        DailySheetBean.ChargeBackTableBean backBean = sheetBean.getChargeBackTable();
        List<OnpListBean> backList = backBean.getOnpList();
        for (int i = 0; i < backList.size(); i++) {
            OnpListBean bean = backList.get(i);
            if ("14".equals(bean.getOrderType())) {
                sheetTvStadiumNumBack.setText(bean.getNum());
                if (!"0".equals(bean.getMoney()))
                    sheetTvStadiumBanlanceBack.setText("-" + bean.getMoney());
                else sheetTvStadiumBanlanceBack.setText(bean.getMoney());
            } else if ("4".equals(bean.getOrderType())) {
                sheetTvCourseNumBack.setText(bean.getNum());
                if (!"0".equals(bean.getMoney()))
                    sheetTvCourseBanlanceBack.setText("-" + bean.getMoney());
                else sheetTvCourseBanlanceBack.setText(bean.getMoney());
            } else if ("5".equals(bean.getOrderType())) {
                sheetTvMatchNumBack.setText(bean.getNum());
                if (!"0".equals(bean.getMoney()))
                    sheetTvMatchBanlanceBack.setText("-" + bean.getMoney());
                else sheetTvMatchBanlanceBack.setText(bean.getMoney());
            } else if ("19".equals(bean.getOrderType())) {
                sheetTvShopNumBack.setText(bean.getNum());
                if (!"0".equals(bean.getMoney()))
                    sheetTvShopBanlanceBack.setText("-" + bean.getMoney());
                else sheetTvShopBanlanceBack.setText(bean.getMoney());
            }
        }
        sheetTvSumNumBack.setText(backBean.getNummber());
        // The chargeback total follows the same sign rule as the rows.
        if (!"0".equals(backBean.getTotal()))
            sheetTvSumBack.setText("-" + backBean.getTotal());
        else sheetTvSumBack.setText(backBean.getTotal());
        // Only order type "17" is read from the VIP table, and its figures are not folded into any
        // total here.
        List<OnpListBean> vipList = sheetBean.getStadiumVipTable().getOnpList();
        for (int i = 0; i < vipList.size(); i++) {
            OnpListBean bean = vipList.get(i);
            if ("17".equals(bean.getOrderType())) {
                sheetTvVipNum.setText(bean.getNum());
                sheetTvVipBanlance.setText(bean.getMoney());
            }
        }
        // The overall figure is the response's totalMoney field as sent, separate from the three
        // tables.
        sheetTvSum.setText(sheetBean.getTotalMoney());
    }

}
