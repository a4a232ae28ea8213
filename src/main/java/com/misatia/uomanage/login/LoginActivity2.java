/*
 * Phone-and-password login screen. A region picker sets a region code and a dialling prefix; text
 * watchers re-check the phone number on every edit, showing the clear icon and enabling or
 * disabling the login button. A login tap sends prefix plus phone and the password to
 * MyApplication.login. initViews installs this screen's handler into LoginActivity.loginHandler:
 * message 1 opens the next screen from the stored "roles" value, and message 2 clears the
 * password. Back must be pressed twice within two seconds to close; a Timer task resets the flag
 * in between.
 */
package com.misatia.uomanage.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.MainActivity;
import com.misatia.uomanage.R;
import com.misatia.uomanage.util.RegexUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.AddressPickerDialog;
import com.misatia.uomanage.mine.SelectRoleActivity;

import java.util.Timer;
import java.util.TimerTask;

//登录
public class LoginActivity2 extends AppCompatActivity {

    private ImageView clearPhoneIcon, togglePasswordIcon, countryArrow;
    private TextView countryCodeView, forgetPasswordLink;
    private Button loginButton;
    private EditText phoneEdit, passwordEdit;
    /**
     * "0" with an empty prefix matches the first picker entry. The code selects the phone rule in
     * checkInputValid, and the prefix is prepended at login.
     */
    private String countryCode = "0";
    private String countryPrefix = "";
    /**
     * Records which of the two input types the password field has, so each tap of the toggle
     * reverses the last one.
     */
    private boolean passwordVisible = false;
    private SharedPreferences prefs;
    /**
     * Value of the "activity" extra. "GameDetailActivity" makes message 1 just close this screen.
     */
    private String fromActivity;
    /**
     * Kept so onDestroy can tell whether LoginActivity.loginHandler still points at this screen.
     */
    private Handler ownHandler;

    private void initViews() {
        ImageView backButton = findViewById(R.id.ivBack);
        backButton.setVisibility(View.GONE);

        TextView titleText = findViewById(R.id.tvTitle);
        titleText.setText("登录");

        countryCodeView = (TextView) findViewById(R.id.my_country_id);
        countryArrow = (ImageView) findViewById(R.id.img_my_country_id);
        phoneEdit = (EditText) findViewById(R.id.user_phone_id);
        // Each field gets its own InputWatcher; both run the same phone check.
        phoneEdit.addTextChangedListener(new InputWatcher());
        clearPhoneIcon = (ImageView) findViewById(R.id.login_user_phone_del);
        passwordEdit = (EditText) findViewById(R.id.user_pass_id);
        passwordEdit.addTextChangedListener(new InputWatcher());
        togglePasswordIcon = (ImageView) findViewById(R.id.user_pass_del);
        loginButton = ((Button) findViewById(R.id.login_id));
        loginButton.setClickable(false);
        registerLink = (TextView) findViewById(R.id.goto_register_id);
        forgetPasswordLink = (TextView) findViewById(R.id.tv_forgetpassword);

        // Replaces whatever LoginActivity.loginHandler held, so messages posted there reach this
        // screen while it lives.
        LoginActivity.loginHandler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Unless the screen was opened from "GameDetailActivity", the comma-separated
                    // "roles" value decides: more than one entry opens MainActivity, while one
                    // entry or an empty value opens SelectRoleActivity. Example: "a,b" splits into
                    // 2 entries and goes to MainActivity. Either way the screen finishes.
                    if (fromActivity != null && fromActivity.equals("GameDetailActivity")){

                    }else{
                        String roles = prefs.getString("roles", "");
                        if (roles != null && !"".equals(roles)){
                            String[] systemrole = roles.split(",");
                            if (systemrole.length > 1){
                                Intent intent = new Intent(LoginActivity2.this,MainActivity.class);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(LoginActivity2.this,SelectRoleActivity.class);
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(LoginActivity2.this,SelectRoleActivity.class);
                            startActivity(intent);
                        }
                    }
                    finish();
                }else if (msg.what == 2) {
                    // Emptying the password also fires its watcher, which re-runs checkInputValid.
                    passwordEdit.setText("");
                }
            }
        };

    }

    private void initListeners() {
        // Tapping the region label opens a picker anchored at the bottom of the window.
        this.countryCodeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AddressPickerDialog addressPickerDialog = new AddressPickerDialog(LoginActivity2.this);
                Window window = addressPickerDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_push_left_in);
                addressPickerDialog.show();
                addressPickerDialog.setAddresskListener(new AddressPickerDialog.AddressListener() {
                    public void onAddressSelected(String address) {
                        // A selection shows the name and empties the phone field. The empty text
                        // fires the watcher, which hides the clear icon and disables login. A name
                        // outside the four known ones changes only the label.
                        countryCodeView.setText(address);
                        phoneEdit.setText("");
                        if (address.equals("中国大陆")){
                            countryCode = "0";
                            countryPrefix = "";
                        }else if (address.equals("香港")){
                            // Example: choosing 香港 sets code "1" and prefix "00852", so
                            // checkInputValid then wants exactly 8 characters.
                            countryCode = "1";
                            countryPrefix = "00852";
                        }else if (address.equals("澳门")){
                            countryCode = "2";
                            countryPrefix = "00853";
                        }else if (address.equals("台湾")){
                            countryCode = "3";
                            countryPrefix = "00886";
                        }
                    }
                });
            }
        });

        // The arrow opens the same picker and applies the same selection handling as the label.
        this.countryArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AddressPickerDialog addressPickerDialog = new AddressPickerDialog(LoginActivity2.this);
                Window window = addressPickerDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.anim_push_left_in);
                addressPickerDialog.show();
                addressPickerDialog.setAddresskListener(new AddressPickerDialog.AddressListener() {
                    public void onAddressSelected(String address) {
                        countryCodeView.setText(address);
                        phoneEdit.setText("");
                        if (address.equals("中国大陆")){
                            countryCode = "0";
                            countryPrefix = "";
                        }else if (address.equals("香港")){
                            countryCode = "1";
                            countryPrefix = "00852";
                        }else if (address.equals("澳门")){
                            countryCode = "2";
                            countryPrefix = "00853";
                        }else if (address.equals("台湾")){
                            countryCode = "3";
                            countryPrefix = "00886";
                        }
                    }
                });
            }
        });

        this.clearPhoneIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting empty text fires the watchers, which also disable login.
                phoneEdit.setText("");
                hideImage(clearPhoneIcon);
            }
        });

        this.togglePasswordIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Switches the input type and the icon together, then flips passwordVisible so the
                // next tap goes the other way.
                if (passwordVisible) {
                    togglePasswordIcon.setImageResource(R.drawable.input_hide);
                    passwordEdit.setInputType(0x81);
                    passwordVisible = false;
                } else {
                    togglePasswordIcon.setImageResource(R.drawable.input_show);
                    passwordEdit.setInputType(0x91);
                    passwordVisible = true;
                }
            }
        });

        this.loginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both values are trimmed, so leading or trailing spaces in the password are
                // dropped before the length check and the login call.
                String username = phoneEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                // Six or more characters passes. Example: "12345" shows the toast and sends
                // nothing.
                if (password.length() < 6){
                    Toast.makeText(LoginActivity2.this, "密码最少6位数", Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    // Example: prefix "00852" with phone "12345678" sends "0085212345678";
                    // mainland numbers go as typed. The keyboard is hidden after the call.
                    MyApplication.getInstance().login(LoginActivity2.this,countryPrefix+username,password,"LoginActivity");
                    CommonUtils.hideKeyboard(LoginActivity2.this,loginButton);
                }
            }
        });

        this.registerLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity2.this, RegisterActivity.class);
                startActivity(intent);
            }
        });

        this.forgetPasswordLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity2.this, ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * On ACTION_DOWN, a tap outside the focused EditText hides the keyboard; other actions go to
     * the window's views first, then to onTouchEvent.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isOutsideEditText(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login10);

        // prefs and fromActivity must be set before initViews, because the handler it creates
        // reads both.
        prefs = MyApplication.getInstance().preferences;
        fromActivity = getIntent().getStringExtra("activity");
        initViews();
        initListeners();
    }

    protected void onDestroy() {
        // Cancelling the timer discards a pending ExitResetTask. The static handler is reset only
        // if it is still this screen's, since another screen may have installed its own.
        exitTimer.cancel();
        if (LoginActivity.loginHandler == ownHandler) {
            LoginActivity.loginHandler = new Handler();
        }
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double back to exit. The first press sets exitPending and shows a toast; a second press
        // while the flag is still set finishes the screen.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() != 1)) {
            if (event.getKeyCode() == 4) {
                if (exitPending) {
                    finish();
                } else {
                    exitPending = true;
                    Toast.makeText(this, getResources().getString(R.string.main_exit), Toast.LENGTH_SHORT).show();
                    // Example: back at 0 s shows the toast; back again before 2 s finishes. After
                    // 2 s the task clears exitPending, and the next back shows the toast again.
                    exitTimer.schedule(new ExitResetTask(), 2000L);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks only the phone field, and sets the clear icon and login button from it. "0" uses
     * RegexUtils.isMobileNumber, "1" and "2" need exactly 8 characters, and "3" needs exactly 10.
     * Lengths count any characters left after trimming, not only digits.
     */
    public void checkInputValid() {
        String str = this.phoneEdit.getText().toString().trim();
        this.passwordEdit.getText().toString().trim();
        // Empty input hides the clear icon and disables login, whatever the region.
        if (TextUtils.isEmpty(str)) {
            hideImage(this.clearPhoneIcon);
            disableLoginButton();
        }else{
            showImage(this.clearPhoneIcon);
            // A countryCode outside "0" to "3" leaves the button as it was.
            if (countryCode.equals("0")){
                if (!RegexUtils.isMobileNumber(str)){
                    disableLoginButton();
                }else{
                    enableLoginButton();
                }
            }else if (countryCode.equals("1")){
                if (str.length() != 8){
                    disableLoginButton();
                }else{
                    enableLoginButton();
                }
            }else if (countryCode.equals("2")){
                if (str.length() != 8){
                    disableLoginButton();
                }else{
                    enableLoginButton();
                }
            }else if (countryCode.equals("3")){
                if (str.length() != 10){
                    disableLoginButton();
                }else{
                    enableLoginButton();
                }
            }
        }
    }

    /**
     * The clickable flag and the background change together, so the button's look matches whether
     * taps are handled.
     */
    public void disableLoginButton() {
        this.loginButton.setClickable(false);
        this.loginButton.setBackgroundResource(R.drawable.un_login);
    }

    public void enableLoginButton() {
        this.loginButton.setClickable(true);
        this.loginButton.setBackgroundResource(R.drawable.login);
    }

    /**
     * Strict comparisons: a touch exactly on the EditText's edge counts as outside. No focus, or
     * focus on a non-EditText view, returns false.
     */
    public boolean isOutsideEditText(View view, MotionEvent event) {
        if ((view != null) && ((view instanceof EditText))) {
            int[] location = new int[2];
            location[0] = 0;
            location[1] = 0;
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if ((event.getX() > left) && (event.getX() < right) && (event.getY() > top) &&
                    (event.getY() < bottom)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public void hideImage(ImageView imageView) {
        imageView.setVisibility(View.GONE);
    }

    /**
     * Sets the clear-field image each time the icon is shown.
     */
    public void showImage(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.input_delete);
    }

    /**
     * All three callbacks run the check, so one edit validates three times. beforeTextChanged sees
     * the old text; the later calls settle the final state.
     */
    class InputWatcher
            implements TextWatcher {
        InputWatcher() {

        }

        public void afterTextChanged(Editable editable) {
            checkInputValid();
        }

        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            checkInputValid();
        }

        public void onTextChanged(CharSequence text, int start, int before, int count) {
            checkInputValid();
        }
    }

    /**
     * One Timer for the screen. Its tasks run on the timer's own thread, so exitPending is
     * volatile for the UI thread to see the reset.
     */
    protected Timer exitTimer = new Timer();
    protected volatile boolean exitPending = false;

    /**
     * Scheduled 2000 ms after the first back press; it ends the window in which a second press
     * closes the screen.
     */
    public class ExitResetTask extends TimerTask {
        public ExitResetTask() {

        }

        public void run() {
            exitPending = false;
        }
    }

    /**
     * Assigned in initViews; a tap on it opens RegisterActivity.
     */
    private TextView registerLink;
}
