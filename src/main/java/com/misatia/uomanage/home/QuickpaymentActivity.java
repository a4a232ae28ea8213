/*
 * Takes an amount and an optional phone number and posts an order with an empty item list to
 * partner/goods/order.do. On status "0" it opens PayOrderActivity with the returned order number
 * and id. The submit click reads both fields into payMoney and phone before createOrder runs, and
 * the asynchronous callback later reads those same fields when it opens the payment screen. A
 * server error or a non-zero status shows a toast.
 */
package com.misatia.uomanage.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.TextFormatUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快捷收款（首页“扫码”）：输入收款金额（及顾客手机号，可不填），生成一笔不含商品的订单
 * （partner/goods/order.do，与商品售卖下单相同），再进入支付订单，可选微信/支付宝收款码等方式收款。
 */
public class QuickpaymentActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etMoney;
    private EditText etPhone;
    private TextView tvSubmit;

    /**
     * These hold the values read at submit time; createOrder and its callback use these fields
     * instead of the edit texts.
     */
    private String payMoney;
    private String phone;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QuickpaymentActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quickpayment;
    }

    @Override
    public void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        etMoney = findViewById(R.id.et_pay_money);
        etPhone = findViewById(R.id.et_phone);
        tvSubmit = findViewById(R.id.tv_submit);

        tvTitle.setText("快捷收款");
        tvTitle.getPaint().setFakeBoldText(true);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling comes before validation, so every tap, valid or not, briefly blocks
                // the next one.
                CommonUtils.temporarilyDisableClick(tvSubmit);
                payMoney = etMoney.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                // Only the amount is required, and only for emptiness; an empty phone is sent as
                // an empty string.
                if (TextFormatUtils.isEmptyString(payMoney)) {
                    showToast2("请输入收款金额");
                    return;
                }
                createOrder();
            }
        });
    }

    private void createOrder() {
        HashMap<String, String> params = new HashMap<>();
        // The order carries no goods: recordInfo is an empty JSON array, weuserId is empty and
        // serviceCharge is 0, so sum is the whole charge.
        params.put("recordInfo", "[]");
        params.put("weuserId", "");
        params.put("sum", payMoney);
        params.put("serviceCharge", "0");
        params.put("phone", phone);
        PostRequest request = EasyHttp.post("partner/goods/order.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(QuickpaymentActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // An empty body ends here with no message. A body that fails to parse leaves
                // jsonObject null and falls to the generic failure toast.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            // With status "0" but no data object, nothing opens and no toast is
                            // shown.
                            if (data != null) {
                                String orderMainNo = data.optString("orderMainNo");
                                String orderMainId = data.optString("orderMainId");
                                // Passes payment type 0, the typed amount in both amount
                                // positions, no card, the order number and id from the reply, and
                                // the phone; startPayOrder sets the meaning of the other
                                // positional values.
                                PayOrderActivity.startPayOrder(QuickpaymentActivity.this, 0, payMoney, payMoney, "0",
                                        null, "", "", orderMainNo, orderMainId, "", phone, "", "", "",
                                        "0", true, null, null, null);
                            }
                        } else {
                            CommonUtils.showToast(QuickpaymentActivity.this, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(QuickpaymentActivity.this, "请求失败");
                    }
                }
            }
        });
    }
}
