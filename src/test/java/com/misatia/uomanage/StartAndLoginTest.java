/*
 * Drives the launch and login screens under Robolectric against the server that
 * AppTestSupport.startServer brings up once for the class. Each test builds activities itself and
 * feeds each one the intent the previous screen started. Outcomes are read from toasts, dialogs,
 * the started-intent record and the app's SharedPreferences. The keys "first", "phone", "password"
 * and "roleIds" are the state that links the launch, login and logout flows. Server answers come
 * later than the tap, so tests poll with waitFor, and the @After hook settles what is still
 * pending before the next test begins.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.AgreementDialog;
import com.misatia.uomanage.door.EntranceHomeActivity;
import com.misatia.uomanage.login.FunctionShowActivity;
import com.misatia.uomanage.login.LoginActivity;
import com.misatia.uomanage.mine.SettingActivity;
import com.misatia.uomanage.wheelview.WheelView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** First launch, automatic login, log in by phone and password (with its region picker), log out. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
  /** A venue operator of the seed data (roleIds ["2"]). */
  static final String PHONE = "13800000001";
  /**
   * Shared password of the seed users; the coach and door-staff logins below use it with other
   * phone numbers.
   */
  static final String PASSWORD = "123456";

  /**
   * Runs once before any test of the class, so every test here talks to the same server and its
   * data.
   */
  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /**
   * The app singleton's preferences, read directly so tests can check what launch, login and
   * logout stored.
   */
  private static SharedPreferences prefs() {
    return MyApplication.getInstance().preferences;
  }

  /**
   * Pops the next intent this activity started from Robolectric's record; each call consumes one,
   * so a second call returns the following intent or null.
   */
  private static Intent nextStarted(Activity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void firstLaunchShowsAgreementThenGoesToLogin() {
    Activity left = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    left.onBackPressed();   // left before the splash's second is up: no agreement on a closed screen
    // Robolectric's main looper is paused, so delayed posts run only when time is advanced; one
    // second covers the splash delay.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    assertNull(ShadowDialog.getLatestDialog());

    // A second launch, with "first" still unset, stays open long enough for the agreement dialog
    // to show.
    Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof AgreementDialog);
    click(dialog.findViewById(R.id.agree_tv));
    // Agreeing stores "first" as true; laterLaunchLogsInWithStoredUser sets the same key to skip
    // the agreement.
    assertTrue(prefs().getBoolean("first", false));
    Intent next = nextStarted(launch);
    assertEquals(FunctionShowActivity.class.getName(), next.getComponent().getClassName());

    // The intent LaunchActivity started is passed in, so FunctionShowActivity gets the same extras
    // it would on a device.
    Activity show = Robolectric.buildActivity(FunctionShowActivity.class, next).setup().get();
    click(show.findViewById(R.id.login_btn_iv));
    Intent login = nextStarted(show);
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    assertEquals("login", login.getStringExtra("type"));
  }

  /**
   * Builds LoginActivity as FunctionShowActivity opens it, with type "login", and fills both
   * fields without tapping login; the button's clickable state follows the typed text.
   */
  private LoginActivity openLogin(String phone, String password) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent().putExtra("type", "login")).setup().get();
    ((EditText) login.findViewById(R.id.login_phone_tv)).setText(phone);
    ((EditText) login.findViewById(R.id.login_passwd_tv)).setText(password);
    return login;
  }

  @Test
  public void loginRoutesByRoleOrShowsTheServersMessage() throws Exception {
    // A wrong password must show the server's message as a toast and keep the screen open.
    LoginActivity login = openLogin(PHONE, "wrong-pw");
    click(login.findViewById(R.id.login_btn_tv));
    // The answer arrives after the tap, so the toast is polled for rather than read at once.
    waitFor(() -> ShadowToast.getLatestToast() != null);
    assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    assertFalse(login.isFinishing());

    login = openLogin(PHONE, PASSWORD);
    click(login.findViewById(R.id.login_btn_tv));
    // A final copy is needed because the lambda below cannot capture the reassigned login
    // variable.
    final LoginActivity screen = login;
    waitFor(screen::isFinishing);
    Intent main = nextStarted(login);
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    // Success stores this user's role ids as "2", the role this test expects to lead to
    // MainActivity.
    assertEquals("2", prefs().getString("roleIds", ""));

    MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    // MainActivity must put a fragment into content_body at setup, so building it with the login's
    // intent shows the home screen opens.
    assertNotNull(home.getSupportFragmentManager().findFragmentById(R.id.content_body));
  }

  @Test
  public void loginRoutesCoachAndDoorStaffToTheirScreens() throws Exception {
    // Each pair is a phone of the seed data and the activity its role should reach; the loop logs
    // each in with the shared password.
    String[][] routes = {{"13800000003", CoachActivity.class.getName()},
        {"13800000004", EntranceHomeActivity.class.getName()}};
    for (String[] route : routes) {
      LoginActivity login = openLogin(route[0], PASSWORD);
      click(login.findViewById(R.id.login_btn_tv));
      waitFor(login::isFinishing);
      Intent next = nextStarted(login);
      assertEquals(route[1], next.getComponent().getClassName());
    }
    // CoachActivity is also built on its own to check that it fills its container at setup.
    Activity coach = Robolectric.buildActivity(CoachActivity.class).setup().get();
    assertNotNull(((CoachActivity) coach).getSupportFragmentManager().findFragmentById(R.id.container));
  }

  @Test
  public void loginRefusesEmptyOrShortInput() {
    // An empty password leaves the button unclickable; three characters make it clickable, yet
    // tapping then shows the six-character minimum toast, so the length rule is only checked on
    // tap.
    LoginActivity login = openLogin(PHONE, "");
    assertFalse(login.findViewById(R.id.login_btn_tv).isClickable());
    ((EditText) login.findViewById(R.id.login_passwd_tv)).setText("123");
    TextView button = login.findViewById(R.id.login_btn_tv);
    assertTrue(button.isClickable());
    click(button);
    assertEquals("密码最少6位数", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void regionPickerSetsTheNumberRules() {
    // The phone is left empty so only the chosen region's number rule decides the button's state.
    LoginActivity login = openLogin("", PASSWORD);
    click(login.findViewById(R.id.login_area_tv));
    Dialog picker = ShadowDialog.getLatestDialog();
    WheelView wheel = picker.findViewById(R.id.address_wheel);
    // Item 1 of the region wheel is expected to be 香港, whose rule caps the phone at eight digits.
    wheel.setCurrentItem(1);
    click(picker.findViewById(R.id.address_confirm));
    assertEquals("香港", ((TextView) login.findViewById(R.id.login_area_tv)).getText().toString());
    EditText phone = login.findViewById(R.id.login_phone_tv);
    // Eleven digits typed are cut to the first eight, and eight digits enable login; seven digits
    // below do not.
    phone.setText("13800000001");
    assertEquals("13800000", phone.getText().toString());
    assertTrue(login.findViewById(R.id.login_btn_tv).isClickable());
    phone.setText("1380000");
    assertFalse(login.findViewById(R.id.login_btn_tv).isClickable());
  }

  @Test
  public void laterLaunchLogsInWithStoredUser() throws Exception {
    // Setting "first" and stored credentials makes LaunchActivity skip the agreement and log in
    // with them; commit writes synchronously, so the values are there before the activity reads
    // them.
    prefs().edit().putBoolean("first", true).putString("phone", PHONE).putString("password", PASSWORD).commit();
    ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    LaunchActivity launch = controller.get();
    // The stored login is answered later, so the test waits for LaunchActivity to finish before
    // reading what it started.
    waitFor(launch::isFinishing);
    assertEquals(MainActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
  }

  @Test
  public void logoutReturnsToLoginAndClearsTheUser() throws Exception {
    // Logs the operator in through AppTestSupport so that SettingActivity has a user to log out.
    AppTestSupport.login(PHONE);

    SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    click(setting.findViewById(R.id.setting_login_out_tv));
    // Logging out asks for confirmation in a dialog; tv_confirm accepts it.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    // The default "x" tells a cleared value ("") apart from a missing key, so the wait ends only
    // once logout has written the empty phone.
    waitFor(() -> "".equals(prefs().getString("phone", "x")));
    // The login screen is looked up in the application's started-activity record rather than in
    // SettingActivity's.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("", prefs().getString("password", "x"));
  }
}
