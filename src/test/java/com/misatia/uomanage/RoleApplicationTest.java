/*
 * Drives the role screens end to end under Robolectric against a local test server. A new account
 * registers, lands on the apply screen and picks a role. It then fills the event or venue
 * certification form and ends on the audit result screen. Helpers chain screens by popping the
 * intent the current activity started and building that activity from it. Sub-screens started for
 * a result are opened with openForResult and closed with giveResult, which share the static
 * requested intent, so each pair must finish before the next openForResult. Seeded phone numbers
 * pick accounts in given states: under review, rejected, approved venue operator or event
 * operator.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.fragment.MainFragment;
import com.misatia.uomanage.fragment.MatchFragment;
import com.misatia.uomanage.login.ApplyInActivity;
import com.misatia.uomanage.login.LoginActivity;
import com.misatia.uomanage.match.CityList2Activity;
import com.misatia.uomanage.mine.RoleActivity;
import com.misatia.uomanage.mine.SettingActivity;
import com.misatia.uomanage.verify.CardActivity;
import com.misatia.uomanage.verify.EventCertificationActivity;
import com.misatia.uomanage.verify.IdentificationActivity;
import com.misatia.uomanage.verify.QualificationActivity;
import com.misatia.uomanage.verify.SiteCertificationActivity;
import com.misatia.uomanage.verify.VerifyResultsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Apply to join, audit result and resubmit, certify a venue, certify as an event
 * organizer, check my roles, switch role from the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleApplicationTest {

  @BeforeClass
  public static void server() {
    // Starts the shared server once for the class and also runs RegistrationTest's class setup;
    // registerNewUser reads the SMS code through RegistrationTest.printed.
    AppTestSupport.startServer();
    RegistrationTest.server();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /** Location and storage are allowed, as a user does at the first prompt. */
  @Before
  public void allow() {
    // Granted before each test so a screen that checks location or storage finds them already
    // allowed instead of waiting on a prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  /** Logs in and opens the screen the login starts, checked to be the given one. */
  static <T extends Activity> T loginTo(String phone, Class<T> cls) throws Exception {
    // login returns the intent the login screen would start next; checking its class first gives a
    // clear failure when an account lands elsewhere, such as an account under review reaching the
    // audit result screen instead of MainActivity.
    Intent next = AppTestSupport.login(phone);
    assertEquals(cls.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(cls, next).setup().get();
  }

  /** The screen the activity started, checked and opened. */
  static <T extends Activity> T open(Activity from, Class<T> cls) {
    // getNextStartedActivity removes the intent from the shadow's queue, so each started screen
    // can be opened only once; if nothing was started the intent is null and the next line throws
    // instead of asserting.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(cls.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  private static void toast(String text) throws Exception {
    // Used for toasts that follow a server answer and so appear later on the main looper; toasts
    // from input checks are read right after the click.
    waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  /** Registers a new account through the register screen; returns the screen it starts next. */
  private static ApplyInActivity registerNewUser(String phone, String name) throws Exception {
    // The type extra set to register makes LoginActivity show the registration fields filled
    // below.
    LoginActivity screen = Robolectric.buildActivity(LoginActivity.class,
        new Intent().putExtra("type", "register")).setup().get();
    type(screen, R.id.register_phone_tv, phone);
    click(screen.findViewById(R.id.register_code_send_tv));
    // The code is typed only after the send-success toast, once the server has answered the send
    // request.
    toast("发送成功");
    type(screen, R.id.register_code_tv, RegistrationTest.printed("SMS code", phone));
    type(screen, R.id.register_nick_name_tv, name);
    type(screen, R.id.register_passwd_tv, "123456");
    click(screen.findViewById(R.id.register_btn_tv));
    toast("注册成功");
    // The password is fixed at 123456, and the nickname is the one the apply screen shows next.
    return open(screen, ApplyInActivity.class);
  }

  /** The intent of the last screen started for a result. */
  private static Intent requested;

  /** The screen last started for a result (also taken off the list of started screens). */
  private static Intent forResult(Activity from) {
    // Robolectric records a startActivityForResult both in the plain started list and in the
    // for-result list; this first call drops the plain entry so a later open or
    // peekNextStartedActivity does not meet it.
    shadowOf(from).getNextStartedActivity();
    return shadowOf(from).getNextStartedActivityForResult().intent;
  }

  /** Taps the button that starts a sub-screen for a result and opens that screen. */
  private static <T extends Activity> T openForResult(Activity from, View button, Class<T> cls) {
    click(button);
    // Kept in the static requested field for giveResult, because receiveResult finds the request
    // code by this intent; a second openForResult before giveResult would replace it, and the
    // first result could no longer be matched.
    requested = forResult(from);
    assertEquals(cls.getName(), requested.getComponent().getClassName());
    return Robolectric.buildActivity(cls, requested).setup().get();
  }

  /** Hands the finished sub-screen's result back to the screen that started it. */
  private static void giveResult(Activity from, Activity sub) {
    // The sub-screen must already have finished itself; a screen that refused its input is still
    // open and fails here.
    assertTrue(sub.isFinishing());
    // Delivers the sub-screen's code and data to the parent's onActivityResult as a real back
    // stack would; the form's row text, such as 已填写, changes only after this.
    shadowOf(from).receiveResult(requested, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
  }

  /** Answers the album pick the screen started with a picture, and waits for its upload. */
  private static void pickPicture(Activity from, int albumButton) throws Exception {
    // The picture dialog is the latest dialog, opened by the click just before this call; the
    // album entry's id differs between screens (bac_confirm or bac_title), hence the parameter.
    click(ShadowDialog.getLatestDialog().findViewById(albumButton));
    Intent pick = forResult(from);
    // Answers RESULT_OK with a 16 by 16 bitmap under the data extra, the form of a camera
    // thumbnail result, which the screen then uploads.
    shadowOf(from).receiveResult(pick, Activity.RESULT_OK,
        new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
    // Taken right after the result so the wait watches the upload's loading dialog and not one
    // shown later.
    Dialog loading = ShadowDialog.getLatestDialog();
    waitFor(() -> !loading.isShowing());
  }

  /** The ID screen: three uploaded pictures, then save. */
  private static void certifyId(Activity form, View row) throws Exception {
    IdentificationActivity id = openForResult(form, row, IdentificationActivity.class);
    // The three picture views are filled in turn, each through its own picker dialog;
    // cardAndIdScreensRefuseIncompleteInput shows that save is refused with only one of them.
    for (int view : new int[] {R.id.img_front, R.id.img_back, R.id.img_id_person}) {
      click(id.findViewById(view));
      pickPicture(id, R.id.bac_confirm);
    }
    click(id.findViewById(R.id.top_view_save_text));
    giveResult(form, id);
  }

  /** The bank card screen: holder, card number and bank, then save. */
  private static void bindCard(Activity form, View row) {
    CardActivity card = openForResult(form, row, CardActivity.class);
    type(card, R.id.et_name, "赵六");
    // A 19-digit number; cardAndIdScreensRefuseIncompleteInput shows a 15-digit number refused and
    // 16 digits passing the number check.
    type(card, R.id.et_card_no, "6222020200112233445");
    type(card, R.id.et_bank, "工商银行");
    click(card.findViewById(R.id.right_btn));
    giveResult(form, card);
  }

  /** The address picked on the map screen: a search for 网球 in the city, then its 香蜜湖网球场 row. */
  private static void pickAddress(Activity form, View row) throws Exception {
    click(row);
    // The map pick is shared with TierMatchTest; afterwards the row shows the picked place's
    // street address, not its name.
    TierMatchTest.pickOnMap(form, "网球", "香蜜湖网球场");
    assertEquals("农园路38号", ((TextView) row).getText().toString());
  }

  /** Picks the first province, city and district of the area picker. */
  private static void pickArea(View row) {
    click(row);
    // Confirming without moving the wheels keeps their first entries; the event test shows this
    // writes 北京市 as both province and city.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
  }

  @Test
  public void applyAsEventOperatorAndCertify() throws Exception {
    // Opened before registering so the test can watch the city list switch from its locating text
    // to the located city while other screens are in use.
    CityList2Activity cities = Robolectric.buildActivity(CityList2Activity.class).setup().get();
    assertEquals("正在定位...", text(cities, R.id.btn_positioncity));
    ApplyInActivity apply = registerNewUser("13900000601", "赛事新人");
    waitFor(() -> "赛事新人".equals(text(apply, R.id.apply_name_tv)));
    // the server's answer (a new applicant is offered the venue role) comes before the user picks a role
    waitFor(() -> "场馆运营".equals(text(apply, R.id.apply_role_tv)));
    assertEquals("13900000601", text(apply, R.id.apply_phone_tv));
    // the located city reaches the open city list
    waitFor(() -> "深圳".equals(text(cities, R.id.btn_positioncity)));
    click(apply.findViewById(R.id.apply_province_tv));
    Dialog area = ShadowDialog.getLatestDialog();
    // Confirms the area dialog unchanged; it must close and write the first province and city into
    // two rows.
    click(area.findViewById(R.id.confirm_button));
    assertFalse(area.isShowing());
    assertEquals("北京市", text(apply, R.id.apply_province_tv));
    assertEquals("北京市", text(apply, R.id.apply_city_tv));
    click(apply.findViewById(R.id.apply_role_tv));
    // After tapping the role dialog's cancel view, the venue-name field is disabled and submitting
    // leads to the event certification form rather than the venue one.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
    assertFalse(apply.findViewById(R.id.apply_stadium_name_tv).isEnabled());
    click(apply.findViewById(R.id.apply_submit_tv));

    // Submitting waits on the server, so the started screen is only peeked until it appears, then
    // popped by open.
    waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
    EventCertificationActivity form = open(apply, EventCertificationActivity.class);
    waitFor(() -> "赛事新人".equals(text(form, R.id.event_name_tv)));
    // the saved details (none yet) are loaded before the form is filled
    waitFor(() -> "未认证".equals(text(form, R.id.event_id_tv)));
    pickArea(form.findViewById(R.id.event_eara_tv));
    pickAddress(form, form.findViewById(R.id.event_address_tv));
    click(form.findViewById(R.id.submit_tv));
    // Submitting before the ID screen is done is refused locally, and the toast is shown during
    // the click.
    assertEquals("请进行身份认证", ShadowToast.getTextOfLatestToast());
    certifyId(form, form.findViewById(R.id.event_id_rl));
    assertEquals("已填写", text(form, R.id.event_id_tv));
    bindCard(form, form.findViewById(R.id.event_card_rl));
    click(form.findViewById(R.id.submit_tv));

    waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
    VerifyResultsActivity result = open(form, VerifyResultsActivity.class);
    // A finished event application ends on the result screen showing it under review.
    assertEquals("审核申请中…", text(result, R.id.verify_status_tv));
    // the next login finds the application under review
    assertEquals(VerifyResultsActivity.class.getName(),
        AppTestSupport.login("13900000601").getComponent().getClassName());
    // Login also wrote checkStatus to the preferences, and for this account it must read 76.
    assertEquals("76", MyApplication.getInstance().preferences.getString("checkStatus", ""));
  }

  @Test
  public void applyAsVenueOperatorAndCertifyTheVenue() throws Exception {
    // A new applicant's role row starts on the venue role, which needs a venue name before it can
    // submit.
    ApplyInActivity apply = registerNewUser("13900000602", "场馆新人");
    waitFor(() -> "场馆运营".equals(text(apply, R.id.apply_role_tv)));
    click(apply.findViewById(R.id.apply_submit_tv));
    // Local check: with no venue name nothing is sent.
    assertEquals("请输入场馆名称", ShadowToast.getTextOfLatestToast());
    type(apply, R.id.apply_stadium_name_tv, "晨光网球中心");
    click(apply.findViewById(R.id.apply_submit_tv));
    waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
    SiteCertificationActivity form = open(apply, SiteCertificationActivity.class);
    waitFor(() -> "晨光网球中心".equals(text(form, R.id.site_name_tv)));
    // the saved details (none yet) are loaded before the form is filled
    waitFor(() -> "未认证".equals(text(form, R.id.site_id_tv)));

    // Each submit below fails on one field at a time, so the test corrects the fields in the order
    // the form reports them: picture, phone, price.
    click(form.findViewById(R.id.submit_tv));
    assertEquals("请添加场馆图片", ShadowToast.getTextOfLatestToast());
    click(form.findViewById(R.id.site_iv_add));
    pickPicture(form, R.id.bac_title);
    // Each pair opens a choice row and taps one option in it.
    for (int[] pick : new int[][] {{R.id.site_type_tv, R.id.site_hard_tv}, {R.id.site_space_tv, R.id.site_indoor_tv},
        {R.id.site_stadium_type_tv, R.id.site_smart_tv}, {R.id.site_service_tv, R.id.site_wifi_tv}}) {
      click(form.findViewById(pick[0]));
      click(form.findViewById(pick[1]));
    }
    // Shower is a second service option beside WIFI; the viewed form later lists both as WIFI/淋浴.
    click(form.findViewById(R.id.site_shower_tv));
    pickArea(form.findViewById(R.id.site_eara_tv));
    pickAddress(form, form.findViewById(R.id.site_address_tv));
    type(form, R.id.site_phone_tv, "0755860");
    type(form, R.id.site_price_tv, "0");
    click(form.findViewById(R.id.submit_tv));
    assertEquals("请输入正确联系电话", ShadowToast.getTextOfLatestToast());
    type(form, R.id.site_phone_tv, "0755-86001234");
    click(form.findViewById(R.id.submit_tv));
    // With 0755-86001234 the phone passes, so the next check reached is the price, which must be
    // above 0.
    assertEquals("价格设定必须大于0", ShadowToast.getTextOfLatestToast());
    type(form, R.id.site_price_tv, "120");
    type(form, R.id.site_lowest_price_tv, "80");
    click(form.findViewById(R.id.site_business_time_tv));
    Dialog hours = ShadowDialog.getLatestDialog();
    ((com.misatia.uomanage.wheelview.WheelViews) hours.findViewById(R.id.hour_wv1)).setCurrentItem(22);
    // Item 22 of the hour_wv1 wheel is chosen before confirming; the viewed form later shows
    // 09:00-22:00.
    click(hours.findViewById(R.id.sure_btn));
    type(form, R.id.site_desc_tv, "六片室内硬地场");
    certifyId(form, form.findViewById(R.id.site_id_rl));
    // Qualification papers need one licence picture; the right title button then saves and
    // returns.
    QualificationActivity papers = openForResult(form, form.findViewById(R.id.site_qualifi_rl), QualificationActivity.class);
    click(papers.findViewById(R.id.qualification_iv_license));
    pickPicture(papers, R.id.bac_confirm);
    click(papers.findViewById(R.id.tv_right_title));
    giveResult(form, papers);
    assertEquals("已填写", text(form, R.id.site_qualifi_tv));
    bindCard(form, form.findViewById(R.id.site_card_rl));
    click(form.findViewById(R.id.submit_tv));
    waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
    // The venue submission also ends on the result screen showing it under review.
    assertEquals("审核申请中…", text(open(form, VerifyResultsActivity.class), R.id.verify_status_tv));

    // what was sent comes back when the venue form is opened to be viewed
    SiteCertificationActivity view = Robolectric.buildActivity(SiteCertificationActivity.class,
        new Intent().putExtra("update", 2)).setup().get();
    // update=2 opens the stored submission for viewing; its values come back from the server, and
    // the fields are disabled.
    waitFor(() -> "0755-86001234".equals(text(view, R.id.site_phone_tv)));
    assertEquals("09:00-22:00", text(view, R.id.site_business_time_tv));
    assertEquals("WIFI/淋浴", text(view, R.id.site_service_tv));
    assertEquals("6222020200112233445", text(view, R.id.site_card_tv));
    assertFalse(view.findViewById(R.id.site_phone_tv).isEnabled());
  }

  @Test
  public void auditResultShowsReviewOrRejectionWithResubmit() throws Exception {
    // Seeded accounts: 13800000006 has an application under review, and 13800000007 has a rejected
    // one with a reason.
    VerifyResultsActivity pending = loginTo("13800000006", VerifyResultsActivity.class);
    assertEquals("审核申请中…", text(pending, R.id.verify_status_tv));
    // While the application is under review there is nothing to resubmit, so the button is hidden.
    assertEquals(View.GONE, pending.findViewById(R.id.apply_submit_tv).getVisibility());

    VerifyResultsActivity rejected = loginTo("13800000007", VerifyResultsActivity.class);
    assertEquals("审核失败", text(rejected, R.id.verify_status_tv));
    assertEquals("身份证照片不清晰", text(rejected, R.id.verify_err_reason_tv));
    click(rejected.findViewById(R.id.apply_submit_tv));
    EventCertificationActivity form = open(rejected, EventCertificationActivity.class);
    // Resubmitting opens the event form with update=1, which reloads the earlier submission and
    // keeps the submit button.
    assertEquals(1, form.getIntent().getIntExtra("update", 0));
    waitFor(() -> "赛事申请人".equals(text(form, R.id.event_name_tv)));
    // the earlier submission is reopened to be corrected
    waitFor(() -> "6222020200117788990".equals(text(form, R.id.event_card_tv)));
    assertEquals("福田区体育中心2号", text(form, R.id.event_address_tv));
    assertEquals(View.VISIBLE, form.findViewById(R.id.submit_tv).getVisibility());
  }

  @Test
  public void cardAndIdScreensRefuseIncompleteInput() throws Exception {
    // Only the login matters here; the form is built directly rather than from the login's next
    // screen.
    AppTestSupport.login("13800000005"); // no earlier submission: the form starts empty
    EventCertificationActivity form = Robolectric.buildActivity(EventCertificationActivity.class).setup().get();
    CardActivity card = openForResult(form, form.findViewById(R.id.event_card_rl), CardActivity.class);
    type(card, R.id.et_name, "赵六");
    // 15 digits are refused as a card number; with 16 digits the number passes and the absent bank
    // is reported next.
    type(card, R.id.et_card_no, "622202020011223");
    click(card.findViewById(R.id.right_btn));
    assertEquals("请输入正确银行卡号", ShadowToast.getTextOfLatestToast());
    type(card, R.id.et_card_no, "6222020200112233");
    click(card.findViewById(R.id.right_btn));
    assertEquals("请输入所属银行", ShadowToast.getTextOfLatestToast());
    // Refused input keeps the screen open, so giveResult would fail at this point.
    assertFalse(card.isFinishing());

    IdentificationActivity id = openForResult(form, form.findViewById(R.id.event_id_rl), IdentificationActivity.class);
    click(id.findViewById(R.id.img_front));
    pickPicture(id, R.id.bac_confirm);
    click(id.findViewById(R.id.top_view_save_text));
    // One of the three pictures is not enough to save.
    assertFalse(id.isFinishing());
  }

  private static MainActivity openMineTab(String phone) throws Exception {
    // 13800000001 is an approved venue operator whose login goes to MainActivity; the tab button
    // then switches to the Mine tab.
    MainActivity main = loginTo(phone, MainActivity.class);
    click(main.findViewById(R.id.btn_stadium_my));
    return main;
  }

  @Test
  public void checkMyRolesAndApplyForAnother() throws Exception {
    MainActivity main = openMineTab("13800000001");
    click(main.findViewById(R.id.mine_setting_iv));
    SettingActivity setting = open(main, SettingActivity.class);
    click(setting.findViewById(R.id.setting_rl_role));
    RoleActivity roles = open(setting, RoleActivity.class);
    // Role states come from the server, so the first one is waited for and the second is then read
    // directly.
    waitFor(() -> "已通过".equals(text(roles, R.id.stadium_state_tv)));
    assertEquals("未申请", text(roles, R.id.match_state_tv));
    click(roles.findViewById(R.id.match_check_tv));
    // The apply screen learns it was opened from RoleActivity through the fromActivity extra.
    assertEquals("RoleActivity", open(roles, ApplyInActivity.class).getIntent().getStringExtra("fromActivity"));
    click(roles.findViewById(R.id.stadium_check_tv));
    SiteCertificationActivity venue = open(roles, SiteCertificationActivity.class);
    waitFor(() -> "U橙网球中心".equals(text(venue, R.id.site_name_tv)));
    // filled from the venue the operator holds
    waitFor(() -> "0755-86668888".equals(text(venue, R.id.site_phone_tv)));
    assertEquals("科技园南路18号", text(venue, R.id.site_address_tv));
    assertEquals("08:00-22:00", text(venue, R.id.site_business_time_tv));
    // Opened from the roles list, the venue form only shows the held venue, and submit is hidden.
    assertEquals(View.GONE, venue.findViewById(R.id.submit_tv).getVisibility());
  }

  private static Fragment home(MainActivity main) {
    // Fragments hidden by a role switch stay added, so isHidden is checked as well to find the one
    // on screen.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f.isAdded() && !f.isHidden() && (f instanceof MainFragment || f instanceof MatchFragment)) {
        return f;
      }
    }
    // With no shown home fragment the result is null, and the instanceof assertions fail.
    return null;
  }

  @Test
  public void switchRoleFromTheMineTab() throws Exception {
    MainActivity main = openMineTab("13800000001");
    click(main.findViewById(R.id.mine_change_role_iv));
    // The role chooser is a PopupWindow, found through the application shadow as the latest one
    // shown.
    android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    click(popup.getContentView().findViewById(R.id.role_tv_match));
    assertFalse(popup.isShowing());
    // Choosing the event role swaps in MatchFragment, keeps the home button selected, hides
    // btn_stadium and stores the role in selectRolesType.
    assertTrue(home(main) instanceof MatchFragment);
    assertTrue(main.findViewById(R.id.btn_stadium_home).isSelected());
    assertEquals(View.GONE, main.findViewById(R.id.btn_stadium).getVisibility());
    assertEquals("赛事运营", MyApplication.getInstance().preferences.getString("selectRolesType", ""));

    click(main.findViewById(R.id.btn_stadium_my));
    click(main.findViewById(R.id.mine_change_role_iv));
    // The test reuses the popup object from the first switch, expecting the same window to be
    // shown again.
    click(popup.getContentView().findViewById(R.id.role_tv_stadium));
    assertTrue(home(main) instanceof MainFragment);
    assertEquals(View.VISIBLE, main.findViewById(R.id.btn_stadium).getVisibility());
  }

  @Test
  public void eventOperatorReachesTheMatchHome() throws Exception {
    // 13800000002 is an event operator, whose login lands straight on the match home without the
    // venue button.
    MainActivity main = loginTo("13800000002", MainActivity.class);
    assertTrue(home(main) instanceof MatchFragment);
    assertEquals(View.GONE, main.findViewById(R.id.btn_stadium).getVisibility());
  }
}
