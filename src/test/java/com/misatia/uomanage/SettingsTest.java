/*
 * Exercises the Mine tab's other screens under Robolectric against the shared local test server,
 * mostly signed in as the seeded venue operator OPERATOR. It covers venue info, sign-bill
 * customers and their records, password, name, cache, feedback, web pages, sharing, app updates,
 * the hidden server editor and the door keeper's QR code. Screens are chained with next, which
 * pops the intent an activity started and builds that activity from it. Server answers are awaited
 * with waitFor or AppTestSupport.settle. Tests that change server or static state, such as the
 * reservation switch, password, name and API base, set it back so later tests see the seeded
 * values.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.ConfirmDialog3;
import com.misatia.uomanage.dialog.MessageDialog;
import com.misatia.uomanage.door.EntranceHomeActivity;
import com.misatia.uomanage.door.OpenDoorActivity;
import com.misatia.uomanage.mine.AddSignActivity;
import com.misatia.uomanage.mine.EditUrlActivity;
import com.misatia.uomanage.mine.FeedBackActivity;
import com.misatia.uomanage.mine.ModifyInfoActivity;
import com.misatia.uomanage.mine.ModifyPasswdActivity;
import com.misatia.uomanage.mine.RecommendedActivity;
import com.misatia.uomanage.mine.SettingActivity;
import com.misatia.uomanage.mine.SignManageActivity;
import com.misatia.uomanage.mine.SignRecordActivity;
import com.misatia.uomanage.mine.SignRepayActivity;
import com.misatia.uomanage.mine.SignRepayListActivity;
import com.misatia.uomanage.mine.StadiumInfoActivity;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.umeng.ShareWebDialogV2;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.misatia.uomanage.wheelview.WheelViews;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;

/** Venue profile, sign-bill customers, settings, door access. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  /**
   * Phone of the seeded venue operator that most tests log in as.
   */
  static final String OPERATOR = "13800000001";

  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /** Starts the activity the given one started last, checking its class. */
  static <T extends Activity> T next(Activity from, Class<T> cls) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    // Popping the intent lets each started screen be opened once; the null check gives a readable
    // failure when the click started nothing.
    assertNotNull("nothing started", intent);
    assertEquals(cls.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  static void toast(String expected) throws Exception {
    // Polls for toasts that only appear once a server answer reaches the main looper.
    waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
  }

  /** Logs the operator in and opens the "mine" tab of the home screen. */
  static MainActivity mineTab() throws Exception {
    Intent main = AppTestSupport.login(OPERATOR);
    MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    // The Mine tab is selected before returning, so its rows exist and can be clicked.
    click(home.findViewById(R.id.btn_stadium_my));
    return home;
  }

  static SettingActivity settings() throws Exception {
    MainActivity home = mineTab();
    click(home.findViewById(R.id.mine_setting_iv));
    return next(home, SettingActivity.class);
  }

  @Test
  public void venueInfoShowsTheVenueAndSwitchesReservations() throws Exception {
    MainActivity home = mineTab();
    click(home.findViewById(R.id.mine_stadium_info_tv));
    StadiumInfoActivity info = next(home, StadiumInfoActivity.class);
    // Venue details arrive from the server, so the name is awaited before the seeded values are
    // read.
    waitFor(() -> !text(info, R.id.stadium_name_tv).isEmpty());
    assertEquals("U橙网球中心", text(info, R.id.stadium_name_tv));
    assertEquals("08:00 至 22:00", text(info, R.id.stadium_time_tv));
    // The management row expands the administrator list, which holds two seeded entries.
    click(info.findViewById(R.id.management_layout));
    ListView admins = info.findViewById(R.id.scroll_list);
    assertEquals(View.VISIBLE, admins.getVisibility());
    assertEquals(2, admins.getAdapter().getCount());
    String before = text(info, R.id.stadim_info_open_status_tv);
    // The switch image's top-left pixel is read to tell its two states apart, since both states
    // show the same view.
    int shown = pixel(info.findViewById(R.id.stadim_info_open_iv));
    click(info.findViewById(R.id.stadim_info_open_iv));
    // The switch goes to the server; the status text changes only once the answer arrives.
    waitFor(() -> !before.equals(text(info, R.id.stadim_info_open_status_tv)));
    int other = pixel(info.findViewById(R.id.stadim_info_open_iv)), panel = pixel(info.findViewById(R.id.stadim_info_bg_layout));
    // A fresh StadiumInfoActivity must show the switched state, proving it was saved and not only
    // drawn; switching it back there restores the starting state for other tests.
    StadiumInfoActivity again = Robolectric.buildActivity(StadiumInfoActivity.class).setup().get();
    waitFor(() -> !text(again, R.id.stadium_name_tv).isEmpty());
    assertEquals(text(info, R.id.stadim_info_open_status_tv), text(again, R.id.stadim_info_open_status_tv));
    click(again.findViewById(R.id.stadim_info_open_iv));
    waitFor(() -> before.equals(text(again, R.id.stadim_info_open_status_tv)));
    // the switch shows each state in its own colour, apart from its panel
    assertTrue(shown != other && shown != panel && other != panel);
  }

  static int pixel(View view) {
    // Needs the background to be a BitmapDrawable, since any other drawable throws
    // ClassCastException, and needs a bitmap of at least one pixel for getPixel(0, 0).
    return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(0, 0);
  }

  /** The laid-out row of the list that shows the phone number. */
  static View rowOf(ListView rows, String phone) {
    // Only laid-out children are searched, so a row scrolled out of the list is not found, and
    // null is returned.
    for (int k = 0; k < rows.getChildCount(); k++) {
      View v = rows.getChildAt(k);
      if (phone.equals(((TextView) v.findViewById(R.id.item_sign_phone_tv)).getText().toString())) return v;
    }
    return null;
  }

  @Test
  public void signBillCustomerIsAddedAndShowsItsRecords() throws Exception {
    MainActivity home = mineTab();
    click(home.findViewById(R.id.mine_sign_bill_tv));
    SignManageActivity manage = next(home, SignManageActivity.class);
    click(manage.findViewById(R.id.iv_right_title));
    AddSignActivity add = next(manage, AddSignActivity.class);
    // An eight-digit number that differs between runs so the add is not refused as a duplicate.
    // With nanoTime 123456789012, the remainder by 70000000 is 46789012, giving 66789012. A
    // non-negative nanoTime keeps the number between 20000000 and 89999999.
    String phone = String.valueOf(20000000 + System.nanoTime() % 70000000);
    ((EditText) add.findViewById(R.id.sign_phone_tv)).setText(phone);
    ((EditText) add.findViewById(R.id.sign_name_tv)).setText("测试签单机构");
    click(add.findViewById(R.id.sign_submit_tv));
    View yes = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
    // The confirm button must be at least 48 density-independent pixels wide; at density 1.5 that
    // is 72 pixels.
    assertTrue(yes.getWidth() >= 48 * yes.getResources().getDisplayMetrics().density);
    click(yes);
    waitFor(add::isFinishing);
    assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

    // A new list is opened to see the customer as the server now returns it, and a new customer
    // owes ¥0.00.
    SignManageActivity list = Robolectric.buildActivity(SignManageActivity.class).setup().get();
    ListView rows = list.findViewById(R.id.scroll_list);
    waitFor(() -> rows.getAdapter() != null && rowOf(rows, phone) != null);
    assertEquals("¥0.00", ((TextView) rowOf(rows, phone).findViewById(R.id.item_sign_price_tv)).getText().toString());
    // 13900000002 is a seeded customer; its record screen must show the same unpaid amount as its
    // list row.
    View seeded = rowOf(rows, "13900000002");
    click(seeded);
    SignRecordActivity record = next(list, SignRecordActivity.class);
    waitFor(() -> text(record, R.id.sign_no_pay_tv).startsWith("¥"));
    assertEquals(((TextView) seeded.findViewById(R.id.item_sign_price_tv)).getText().toString(),
        text(record, R.id.sign_no_pay_tv));
    // The right title opens the repayment list and sign_pay_tv opens the repayment screen; next
    // pops each start so the second check sees only its own.
    click(record.findViewById(R.id.tv_right_title));
    next(record, SignRepayListActivity.class);
    click(record.findViewById(R.id.sign_pay_tv));
    next(record, SignRepayActivity.class);
  }

  /** Picks a year (offset from this year) and a month (0 = all months) in the record screen's picker. */
  static void pickMonth(SignRecordActivity record, int yearOffset, int month) {
    // Year item 5 is this year, so yearOffset -5 picks item 0 and 0 picks item 5; month item 0
    // means all months, and items 1 to 12 the single months.
    click(record.findViewById(R.id.sign_month_tv));
    Dialog picker = ShadowDialog.getLatestDialog();
    ((WheelViews) picker.findViewById(R.id.year_wheel)).setCurrentItem(5 + yearOffset);
    ((WheelViews) picker.findViewById(R.id.month_wheel)).setCurrentItem(month);
    click(picker.findViewById(R.id.set));
  }

  @Test
  public void signRecordsAreFilteredByTheChosenMonth() throws Exception {
    AppTestSupport.login(OPERATOR);
    // The record screen is opened straight with the seeded customer's signId and signName extras
    // instead of through the list.
    Intent open = new Intent().putExtra("signId", "1").putExtra("signName", "李四(公司签单)");
    SignRecordActivity record = Robolectric.buildActivity(SignRecordActivity.class, open).setup().get();
    ListView rows = record.findViewById(R.id.scroll_list);
    // The seeded records are expected ten days before today, so that date's year and month are
    // chosen below.
    Calendar signed = Calendar.getInstance();
    signed.add(Calendar.DAY_OF_MONTH, -10);
    // Five years back with all months holds no records, so the empty view shows and the adapter is
    // set but empty.
    pickMonth(record, -5, 0);
    waitFor(() -> record.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
    assertEquals(0, rows.getAdapter().getCount());
    // Turns the date ten days back into picker items; in the first ten days of a year that date
    // falls in the previous year, giving yearOffset -1 and month item 11 + 1 = 12.
    pickMonth(record, signed.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR), signed.get(Calendar.MONTH) + 1);
    waitFor(() -> rows.getAdapter().getCount() > 0);
    assertEquals(View.GONE, record.findViewById(R.id.no_data_layout).getVisibility());
  }

  @Test
  public void addSignRefusesBadPhoneOrMissingName() throws Exception {
    AppTestSupport.login(OPERATOR);
    AddSignActivity add = Robolectric.buildActivity(AddSignActivity.class).setup().get();
    // Local checks run in this order: phone present, phone valid, name present; the seven-digit
    // 1234567 fails the second.
    click(add.findViewById(R.id.sign_submit_tv));
    assertEquals("请输入用户联系电话", ShadowToast.getTextOfLatestToast());
    ((EditText) add.findViewById(R.id.sign_phone_tv)).setText("1234567");
    click(add.findViewById(R.id.sign_submit_tv));
    assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
    ((EditText) add.findViewById(R.id.sign_phone_tv)).setText("13900000002");
    click(add.findViewById(R.id.sign_submit_tv));
    assertEquals("请输入机构名称", ShadowToast.getTextOfLatestToast());
    ((EditText) add.findViewById(R.id.sign_name_tv)).setText("重复的签单人");
    click(add.findViewById(R.id.sign_submit_tv));
    // A valid entry goes through the confirm dialog to the server, which refuses 13900000002 as
    // already present, and the screen stays open.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    toast("该签单人已存在");
    assertFalse(add.isFinishing());
  }

  @Test
  public void changePasswordNeedsTheOldOne() throws Exception {
    // Changes the operator's password and then changes it back, so the account ends with the
    // password it started with.
    SettingActivity setting = settings();
    click(setting.findViewById(R.id.setting_change_passwd_rl));
    ModifyPasswdActivity modify = next(setting, ModifyPasswdActivity.class);
    ((EditText) modify.findViewById(R.id.passWd_old_tv)).setText("123456");
    ((EditText) modify.findViewById(R.id.passWd_new_tv)).setText("654321");
    click(modify.findViewById(R.id.tv_right_title));
    waitFor(modify::isFinishing);
    assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    // A second screen with old and new swapped restores the password; it only succeeds if the
    // first change took effect.
    ModifyPasswdActivity back = Robolectric.buildActivity(ModifyPasswdActivity.class).setup().get();
    ((EditText) back.findViewById(R.id.passWd_old_tv)).setText("654321");
    ((EditText) back.findViewById(R.id.passWd_new_tv)).setText("123456");
    click(back.findViewById(R.id.tv_right_title));
    waitFor(back::isFinishing);
    assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void changePasswordRefusesEmptyShortOrWrongInput() throws Exception {
    AppTestSupport.login(OPERATOR);
    ModifyPasswdActivity modify = Robolectric.buildActivity(ModifyPasswdActivity.class).setup().get();
    EditText oldPwd = modify.findViewById(R.id.passWd_old_tv);
    EditText newPwd = modify.findViewById(R.id.passWd_new_tv);
    View done = modify.findViewById(R.id.tv_right_title);
    // Empty old, empty new and a new password under six characters are refused locally in that
    // order; 1234567 passes them all, and the server rejects the wrong old password.
    click(done);
    assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
    oldPwd.setText("111111");
    click(done);
    assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
    newPwd.setText("12345");
    click(done);
    assertEquals("新密码长度不能小于6位", ShadowToast.getTextOfLatestToast());
    newPwd.setText("1234567");
    click(done);
    toast("原密码错误");
    // The refused change left the password as it was, so the operator can still log in.
    assertTrue(AppTestSupport.login(OPERATOR) != null);
  }

  @Test
  public void changeNameIsSavedAndShownOnTheMineTab() throws Exception {
    SettingActivity setting = settings();
    click(setting.findViewById(R.id.setting_change_name_rl));
    ModifyInfoActivity modify = next(setting, ModifyInfoActivity.class);
    EditText name = modify.findViewById(R.id.edt_nick_name);
    // The current name is kept so the finally block can write it back even when an assertion
    // fails.
    String old = name.getText().toString();
    try {
      name.setText("陈店长");
      click(modify.findViewById(R.id.tv_right_title));
      waitFor(modify::isFinishing);
      assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
      MainActivity home = mineTab();
      // The new name appears on the Mine tab of a freshly opened home screen once its data loads.
      waitFor(() -> "陈店长".equals(text(home, R.id.stadium_name_tv)));
    } finally {
      ModifyInfoActivity back = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
      ((EditText) back.findViewById(R.id.edt_nick_name)).setText(old);
      click(back.findViewById(R.id.tv_right_title));
      waitFor(back::isFinishing);
    }
  }

  @Test
  public void clearCacheEmptiesTheCacheDirectory() throws Exception {
    // 2048 bytes in the cache directory make the shown size non-zero before clearing.
    File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
    try (FileOutputStream out = new FileOutputStream(junk)) {
      out.write(new byte[2048]);
    }
    SettingActivity setting = settings();
    assertNotEquals("0.00KB", text(setting, R.id.setting_tv_cache));
    click(setting.findViewById(R.id.setting_rl_cache_clean));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    // Clearing runs during the confirm click, so the file is gone and the size reads 0.00KB
    // without waiting.
    assertFalse(junk.exists());
    assertEquals("0.00KB", text(setting, R.id.setting_tv_cache));
  }

  @Test
  public void feedbackIsSent() throws Exception {
    SettingActivity setting = settings();
    click(setting.findViewById(R.id.setting_rl_feedback));
    FeedBackActivity feedback = next(setting, FeedBackActivity.class);
    ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜场");
    click(feedback.findViewById(R.id.bt_submit));
    waitFor(feedback::isFinishing);
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void feedbackRefusesEmptyTextAndServerRefusesBlankText() throws Exception {
    AppTestSupport.login(OPERATOR);
    FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    click(feedback.findViewById(R.id.bt_submit));
    assertEquals("建议不能为空", ShadowToast.getTextOfLatestToast());
    ((EditText) feedback.findViewById(R.id.et_content)).setText("   ");
    click(feedback.findViewById(R.id.bt_submit));
    toast("请输入反馈内容");
    assertFalse(feedback.isFinishing());
  }

  static String loaded(Activity from) {
    MyWebViewActivity web = next(from, MyWebViewActivity.class);
    // Reads the URL the web screen gave its WebView, through Robolectric's WebView shadow.
    return shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
  }

  @Test
  public void pagesOpenOnTheH5Server() throws Exception {
    SettingActivity setting = settings();
    // Each row opens the web screen on a URL built from the H5 or API base; next pops each start,
    // so the following row's start is the one read.
    click(setting.findViewById(R.id.setting_rl_contact_us));
    assertEquals(ApiUrls.h5BaseUrl + "protocol/relation", loaded(setting));
    click(setting.findViewById(R.id.setting_rl_about_us));
    assertEquals(ApiUrls.apiBaseUrl + "about_user.do?type=1", loaded(setting));
    click(setting.findViewById(R.id.setting_rl_yinsi));
    assertEquals("http://h5.app.example/hehuoren_privacy_policy", loaded(setting));
    MainActivity home = mineTab();
    click(home.findViewById(R.id.mine_about_us_tv));
    assertEquals(ApiUrls.h5BaseUrl + "protocol/directory?pagetype=1", loaded(home));
    // The empty-list tip of a fresh sign list opens a directory-details page on the H5 base.
    SignManageActivity sign = Robolectric.buildActivity(SignManageActivity.class).setup().get();
    click(sign.findViewById(R.id.no_data_tip_info));
    assertEquals(ApiUrls.h5BaseUrl + "protocol/directory-details?arrindex=1&id=4&type=1", loaded(sign));
  }

  @Test
  public void recommendSharesTheRecommendPage() throws Exception {
    MainActivity home = mineTab();
    click(home.findViewById(R.id.mine_recommended_tv));
    RecommendedActivity rec = next(home, RecommendedActivity.class);
    assertEquals("当前版本号：1.0", text(rec, R.id.version_tv));
    click(rec.findViewById(R.id.tv_right_title));
    Dialog share = ShadowDialog.getLatestDialog();
    assertTrue(share instanceof ShareWebDialogV2);
    // The dialog keeps its target in the private fields web and url, which are read here by
    // reflection.
    Object web = ReflectionHelpers.getField(share, "web");
    assertEquals(ApiUrls.h5BaseUrl + "hehuoren_app_recommend", ReflectionHelpers.getField(web, "url"));
    click(share.findViewById(R.id.share_text_friends));
    // Choosing a share channel closes the dialog.
    assertFalse(share.isShowing());
  }

  /** Logs in, makes the installed app the given version and opens the home screen. */
  static MainActivity homeAsVersion(String version) throws Exception {
    Intent main = AppTestSupport.login(OPERATOR);
    android.app.Application app = RuntimeEnvironment.getApplication();
    // Overwrites the versionName that Robolectric's package manager reports for the app, so the
    // update check at start compares against this value.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
    return Robolectric.buildActivity(MainActivity.class, main).setup().get();
  }

  @Test
  public void olderVersionIsOfferedTheUpdateAndDownloadsIt() throws Exception {
    MainActivity home = homeAsVersion("0.9");
    // 0.9 is offered an optional update in a MessageDialog with the server's release note, and
    // needUpdate is set.
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
    Dialog offer = ShadowDialog.getLatestDialog();
    assertEquals("修复已知问题", ((TextView) offer.findViewById(R.id.dialog_msg)).getText().toString());
    assertTrue(MyApplication.getInstance().preferences.getBoolean("needUpdate", false));
    click(offer.findViewById(R.id.btn_right));
    String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
    // The download first asks for storage. Robolectric records the request without answering it,
    // so the test grants the permission, mounts external storage and calls
    // onRequestPermissionsResult itself with request code 3.
    assertEquals(storage, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
    ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    home.onRequestPermissionsResult(3, new String[]{storage}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
    waitFor(() -> shadowOf(home).peekNextStartedActivity() != null
        && Intent.ACTION_VIEW.equals(shadowOf(home).peekNextStartedActivity().getAction()));
    // The finished download is handed to an ACTION_VIEW intent typed as an Android package.
    Intent install = shadowOf(home).getNextStartedActivity();
    assertEquals("application/vnd.android.package-archive", install.getType());
    // the package is kept in the app's own folder, where no other app can replace it
    assertFalse(new File(android.os.Environment.getExternalStorageDirectory(), "update.apk").exists());
    File apk = new File(home.getExternalFilesDir(null), "update.apk");
    // The downloaded file must be a readable zip that holds version.txt.
    try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(apk)) {
      assertNotNull(zip.getEntry("version.txt"));
    }
  }

  @Test
  public void versionBelowTheMinimumMustUpdateAndCurrentOneIsLeftAlone() throws Exception {
    MainActivity home = homeAsVersion("0.5");
    // 0.5 gets a forced update in a ConfirmDialog3 that cannot be cancelled.
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog3);
    Dialog force = ShadowDialog.getLatestDialog();
    assertFalse(shadowOf(force).isCancelable());
    // the forced download waits for the storage permission; granting it starts the download
    click(force.findViewById(R.id.btn_confirm));
    String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
    assertEquals(storage, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
    ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    home.onRequestPermissionsResult(3, new String[]{storage}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
    // Once the permission is granted, the forced dialog closes.
    assertFalse(force.isShowing());

    // Committed synchronously so the flag is stored before the home screen starts; at version 1.0
    // the start clears it.
    MyApplication.getInstance().preferences.edit().putBoolean("needUpdate", true).commit();
    homeAsVersion("1.0");
    waitFor(() -> !MyApplication.getInstance().preferences.getBoolean("needUpdate", true));
  }

  @Test
  public void hiddenServerEditorLogsOutAndSwitchesTheBase() throws Exception {
    MainActivity home = mineTab();
    // Six taps on the stadium_tip view open the hidden server editor.
    for (int k = 0; k < 6; k++) click(home.findViewById(R.id.stadium_tip));
    EditUrlActivity edit = next(home, EditUrlActivity.class);
    String old = ApiUrls.apiBaseUrl;
    try {
      click(edit.findViewById(R.id.bt_confirm));
      assertEquals("请输入url", ShadowToast.getTextOfLatestToast());
      ((EditText) edit.findViewById(R.id.et_url)).setText(old.replace("127.0.0.1", "localhost"));
      click(edit.findViewById(R.id.bt_confirm));
      assertEquals(old.replace("127.0.0.1", "localhost"), ApiUrls.apiBaseUrl);
      // Changing the base logs out by clearing the phone preference to empty; the default x tells
      // an empty value from an absent one.
      waitFor(() -> "".equals(MyApplication.getInstance().preferences.getString("phone", "x")));
      assertEquals(MainActivity.class.getName(), AppTestSupport.login("13800000001").getComponent().getClassName());
      // EasyHttp resolves relative paths against the new base.
      assertEquals(old.replace("127.0.0.1", "localhost") + "login/partner.do",
          com.zhouyou.http.EasyHttp.getInstance().resolve("login/partner.do").toString());
    } finally {
      // The static base is restored even on failure, since later tests share it.
      ApiUrls.apiBaseUrl = old;
    }
  }

  /** Reads the QR code the door screen shows. */
  static String qrText(Activity open) throws Exception {
    // The QR bitmap is taken from the image view's BitmapDrawable and decoded by
    // PaymentAndGoodsTest.decode.
    return PaymentAndGoodsTest.decode(((android.graphics.drawable.BitmapDrawable)
        ((android.widget.ImageView) open.findViewById(R.id.iv_code)).getDrawable()).getBitmap());
  }

  @Test
  public void doorKeeperGetsAQrCodeThatExpires() throws Exception {
    // 13800000004 is a door keeper whose login leads to EntranceHomeActivity.
    Intent next = AppTestSupport.login("13800000004");
    EntranceHomeActivity door = Robolectric.buildActivity(EntranceHomeActivity.class, next).setup().get();
    click(door.findViewById(R.id.tv_opendoor));
    waitFor(() -> shadowOf(door).peekNextStartedActivity() != null);
    OpenDoorActivity open = next(door, OpenDoorActivity.class);
    assertEquals("开门码", text(open, R.id.tv_code));
    // The title is shown at once, but the code itself needs the server's answer.
    AppTestSupport.settle(); // the code comes from the server
    String first = qrText(open);
    // The decoded text is also the failure message, so a wrong code is printed when the prefix
    // does not match.
    assertTrue(first, first.startsWith("UODOOR:1:1:"));
    // Advances the main looper's clock by 61 seconds, running the delayed expiry so the tip
    // reports the code as expired.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    assertEquals("二维码已失效，请刷新", text(open, R.id.tv_tip));
    click(open.findViewById(R.id.tv_refresh));
    // Refreshing hides the refresh button, and the new code from the server must differ from the
    // expired one.
    waitFor(() -> open.findViewById(R.id.tv_refresh).getVisibility() == View.GONE);
    AppTestSupport.settle();
    assertNotEquals(first, qrText(open));
  }
}
