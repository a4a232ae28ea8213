/*
 * Exercises account registration and password reset through the login screens under Robolectric,
 * against the server started by AppTestSupport.startServer. The server prints each SMS and captcha
 * code it sends; server() tees System.out into CONSOLE, and printed pulls the latest code for a
 * phone out of it with a regex. Tests then type the same code a user would receive. Screens are
 * opened by clicking an entry button and building the next activity from the intent it started.
 * Most steps then wait for the toast that the server's answer produces.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.ValidationDialog;
import com.misatia.uomanage.login.ApplyInActivity;
import com.misatia.uomanage.login.FindPassWdActivity;
import com.misatia.uomanage.login.FunctionShowActivity;
import com.misatia.uomanage.login.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Register a partner account (SMS code, captcha), reset a forgotten password by SMS. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
  /** What the stand-in server prints on its console (the SMS and captcha codes it sends). */
  private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();

  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
    // Wraps System.out only when it is not already a Tee, so a second run of this setup does not
    // stack another copy.
    if (!(System.out instanceof Tee)) {
      System.setOut(new Tee(System.out));
    }
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  private static final class Tee extends PrintStream {
    Tee(PrintStream out) {
      // Autoflush is on, and output still goes on to the wrapped stream as before.
      super(out, true);
    }

    @Override
    public void write(byte[] b, int off, int len) {
      super.write(b, off, len);
      // Locked on CONSOLE, as printed reads it under the same lock, so a read never sees half a
      // write.
      synchronized (CONSOLE) {
        CONSOLE.write(b, off, len);
      }
    }
  }

  /** The last code of the given kind ("SMS code", "captcha code") the server printed for the phone. */
  static String printed(String kind, String phone) {
    String text;
    synchronized (CONSOLE) {
      text = CONSOLE.toString();
    }
    // Finds every code line for the phone; the loop keeps the last match, so the newest code wins,
    // and null comes back when none was printed.
    Matcher m = Pattern.compile(kind + " for " + phone + ": (\\d+)").matcher(text);
    String code = null;
    while (m.find()) {
      code = m.group(1);
    }
    return code;
  }

  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  private static void toast(String text) throws Exception {
    // Waits until the newest toast has exactly this text, since toasts from server answers come
    // some time after the click.
    waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
  }

  private static LoginActivity openRegister() {
    // Registration starts from the function-show screen's register button, and the intent it
    // starts is used to build LoginActivity.
    Activity show = Robolectric.buildActivity(FunctionShowActivity.class).setup().get();
    click(show.findViewById(R.id.register_btn_iv));
    Intent intent = shadowOf(show).getNextStartedActivity();
    return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
  }

  @Test
  public void registerWithSmsCodeThenApplyToJoin() throws Exception {
    String phone = "13900000401";
    LoginActivity screen = openRegister();
    type(screen, R.id.register_phone_tv, phone);
    // 注册 shows off while the form is incomplete and on once it is ready
    assertEquals(screen.getDrawable(R.mipmap.register_btn_off).getConstantState(), screen.findViewById(R.id.register_btn_tv).getBackground().getConstantState());
    click(screen.findViewById(R.id.register_code_send_tv));
    toast("发送成功");
    type(screen, R.id.register_code_tv, printed("SMS code", phone));
    type(screen, R.id.register_nick_name_tv, "新伙伴");
    type(screen, R.id.register_passwd_tv, "123456");
    // Once phone, code, nickname and password are filled, the background turns to the on image;
    // matching constant states show that the same drawable resource is in use.
    assertEquals(screen.getDrawable(R.mipmap.register_btn_on).getConstantState(), screen.findViewById(R.id.register_btn_tv).getBackground().getConstantState());
    click(screen.findViewById(R.id.register_btn_tv));
    toast("注册成功");
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(ApplyInActivity.class.getName(), next.getComponent().getClassName());
    // Registration stores the phone and the nickname in the app's preferences.
    assertEquals(phone, MyApplication.getInstance().preferences.getString("phone", ""));
    assertEquals("新伙伴", MyApplication.getInstance().preferences.getString("userName", ""));
    // the new account logs in with the password it was given
    assertNotNull(AppTestSupport.login(phone));
  }

  @Test
  public void registerChecksNumberCodeAndCaptcha() throws Exception {
    LoginActivity screen = openRegister();
    click(screen.findViewById(R.id.register_code_send_tv));
    assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
    // A number starting with 2 fails the format check, while 13800000001 is refused as already
    // registered.
    type(screen, R.id.register_phone_tv, "23800000001");
    click(screen.findViewById(R.id.register_code_send_tv));
    assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
    type(screen, R.id.register_phone_tv, "13800000001");
    click(screen.findViewById(R.id.register_code_send_tv));
    toast("该手机号已注册");

    String phone = "13900000402";
    type(screen, R.id.register_phone_tv, phone);
    click(screen.findViewById(R.id.register_code_send_tv));
    toast("发送成功");
    String first = printed("SMS code", phone);
    // Picks a code that is surely not the one sent, so the register attempt must fail.
    type(screen, R.id.register_code_tv, first.equals("000000") ? "000001" : "000000");
    type(screen, R.id.register_nick_name_tv, "错码");
    type(screen, R.id.register_passwd_tv, "abcdef");
    // The button is clickable with every field filled, even though the code is wrong.
    assertTrue(screen.findViewById(R.id.register_btn_tv).isClickable());
    click(screen.findViewById(R.id.register_btn_tv));
    toast("验证码错误");

    // a second code after the countdown asks for the picture code first
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    // 61 seconds on the main looper clock run out the send countdown, so the send button works
    // again.
    click(screen.findViewById(R.id.register_code_send_tv));
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof ValidationDialog);
    Dialog captcha = ShadowDialog.getLatestDialog();
    // The captcha image must be loaded; its code is then read from the console, like the SMS code.
    assertNotNull(((ImageView) captcha.findViewById(R.id.dialog_bitmap)).getDrawable());
    ((EditText) captcha.findViewById(R.id.et_code)).setText(printed("captcha code", phone));
    click(captcha.findViewById(R.id.tv_ok));
    toast("发送成功");
    // A correct captcha gets the SMS sent and closes the dialog.
    assertFalse(captcha.isShowing());
    type(screen, R.id.register_code_tv, printed("SMS code", phone));
    click(screen.findViewById(R.id.register_btn_tv));
    toast("注册成功");
  }

  private static FindPassWdActivity openFindPassword() {
    // With type set to login, the screen shows its login form, which holds the find-password link.
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent().putExtra("type", "login")).setup().get();
    click(login.findViewById(R.id.login_find_passwd));
    Intent intent = shadowOf(login).getNextStartedActivity();
    return Robolectric.buildActivity(FindPassWdActivity.class, intent).setup().get();
  }

  @Test
  public void resetForgottenPasswordBySms() throws Exception {
    String phone = "13900000403";
    // A fresh account is registered first, so the reset has a known account to change.
    LoginActivity reg = openRegister();
    type(reg, R.id.register_phone_tv, phone);
    click(reg.findViewById(R.id.register_code_send_tv));
    toast("发送成功");
    type(reg, R.id.register_code_tv, printed("SMS code", phone));
    type(reg, R.id.register_nick_name_tv, "忘记");
    type(reg, R.id.register_passwd_tv, "oldpass");
    click(reg.findViewById(R.id.register_btn_tv));
    toast("注册成功");

    FindPassWdActivity screen = openFindPassword();
    type(screen, R.id.find_passwd_phone_tv, phone);
    click(screen.findViewById(R.id.find_passwd_code_send_tv));
    toast("发送成功");
    type(screen, R.id.find_passwd_code_tv, printed("SMS code", phone));
    // The new password 123456 matches the one the first test registers with, and
    // AppTestSupport.login then checks both accounts.
    type(screen, R.id.find_passwd_passwd_tv, "123456");
    click(screen.findViewById(R.id.find_passwd_submit_tv));
    toast("修改成功");
    assertTrue(screen.isFinishing());
    assertNotNull(AppTestSupport.login(phone));
  }

  @Test
  public void resetPasswordRefusesUnknownNumberAndWrongCode() throws Exception {
    FindPassWdActivity screen = openFindPassword();
    // An unregistered number is refused when the code is sent.
    type(screen, R.id.find_passwd_phone_tv, "13900000499");
    click(screen.findViewById(R.id.find_passwd_code_send_tv));
    toast("该手机号未注册");
    type(screen, R.id.find_passwd_phone_tv, "13800000006");
    type(screen, R.id.find_passwd_passwd_tv, "654321");
    // Submit stays unclickable while the code field is empty.
    assertFalse(screen.findViewById(R.id.find_passwd_submit_tv).isClickable());
    // A five-digit code brings the 验证码错误 toast.
    type(screen, R.id.find_passwd_code_tv, "12345");
    click(screen.findViewById(R.id.find_passwd_submit_tv));
    toast("验证码错误");
  }
}
