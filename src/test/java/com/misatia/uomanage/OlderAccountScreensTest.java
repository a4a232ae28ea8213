/*
 * Robolectric tests that build older login and application screens directly by class and check
 * that each one opens and does its part. The first test logs in through LoginActivity2, reaches
 * the role chooser, and then uses the finished login screen's register and forgot-password links.
 * The second test, logged in as the same account, loads the verification record list and the venue
 * and match information forms.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.login.ApplyFailedActivity;
import com.misatia.uomanage.login.ForgetPasswordActivity;
import com.misatia.uomanage.login.LoginActivity2;
import com.misatia.uomanage.login.RegisterActivity;
import com.misatia.uomanage.mine.SelectRoleActivity;
import com.misatia.uomanage.verify.MatchInformationActivity;
import com.misatia.uomanage.verify.StadiumInformationActivity;
import com.misatia.uomanage.verify.VerifyDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older account screens nothing on the main path starts: they open and do their part when started. */
@RunWith(RobolectricTestRunner.class)
public class OlderAccountScreensTest {

  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  @Test
  public void olderLoginLogsInToTheRoleChooser() throws Exception {
    // Built with no intent; the phone and password are typed into its fields.
    LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
    ((EditText) login.findViewById(R.id.user_phone_id)).setText("13800000006");
    ((EditText) login.findViewById(R.id.user_pass_id)).setText("123456");
    click(login.findViewById(R.id.login_id));
    // The login screen finishes only once the login answer has arrived.
    waitFor(login::isFinishing);
    SelectRoleActivity roles = RoleApplicationTest.open(login, SelectRoleActivity.class);
    click(roles.findViewById(R.id.role_tv_match));
    // Choosing the match role is refused with a toast saying an account can apply for only one
    // role at a time.
    assertEquals("一个账号同时只能申请一种角色", ShadowToast.getTextOfLatestToast());

    // The finished login activity still handles these taps, and each must start the expected
    // screen.
    click(login.findViewById(R.id.goto_register_id));
    RoleApplicationTest.open(login, RegisterActivity.class);
    click(login.findViewById(R.id.tv_forgetpassword));
    RoleApplicationTest.open(login, ForgetPasswordActivity.class);
  }

  @Test
  public void olderApplicationScreensLoadTheirData() throws Exception {
    AppTestSupport.login("13800000006");
    // Record type "1" is passed as a string extra, and the list must hold exactly one record,
    // reading 审核中.
    VerifyDetailActivity records = Robolectric.buildActivity(VerifyDetailActivity.class,
        new Intent().putExtra("type", "1")).setup().get();
    ListView list = records.findViewById(R.id.list_verify_detail);
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    // getView with no old view builds the row on its own, so no layout pass is needed to read it.
    assertEquals("审核中", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_tv_result))
        .getText().toString());

    // nothing saved yet: both forms open for editing
    android.app.Activity venue = Robolectric.buildActivity(StadiumInformationActivity.class).setup().get();
    // The waiting text goes away once the form's data has loaded; with nothing saved the save
    // layout stays visible, leaving the form editable.
    waitFor(() -> venue.findViewById(R.id.info_tv_wait).getVisibility() == View.GONE);
    assertEquals(View.VISIBLE, venue.findViewById(R.id.info_layout_save).getVisibility());
    android.app.Activity match = Robolectric.buildActivity(MatchInformationActivity.class).setup().get();
    waitFor(() -> match.findViewById(R.id.info_tv_wait).getVisibility() == View.GONE);
    // The failed-application screen is only checked to build with a content view.
    assertNotNull(Robolectric.buildActivity(ApplyFailedActivity.class).setup().get().findViewById(android.R.id.content));
  }
}
