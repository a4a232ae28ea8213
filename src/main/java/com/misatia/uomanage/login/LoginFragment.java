/*
 * Runs the phone-and-password login screen. After the layout is inflated and bound, text watchers
 * on both fields call validateInput on every edit, and validateInput switches the login button
 * between clickable and greyed-out. The region picker writes shared state (regionCode,
 * dialingPrefix) and resets the phone field's length cap. Both validateInput and the login click
 * read that state, so the chosen region decides which phone check applies and what number is sent.
 * Taps on the four bound views all reach onViewClicked, which opens the picker, opens password
 * recovery, submits the login or toggles password visibility.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.RegexUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.AddressPickerDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录Fragment
 */
public final class LoginFragment extends Fragment {

    /**
     * Bundle key under which content survives recreation; onSaveInstanceState writes it, and
     * onCreate reads it back only when the key is present.
     */
    private static final String KEY_CONTENT = "LoginFragment:Content";

    /**
     * The hosting activity, captured in onAttach and used for the picker dialog, the toast and
     * hiding the keyboard.
     */
    private Context context;
    private View rootView;

    @BindView(R.id.login_phone_tv)
    EditText loginPhoneTv;
    @BindView(R.id.login_area_tv)
    TextView loginAreaTv;
    @BindView(R.id.login_passwd_tv)
    EditText loginPasswdTv;
    @BindView(R.id.login_passwd_show_iv)
    ImageView loginPasswdShowIv;
    @BindView(R.id.login_btn_tv)
    TextView loginBtnTv;
    @BindView(R.id.login_find_passwd)
    TextView loginFindPasswd;
    /**
     * Assigned in onCreateView and released in onDestroyView; after release the bound view fields
     * are null again.
     */
    Unbinder unbinder;
    /**
     * newInstance sets this field directly instead of using fragment arguments, so after the
     * system recreates the fragment the value comes back only from the saved bundle.
     */
    private String content = "";
    /**
     * True while the password is shown in clear text; only the eye icon branch in onViewClicked
     * flips it.
     */
    private boolean passwordVisible = false;
    /**
     * Chooses the phone check in validateInput: "0" mainland (regex), "1" and "2" exactly 8
     * characters, "3" exactly 10. It starts at "0" to match the 11-character cap set in
     * setupInputWatchers.
     */
    private String regionCode = "0";
    /**
     * Prepended to the typed number at login; it is empty for mainland, and for Hong Kong
     * "91234567" is sent as "0085291234567".
     */
    private String dialingPrefix = "";

    //设置输入监听器
    private void setupInputWatchers() {
        loginPhoneTv.addTextChangedListener(new InputWatcher());
        // The 11-character cap matches the mainland default; showAreaPicker replaces this whole
        // filter array on each region change.
        loginPhoneTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        loginPasswdTv.addTextChangedListener(new InputWatcher());
    }

    /**
     * 输入监听器
     */
    class InputWatcher implements TextWatcher {
        /**
         * Each of the three callbacks reruns the full check against the field's current text and
         * ignores the callback arguments.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            validateInput();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            validateInput();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            validateInput();
        }
    }

    /**
     * The no-argument constructor plus a direct field write lets the system still recreate the
     * fragment itself.
     */
    public static LoginFragment newInstance(String content) {
        LoginFragment fragment = new LoginFragment();
        fragment.content = content;
        return fragment;
    }

    /**
     * Shows the picker anchored to the bottom of the screen. The listener is attached after show()
     * and runs once per selection.
     */
    private void showAreaPicker() {
        AddressPickerDialog dialog = new AddressPickerDialog(context);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);  //添加动画
        dialog.show();
        dialog.setAddresskListener(new AddressPickerDialog.AddressListener() {
            @Override
            public void onAddressSelected(String address) {
                loginAreaTv.setText(address);
                // The codes are set before setText(""), so the watchers fire with the new region
                // and an empty field, which disables the button. A name outside the four known
                // ones changes only the label.
                if (address.equals("中国大陆")) {
                    loginPhoneTv.setHint("+86");
                    regionCode = "0";
                    dialingPrefix = "";

                    loginPhoneTv.setText("");
                    loginPhoneTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else if (address.equals("香港")) {
                    loginPhoneTv.setHint("+852");
                    regionCode = "1";
                    dialingPrefix = "00852";

                    loginPhoneTv.setText("");
                    loginPhoneTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else if (address.equals("澳门")) {
                    loginPhoneTv.setHint("+853");
                    regionCode = "2";
                    dialingPrefix = "00853";

                    loginPhoneTv.setText("");
                    loginPhoneTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else if (address.equals("台湾")) {
                    loginPhoneTv.setHint("+886");
                    regionCode = "3";
                    dialingPrefix = "00886";

                    loginPhoneTv.setText("");
                    loginPhoneTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }
            }
        });
    }

    //检测输入是否有效
    public void validateInput() {
        // Both values are trimmed, so a field holding only spaces counts as empty and keeps the
        // button disabled.
        String phone = loginPhoneTv.getText().toString().trim();
        String password = loginPasswdTv.getText().toString().trim();

        if ( (! TextUtils.isEmpty(phone)) && (!TextUtils.isEmpty(password))) {

            // Example: region "1" with "1234567" (7 characters) disables the button and "12345678"
            // enables it. A regionCode outside "0" to "3" leaves the button as it was.
            if (regionCode.equals("0")) {
                if (! RegexUtils.isMobileNumber(phone)) {
                    disableLoginButton();
                } else {
                    enableLoginButton();
                }
            } else if (regionCode.equals("1")) {
                if (phone.length() != 8) {
                    disableLoginButton();
                } else {
                    enableLoginButton();
                }
            } else if (regionCode.equals("2")) {
                if (phone.length() != 8) {
                    disableLoginButton();
                } else {
                    enableLoginButton();
                }
            } else if (regionCode.equals("3")) {
                if (phone.length() != 10) {
                    disableLoginButton();
                } else {
                    enableLoginButton();
                }
            }
        } else {
            disableLoginButton();
        }
    }

    /**
     * With clickable false, taps on the button no longer reach onViewClicked until
     * enableLoginButton runs.
     */
    public void disableLoginButton() {
        loginBtnTv.setClickable(false);
        loginBtnTv.setBackgroundResource(R.drawable.shape_btn_set);
    }
    public void enableLoginButton() {
        loginBtnTv.setClickable(true);
        loginBtnTv.setBackgroundResource(R.drawable.shape_btn_bg);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // onAttach runs before onCreateView, so context is set before any watcher or click can use
        // it.
        this.context = activity;

        SharedPreferences sharedPreferences = MyApplication.getInstance().preferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTENT)) {
            content = savedInstanceState.getString(KEY_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before setupInputWatchers, which dereferences the bound EditText
        // fields.
        unbinder = ButterKnife.bind(this, rootView);

        //设置输入监听器
        setupInputWatchers();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; it clears the view fields and removes the click
        // listeners.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page-end and page-start use the same name so the analytics pair up per visit.
        MobclickAgent.onPageEnd("LoginFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginFragment");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENT, content);
    }

    @OnClick({R.id.login_area_tv, R.id.login_passwd_show_iv, R.id.login_btn_tv, R.id.login_find_passwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_area_tv:
                showAreaPicker();
                break;
            case R.id.login_find_passwd:
                startActivity(new Intent(getActivity(), FindPassWdActivity.class));
                break;
            case R.id.login_btn_tv:
                String phone = loginPhoneTv.getText().toString().trim();
                String password = loginPasswdTv.getText().toString().trim();

                //检测密码是否有效
                if (password.length() < 6) {
                    Toast.makeText(context, "密码最少6位数", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The number sent is the region prefix plus the trimmed input; the mainland prefix
                // is empty, so that number goes out as typed.
                MyApplication.getInstance().login(getActivity(), dialingPrefix + phone, password, "LoginActivity");

                //隐藏键盘
                CommonUtils.hideKeyboard(context, loginBtnTv);
                break;
            case R.id.login_passwd_show_iv:
                // The icon and input type are swapped together, and the flag records which state
                // is now shown.
                if (passwordVisible) {
                    loginPasswdShowIv.setImageResource(R.mipmap.login_close_eye_ico);
                    loginPasswdTv.setInputType(  InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD  );
                    passwordVisible = false;
                } else {
                    loginPasswdShowIv.setImageResource(R.mipmap.login_open_eye_ico);
                    loginPasswdTv.setInputType(  InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD  );
                    passwordVisible = true;
                }

                break;
        }
    }
}
