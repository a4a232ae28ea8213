/*
 * Runs the SMS-code step of paying an order: it reads the order and payment data from the
 * launching intent, requests a payment SMS as soon as the screen opens, and submits the typed code
 * with the order to the pay endpoint. Sending the SMS can instead return a captcha, which a dialog
 * collects and sends back through the same send method until a code goes out. A successful send
 * starts a 60-second countdown that locks the resend button. A pay reply that asks for an extra
 * amount opens a payment-option dialog, which either pays that extra here or hands off to the
 * payment-code screen.
 */
package com.misatia.uomanage.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CaptchaBean;
import com.misatia.uomanage.bean.CardBean;
import com.misatia.uomanage.dialog.PaymentDialog;
import com.misatia.uomanage.dialog.ValidationDialog;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.wxapi.SignUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvGetmsg)
    TextView tvGetmsg;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Held so the network callbacks and dialog listeners, which are anonymous inner classes, can
     * show toasts and start activities against this activity.
     */
    private Context activityContext;
    private SharedPreferences prefs;

    /**
     * Every field from here to balance is filled only from intent extras in initViews and is then
     * forwarded unchanged into the pay request or the next screen.
     */
    private int payType;
    private String totalScMoney;
    private CardBean card;
    private String orderMainId;
    private String weuserId;
    private String phone;
    private int type;
    private String balance;
    private ValidationDialog validationDialog;
    /**
     * Set from the captcha reply and echoed back with the user's captcha answer, so it must hold
     * the key from the most recent captcha reply.
     */
    private String captchaKey;
    private PaymentDialog payConfirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_code;
    }

    /**
     * The extra keys here must match the ones initViews reads back; card is read with
     * getSerializableExtra, so it travels as a Serializable.
     */
    public static void start(Context context, int payType, String totalScMoney, CardBean card, String orderMainId,
                             String weuserId, String phone, int type, String balance) {
        Intent starter = new Intent(context, ConfirmCodeActivity.class);
        starter.putExtra("payType", payType);
        starter.putExtra("totalScMoney", totalScMoney);
        starter.putExtra("card", card);
        starter.putExtra("orderMainId", orderMainId);
        starter.putExtra("weuserId", weuserId);
        starter.putExtra("phone", phone);
        starter.putExtra("type", type);
        starter.putExtra("balance", balance);
        context.startActivity(starter);
    }

    @Override
    public void initViews() {
        activityContext = this;
        prefs = MyApplication.getInstance().preferences;
        // If an extra is absent, the ints fall back to 0 and the strings and card to null.
        if (getIntent() != null) {
            payType = getIntent().getIntExtra("payType", 0);
            totalScMoney = getIntent().getStringExtra("totalScMoney");
            card = (CardBean) getIntent().getSerializableExtra("card");
            orderMainId = getIntent().getStringExtra("orderMainId");
            weuserId = getIntent().getStringExtra("weuserId");
            phone = getIntent().getStringExtra("phone");
            type = getIntent().getIntExtra("type", 0);
            balance = getIntent().getStringExtra("balance");
        }

        LogUtils.error("phone========" + phone);
        tvTitle.setText("确认验证码");
        tvTitle.getPaint().setFakeBoldText(true);
        // The regex masks the middle four of eleven digits, e.g. 12345678901 becomes 123****8901;
        // a number that does not match is shown unmasked.
        if (!TextUtils.isEmpty(phone)) {
            tvNotice.setText("已发送验证码至：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            // The first SMS is requested as soon as the screen opens, with the progress dialog
            // shown.
            sendPaySms(map, true);
        } else {
            tvNotice.setText("已发送验证码至：");
            showToast2("手机号码异常，请重新操作");
        }
    }

    @OnClick({R.id.iv_back, R.id.tvGetmsg, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvGetmsg:
                // Resending repeats the opening request; the countdown keeps this button disabled
                // for 60 seconds after each successful send.
                if (!TextUtils.isEmpty(phone)) {
                    tvNotice.setText("已发送验证码至：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    sendPaySms(map, true);
                } else {
                    tvNotice.setText("已发送验证码至：");
                    showToast2("手机号码异常，请重新操作");
                }
                break;
            case R.id.tv_confirm:
                // The code is trimmed, so input of only spaces counts as empty and no request is
                // sent.
                String confirmcode = etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(confirmcode)) {
                    submitPay(confirmcode);
                } else {
                    showToast2("请输入短信验证码");
                }
                break;
        }
    }

    private void submitPay(String confirmcode){
        HashMap<String, String> map = new HashMap<>();
        map.put("weuserId", weuserId);
        map.put("verCode", confirmcode);
        map.put("phone", phone);
        map.put("payType", payType+"");
        // vipId is always sent for vipType "2", for vipType "1" only when payType is 3, and
        // otherwise omitted; a null card skips both branches.
        if (card!=null && card.getVipType().equals("2")) {
            map.put("vipId", card.getVipId());
        } else if (card!=null && card.getVipType().equals("1")) {
            if (payType == 3) {
                map.put("vipId", card.getVipId());
            }
        }
        map.put("serviceCharge", totalScMoney);
        map.put("orderMainId", orderMainId);

        PostRequest mPostRequest = EasyHttp.post("partner/order/pay.do");
        mPostRequest.params(map);
        mPostRequest.execute(new ProgressDialogCallBack<String>
                (CommonUtils.createLoadingCallback(ConfirmCodeActivity.this,null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(activityContext, e.getMessage());
            }

            @Override
            public void onSuccess(String resp) {
                // An empty reply shows nothing; a reply that is not valid JSON leaves object null
                // and falls through to the generic failure toast.
                if(!TextUtils.isEmpty(resp)){
                    JSONObject object = null;
                    try {
                        object = new JSONObject(resp);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    if(object != null){
                        // Status "0" means paid, so the success screen opens with the launch type
                        // and 0.
                        if(object.optString("status").equals("0")){
                            PaymentOkActivity.start(activityContext, type, 0);
                        }else if(object.optString("status").equals("3306")){
                            JSONObject data = null;
                            try {
                                data = object.getJSONObject("data");
                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                            if(data != null){
                                String orderId=data.optString("orderMainId");
                                final String extraAmount=data.optString("extraAmount");
                                payConfirmDialog = new PaymentDialog(activityContext, object.optString("msg"), extraAmount,balance, new PaymentDialog.OnPaymentListener() {
                                    @Override
                                    public void onOptionSelected(String paytype){
                                        // Option "0" pays the extra on this screen through
                                        // extraPay; any other option opens the payment-code screen
                                        // with the extra amount and that option.
                                        if (paytype.equals("0")) {
                                            extraPay(orderId,paytype);
                                        } else {
                                            PaymentCodeActivity.start(activityContext, payType, extraAmount, null,null,card, orderId, weuserId, type, paytype);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        payConfirmDialog.dismiss();
                                    } //实现接口的方法
                                });
                                payConfirmDialog.show();
                            }
                        }else{
                            // Any other status shows the server's msg as a toast.
                            Toast.makeText(activityContext, object.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        CommonUtils.showToast(activityContext, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * isShow controls the progress dialog: the first send and manual resends show it, captcha
     * retries do not, so the captcha dialog stays in view.
     */
    private void sendPaySms(HashMap<String, String> params, boolean isShow) {
        PostRequest request = EasyHttp.post("partner/order/sendPaySms.do");
        request.params(params);
        // The sign header is always computed from the phone field, not from params, so captcha
        // retries are signed the same way as the first send.
        request.headers("sign", SignUtils.sign(phone, ""));
        request.execute(new ProgressDialogCallBack<String>
                (CommonUtils.createLoadingCallback(ConfirmCodeActivity.this,null), isShow, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(activityContext, e.getMessage());
            }

            @Override
            public void onSuccess(String resp) {
                if(!TextUtils.isEmpty(resp)){
                    JSONObject object = null;
                    try {
                        object = new JSONObject(resp);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    if(object != null){
                        // On success any open captcha dialog is closed and the resend countdown
                        // begins.
                        if(object.optString("status").equals("0")){
                            if(validationDialog != null){
                                validationDialog.dismiss();
                            }
                            CommonUtils.showToast(activityContext, "验证码发送成功");
                            countDownTimer.start();
                        }else if(object.optString("status").equals("6666")){
                            if (!TextUtils.isEmpty(object.optString("data"))) {
                                CaptchaBean captchaBean = new Gson().fromJson(object.optString("data"), CaptchaBean.class);
                                captchaKey = captchaBean.getCaptchaKey();
                                showCaptchaDialog(captchaBean.getCaptchaData());
                            }
                            if (!TextUtils.isEmpty(object.optString("msg"))) {
                                Toast.makeText(activityContext, object.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Any other status, and an unparsable reply below, closes the captcha
                            // dialog before reporting.
                            if(validationDialog != null){
                                validationDialog.dismiss();
                            }
                            Toast.makeText(activityContext, object.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if(validationDialog != null){
                            validationDialog.dismiss();
                        }
                        CommonUtils.showToast(activityContext, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * 验证码弹窗
     * @param captchaData
     */
    private void showCaptchaDialog(String captchaData) {
        // If the dialog is already on screen, only its captcha image is replaced, so repeated
        // "6666" replies never stack dialogs.
        if (validationDialog != null && validationDialog.isShowing()) {
            validationDialog.refreshCode(captchaData);
        } else {
            validationDialog = new ValidationDialog(activityContext, captchaData, new ValidationDialog.CodeListener() {
                @Override
                public void onSubmit(String verify) {
                    Log.e("AAAA", "code========" + verify);
                    // An empty captcha answer sends nothing; otherwise phone, the stored
                    // captchaKey and the answer go back to the send endpoint.
                    if (!TextUtils.isEmpty(verify)) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("phone", phone);
                        params.put("captchaKey", captchaKey);
                        params.put("captchaCode", verify);
                        sendPaySms(params, false);
                    }
                }

                @Override
                public void onReset() {
                    // Requests again with only the phone, so the server's reply decides whether a
                    // new captcha comes back.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone", phone);
                    sendPaySms(params, false);
                }
            });
            EditText editText = new EditText(ConfirmCodeActivity.this);
            validationDialog.setView(editText);
            validationDialog.show();
        }
    }

    /**
     * Counts down 60 s in 1 s ticks. Integer division truncates, so 58999 ms left shows 58. The
     * button stays disabled and gray until onFinish restores it.
     */
    CountDownTimer countDownTimer=new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int remainedSecs = (int) (millisUntilFinished / 1000);
            tvGetmsg.setText(remainedSecs + "秒后重发");
            tvGetmsg.setEnabled(false);
            tvGetmsg.setBackgroundResource(R.color.gray);
        }
        @Override
        public void onFinish() {
            tvGetmsg.setText("重新发送");
            tvGetmsg.setEnabled(true);
            tvGetmsg.setBackgroundResource(R.color.yanlanse);
        }
    };

    /**
     * Pays the extra amount for the given order with the chosen method and reports the result.
     */
    private void extraPay(String orderMainId, final String paytype) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("orderMainId", orderMainId);
        map.put("payMethod", paytype);
        PostRequest mPostRequest = EasyHttp.post("uc/card/extraPay.do");
        mPostRequest.params(map);
        mPostRequest.execute(new ProgressDialogCallBack<String>
                (CommonUtils.createLoadingCallback(ConfirmCodeActivity.this,null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(activityContext, e.getMessage());
            }

            @Override
            public void onSuccess(String resp) {
                if(!TextUtils.isEmpty(resp)){
                    JSONObject object = null;
                    try {
                        object = new JSONObject(resp);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    if(object != null){
                        // The fromActivity preference is written on every parsed reply, before the
                        // status is checked; commit writes it synchronously.
                        prefs.edit().putString("fromActivity", "StadiumPayActivity").commit();
                        if(object.optString("status").equals("0")){
                            // Only method "0" opens the success screen after status "0"; any other
                            // method leaves this screen as it is.
                            if (paytype.equals("4") || paytype.equals("5")) {
                            } else {
                                if (paytype.equals("0")) {
                                    PaymentOkActivity.start(activityContext, type, 0);
                                }
                            }
                        }else{
                            Toast.makeText(activityContext, object.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        CommonUtils.showToast(activityContext, "请求失败");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, which would otherwise keep updating tvGetmsg after the
        // activity is destroyed.
        if (countDownTimer!=null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
