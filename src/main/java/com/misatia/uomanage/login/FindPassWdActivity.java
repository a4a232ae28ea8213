/*
 * Drives the password reset screen, where a user picks a region, enters a phone number, asks for
 * an SMS code and submits a new password with that code. The region chosen in showAreaPicker sets
 * areaCode and areaPrefix, which then prefix the phone in every request and pick the length rule
 * in refreshSubmitState. A code request goes through sendSmsCode. When the server answers with
 * status 6666, a captcha dialog opens, and its submit and reset callbacks call sendSmsCode again,
 * so the phone and captchaKey fields must already be set. A text watcher on all three inputs
 * rechecks them on each edit to enable or grey out the submit button, and resetPassword closes the
 * screen when the server reports status 0.
 */
package com.misatia.uomanage.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.bean.CaptchaBean;
import com.misatia.uomanage.dialog.AddressPickerDialog;
import com.misatia.uomanage.dialog.ValidationDialog;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.CountDownButtonTimer;
import com.misatia.uomanage.util.RegexUtils;
import com.misatia.uomanage.util.TextFormatUtils;
import com.misatia.uomanage.wxapi.SignUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPassWdActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.find_passwd_phone_tv)
    EditText findPasswdPhoneTv;
    @BindView(R.id.find_passwd_area_tv)
    TextView findPasswdAreaTv;
    @BindView(R.id.find_passwd_code_tv)
    EditText findPasswdCodeTv;
    @BindView(R.id.find_passwd_code_send_tv)
    TextView findPasswdCodeSendTv;
    @BindView(R.id.find_passwd_passwd_tv)
    EditText findPasswdPasswdTv;
    @BindView(R.id.find_passwd_passwd_show_iv)
    ImageView findPasswdPasswdShowIv;
    @BindView(R.id.find_passwd_submit_tv)
    TextView findPasswdSubmitTv;

    /**
     * Region selector read by refreshSubmitState, where "0" to "3" follow the four picker choices.
     * It starts at "0", so an untouched picker uses the 11-digit mainland rule.
     */
    private String areaCode = "0";
    /**
     * Put in front of the typed number in every request and empty by default, so mainland numbers
     * go unprefixed. For example, region "1" with 12345678 sends 0085212345678.
     */
    private String areaPrefix = "";
    /**
     * Last trimmed number read on a send or submit click. The captcha callbacks and the sign
     * header in sendSmsCode reuse it instead of rereading the field.
     */
    private String phone;
    /**
     * Set from the server's captcha payload and sent back with the typed captcha text so the two
     * can be matched.
     */
    private String captchaKey;
    private Context context;

    //计时器
    private CountDownButtonTimer countDownTimer;
    /**
     * Kept so a new captcha can be pushed into a dialog that is already open, and so sendSmsCode
     * can dismiss it once a final answer arrives.
     */
    private ValidationDialog validationDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initViews() {
        context = this;

        TextPaint tp = topTitleTv.getPaint();
        tp.setFakeBoldText(true);

        // 60000 ms in total, ticking every 1000 ms, which gives a 60-step countdown on the
        // send-code button. It is started only after a successful send.
        countDownTimer = new CountDownButtonTimer(60000L, 1000L, findPasswdCodeSendTv);

        // Starts at 11 characters to match the default mainland region. showAreaPicker replaces
        // this filter when the region changes.
        InputFilter[] filters = new InputFilter[] {new InputFilter.LengthFilter(11)};
        findPasswdPhoneTv.setFilters(filters);//设置输入的最多长度
        // Each field gets its own watcher, so any edit to phone, code or password re-evaluates the
        // submit button.
        findPasswdPhoneTv.addTextChangedListener(new TextChangeWatcher());
        findPasswdCodeTv.addTextChangedListener(new TextChangeWatcher());
        findPasswdPasswdTv.addTextChangedListener(new TextChangeWatcher());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops ticking against the send button once the screen is
        // gone.
        countDownTimer.cancel();
    }

    /**
     * One handler for all five clickable views, which branches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.find_passwd_area_tv, R.id.find_passwd_code_send_tv, R.id.find_passwd_passwd_show_iv, R.id.find_passwd_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.find_passwd_area_tv:
                showAreaPicker();
                break;
            case R.id.find_passwd_code_send_tv:
                // Stored in the field rather than a local because the captcha dialog callbacks and
                // the sign header read it later.
                phone = findPasswdPhoneTv.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast(context, "请输入手机号码");
                    return;
                }
                if (!TextFormatUtils.isMobileNumber(phone)) {
                    CommonUtils.showToast(context, "请输入正确手机号码");
                    return;
                }

                // The first request carries no captcha fields. If the server then asks for a
                // captcha, the dialog resends with captchaKey and captchaCode added.
                HashMap<String, String> paramsCode = new HashMap<>();
                paramsCode.put("phone", areaPrefix + phone);
                paramsCode.put("reset", "1");

                // Passing true shows the progress dialog for this request the user started. The
                // captcha-driven resends pass false.
                sendSmsCode(paramsCode, true);
                break;
            case R.id.find_passwd_passwd_show_iv:
                break;
            case R.id.find_passwd_submit_tv:
                phone = findPasswdPhoneTv.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast(context, "请输入手机号码");
                    return;
                }
                String code = findPasswdCodeTv.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    CommonUtils.showToast(context, "请输入验证码");
                    return;
                }
                String passwd = findPasswdPasswdTv.getText().toString().trim();
                if (TextUtils.isEmpty(passwd)) {
                    CommonUtils.showToast(context, "请输入密码");
                    return;
                }
                // The region prefix is applied here, so resetPassword receives the full number,
                // for example 0085312345678 for region "2".
                resetPassword(areaPrefix + phone, passwd, code);
                break;
        }
    }

    private void showAreaPicker() {
        AddressPickerDialog dialog=new AddressPickerDialog(context);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        dialog.show();
        // Each branch sets the hint, areaCode, areaPrefix and maximum length together. An area
        // string that matches none of the four leaves all previous values as they were.
        dialog.setAddresskListener(new AddressPickerDialog.AddressListener() {
            @Override
            public void onAddressSelected(String area) {
                findPasswdAreaTv.setText(area);
                if (area.equals("中国大陆")) {
                    findPasswdPhoneTv.setHint("+86");
                    areaCode = "0";
                    areaPrefix = "";
                    InputFilter[] filters = new InputFilter[] {new InputFilter.LengthFilter(11)};
                    findPasswdPhoneTv.setFilters(filters);
                } else if (area.equals("香港")) {
                    findPasswdPhoneTv.setHint("+852");
                    areaCode = "1";
                    areaPrefix = "00852";
                    InputFilter[] filters = new InputFilter[] {new InputFilter.LengthFilter(8)};
                    findPasswdPhoneTv.setFilters(filters);
                } else if (area.equals("澳门")) {
                    findPasswdPhoneTv.setHint("+853");
                    areaCode = "2";
                    areaPrefix = "00853";
                    InputFilter[] filters = new InputFilter[] {new InputFilter.LengthFilter(8)};
                    findPasswdPhoneTv.setFilters(filters);
                } else if (area.equals("台湾")) {
                    findPasswdPhoneTv.setHint("+886");
                    areaCode = "3";
                    areaPrefix = "00886";
                    InputFilter[] filters = new InputFilter[] {new InputFilter.LengthFilter(10)};
                    findPasswdPhoneTv.setFilters(filters);
                }
            }
        });
    }

    /**
     * If a dialog is already showing, only its captcha data is replaced, so repeated 6666 answers
     * reuse one dialog and its listener instead of stacking new ones.
     */
    private void showCaptchaDialog(String captchaData) {
        if (validationDialog != null && validationDialog.isShowing()) {
            validationDialog.refreshCode(captchaData);
        } else {
            validationDialog = new ValidationDialog(context, captchaData, new ValidationDialog.CodeListener() {
                @Override
                public void onSubmit(String captchaCode) {
                    Log.e("AAAA", "code========" + captchaCode);
                    // An empty entry sends nothing and leaves the dialog as it is.
                    if (!TextUtils.isEmpty(captchaCode)) {
                        HashMap<String, String> paramsCode = new HashMap<>();
                        paramsCode.put("phone", areaPrefix + phone);
                        paramsCode.put("reset", "1");
                        paramsCode.put("captchaKey", captchaKey);
                        paramsCode.put("captchaCode", captchaCode);

                        sendSmsCode(paramsCode,false);
                    }
                }

                // Resends without captcha fields. If the server answers 6666 again with fresh
                // captcha data, refreshCode shows it in the open dialog.
                @Override
                public void onReset() {
                    HashMap<String, String> paramsCode = new HashMap<>();
                    paramsCode.put("phone", areaPrefix + phone);
                    paramsCode.put("reset", "1");

                    sendSmsCode(paramsCode,false);
                }
            });
            validationDialog.setView(new EditText(context));
            validationDialog.show();
        }
    }

    /**
     * Posts the full number, the new password and the SMS code. The screen finishes only when the
     * JSON reply has status "0"; any other status shows the server's msg.
     */
    private void resetPassword(String phone, String passwd, String phoneCode) {
        PostRequest request = EasyHttp.post("resetPwd/partner.do");
        request.params("phone", phone);
        request.params("password", passwd);
        request.params("verCode", phoneCode);
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(FindPassWdActivity.this, "修改中..."), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // An empty body falls through with no toast and no change on screen.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // obj is still null here only when parsing failed.
                    if (obj == null) {
                        CommonUtils.showToast(context, "请求失败");
                    } else {
                        if (obj.optString("status").equals("0")) {
                            CommonUtils.showToast(context, "修改成功");
                            FindPassWdActivity.this.finish();
                        } else {
                            Toast.makeText(context, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the given params with a sign header computed from the prefixed phone, and the reply's
     * status picks one of three paths. Status "0" starts the countdown and closes any captcha
     * dialog, "6666" opens or refreshes the captcha dialog, and any other status closes the dialog
     * and shows msg.
     */
    private void sendSmsCode(HashMap<String, String> params, boolean isShow) {
        PostRequest request = EasyHttp.post("sendSms/partner.do");
        request.params(params);
        request.headers("sign", SignUtils.sign(areaPrefix + phone, ""));
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(FindPassWdActivity.this, "发送中..."), isShow, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject new_obj = null;
                    try {
                        new_obj = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (new_obj == null) {
                        if (validationDialog != null) {
                            validationDialog.dismiss();
                        }
                        CommonUtils.showToast(context, "请求失败");
                    } else {
                        if (new_obj.optString("status").equals("0")) {
                            CommonUtils.showToast(context, "发送成功");

                            countDownTimer.start();
                            if (validationDialog != null) {
                                validationDialog.dismiss();
                            }

                        } else if (new_obj.optString("status").equals("6666")) {  //显示验证码
                            // captchaKey is stored before the dialog opens, so its submit callback
                            // sends the key that matches the shown captcha.
                            if (!TextUtils.isEmpty(new_obj.optString("data"))) {
                                CaptchaBean captchaBean = new Gson().fromJson(new_obj.optString("data"), CaptchaBean.class);
                                captchaKey = captchaBean.getCaptchaKey();
                                showCaptchaDialog(captchaBean.getCaptchaData());
                            }
                            if (!TextUtils.isEmpty(new_obj.optString("msg"))) {
                                Toast.makeText(context, new_obj.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (validationDialog != null) {
                                validationDialog.dismiss();
                            }
                            Toast.makeText(context, new_obj.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * With clickable set to false, taps never reach onViewClicked, and the grey background shows
     * that state.
     */
    public void disableSubmitButton() {
        findPasswdSubmitTv.setClickable(false);
        findPasswdSubmitTv.setBackgroundResource(R.drawable.bg_round_gray);
    }

    public void enableSubmitButton() {
        findPasswdSubmitTv.setClickable(true);
        findPasswdSubmitTv.setBackgroundResource(R.drawable.bg_round_red);
    }

    /**
     * Enables submit only when all three fields are non-empty and the number fits the current
     * region. Mainland numbers go through RegexUtils.isMobileNumber, regions 1 and 2 need exactly
     * 8 characters, and region 3 needs exactly 10. For example, region 3 with 9 digits stays grey.
     */
    public void refreshSubmitState() {
        String phone = findPasswdPhoneTv.getText().toString().trim();
        String phonecode = findPasswdCodeTv.getText().toString().trim();
        String passwd = findPasswdPasswdTv.getText().toString().trim();

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phonecode) || TextUtils.isEmpty(passwd)) {
            disableSubmitButton();
        } else {
            if (areaCode.equals("0")) {       //中国大陆
                if (!RegexUtils.isMobileNumber(phone)) {
                    disableSubmitButton();
                } else {
                    enableSubmitButton();
                }
            } else if (areaCode.equals("1")) {   //香港
                if (phone.length() != 8) {
                    disableSubmitButton();
                } else {
                    enableSubmitButton();
                }
            } else if (areaCode.equals("2")) {   //澳门
                if (phone.length() != 8) {
                    disableSubmitButton();
                } else {
                    enableSubmitButton();
                }
            } else if (areaCode.equals("3")) {    //台湾
                if (phone.length() != 10) {
                    disableSubmitButton();
                } else {
                    enableSubmitButton();
                }
            }
        }
    }

    /**
     * All three callbacks run the same check, which reads the fields directly rather than the
     * passed text, so the button state follows every edit.
     */
    class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            refreshSubmitState();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshSubmitState();
        }

    }
}
