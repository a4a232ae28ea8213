/*
 * Runs the phone registration screen. It collects region, phone, verification code, nickname and
 * password, enables the send-code and register buttons only while the inputs pass the checks, and
 * posts the form to the server. Every text edit and the agreement checkbox go through InputWatcher
 * into onInputChanged, which rereads the fields into phone, verCode and password for onClick and
 * isFormValid to use. A static Handler built in initViews runs UI work by message number: 7 starts
 * a 120-second code countdown driven by a background Timer posting 2 each second, 3 ends it, and 5
 * opens login after a successful register call.
 */
package com.misatia.uomanage.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.RegexUtils;
import com.misatia.uomanage.dialog.AddressPickerDialog;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    //计时器
    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's background thread, so it only posts message 2 and leaves the
            // view changes to the Handler on the main thread.
            RegisterActivity.handler.sendEmptyMessage(2);
        }
    };
    /**
     * 验证码读秒
     */
    public static Handler handler;
    public static long lastSendTime = 0L;
    public static String expectedCode = "";
    private ImageView areaArrow;
    private TextView areaText;
    private String verCode;
    private AddressPickerDialog addressDialog;
    /**
     * Region code set by the address picker: "0" mainland, "1" Hong Kong, "2" Macau, "3" Taiwan.
     * It selects the phone-number rule used in onClick and onInputChanged.
     */
    private String regionId = "0";
    private EditText codeInput;
    private Button codeButton;
    private EditText passwordInput;
    private EditText phoneInput;
    private Context context;
    /**
     * Seconds left in the resend countdown. The value 120 also marks "no countdown running":
     * onInputChanged re-enables the send-code button only while it equals 120, and case 3 resets
     * it to that value.
     */
    private int countdownSeconds = 120;
    private Timer countdownTimer;
    private EditText nickNameInput;
    private String phone;
    private String password;
    private Button registerButton;
    private EditText hintInput;
    private String hintText;
    CheckBox agreeCheckBox;
    ImageView passwordToggle;
    private boolean passwordVisible = false;
    /**
     * Dialling prefix put in front of the typed number when sending the code and when registering.
     * It is empty for the mainland.
     */
    private String dialPrefix = "";
    private ImageView phoneClearIcon;
    private ImageView codeClearIcon;

    /**
     * Must run after setContentView, since it looks up every view by id. It ends with both buttons
     * disabled, so the form starts locked until the inputs validate.
     */
    private void initViews() {

        ((TextView) findViewById(R.id.tvTitle)).setText(getResources().getString(R.string.title_activity_register));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        areaText = (TextView) this.findViewById(R.id.areaTextView);
        areaArrow = (ImageView) this.findViewById(R.id.databaseArrowTextView);
        areaText.setOnClickListener(this);
        areaArrow.setOnClickListener(this);
        this.passwordToggle = (ImageView) this.findViewById(R.id.passwordVisibilityBtn);
        this.passwordToggle.setOnClickListener(this);
        this.agreeCheckBox = (CheckBox) this.findViewById(R.id.agreeCheckBox);
        this.findViewById(R.id.agreementText).setOnClickListener(this);
        this.codeClearIcon = (ImageView) this.findViewById(R.id.codeClearIcon);
        this.codeClearIcon.setOnClickListener(this);
        this.phoneClearIcon = (ImageView) this.findViewById(R.id.phoneClearIcon);
        this.phoneClearIcon.setOnClickListener(this);
        nickNameInput = (EditText) findViewById(R.id.nick_name);
        passwordInput = (EditText) findViewById(R.id.password);
        phoneInput = (EditText) findViewById(R.id.account);
        codeInput = (EditText) findViewById(R.id.varify_code);
        // All three text fields and the checkbox share the same recompute, so any edit
        // re-evaluates the whole form rather than one field.
        codeInput.addTextChangedListener(new InputWatcher(false));
        this.passwordInput.addTextChangedListener(new InputWatcher(false));
        this.phoneInput.addTextChangedListener(new InputWatcher(false));
        this.agreeCheckBox.setOnCheckedChangeListener(new InputWatcher(false));
        registerButton = (Button) findViewById(R.id.register_confirm);
        codeButton = (Button) findViewById(R.id.send_code);
        codeButton.setOnClickListener(this);
        // The send-code button stays unclickable until onInputChanged sees a phone number that
        // fits the chosen region.
        codeButton.setClickable(false);
        registerButton.setOnClickListener(this);
        disableRegister();

        // Created on the main thread with no Looper argument, so it binds to the main Looper. That
        // lets Timer threads and network callbacks touch views by sending it messages.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    //开始计时
                    case 7:
                        // Locks and greys the button first, so a second tap cannot start another
                        // countdown while this one is set up.
                        codeButton.setClickable(false);
                        codeButton.setBackgroundResource(R.drawable.gray_round_button);
                        codeButton.setTextColor(getResources().getColor(R.color.dusk));
                        handler.sendEmptyMessage(1);

                        //每秒钟执行一次
                        if (countdownTask != null) {
                            countdownTask.cancel();
                            countdownTask = new TimerTask() {
                                @Override
                                public void run() {
                                    handler.sendEmptyMessage(2);
                                }
                            };
                        }
                        //关闭计数器
                        if (countdownTimer != null) {
                            // Cancels any earlier Timer so only one thread posts ticks. The new
                            // Timer is a daemon and fires first after 1 s, then every 1 s.
                            countdownTimer.cancel();
                        }
                        countdownTimer = new Timer(true);
                        countdownTimer.schedule(countdownTask, 1000, 1000);
                        break;
                    //展示有效期提示
                    case 1:
                        codeButton.setText("请在3分钟内验证");
                        break;
                    //倒计时递减
                    case 2:
                        // Trace: from 120 the first tick shows 119, and the 120th tick shows 0.
                        // The next tick finds 0, posts message 3, stops the Timer and still shows
                        // "(0)" until message 3 replaces the text.
                        if (countdownSeconds > 0) {
                            --countdownSeconds;
                        } else {
                            handler.sendEmptyMessage(3);
                            if (countdownTimer != null) {
                                countdownTimer.cancel();
                            }
                        }
                        codeButton.setText("重新获取(" + countdownSeconds + ")");
                        break;
                    //倒计时结束，展示 重新获取
                    case 3:
                        // Resets the counter to its idle value of 120. It re-enables the button
                        // only if the current phone passes RegexUtils.isMobileNumber; otherwise
                        // the button stays grey until onInputChanged enables it.
                        String phone = phoneInput.getText().toString().trim();
                        countdownSeconds = 120;
                        if (RegexUtils.isMobileNumber(phone)){
                            codeButton.setClickable(true);
                            codeButton.setText("重新获取");
                            codeButton.setBackgroundResource(R.drawable.blue_round);
                            codeButton.setTextColor(getResources().getColor(R.color.dusk));
                        }
                        break;
                    case 4:
                        hintInput.setHint(hintText);
                        break;
                    //注册成功
                    case 5:
                        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                        finish();
                        break;
                    case 6:
                        enableCodeButton();
                        break;
                }
            }
        };
    }

    public void hideView(ImageView hintView) {
        hintView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Each case below is matched by view id. Both the arrow and the area label open the same
        // region picker.
        switch (v.getId()) {
            case R.id.send_code:
                String accoount = phoneInput.getText().toString().trim();
                // The prefix is added here too, so a Hong Kong number such as 12345678 is sent as
                // 0085212345678.
                CommonUtils.sendVerifyCode(this, this.dialPrefix + accoount, "");
                CommonUtils.hideKeyboard(getApplicationContext(), codeButton);
                // Greys the button right away, so a second tap cannot request another code.
                disableCodeButton();
                break;
            case R.id.register_confirm: {
                long timeStamp = new Date().getTime() / 1000L;
                String nick_name = nickNameInput.getText().toString().trim();
                // password holds the trimmed text saved by onInputChanged. Because this check runs
                // first, an empty password also gets this "at least 6" message.
                if (this.password.length() < 6) {
                    CommonUtils.showToast(this, "密码最少6位数");
                    return;
                }
                if (TextUtils.isEmpty(nick_name)) {
                    CommonUtils.showToast(this, "昵称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast(this, "手机号不能为空");
                    return;
                }
                // Per-region format rule: mainland numbers must pass RegexUtils.isMobileNumber,
                // Hong Kong and Macau need exactly 8 characters, and Taiwan needs exactly 10. Any
                // other regionId skips the format check.
                if (regionId.equals("0")) {
                    if (!RegexUtils.isMobileNumber(phone)) {
                        CommonUtils.showToast(this, "请输入正确手机号");
                        return;
                    }
                } else if (regionId.equals("1")) {
                    if (phone.length() != 8) {
                        CommonUtils.showToast(this, "请输入正确手机号");
                        return;
                    }
                } else if (regionId.equals("2")) {
                    if (phone.length() != 8) {
                        CommonUtils.showToast(this, "请输入正确手机号");
                        return;
                    }
                } else if (regionId.equals("3")) {
                    if (phone.length() != 10) {
                        CommonUtils.showToast(this, "请输入正确手机号");
                        return;
                    }
                }
                if (TextUtils.isEmpty(this.verCode)) {
                    CommonUtils.showToast(this, "验证码不能为空");
                    return;
                }
                // The typed code is compared on the device with the static expectedCode before any
                // request is made; a mismatch stops the submit here.
                if (!this.verCode.equals(expectedCode)) {
                    CommonUtils.showToast(this, "验证码错误!请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    CommonUtils.showToast(this, "密码不能为空!");
                    return;
                }
                // Disabled before the request so repeated taps do not send duplicate
                // registrations; the response callbacks re-enable it on failure.
                disableRegister();
                register(dialPrefix + phone, verCode, password, nick_name);
                break;
            }
            case R.id.databaseArrowTextView:
            case R.id.areaTextView: {
                addressDialog = new AddressPickerDialog(RegisterActivity.this);
                Window dialogWindow = addressDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(R.style.mypopwindow_anim_style);
                addressDialog.show();
                // The listener is attached after show(), and a new dialog is built on each tap.
                addressDialog.setAddresskListener(new AddressPickerDialog.AddressListener() {

                    @Override
                    public void onAddressSelected(String addressString) {
                        areaText.setText(addressString);
                        // Clearing the number fires the text watchers, so buttons and clear icons
                        // are rechecked under the new region's rule.
                        phoneInput.setText("");
                        // A label outside these four leaves regionId and dialPrefix unchanged.
                        if (addressString.equals("中国大陆")) {
                            regionId = "0";
                            dialPrefix = "";
                        } else if (addressString.equals("香港")) {
                            regionId = "1";
                            dialPrefix = "00852";
                        } else if (addressString.equals("澳门")) {
                            regionId = "2";
                            dialPrefix = "00853";
                        } else if (addressString.equals("台湾")) {
                            regionId = "3";
                            dialPrefix = "00886";
                        }
                    }
                });
                break;
            }
            case R.id.passwordVisibilityBtn:
                // Swaps the input type between hidden and visible password, and keeps the icon and
                // the passwordVisible flag in step.
                if (this.passwordVisible) {
                    this.passwordToggle.setImageResource(R.mipmap.icon_visibility_off);
                    this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    this.passwordVisible = false;
                } else {
                    this.passwordToggle.setImageResource(R.mipmap.icon_visibility_on);
                    this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    this.passwordVisible = true;
                }
                break;
            case R.id.agreementText: {
                Intent intent = new Intent();
                intent.setClass(RegisterActivity.this, MyWebViewActivity.class);
                // The "tag" extra tells MyWebViewActivity which page to show.
                intent.putExtra("tag", "agreement");
                startActivity(intent);
                break;
            }
            case R.id.codeClearIcon:
                // Clearing the text fires the watchers, which recheck the form, and the icon is
                // then hidden.
                this.codeInput.setText("");
                this.hideView(codeClearIcon);
                break;
            case R.id.phoneClearIcon:
                this.phoneInput.setText("");
                this.hideView(phoneClearIcon);
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Kept for the network callbacks, which show toasts from inside anonymous classes.
        context = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the daemon Timer so it no longer posts ticks after the screen is gone.
        if(countdownTimer != null){
            countdownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only checks that phone and code are present, the password is non-empty and the box is
     * checked; format rules are left to onInputChanged. An empty phone also locks the send-code
     * button.
     */
    public boolean isFormValid() {
        if (TextUtils.isEmpty(phone)) {
            disableRegister();
            disableCodeButton();
            return false;
        }
        if (TextUtils.isEmpty(verCode)) {
            disableRegister();
            return false;
        }
        if (!TextUtils.isEmpty(password) && this.agreeCheckBox.isChecked()) {
            // Reaching here means every required field is filled, so the register button turns
            // blue and clickable.
            showView(phoneClearIcon, true);
            enableRegister();
            return true;
        }
        disableRegister();
        return false;
    }

    /**
     * Rereads all three fields, trimmed, before any check, so the stored values always match the
     * screen. Because beforeTextChanged also calls it, one keystroke runs it three times; the last
     * call, from afterTextChanged, sees the new text.
     */
    public void onInputChanged(boolean status) {
        phone = this.phoneInput.getText().toString().trim();
        verCode = this.codeInput.getText().toString().trim();
        password = this.passwordInput.getText().toString().trim();
        // Runs before the format checks below, which can override it. Example: with every field
        // filled and the box checked but an 8-digit mainland number, isFormValid enables register,
        // then the regex branch disables it again.
        this.isFormValid();
        if (TextUtils.isEmpty(phone)) {
            this.hideView(phoneClearIcon);
        } else {
            if (regionId.equals("0")) {
                if (!RegexUtils.isMobileNumber(phone)) {
                    this.showView(phoneClearIcon, false);
                    disableRegister();
                    disableCodeButton();
                } else {
                    this.showView(phoneClearIcon, true);
                    // While a countdown is running (value below 120), a valid number leaves the
                    // send-code button as the countdown set it.
                    if (countdownSeconds == 120) {
                        enableCodeButton();
                    }
                }
            } else if (regionId.equals("1")) {
                if (phone.length() != 8) {
                    this.showView(phoneClearIcon, false);
                    disableRegister();
                    disableCodeButton();
                } else {
                    this.showView(phoneClearIcon, true);
                    if (countdownSeconds == 120) {
                        enableCodeButton();
                    }
                }
            } else if (regionId.equals("2")) {
                if (phone.length() != 8) {
                    this.showView(phoneClearIcon, false);
                    disableRegister();
                    disableCodeButton();
                } else {
                    this.showView(phoneClearIcon, true);
                    if (countdownSeconds == 120) {
                        enableCodeButton();
                    }
                }
            } else if (regionId.equals("3")) {
                if (phone.length() != 10) {
                    this.showView(phoneClearIcon, false);
                    disableRegister();
                    disableCodeButton();
                } else {
                    this.showView(phoneClearIcon, true);
                    if (countdownSeconds == 120) {
                        enableCodeButton();
                    }
                }
            }
        }
        // The code field's clear icon just follows whether any code text is present.
        if (TextUtils.isEmpty(verCode)) {
            this.hideView(codeClearIcon);
        } else {
            this.showView(codeClearIcon, true);
        }
    }

    public void disableRegister() {
        registerButton.setClickable(false);
        registerButton.setBackgroundResource(R.drawable.gray_round_button);
    }

    public void disableCodeButton() {
        codeButton.setClickable(false);
        codeButton.setBackgroundResource(R.drawable.gray_round_button);
    }

    /**
     * Sends the four values as POST form parameters under the keys phone, verCode, password and
     * nickName. The mobile argument already carries the region prefix.
     */
    public void register(String mobile, String code, String password, String nickname) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("phone", mobile);
        parms.put("verCode", code);
        parms.put("password", password);
        parms.put("nickName", nickname);
        PostRequest request = EasyHttp.post("pnRegister.do");
        request.params(parms);
        // A loading dialog with the text "正在注册..." is shown while the request runs.
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "正在注册..."), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // On a transport or API error, the message is shown and the register button is
                // unlocked so the user can retry.
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
                enableRegister();
            }

            @Override
            public void onSuccess(String response) {
                // The body is parsed as JSON, and a "status" of "0" means success. Any other
                // status shows the server's "msg" and unlocks the button. An empty body falls
                // through with no toast.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null){
                        try {
                            if (jsonObject.getString("status").equals("0")) {
                                CommonUtils.showToast(context, "注册成功");
                                // Goes through the Handler so the screen change runs on the main
                                // thread.
                                handler.sendEmptyMessage(5);
                            } else {
                                CommonUtils.showToast(context, jsonObject.getString("msg"));
                                enableRegister();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // This branch runs only when the body is not valid JSON.
                        CommonUtils.showToast(context, "注册失败");
                        enableRegister();
                    }
                }
            }
        });
    }


    public void enableRegister() {
        registerButton.setClickable(true);
        registerButton.setBackgroundResource(R.drawable.blue_round);
    }

    public void enableCodeButton() {
        codeButton.setBackgroundResource(R.drawable.blue_round);
        codeButton.setClickable(true);
    }

    /**
     * The status argument has no effect here; the icon is always made visible with the clear
     * image.
     */
    public void showView(ImageView hintView, boolean status) {
        hintView.setVisibility(View.VISIBLE);
        hintView.setImageResource(R.mipmap.input_clear_button);
    }

    /**
     * One class serves both as a TextWatcher and as the checkbox listener, so any change leads to
     * the same onInputChanged call. status is passed on unchanged, and every instance here is
     * created with false.
     */
    class InputWatcher implements TextWatcher, CompoundButton.OnCheckedChangeListener {
        boolean status;

        public InputWatcher(boolean status) {
            this.status = status;
        }

        public void afterTextChanged(Editable s) {
            onInputChanged(status);
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            onInputChanged(status);
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            onInputChanged(status);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onInputChanged(status);
        }
    }
}
