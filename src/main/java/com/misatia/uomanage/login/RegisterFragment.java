/*
 * Drives a phone-number sign-up screen: the user picks a region, requests an SMS code, fills in a
 * nickname and password, then submits. The region choice sets areaType and countryCode. These
 * shape the phone length filter, the button check in refreshButtonState and the prefix added to
 * every phone sent to the server. The code request goes through sendCode, which may answer with a
 * graphical captcha; showCaptchaDialog then feeds the captcha fields back into sendCode. A
 * successful register call hands the parsed user, prefixed phone, password and first cookie to
 * MyApplication.saveUserInfo and opens ApplyInActivity.
 */
package com.misatia.uomanage.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CountDownButtonTimer;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.RegexUtils;
import com.misatia.uomanage.util.TextFormatUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CaptchaBean;
import com.misatia.uomanage.bean.UserBean;
import com.misatia.uomanage.dialog.AddressPickerDialog;
import com.misatia.uomanage.dialog.ValidationDialog;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.misatia.uomanage.wxapi.SignUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import okhttp3.Cookie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterFragment extends Fragment {
    private View rootView;
    @BindView(R.id.register_phone_tv)
    EditText registerPhoneTv;
    @BindView(R.id.register_area_tv)
    TextView registerAreaTv;
    @BindView(R.id.register_code_tv)
    EditText registerCodeTv;
    @BindView(R.id.register_code_send_tv)
    TextView registerCodeSendTv;
    @BindView(R.id.register_nick_name_tv)
    EditText registerNickNameTv;
    @BindView(R.id.register_passwd_tv)
    EditText registerPasswdTv;
    @BindView(R.id.register_passwd_show_iv)
    ImageView registerPasswdShowIv;
    @BindView(R.id.register_isagree_cbox)
    CheckBox registerIsagreeCbox;
    @BindView(R.id.register_aggrement_tv)
    TextView registerAggrementTv;
    @BindView(R.id.register_btn_tv)
    TextView registerBtnTv;
    @BindView(R.id.register_yinsi_tv)
    TextView registerYinsiTv;

    /**
     * Created for each view in onCreateView around the code-send TextView, with a 60000 ms span
     * and a 1000 ms step. It is started only when the SMS request returns status "0", and is
     * cancelled in both onDestroyView and onDestroy.
     */
    private CountDownButtonTimer countDownTimer;
    private Context context;
    /**
     * Holds the unprefixed digits last read from the phone field by a click. sendCode's sign
     * header and the captcha dialog's resend maps read this field, so it must be set before either
     * of them runs.
     */
    private String phone = "";
    /**
     * Holds the key from the latest captcha reply, which is sent back with the typed captcha code.
     */
    private String captchaKey;
    /**
     * Kept so that a new captcha refreshes the open dialog instead of stacking another, and so
     * that success or error replies can dismiss it.
     */
    private ValidationDialog validationDialog;

    /**
     * Set by newInstance and kept across recreation through onSaveInstanceState and onCreate under
     * the "RegisterFragment:Content" key.
     */
    private String content = "";

    private boolean passwordVisible = false;
    /**
     * Mirrors the terms checkbox and starts true until the checkbox reports a change.
     * refreshButtonState disables the button while it is false.
     */
    private boolean agreed = true;
    // 0: mainland China, 1: Hong Kong, 2: Macau, 3: Taiwan
    private String areaType = "0";
    /**
     * Prefix added to the phone in every request. It is empty for the mainland, so a mainland
     * number goes out as typed, while Hong Kong "12345678" goes out as "0085212345678".
     */
    private String countryCode = "";
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; its unbind nulls
     * the view fields.
     */
    Unbinder binding;

    /**
     * Each text field gets its own watcher, so typing anywhere re-evaluates the submit button. The
     * 11-character limit matches the default mainland areaType, and showAreaPicker replaces it
     * when the region changes.
     */
    private void setupListeners() {
        registerPhoneTv.addTextChangedListener(new FieldTextWatcher());
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        registerPhoneTv.setFilters(filters);
        registerPasswdTv.addTextChangedListener(new FieldTextWatcher());
        registerCodeTv.addTextChangedListener(new FieldTextWatcher());
        registerNickNameTv.addTextChangedListener(new FieldTextWatcher());

        registerIsagreeCbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    agreed = true;
                } else {
                    agreed = false;
                }
                // Re-checks at once, so unticking the box disables the button without waiting for
                // more typing.
                refreshButtonState();
            }
        });

    }

    /**
     * Stores the value in a plain field, not in fragment arguments, so after a system recreation
     * it survives only through the saved instance state.
     */
    public static RegisterFragment newInstance(String content) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.content = content;
        return fragment;
    }

    private void register(final String phone, final String password, final String nickName, final String code) {
        EasyHttp.post("register/partner.do")
                .params("phone", phone)
                .params("password", password)
                .params("nickName", nickName)
                .params("verCode", code)
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(context, "注册中..."), true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        CommonUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        String cookies = "";
                        String deviceToken = "";
                        // Only the first cookie in EasyHttp's store is kept: its name becomes the
                        // stored cookie string and its value the device token. An empty store
                        // leaves both as empty strings.
                        List<Cookie> cookies1 = EasyHttp.getCookieJar().getCookieStore().getCookies();
                        if (cookies1 != null && cookies1.size() > 0) {
                            cookies = cookies1.get(0).name();
                            deviceToken = cookies1.get(0).value();
                        }
                        // An empty body shows nothing. Unparsable JSON leaves jsonObject null and
                        // falls through to the failure toast.
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                // Status "0" is success. Any other status shows the server's msg
                                // text and stays on this screen.
                                if (jsonObject.optString("status").equals("0")) {
                                    CommonUtils.showToast(context, "注册成功");
                                    String data = jsonObject.optString("data");
                                    UserBean bean = new Gson().fromJson(data, UserBean.class);
                                    // The phone passed here is the one the click handler built
                                    // with countryCode in front, so the stored number includes the
                                    // prefix.
                                    MyApplication.getInstance().saveUserInfo(getActivity(), bean, phone, password, cookies, deviceToken);
                                    Intent intent = new Intent(context, ApplyInActivity.class);
                                    startActivity(intent);

                                } else {
                                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                CommonUtils.showToast(context, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Builds a bottom-anchored picker whose listener matches four exact region labels. For each
     * match it resets the hint, areaType, countryCode and length limit, and clears the typed
     * number, which through the watchers disables the button. Any other label only updates the
     * area text.
     */
    private void showAreaPicker() {
        AddressPickerDialog addressPicker = new AddressPickerDialog(context);
        Window window = addressPicker.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.CenterFadeAnimation); //添加动画
        addressPicker.show();
        addressPicker.setAddresskListener(new AddressPickerDialog.AddressListener() {
            @Override
            public void onAddressSelected(String area) {
                registerAreaTv.setText(area);
                if (area.equals("中国大陆")) {
                    registerPhoneTv.setHint("+86");
                    areaType = "0";
                    countryCode = "";
                    registerPhoneTv.setText("");
                    // Length limits per region are 11 for the mainland, 8 for Hong Kong and Macau,
                    // and 10 for Taiwan. They match the exact lengths refreshButtonState requires
                    // for regions "1" to "3".
                    InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                    registerPhoneTv.setFilters(filters);
                } else if (area.equals("香港")) {
                    registerPhoneTv.setHint("+852");
                    areaType = "1";
                    countryCode = "00852";
                    registerPhoneTv.setText("");
                    InputFilter[] filters = {new InputFilter.LengthFilter(8)};
                    registerPhoneTv.setFilters(filters);
                } else if (area.equals("澳门")) {
                    registerPhoneTv.setHint("+853");
                    areaType = "2";
                    countryCode = "00853";
                    registerPhoneTv.setText("");
                    InputFilter[] filters = {new InputFilter.LengthFilter(8)};
                    registerPhoneTv.setFilters(filters);
                } else if (area.equals("台湾")) {
                    registerPhoneTv.setHint("+886");
                    areaType = "3";
                    countryCode = "00886";
                    registerPhoneTv.setText("");
                    InputFilter[] filters = {new InputFilter.LengthFilter(10)};
                    registerPhoneTv.setFilters(filters);
                }
            }
        });
    }

    /**
     * Posts the map to the SMS endpoint with a sign header computed from countryCode plus phone.
     * isTime is true for the first request from the send button and false for captcha submits and
     * resets; it goes straight to the progress callback. Status "0" closes any captcha dialog and
     * starts the countdown, and "6666" takes the captcha path. Any other status, or an unparsable
     * body, closes the dialog and shows a toast.
     */
    private void sendCode(Map<String, String> map, final boolean isTime) {
        PostRequest postRequest = EasyHttp.post("sendSms/partner.do");
        postRequest.params(map);
        postRequest.headers("sign", SignUtils.sign(countryCode + phone, ""));
        postRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(context, null), isTime, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {

                            if (validationDialog != null) {
                                validationDialog.dismiss();
                            }

                            countDownTimer.start();
                            CommonUtils.showToast(context, "发送成功");

                        } else if (jsonObject.optString("status").equals("6666")) {
                            //图形验证码
                            if (!TextUtils.isEmpty(jsonObject.optString("data"))) {
                                String data = jsonObject.optString("data");
                                CaptchaBean bean = new Gson().fromJson(data, CaptchaBean.class);
                                Log.e("AAA", "captchaData==000=" + bean.getCaptchaData());
                                // captchaKey is saved before the dialog opens because the dialog's
                                // submit handler reads it when building the next request.
                                captchaKey = bean.getCaptchaKey();
                                showCaptchaDialog(bean.getCaptchaData());
                            }
                            // This msg toast runs even when no captcha data came back.
                            if (!TextUtils.isEmpty(jsonObject.optString("msg"))) {
                                Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            if (validationDialog != null) {
                                validationDialog.dismiss();
                            }
                            Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (validationDialog != null) {
                            validationDialog.dismiss();
                        }
                        CommonUtils.showToast(context, "请求失败");
                    }
                }

            }
        });
    }

    /**
     * A dialog that is already showing only swaps in the new image data, so resends and wrong-code
     * replies keep a single dialog. Otherwise a new dialog is built. Its callbacks read
     * countryCode, phone and captchaKey at the moment they fire, not when the dialog is created.
     */
    private void showCaptchaDialog(String data) {
        if (validationDialog != null && validationDialog.isShowing()) {
            validationDialog.refreshCode(data);
        } else {
            validationDialog = new ValidationDialog(context, data, new ValidationDialog.CodeListener() {
                @Override
                public void onSubmit(String code) {
                    //提交了验证码
                    if (!TextUtils.isEmpty(code)) {
                        // Empty captcha input sends nothing and leaves the dialog open.
                        Map<String, String> map = new HashMap<>();
                        map.put("phone", countryCode + phone);
                        map.put("captchaKey", captchaKey);
                        map.put("captchaCode", code);
                        sendCode(map, false);
                    }
                }

                @Override
                public void onReset() {
                    // Resends with the phone alone. A status "6666" reply then lands in the
                    // refresh branch above, because the dialog is still showing.
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", countryCode + phone);
                    sendCode(map, false);
                }
            });
            EditText editText = new EditText(context);
            validationDialog.setView(editText);
            validationDialog.show();
        }
    }

    /**
     * The same watcher class serves all four fields. Each of its three callbacks re-runs
     * refreshButtonState, so the check runs three times per edit.
     */
    class FieldTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            refreshButtonState();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshButtonState();
        }
    }

    /**
     * Reads all four fields trimmed; an empty field or an unticked agreement disables the button.
     * Otherwise the phone rule depends on areaType: "0" uses RegexUtils.isMobileNumber, "1" and
     * "2" need exactly 8 characters and "3" exactly 10. For example, under "3", "0912345678"
     * enables the button and "091234567" disables it. An areaType outside "0" to "3" leaves the
     * button as it was.
     */
    public void refreshButtonState() {
        // This local shadows the phone field, so the check never changes the value sendCode uses.
        String phone = registerPhoneTv.getText().toString().trim();
        String code = registerCodeTv.getText().toString().trim();
        String name = registerNickNameTv.getText().toString().trim();
        String pwd = registerPasswdTv.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)
                || !agreed) {
            disableButton();
        } else {
            if (areaType.equals("0")) {
                if (!RegexUtils.isMobileNumber(phone)) {
                    disableButton();
                } else {
                    enableButton();
                }
            } else if (areaType.equals("1")) {
                if (phone.length() != 8) {
                    disableButton();
                } else {
                    enableButton();
                }
            } else if (areaType.equals("2")) {
                if (phone.length() != 8) {
                    disableButton();
                } else {
                    enableButton();
                }
            } else if (areaType.equals("3")) {
                if (phone.length() != 10) {
                    disableButton();
                } else {
                    enableButton();
                }
            }

        }
    }

    /**
     * Both this method and enableButton set clickability and the background image together, so the
     * look matches whether clicks reach onViewClicked.
     */
    public void disableButton() {
        registerBtnTv.setClickable(false);
        registerBtnTv.setBackgroundResource(R.mipmap.register_btn_off);
    }

    public void enableButton() {
        registerBtnTv.setClickable(true);
        registerBtnTv.setBackgroundResource(R.mipmap.register_btn_on);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity serves as the context for toasts, dialogs, intents and HTTP progress
        // callbacks.
        this.context = activity;
        SharedPreferences preferences = MyApplication.getInstance().preferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores content only when the saved bundle has the key, so a fresh start keeps the
        // value newInstance set.
        if (savedInstanceState != null
                && savedInstanceState
                .containsKey("RegisterFragment:Content"))
            content = savedInstanceState.getString("RegisterFragment:Content");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_register, container, false);
        binding = ButterKnife.bind(this, rootView);

        // The timer needs the bound code-send view, so it is created after bind and anew for each
        // view.
        countDownTimer = new CountDownButtonTimer(60000, 1000, registerCodeSendTv);

        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        // The countdown is stopped together with the view teardown, so it does not keep running
        // once the layout is gone.
        countDownTimer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume, so each visible period is reported
        // under the same page name.
        MobclickAgent.onPageEnd("RegisterFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RegisterFragment");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("RegisterFragment:Content", content);
    }

    /**
     * The generated binding routes all six clickable ids here, and each case branches on
     * view.getId().
     */
    @OnClick({R.id.register_area_tv, R.id.register_code_send_tv, R.id.register_passwd_show_iv, R.id.register_aggrement_tv, R.id.register_btn_tv, R.id.register_yinsi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_area_tv:
                showAreaPicker();
                break;
            case R.id.register_code_send_tv:
                //获取验证码
                phone = registerPhoneTv.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast(context, "请输入手机号码");
                    return;
                }
                if (!TextFormatUtils.isMobileNumber(phone)) {
                    CommonUtils.showToast(context, "请输入正确手机号码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("phone", countryCode + phone);
                // isTime is true here, marking the request as coming straight from the send button
                // rather than from the captcha dialog.
                sendCode(map, true);
                break;
            case R.id.register_passwd_show_iv:
                // passwordVisible records the current mode, so each tap flips the icon, the input
                // type and the flag together.
                if (passwordVisible) {
                    registerPasswdShowIv.setImageResource(R.mipmap.eye_open);
                    // Hidden needs the text class plus the password variation. The visible branch
                    // sets the text class plus the visible-password variation.
                    registerPasswdTv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码
                    passwordVisible = false;
                } else {
                    registerPasswdShowIv.setImageResource(R.mipmap.eye_closed);
                    registerPasswdTv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                    passwordVisible = true;
                }
                break;
            case R.id.register_aggrement_tv:
                // Both web links open MyWebViewActivity and differ only in the "tag" extra:
                // "type1" here, "yinsi" below.
                Intent intent = new Intent(context, MyWebViewActivity.class);
                intent.putExtra("tag", "type1");
                startActivity(intent);
                break;
            case R.id.register_btn_tv:
                // The button is clickable only when refreshButtonState allows it, yet each field
                // is re-checked here. The first empty field, in the order phone, code, nickname,
                // password, gets a toast and stops the submit.
                phone = registerPhoneTv.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast(context, "请输入手机号码");
                    return;
                }
                String code = registerCodeTv.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    CommonUtils.showToast(context, "请输入验证码");
                    return;
                }
                String name = registerNickNameTv.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    CommonUtils.showToast(context, "请输入昵称");
                    return;
                }
                String pwd = registerPasswdTv.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    CommonUtils.showToast(context, "请输入密码");
                    return;
                }
                // The server receives countryCode plus phone, so "00853" and "12345678" become
                // "0085312345678". The password goes as trimmed.
                register(countryCode + phone, pwd, name, code);
                break;
            case R.id.register_yinsi_tv:

                Intent intent2 = new Intent(context, MyWebViewActivity.class);
                intent2.putExtra("tag", "yinsi");
                startActivity(intent2);
                break;
        }
    }
}
