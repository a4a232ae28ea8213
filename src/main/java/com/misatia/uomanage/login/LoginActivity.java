/*
 * Shows two fragment pages, LoginFragment and RegisterFragment, with tappable headers that restyle
 * on selection. The "type" intent extra picks the opening page, and also decides whether back just
 * closes the screen or opens FunctionShowActivity. A tap outside the focused EditText hides the
 * soft keyboard. initViews publishes a static Handler: message 1 reads stored role ids and check
 * status from shared preferences, opens the matching next screen, then finishes. initViews uses
 * the bound views, so it relies on ButterKnife.bind having already filled them.
 */
package com.misatia.uomanage.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.CoachActivity;
import com.misatia.uomanage.MainActivity;
import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.door.EntranceHomeActivity;
import com.misatia.uomanage.verify.VerifyResultsActivity;
import com.misatia.uomanage.view.ViewPagerSlide;

import java.util.Arrays;

//登录
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.login_line)
    View loginLine;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.register_line)
    View registerLine;
    @BindView(R.id.register_layout)
    LinearLayout registerLayout;
    @BindView(R.id.pager)
    ViewPagerSlide pager;

    /**
     * Value of the "type" extra. "register" opens the second page. Any non-empty value makes back
     * simply finish instead of opening FunctionShowActivity.
     */
    private String loginType;
    /**
     * Set to this activity in initViews; the handler passes it to the static start helpers.
     */
    private Context context;
    /**
     * Public and static, so any code can post to it. It refers to the screen whose initViews ran
     * last, until that screen is destroyed; then it drops the messages.
     */
    public static Handler loginHandler;
    /**
     * This screen's own handler, kept so onDestroy can purge its queue and tell whether the static
     * field still points here.
     */
    private Handler ownHandler;
    /**
     * Page titles; their length is the adapter's page count, so titles and pages must stay in
     * step.
     */
    private String[] titles;
    /**
     * Shared preferences from MyApplication, read by the handler when it chooses the next screen.
     */
    private SharedPreferences prefs;

    //设置底部tabLogin
    private void setLoginTabSelected(boolean isSelcted) {
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; using the sp unit here would scale
        // the value a second time.
        if (isSelcted) {
            loginTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_15));
            loginTv.getPaint().setFakeBoldText(true);
            loginLine.setVisibility(View.VISIBLE);
        } else {
            loginTv.getPaint().setFakeBoldText(false);
            loginTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
            loginLine.setVisibility(View.INVISIBLE);
        }
    }

    //设置底部tabRegister
    private void setRegisterTabSelected(boolean isSelcted) {
        // Same as setLoginTabSelected, for the register header. INVISIBLE rather than GONE keeps
        // the underline's space, so the header row does not shift.
        if (isSelcted) {
            registerTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_15));
            registerTv.getPaint().setFakeBoldText(true);
            registerLine.setVisibility(View.VISIBLE);
        } else {
            registerTv.getPaint().setFakeBoldText(false);
            registerTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
            registerLine.setVisibility(View.INVISIBLE);
        }
    }

    //设置选中tab
    private void selectTab(int index) {
        // Only 0 and 1 map to a page; any other index leaves both headers unselected. Callers pair
        // this with pager.setCurrentItem using the same index.
        if (index == 0) {
            setLoginTabSelected(true);
            setRegisterTabSelected(false);
        } else if (index == 1) {
            setLoginTabSelected(false);
            setRegisterTabSelected(true);
        } else {
            setLoginTabSelected(false);
            setRegisterTabSelected(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, if focus is in an EditText and the touch lands outside it, the soft
        // keyboard is hidden before the event is dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isOutsideEditText(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window's views first; onTouchEvent only sees the ones they leave
        // unhandled.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Tests the touch against the view's rectangle in window coordinates. Example: an EditText at
     * (40,100) sized 200x50 spans x 40–240 and y 100–150. A touch at (100,120) is inside and
     * returns false; a touch at (300,120) returns true.
     */
    public boolean isOutsideEditText(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // With no focused view, or focus on something other than an EditText, the keyboard is
        // never hidden.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. findRequiredView throws when an id is missing, so the
        // content view must already be set by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // ownHandler stays null if initViews never ran. Pending messages are removed so none reach
        // a finished screen. The static field is swapped for a bare Handler only if it still
        // points here, since LoginActivity2 or a newer instance may have replaced it; a bare
        // Handler's default handleMessage does nothing.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (loginHandler == ownHandler) {
                loginHandler = new Handler();
            }
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {

        MyApplication.getInstance().addActivity(this);
        prefs = MyApplication.getInstance().preferences;

        loginType = getIntent().getStringExtra("type");

        context = this;
        titles = new String[]{"登录", "注册"};
        LoginPagerAdapter adapter = new LoginPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setSlide(false);
        //0：默认登录页、1：默认注册页
        if (!TextUtils.isEmpty(loginType) && loginType.equals("register")){
            selectTab(1);
            pager.setCurrentItem(1);
        }else{
            selectTab(0);
            pager.setCurrentItem(0);
        }

        // Assigning both fields at once makes code that posts to LoginActivity.loginHandler reach
        // this screen. Only what == 1 is handled; other values are ignored.
        loginHandler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Roles are checked in a fixed order: any of 2, 16, 3 or 17 opens
                    // MainActivity; otherwise 20 or 21 opens EntranceHomeActivity; otherwise 22
                    // opens CoachActivity. Example: "20,22" opens EntranceHomeActivity.
                    String roleIds = prefs.getString("roleIds", "");
                    String[] roleids;
                    if (roleIds != null && !"".equals(roleIds)){
                        roleids = roleIds.split(",");
                        // contains matches whole entries, so "12" does not count as "2", and a
                        // space after a comma (" 3") defeats a match.
                        if (Arrays.asList(roleids).contains("2")||Arrays.asList(roleids).contains("16")
                                ||Arrays.asList(roleids).contains("3")||Arrays.asList(roleids).contains("17")){
                            Intent intent = new Intent(LoginActivity.this,MainActivity.class);
                            startActivity(intent);
                        }else if (Arrays.asList(roleids).contains("20")||Arrays.asList(roleids).contains("21")){
                            EntranceHomeActivity.start(context);
                        }else if (Arrays.asList(roleids).contains("22")){
                            CoachActivity.start(context,0);
                        }else{
                            // With no matching role, "checkStatus" decides. 76 and 77 open
                            // VerifyResultsActivity with status "0" and "1" plus the stored
                            // applyType. Every other value, including empty, opens
                            // ApplyInActivity.
                            String checkStatus = prefs.getString("checkStatus","");
                            String applyType = prefs.getString("applyType","");
                            if (!TextUtils.isEmpty(checkStatus)&&checkStatus.equals("79")){
                                Intent intent = new Intent(LoginActivity.this,ApplyInActivity.class);
                                startActivity(intent);
                            }else if (!TextUtils.isEmpty(checkStatus)&&checkStatus.equals("78")){
                                Intent intent = new Intent(LoginActivity.this,ApplyInActivity.class);
                                startActivity(intent);
                            }else if (!TextUtils.isEmpty(checkStatus)&&checkStatus.equals("76")){
                                Intent intent = new Intent(context, VerifyResultsActivity.class);
                                intent.putExtra("status","0");
                                intent.putExtra("applyType",applyType);
                                startActivity(intent);
                            }else if (!TextUtils.isEmpty(checkStatus)&&checkStatus.equals("77")){
                                Intent intent = new Intent(context, VerifyResultsActivity.class);
                                intent.putExtra("status","1");
                                intent.putExtra("applyType",applyType);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(LoginActivity.this,ApplyInActivity.class);
                                startActivity(intent);
                            }
                        }
                    }else{
                        // An empty or missing roleIds value goes straight to ApplyInActivity.
                        Intent intent = new Intent(LoginActivity.this,ApplyInActivity.class);
                        startActivity(intent);
                    }
                    // Every what == 1 path finishes this screen after starting the next one.
                    finish();
                }
            }
        };

    }

    @Override
    public int getLayoutId() {
        return R.layout.login_10;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default back handling does not also run; the behaviour
        // matches the iv_back click.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && event.getAction() != KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // A screen opened with a "type" extra just closes. Without one,
                // FunctionShowActivity is opened in its place.
                if (!TextUtils.isEmpty(loginType)) {
                    finish();
                }else{
                    Intent intent = new Intent(this,FunctionShowActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.login_layout, R.id.register_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!TextUtils.isEmpty(loginType)) {
                    finish();
                }else{
                    Intent intent = new Intent(this,FunctionShowActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            // Header taps switch the page and restyle the headers with the same index.
            case R.id.login_layout:
                selectTab(0);
                pager.setCurrentItem(0);
                break;
            case R.id.register_layout:
                selectTab(1);
                pager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Supplies the two pages; the count follows titles, so positions 0 and 1 are the only ones
     * requested.
     */
    class LoginPagerAdapter extends FragmentPagerAdapter {

        public LoginPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position % titles.length equals position for 0 and 1. Any later position yields
            // null, which the count of two keeps from being asked for.
            if (position == 0) {
                return LoginFragment.newInstance(titles[position % titles.length]);
            } else if (position == 1) {
                return RegisterFragment.newInstance(titles[position % titles.length]);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Zero pages until initViews has filled titles.
            if (titles != null) {
                return titles.length;
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed the same way as the pages, so page 0 gets the first title.
            return titles[position % titles.length].toUpperCase();
        }

    }


}
