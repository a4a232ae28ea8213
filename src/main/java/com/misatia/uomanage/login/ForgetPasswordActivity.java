/*
 * Runs the reset-password screen: the user picks a region, enters a phone number, requests a
 * verification code, types the code and a new password, and submits. Every edit in the three
 * inputs goes through InputTextWatcher into onInputChanged, which re-reads the trimmed text into
 * the phone, verCode and password fields. Through checkInputs and the per-region length rules it
 * then toggles the two buttons and the clear icons. onClick handles all buttons and icons and
 * prepends the region prefix to the phone before requesting a code or calling resetPassword. A
 * static Handler built in initViews turns Timer ticks into the resend countdown shown on the
 * get-code button.
 */
package com.misatia.uomanage.login;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.dialog.AddressPickerDialog;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.RegexUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Trimmed copy of the code input; phone and password below are kept the same way, all
     * refreshed together by onInputChanged on every text change and null until the first edit.
     */
    private String verCode;
    /**
     * Static, so it is shared by all instances; the reset click only proceeds when the typed code
     * equals this value exactly.
     */
    public static String sentCode = "";
    private Button resetButton;
    private Button getCodeButton;
    private EditText phoneInput;
    private EditText verCodeInput;

    private EditText passwordInput;
    private ImageView togglePasswordIcon;
    private ImageView clearVerCodeIcon;
    private ImageView clearPhoneIcon;
    private String phone;
    private String password;
    private boolean passwordVisible = false;
    private Timer countdownTimer;
    /**
     * Remaining seconds of the resend countdown; the value 120 means no countdown is running,
     * which onInputChanged checks before re-enabling the get-code button.
     */
    private int countdownSeconds = 120;
    public static long lastSendTime = 0;
    /**
     * Static and reassigned by each initViews call, so TimerTasks post to whichever instance ran
     * initViews last.
     */
    public static Handler timerHandler;
    /**
     * Values "0" to "3" select the phone rule in onInputChanged; the region picker sets this
     * together with regionPrefix.
     */
    private String regionCode = "0";
    private TextView regionText;
    private ImageView regionArrow;
    // Ticks the resend countdown once per second.
    TimerTask countdownTask = new TimerTask() {
        public void run() {
            timerHandler.sendEmptyMessage(2);
        }
    };
    /**
     * Dialing prefix prepended to the phone both for code requests and for the reset call; empty
     * for the default region.
     */
    private String regionPrefix = "";

    /**
     * Sends phone, password and code as parameters to pnResetPassword.do, with a loading dialog
     * through the callback while it runs; the phone passed in already carries the region prefix.
     */
    private void resetPassword(String phone,String password,String verCode) {
        HashMap<String, String> params = new HashMap();
        params.put("phone", phone);
        params.put("password", password);
        params.put("verCode", verCode);
        EasyHttp.post("pnResetPassword.do").params(params).execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "正在修改..."), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(ForgetPasswordActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // An empty body does nothing; a body that is not valid JSON leaves resultObj null
                // and reaches the failure toast.
                if (!TextUtils.isEmpty(result)) {
                    JSONObject resultObj = null;

                    try {
                        resultObj = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (resultObj != null) {
                        // Status "0" shows a success toast and opens LoginActivity; any other
                        // status shows the server's msg field.
                        if(resultObj.optString("status").equals("0")){
                            CommonUtils.showToast(ForgetPasswordActivity.this, "密码修改成功");
                            Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                            ForgetPasswordActivity.this.startActivity(intent);
                        }
                        else{
                            android.widget.Toast.makeText(ForgetPasswordActivity.this, resultObj.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CommonUtils.showToast(ForgetPasswordActivity.this, "请求失败");
                    }
                }

            }
        });
    }


    /**
     * Checks phone, then code, then password and stops at the first empty one: no phone disables
     * both buttons, a missing code or password disables only reset. Only with all three present is
     * reset enabled, and onInputChanged may disable it again right after if the phone fails its
     * region rule.
     */
    public boolean checkInputs() {
        if (TextUtils.isEmpty(this.phone)) {
            disableResetButton();
            disableGetCodeButton();
            return false;
        } else if (TextUtils.isEmpty(this.verCode)) {
            disableResetButton();
            return false;
        } else if (TextUtils.isEmpty(this.password)) {
            disableResetButton();
            return false;
        } else {
            showIcon(this.clearPhoneIcon, true);
            enableResetButton();
            return true;
        }
    }

    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.forget_pwd_reset_button:
                // Reached only through the reset button, which checkInputs enables once all three
                // fields are non-empty, so password is set here; 5 characters are rejected, 6
                // pass.
                if(password.length()<6){
                    CommonUtils.showToast(this,"密码最少6位数");
                    break;
                }
                else if(TextUtils.isEmpty(verCode)){
                    CommonUtils.showToast(this,"验证码不能为空");
                    break;
                }
                else  if(!verCode.equals(sentCode)){
                    CommonUtils.showToast(this,"验证码错误!请重新输入");
                    break;
                }
                // Example: region Hong Kong with phone 12345678 sends 0085212345678.
                resetPassword(regionPrefix + phone,password,verCode);
                break;
            case R.id.forget_pwd_region_text:
            case R.id.forget_pwd_region_icon:
                // Opens the region picker anchored to the bottom of the screen with a custom
                // animation.
                AddressPickerDialog dialog = new AddressPickerDialog(this);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.dialogWindowAnim);
                dialog.show();
                dialog.setAddresskListener(new AddressPickerDialog.AddressListener() {
                    @Override
                    public void onAddressSelected(String address) {
                        regionText.setText(address);
                        // Clearing the phone fires onInputChanged while regionCode still holds the
                        // old region; an empty phone skips the region rules, and checkInputs
                        // disables both buttons.
                        phoneInput.setText("");
                        // A name matching none of the four branches leaves regionCode and
                        // regionPrefix unchanged.
                        if(address.equals("中国大陆")){
                            regionCode = "0";
                            regionPrefix = "";
                        }
                        else if(address.equals("香港")){
                            regionCode = "1";
                            regionPrefix = "00852";
                        }
                        else if(address.equals("澳门")){
                            regionCode = "2";
                            regionPrefix = "00853";
                        }
                        else if(address.equals("台湾")){
                            regionCode = "3";
                            regionPrefix = "00886";
                        }
                    }
                });
                break;
            case R.id.forget_pwd_get_code_button:
                // Requests a code for the prefixed phone, then locks the button; messages 3 and 6
                // of timerHandler unlock it again, and so does onInputChanged while
                // countdownSeconds is 120.
                CommonUtils.sendVerifyCode(this,regionPrefix + this.phone, "1");
                CommonUtils.hideKeyboard(this.getApplicationContext(), getCodeButton);
                disableGetCodeButton();
                break;
            case R.id.forget_pwd_toggle_password_icon:
                // Changing the input type switches between masked and plain text; the eye icon and
                // passwordVisible follow it.
                if (this.passwordVisible) {
                    this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    this.togglePasswordIcon.setImageResource(R.mipmap.closeeye);
                    this.passwordVisible = false;
                } else {
                    this.togglePasswordIcon.setImageResource(R.mipmap.openeye);
                    this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    this.passwordVisible = true;
                }
                break;
            // Clearing the text fires the watcher, which recomputes both buttons.
            case R.id.forget_pwd_clear_phone_icon:
                this.phoneInput.setText("");
                this.hideIcon(this.clearPhoneIcon);
                break;
            case R.id.forget_pwd_clear_ver_code_icon:
                this.verCodeInput.setText("");
                this.hideIcon(this.clearVerCodeIcon);
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it when the soft keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.setContentView(R.layout.activity_forget_password);
        this.initViews();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer thread no longer posts messages after the screen is
        // destroyed.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }

    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Called three times per edit (before, during and after the change); beforeTextChanged still
     * reads the old contents, so the final call is the one that reflects the new text.
     */
    public void onInputChanged() {
        this.verCode = this.verCodeInput.getText().toString().trim();
        this.password = this.passwordInput.getText().toString().trim();
        this.phone = this.phoneInput.getText().toString().trim();
        // checkInputs runs first so the region rules below can override its enabling of the reset
        // button.
        this.checkInputs();
        if(this.verCode.equals(this.verCode)){
            showIcon(this.clearVerCodeIcon, true);
        }
        else{
            this.showIcon(this.clearVerCodeIcon, false);
        }

        // Validate the phone number length for the selected region.
        if (TextUtils.isEmpty(this.phone)) {
            this.hideIcon(this.clearPhoneIcon);
        } else {
            // Region 0 uses RegexUtils.isMobileNumber, regions 1 and 2 need exactly 8 characters
            // and region 3 exactly 10. Example: region 1 with "1234567" (7 characters) disables
            // both buttons, while 8 characters show the icon and may enable get-code.
            if(regionCode.equals("0")){
                if(RegexUtils.isMobileNumber(this.phone)) {
                    showIcon(this.clearPhoneIcon, true);
                    // Get-code is re-enabled only while no countdown runs, so typing during a
                    // countdown cannot unlock it early.
                    if(this.countdownSeconds == 120){
                        enableGetCodeButton();
                    }
                }
                else{
                    this.showIcon(this.clearPhoneIcon, false);
                    disableResetButton();
                    disableGetCodeButton();
                }
            }
            else if(regionCode.equals("1")){
                if(phone.length()==8){
                    showIcon(this.clearPhoneIcon, true);
                    if(this.countdownSeconds == 120){
                        enableGetCodeButton();
                    }
                }
                else{
                    this.showIcon(this.clearPhoneIcon, false);
                    disableResetButton();
                    disableGetCodeButton();
                }
            }
            else if(regionCode.equals("2")){
                if(phone.length()==8){
                    showIcon(this.clearPhoneIcon, true);
                    if(this.countdownSeconds == 120){
                        enableGetCodeButton();
                    }
                }
                else{
                    this.showIcon(this.clearPhoneIcon, false);
                    disableResetButton();
                    disableGetCodeButton();
                }
            }
            else if(regionCode.equals("3")){
                if(phone.length()==10){
                    showIcon(this.clearPhoneIcon, true);
                    if(this.countdownSeconds == 120){
                        enableGetCodeButton();
                    }
                }
                else{
                    this.showIcon(this.clearPhoneIcon, false);
                    disableResetButton();
                    disableGetCodeButton();
                }
            }
        }
        // Final visibility of the clear-code icon depends only on whether the code field is
        // non-empty, overriding the earlier icon call.
        if (!TextUtils.isEmpty(this.verCode)) {
            this.showIcon(this.clearVerCodeIcon, true);
        } else {
            this.hideIcon(this.clearVerCodeIcon);
        }

    }

    /**
     * The _on drawable marks the disabled state and _off the enabled one, for both buttons.
     */
    public void disableResetButton() {
        this.resetButton.setClickable(false);
        this.resetButton.setBackgroundResource(R.drawable.bg_reset_btn_on);
    }

    public void disableGetCodeButton() {
        this.getCodeButton.setClickable(false);
        this.getCodeButton.setBackgroundResource(R.drawable.bg_reset_btn_on);
    }

    public void enableResetButton() {
        this.resetButton.setClickable(true);
        this.resetButton.setBackgroundResource(R.drawable.bg_reset_btn_off);
    }

    public void enableGetCodeButton() {
        this.getCodeButton.setBackgroundResource(R.drawable.bg_reset_btn_off);
        this.getCodeButton.setClickable(true);
    }

    /**
     * Must run after setContentView, as in onCreate, since every lookup here needs the inflated
     * layout.
     */
    protected void initViews() {
        ((TextView)findViewById(R.id.txt_title)).setText("重置密码");
        (findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ForgetPasswordActivity.this.finish();
            }
        });
        regionText = (TextView)findViewById(R.id.forget_pwd_region_text);
        regionArrow = (ImageView)findViewById(R.id.forget_pwd_region_icon);
        regionText.setOnClickListener(this);
        regionArrow.setOnClickListener(this);
        this.togglePasswordIcon = (ImageView)findViewById(R.id.forget_pwd_toggle_password_icon);
        this.resetButton = (Button)findViewById(R.id.forget_pwd_reset_button);
        this.passwordInput = (EditText)findViewById(R.id.forget_pwd_password_input);
        this.verCodeInput = (EditText)findViewById(R.id.forget_pwd_ver_code_input);
        this.togglePasswordIcon = (ImageView)findViewById(R.id.forget_pwd_toggle_password_icon);
        this.clearVerCodeIcon = (ImageView)findViewById(R.id.forget_pwd_clear_ver_code_icon);
        this.clearVerCodeIcon.setOnClickListener(this);
        this.getCodeButton = (Button)findViewById(R.id.forget_pwd_get_code_button);
        this.clearPhoneIcon = (ImageView)findViewById(R.id.forget_pwd_clear_phone_icon);
        this.clearPhoneIcon.setOnClickListener(this);
        this.phoneInput = (EditText)findViewById(R.id.forget_pwd_phone_input);
        // All three inputs get their own watcher of the same type, so any edit re-runs the whole
        // validation.
        this.phoneInput.addTextChangedListener(new InputTextWatcher());
        this.verCodeInput.addTextChangedListener(new InputTextWatcher());
        this.passwordInput.addTextChangedListener(new InputTextWatcher());
        this.togglePasswordIcon.setOnClickListener(this);
        this.getCodeButton.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so both buttons are switched off only after
        // their listeners are attached; reversing that order would leave them active.
        this.getCodeButton.setClickable(false);
        this.resetButton.setOnClickListener(this);
        this.disableResetButton();
        // 1: code sent, 2: countdown tick, 3: countdown finished, 6: enable button, 7: start countdown
        timerHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch(msg.what) {
                    case 1:
                        ForgetPasswordActivity.this.getCodeButton.setText("请在3分钟内验证");
                        break;
                    case 2:
                        // Counts down to 0; the tick after reaching 0 queues message 3 and cancels
                        // the timer, so the button shows "(0)" once before message 3 resets it.
                        if (ForgetPasswordActivity.this.countdownSeconds > 0) {
                            ForgetPasswordActivity.this.countdownSeconds--;
                        } else {
                            ForgetPasswordActivity.timerHandler.sendEmptyMessage(3);
                            if (ForgetPasswordActivity.this.countdownTimer != null) {
                                ForgetPasswordActivity.this.countdownTimer.cancel();
                            }
                        }

                        ForgetPasswordActivity.this.getCodeButton.setText("重新获取(" + ForgetPasswordActivity.this.countdownSeconds + ")");
                        break;
                    case 3:
                        // Restoring 120 marks the countdown as idle, which lets onInputChanged
                        // enable get-code again.
                        ForgetPasswordActivity.this.countdownSeconds = 120;
                        ForgetPasswordActivity.this.getCodeButton.setClickable(true);
                        ForgetPasswordActivity.this.getCodeButton.setText("重新获取");
                        ForgetPasswordActivity.this.getCodeButton.setBackgroundResource(R.drawable.bg_reset_btn_off);
                        ForgetPasswordActivity.this.getCodeButton.setTextColor(ForgetPasswordActivity.this.getResources().getColor(R.color.white));
                        break;
                    case 6:
                        ForgetPasswordActivity.this.enableGetCodeButton();
                        break;
                    case 7:
                        ForgetPasswordActivity.this.getCodeButton.setClickable(false);
                        ForgetPasswordActivity.this.getCodeButton.setBackgroundResource(R.drawable.bg_reset_btn_on);
                        ForgetPasswordActivity.this.getCodeButton.setTextColor(ForgetPasswordActivity.this.getResources().getColor(R.color.white));
                        ForgetPasswordActivity.timerHandler.sendEmptyMessage(1);
                        // A TimerTask cannot be scheduled twice, so the old one is cancelled and
                        // replaced before scheduling; the previous Timer is cancelled too, leaving
                        // one tick source.
                        if (ForgetPasswordActivity.this.countdownTask != null) {
                            ForgetPasswordActivity.this.countdownTask.cancel();
                            ForgetPasswordActivity.this.countdownTask = new TimerTask() {
                                public void run() {
                                    ForgetPasswordActivity.timerHandler.sendEmptyMessage(2);
                                }
                            };
                        }

                        if (ForgetPasswordActivity.this.countdownTimer != null) {
                            ForgetPasswordActivity.this.countdownTimer.cancel();
                        }

                        // Daemon timer whose first tick comes after 1 s, then every 1 s.
                        ForgetPasswordActivity.this.countdownTimer = new Timer(true);
                        ForgetPasswordActivity.this.countdownTimer.schedule(ForgetPasswordActivity.this.countdownTask, 1000L, 1000L);
                }

            }
        };
    }

    public void showIcon(ImageView view , boolean isSuccess) {
        view.setVisibility(View.VISIBLE);
        view.setImageResource(R.mipmap.wrong);
    }

    public void hideIcon(ImageView view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Forwards each callback to onInputChanged regardless of which field or range changed.
     */
    class InputTextWatcher implements TextWatcher {
        InputTextWatcher() {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            ForgetPasswordActivity.this.onInputChanged();
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ForgetPasswordActivity.this.onInputChanged();
        }

        public void afterTextChanged(Editable s) {
            ForgetPasswordActivity.this.onInputChanged();
        }
    }
}
