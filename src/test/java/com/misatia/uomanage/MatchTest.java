/*
 * Drives the event operator's match screens under Robolectric against a test server that is
 * started once for the class. Most tests log in, build the main screen and take the match tab
 * fragment from it, then walk into match detail, sign-up lists, draw, live scores, results and the
 * publishing forms. Robolectric does not launch a screen that a click starts, so each test takes
 * the next started intent, builds that activity itself and, where the caller waits for a result,
 * hands it back with receiveResult. Server answers arrive asynchronously: they are awaited with
 * waitFor and drained after each test by settle.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.uomanage.adapter.MatchListAdapter;
import com.misatia.uomanage.bean.MatchListBean;
import com.misatia.uomanage.bean.TierlIVListBean;
import com.misatia.uomanage.fragment.MatchFragment;
import com.misatia.uomanage.match.MatchDetailActivity;
import com.misatia.uomanage.match.VPIListActivity;
import com.misatia.uomanage.match.MatchListActivity;
import com.misatia.uomanage.match.CityList2Activity;
import com.misatia.uomanage.match.CopyMatchActivity;
import com.misatia.uomanage.match.ReleaseEventsActivity;
import com.misatia.uomanage.match.EventTemplatesActivity;
import com.misatia.uomanage.match.ModifyRuleActivity;
import android.view.ViewGroup;
import com.misatia.uomanage.wheelview.WheelViews;
import android.app.Dialog;
import com.misatia.uomanage.match.MatchResultActivity;
import com.misatia.uomanage.match.RealTimeResultActivity;
import com.misatia.uomanage.match.PublishRealTimeResultActivity;
import com.misatia.uomanage.match.ReleasePicAndTextActivity;
import com.misatia.uomanage.match.Image.SelectedImages;
import com.misatia.uomanage.bean.ImageItem;
import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.GridView;
import java.time.Duration;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import com.misatia.uomanage.webview.MyEditTextActivity;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Matches of the event operator, reached from the match tab. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
  /**
   * Phone number that matchTab logs in with; the detail, sign-up and publishing tests all reach
   * their screens as this operator.
   */
  static final String OPERATOR = "13800000002";

  @BeforeClass
  public static void server() {
    // Runs once before any test of the class; every login and list load below talks to this
    // server.
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /**
   * Logs in, builds a new MainActivity through setup (create, start, resume) and returns whatever
   * fragment sits in content_body. The assertion makes each caller fail at once if the operator's
   * home does not open on MatchFragment. Each call builds a fresh home, so the list it shows is
   * reloaded from the server.
   */
  static Fragment matchTab() throws Exception {
    Intent main = AppTestSupport.login(OPERATOR);
    MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.content_body);
    assertTrue(tab instanceof MatchFragment);
    return tab;
  }

  @Test
  public void listMyMatchesWithStatusFilter() throws Exception {
    Fragment tab = matchTab();
    ListView list = tab.getView().findViewById(R.id.listView);
    // The adapter stays null until the first answer arrives, so both the null check and a positive
    // count are needed before titles() is read.
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    assertTrue(titles(list).contains("U橙夏季网球公开赛"));

    click(tab.getView().findViewById(R.id.filter_arrow));
    // The status filter opens as a PopupWindow, not a Dialog, so it is taken from the application
    // shadow's latest popup rather than from ShadowDialog.
    ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
    click(AppTestSupport.row(options, 1)); // 报名未开始
    // Accepts either outcome of the filter: the list may be hidden outright when nothing matches,
    // or it may stay visible without the summer open.
    waitFor(() -> list.getVisibility() == View.GONE || !titles(list).contains("U橙夏季网球公开赛"));

    click(tab.getView().findViewById(R.id.title_hierarchical_events));
    // Switching to hierarchical events swaps in a MatchListAdapter whose items are
    // TierlIVListBean, so the wait checks the adapter type as well as the row count.
    waitFor(() -> list.getAdapter() instanceof MatchListAdapter && list.getAdapter().getCount() > 0);
    assertEquals("U橙分级赛 3.0级 男单", ((TierlIVListBean) list.getAdapter().getItem(0)).getMatch_title());
  }

  /**
   * Builds every row anew through getView with a null convertView, so rows that are off screen are
   * read too and layout does not matter. Rows without txt_match_title are skipped, and the result
   * is empty while the adapter is null.
   */
  static List<String> titles(ListView list) {
    List<String> out = new ArrayList<>();
    for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getCount(); k++) {
      View row = list.getAdapter().getView(k, null, list);
      TextView title = row.findViewById(R.id.txt_match_title);
      if (title != null) out.add(title.getText().toString());
    }
    return out;
  }

  /** Opens the detail of a match from the row of the match tab, as the operator taps it. */
  static MatchDetailActivity openDetail(String title) throws Exception {
    Fragment tab = matchTab();
    ListView list = tab.getView().findViewById(R.id.listView);
    // Waits by title rather than by position, because the order of matches comes from the server.
    waitFor(() -> titles(list).contains(title));
    int row = titles(list).indexOf(title);
    click(AppTestSupport.row(list, row));
    // The row click only records a start request; the detail screen is built here from that
    // intent.
    Intent detail = AppTestSupport.started(MatchDetailActivity.class);
    MatchDetailActivity screen = Robolectric.buildActivity(MatchDetailActivity.class, detail).setup().get();
    // An empty address means the detail answer has not arrived yet, so a filled tv_addr marks the
    // screen as loaded.
    waitFor(() -> ((TextView) screen.findViewById(R.id.tv_addr)).getText().length() > 0);
    return screen;
  }

  @Test
  public void viewAMatchAndCancelIt() throws Exception {
    MatchDetailActivity detail = openDetail("U橙秋季网球挑战赛");
    assertEquals("赛前一天公布签表", ((TextView) detail.findViewById(R.id.tv_notice)).getText().toString());
    click(detail.findViewById(R.id.tv_header_right2));
    View yes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left);
    // The confirm button must be at least 48 dp wide: width in pixels is compared with 48 times
    // the density, e.g. 48 px at density 1.0 or 96 px at 2.0.
    assertTrue(yes.getWidth() >= 48 * yes.getResources().getDisplayMetrics().density);
    click(yes);
    // Confirming the cancellation finishes the detail screen.
    waitFor(detail::isFinishing);
    Fragment tab = matchTab();
    ListView list = tab.getView().findViewById(R.id.listView);
    // Waiting for another match first proves the reloaded list is filled; on an empty list the
    // absence check below would pass trivially.
    waitFor(() -> titles(list).contains("U橙夏季网球公开赛"));
    assertFalse(titles(list).contains("U橙秋季网球挑战赛"));
  }

  @Test
  public void editTheOfficialNoticeOfAMatch() throws Exception {
    MatchDetailActivity detail = openDetail("U橙夏季网球公开赛");
    click(detail.findViewById(R.id.tv_official_notice));
    // getNextStartedActivity consumes the intent, so it can only be read once per start.
    Intent edit = shadowOf(detail).getNextStartedActivity();
    MyEditTextActivity editor = Robolectric.buildActivity(MyEditTextActivity.class, edit).setup().get();
    EditText text = editor.findViewById(R.id.et_content);
    click(editor.findViewById(R.id.tv_back));
    text.setText("");
    // An empty text must be refused with a toast, and the editor must stay open.
    click(editor.findViewById(R.id.tv_right_title));
    assertEquals("文本内容不能为空", ShadowToast.getTextOfLatestToast());
    text.setText("请提前45分钟签到");
    click(editor.findViewById(R.id.tv_right_title));
    waitFor(editor::isFinishing);
    // The saved text goes back to the caller as the "content" extra of the result.
    assertEquals("请提前45分钟签到", shadowOf(editor).getResultIntent().getStringExtra("content"));

    // A newly opened detail reads the notice from the server, which shows the edit was stored and
    // not only passed back in the result.
    MatchDetailActivity again = openDetail("U橙夏季网球公开赛");
    assertEquals("请提前45分钟签到", ((TextView) again.findViewById(R.id.tv_notice)).getText().toString());
  }

  /** The page fragment of the sub-match tab at a position of VPIListActivity. */
  static Fragment page(android.support.v4.app.FragmentActivity screen, int position) {
    // Selecting the page and then idling the main looper lets the pager create that page's
    // fragment before it is looked up.
    ViewPager pager = screen.findViewById(R.id.pager);
    pager.setCurrentItem(position);
    shadowOf(Looper.getMainLooper()).idle();
    // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The method
    // returns null if the page has not been created.
    return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
  }

  /**
   * Like titles, but for any text view id, and it does not skip rows: every row must hold that
   * view, or the getText call throws a NullPointerException.
   */
  static List<String> rowTexts(ListView list, int textId) {
    List<String> out = new ArrayList<>();
    for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getCount(); k++) {
      TextView text = list.getAdapter().getView(k, null, list).findViewById(textId);
      out.add(text.getText().toString());
    }
    return out;
  }

  @Test
  public void refundARegistrantOfAMatch() throws Exception {
    MatchDetailActivity detail = openDetail("U橙夏季网球公开赛");
    click(detail.findViewById(R.id.tv_sign_list));
    VPIListActivity names = Robolectric.buildActivity(VPIListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    // Position 1 of the pager is the women's sign-up page, which is expected to hold two
    // registrants.
    Fragment women = page(names, 1);
    ListView list = women.getView().findViewById(R.id.lv_common);
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    click(women.getView().findViewById(R.id.btn_bottom));
    // Refunding with no one selected is refused with a toast before any dialog opens.
    assertEquals("请选择要退款成员", ShadowToast.getTextOfLatestToast());

    click(AppTestSupport.row(list, 0));
    View tick = AppTestSupport.row(list, 0).findViewById(R.id.expand_icon);
    // A positive width shows the tick was laid out as well as made visible.
    assertTrue(tick.isShown() && tick.getWidth() > 0);
    click(women.getView().findViewById(R.id.btn_bottom));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left));
    waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
    // After the refund succeeds, the refunded registrant drops out of the list, leaving one row.
    waitFor(() -> list.getAdapter().getCount() == 1);
  }

  /** Picks one picture through the photo dialog and the album, as the album hands it back. */
  static void pickPicture(Activity screen, GridView grid) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA);
    // The add tile is the last cell of the grid; with no pictures yet, the grid has only that
    // tile, so the index is 1 - 1 = 0.
    int add = grid.getAdapter().getCount() - 1;
    click(AppTestSupport.row(grid, add));
    // bac_title is the album choice of the photo dialog.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.bac_title));
    Intent album = shadowOf(screen).getNextStartedActivity();
    ImageItem picture = new ImageItem();
    picture.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    // The picture reaches the screen through the static SelectedImages.images list, not through
    // the result intent, which is empty.
    SelectedImages.images.add(picture);
    shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent());
  }

  @Test
  public void publishAGroupListThenDeleteItAndViewTheCounterpartTable() throws Exception {
    MatchDetailActivity detail = openDetail("U橙夏季网球公开赛");
    click(detail.findViewById(R.id.tv_sign_list));
    Intent namesIntent = shadowOf(detail).getNextStartedActivity();
    VPIListActivity names = Robolectric.buildActivity(VPIListActivity.class, namesIntent).setup().get();
    // btn_show opens the published group lists of the sign-up screen.
    click(names.findViewById(R.id.btn_show));
    // Publishes two group lists so that one can be deleted later while the other is checked to
    // remain.
    for (String groups : new String[]{"A组：赵六、孙七", "B组：周八、吴九"}) {
      click(names.findViewById(R.id.tv_right));
      ReleasePicAndTextActivity release = Robolectric.buildActivity(ReleasePicAndTextActivity.class,
          shadowOf(names).getNextStartedActivity()).setup().get();
      click(release.findViewById(R.id.release_send_textview));
      // The empty content is rejected before the missing picture, so the two toasts come in this
      // order.
      assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
      ((EditText) release.findViewById(R.id.release_content_editext)).setText(groups);
      click(release.findViewById(R.id.release_send_textview));
      assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
      pickPicture(release, release.findViewById(R.id.release_grid_view));
      click(release.findViewById(R.id.release_send_textview));
      waitFor(release::isFinishing);
      assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    // Building another screen from the same intent reloads the lists from the server, which shows
    // both entries were stored.
    VPIListActivity shown = Robolectric.buildActivity(VPIListActivity.class, namesIntent).setup().get();
    ListView list = shown.findViewById(R.id.lv_result);
    click(shown.findViewById(R.id.btn_show));
    waitFor(() -> rowTexts(list, R.id.contentText).contains("A组：赵六、孙七"));
    int row = rowTexts(list, R.id.contentText).indexOf("A组：赵六、孙七");
    // The row count is kept so the deletion can be checked as exactly one fewer row.
    int before = list.getAdapter().getCount();
    // as after a scroll: the entry is shown in a row made for another entry
    View reused = list.getAdapter().getView(row, AppTestSupport.row(list, row == 0 ? 1 : 0), list);
    // The delete button must act on the entry at `row`. If it kept the entry the reused view was
    // first built for, the other group list would be deleted and the check that B stays would
    // fail.
    click(reused.findViewById(R.id.delButton));
    // cd_right_btn confirms the deletion in the dialog.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.cd_right_btn));
    waitFor(() -> list.getAdapter().getCount() == before - 1);
    VPIListActivity again = Robolectric.buildActivity(VPIListActivity.class, namesIntent).setup().get();
    ListView list2 = again.findViewById(R.id.lv_result);
    // Advances the main looper by a second so that delayed posts of the new screen run before the
    // wait begins.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    waitFor(() -> rowTexts(list2, R.id.contentText).contains("B组：周八、吴九"));
    assertFalse(rowTexts(list2, R.id.contentText).contains("A组：赵六、孙七"));

    click(detail.findViewById(R.id.tv_group_result));
    VPIListActivity table = Robolectric.buildActivity(VPIListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    WebView web = page(table, 0).getView().findViewById(R.id.webview);
    // The group table is a server page shown in a WebView, so the test checks only the URL last
    // loaded into it, which must name the match's sign-up page.
    assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("getMatchesSign.do?mcdId=8011"));

    // the event's group draw is saved: a group opens its results
    click(detail.findViewById(R.id.tv_group_info));
    VPIListActivity groups = Robolectric.buildActivity(VPIListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    GridView grid = page(groups, 0).getView().findViewById(R.id.group_result_list);
    // A GridView has children only after layout has placed them, so the wait is on getChildCount
    // rather than on the adapter.
    waitFor(() -> grid.getChildCount() > 0);
    click(grid.getChildAt(0));
    // Opening a group passes its title to the results screen as the "title" extra.
    assertEquals("小组赛结果A组", shadowOf(groups).getNextStartedActivity().getStringExtra("title"));
    View noGroups = page(groups, 1).getView();   // 女子单打 has no groups yet
    waitFor(() -> noGroups.findViewById(R.id.group_empty_parent).isShown());

    // the draw: the event with groups shows its group count; the one with none offers both kinds and a size
    click(detail.findViewById(R.id.tv_sign_info));
    VPIListActivity draw = Robolectric.buildActivity(VPIListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    View held = page(draw, 0).getView();
    // options() returns List.toString, so "[2]" means exactly one size button, labelled 2.
    waitFor(() -> options(held).equals("[2]"));
    // An event that already has groups hides the row tab, leaving only its group count.
    assertFalse(held.findViewById(R.id.row_tab).isShown());
    View none = page(draw, 1).getView();
    waitFor(() -> options(none).equals("[4]"));
    click(none.findViewById(R.id.group_tab));
    // Choosing the group kind changes the hint to ask for a number of groups.
    assertEquals("设置小组数", ((TextView) none.findViewById(R.id.hint_text)).getText().toString());
    assertTrue(none.findViewById(R.id.promo_two_button).isShown());
  }

  @Test
  public void drawScreenLeftBeforeItsAnswersDoesNotCrash() throws Exception {
    // The test passes if nothing throws.
    MatchDetailActivity detail = openDetail("U橙夏季网球公开赛");
    click(detail.findViewById(R.id.tv_sign_info));
    // The draw screen is destroyed right after setup, before any of its requests can be answered.
    Robolectric.buildActivity(VPIListActivity.class, shadowOf(detail).getNextStartedActivity())
        .setup().pause().stop().destroy();
    AppTestSupport.settle();   // the draw answers arrive after the screen has gone
  }

  @Test
  public void templatesThatCannotLoadReturnNothing() throws Exception {
    Fragment tab = matchTab();
    click(tab.getView().findViewById(R.id.tv_right));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));   // 常规赛
    ReleaseEventsActivity release = Robolectric.buildActivity(ReleaseEventsActivity.class,
        AppTestSupport.started(ReleaseEventsActivity.class)).setup().get();
    click(release.findViewById(R.id.match_project_layout));
    // The base URL is set on the EasyHttp singleton, so it holds for every later request made
    // through it until it is set again. Port 1 on the loopback address is not served, so the
    // template request fails.
    com.zhouyou.http.EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/");   // the server cannot be reached
    EventTemplatesActivity templates = Robolectric.buildActivity(EventTemplatesActivity.class,
        shadowOf(release).getNextStartedActivity()).setup().get();
    click(templates.findViewById(R.id.tv_conform));
    // When the templates never loaded, confirming must leave the screen open instead of closing it
    // with an empty choice.
    assertFalse(templates.isFinishing());
  }

  /** The sizes a draw page offers. */
  static String options(View page) {
    List<String> out = new ArrayList<>();
    ViewGroup group = page.findViewById(R.id.option_container);
    for (int k = 0; k < group.getChildCount(); k++) out.add(((TextView) group.getChildAt(k)).getText().toString());
    return out.toString();
  }

  @Test
  public void postALiveScoreWithAPicture() throws Exception {
    MatchDetailActivity detail = openDetail("U橙夏季网球公开赛");
    click(detail.findViewById(R.id.tv_real_time_result));
    Intent liveIntent = shadowOf(detail).getNextStartedActivity();
    RealTimeResultActivity live = Robolectric.buildActivity(RealTimeResultActivity.class, liveIntent).setup().get();
    click(live.findViewById(R.id.title_right_tv));
    PublishRealTimeResultActivity publish = Robolectric.buildActivity(PublishRealTimeResultActivity.class,
        shadowOf(live).getNextStartedActivity()).setup().get();
    TextView submit = publish.findViewById(R.id.textView_header_publishRealTimeResult_submit);
    // Submit has no click listener until the content holds text.
    assertFalse(submit.hasOnClickListeners());
    EditText content = publish.findViewById(R.id.editText_publishRealTimeResult_content);
    content.setText("   ");
    // Text made only of spaces still leaves submit without a listener.
    assertFalse(submit.hasOnClickListeners());
    content.setText("第一盘 赵六 6:4 孙七");
    GridView grid = publish.findViewById(R.id.gridView_publishRealTimeResult_images);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // With no picture yet, cell 0 is the add-photo tile.
    assertTrue(AppTestSupport.row(grid, 0).findViewById(R.id.tv_add_photo).isShown());
    click(AppTestSupport.row(grid, 0));
    // The album choice of this screen is offered in a PopupWindow, not a Dialog.
    click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.textView_popup_album));
    Intent album = shadowOf(publish).getNextStartedActivity();
    ImageItem picture = new ImageItem();
    picture.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    SelectedImages.images.add(picture);
    shadowOf(publish).receiveResult(album, Activity.RESULT_OK, new Intent());
    // After the picture is added, it takes cell 0 and the add tile moves to cell 1.
    assertFalse(AppTestSupport.row(grid, 0).findViewById(R.id.tv_add_photo).isShown());
    assertTrue(AppTestSupport.row(grid, 1).findViewById(R.id.tv_add_photo).isShown());
    // Empty permission and grant arrays must neither throw nor drop the chosen picture before the
    // submit.
    publish.onRequestPermissionsResult(11, new String[0], new int[0]); // a request the system broke off
    click(submit);
    waitFor(publish::isFinishing);
    assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

    // A new live-score screen reloads from the server, so the post and its picture are read back
    // as stored.
    RealTimeResultActivity shown = Robolectric.buildActivity(RealTimeResultActivity.class, liveIntent).setup().get();
    ListView list = shown.findViewById(R.id.lv_news);
    waitFor(() -> rowTexts(list, R.id.result_text).contains("第一盘 赵六 6:4 孙七"));
    int row = rowTexts(list, R.id.result_text).indexOf("第一盘 赵六 6:4 孙七");
    View images = list.getAdapter().getView(row, null, list).findViewById(R.id.image_layout);
    // One child in image_layout for the one picture that was sent.
    assertEquals(1, ((android.view.ViewGroup) images).getChildCount());
  }

  @Test
  public void viewTheRanksAndPublishTheResultsOfAMatch() throws Exception {
    MatchDetailActivity detail = openDetail("U橙夏季网球公开赛");
    click(detail.findViewById(R.id.tv_detail_in));
    Intent resultsIntent = shadowOf(detail).getNextStartedActivity();
    MatchResultActivity results = Robolectric.buildActivity(MatchResultActivity.class, resultsIntent).setup().get();
    // Page 0 holds the ranks; its list id is listView, while the published results below use a
    // different id, listview.
    ListView ranks = page(results, 0).getView().findViewById(R.id.listView);
    waitFor(() -> ranks.getAdapter() != null);
    // Names are read in list order, so this also checks the rank order.
    assertEquals("[赵六, 孙七]", rowTexts(ranks, R.id.txt_player_name).toString());

    // tabTxt1 switches to the published results before right_txt opens the form for a new one.
    click(results.findViewById(R.id.tabTxt1));
    click(results.findViewById(R.id.right_txt));
    ReleasePicAndTextActivity release = Robolectric.buildActivity(ReleasePicAndTextActivity.class,
        shadowOf(results).getNextStartedActivity()).setup().get();
    ((EditText) release.findViewById(R.id.release_content_editext)).setText("男子单打冠军：赵六");
    pickPicture(release, release.findViewById(R.id.release_grid_view));
    click(release.findViewById(R.id.release_send_textview));
    waitFor(release::isFinishing);

    // A new results screen reloads from the server, so the published text is read back as stored.
    MatchResultActivity shown = Robolectric.buildActivity(MatchResultActivity.class, resultsIntent).setup().get();
    ListView list = shown.findViewById(R.id.listview);
    waitFor(() -> rowTexts(list, R.id.contentText).contains("男子单打冠军：赵六"));
  }

  /** Confirms a date picker after turning its year wheel forward by some years (0 keeps its date). */
  static void pickDate(View field, int yearsLater) {
    click(field);
    Dialog picker = ShadowDialog.getLatestDialog();
    WheelViews years = picker.findViewById(R.id.year_wv);
    years.setCurrentItem(years.getCurrentItem() + yearsLater);
    click(picker.findViewById(R.id.sure_btn));
  }

  @Test
  public void publishARegularMatchFromACopyInAnotherCity() throws Exception {
    Fragment tab = matchTab();
    click(tab.getView().findViewById(R.id.tv_right));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));   // 常规赛
    ReleaseEventsActivity release = Robolectric.buildActivity(ReleaseEventsActivity.class,
        AppTestSupport.started(ReleaseEventsActivity.class)).setup().get();
    click(release.findViewById(R.id.match_submit));
    // An empty form is refused first for its missing picture.
    assertEquals("随便添加一张图片呗", ShadowToast.getTextOfLatestToast());

    click(release.findViewById(R.id.clubPartnersCopyBtn));
    Intent copyIntent = shadowOf(release).getNextStartedActivity();
    CopyMatchActivity copy = Robolectric.buildActivity(CopyMatchActivity.class, copyIntent).setup().get();
    ListView earlier = copy.findViewById(R.id.nflListView);
    waitFor(() -> earlier.getAdapter() != null && earlier.getAdapter().getCount() > 0);
    // The earlier match is found by title because the server decides the order of the list.
    click(AppTestSupport.row(earlier, rowTexts(earlier, R.id.tv_matches_title).indexOf("U橙夏季网球公开赛")));
    click(copy.findViewById(R.id.right_text));
    // The copy result is handed back by hand so that the release form fills itself from the
    // earlier match.
    shadowOf(release).receiveResult(copyIntent, Activity.RESULT_OK, shadowOf(copy).getResultIntent());
    assertEquals("U橙夏季网球公开赛", ((EditText) release.findViewById(R.id.match_title_input)).getText().toString());
    click(release.findViewById(R.id.match_submit));
    // The copied match keeps its old sign-up deadline, which has passed, so the submit is refused.
    assertEquals("亲，报名截止时间已过期了哦", ShadowToast.getTextOfLatestToast());

    click(release.findViewById(R.id.city_layout));
    Intent cityIntent = shadowOf(release).getNextStartedActivity();
    CityList2Activity cities = Robolectric.buildActivity(CityList2Activity.class, cityIntent).setup().get();
    ListView cityList = cities.findViewById(R.id.city_list);
    click(AppTestSupport.row(cityList, rowTexts(cityList, R.id.item_tv_label).indexOf("广州市")));
    // The chosen city comes back to the form through the picker's result intent.
    shadowOf(release).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
    assertEquals("广州市", ((TextView) release.findViewById(R.id.match_city_text)).getText().toString());

    ((EditText) release.findViewById(R.id.match_title_input)).setText("U橙冬季网球公开赛");
    pickDate(release.findViewById(R.id.match_reg_start_layout), 1);   // next year; sign-up ends a week later
    pickDate(release.findViewById(R.id.match_end_time_layout), 2);
    click(release.findViewById(R.id.match_submit));
    // With the start still on the copied date and sign-up moved a year on, the start lies before
    // the deadline and is refused.
    assertEquals("比赛开始时间要在报名截止时间之后哦", ShadowToast.getTextOfLatestToast());
    pickDate(release.findViewById(R.id.match_start_time_layout), 1);
    click(release.findViewById(R.id.match_submit));
    // Moving the start a year forward puts it after the deadline, and the submit now finishes the
    // form.
    waitFor(release::isFinishing);

    MatchDetailActivity detail = openDetail("U橙冬季网球公开赛");
    // The address shown is the chosen city, a colon and the street address copied from the earlier
    // match.
    assertEquals("广州市:科技园南路18号", ((TextView) detail.findViewById(R.id.tv_addr)).getText().toString());
  }

  @Test
  public void publishARegularMatchOnATemplateWithTheDefaultRules() throws Exception {
    Fragment tab = matchTab();
    click(tab.getView().findViewById(R.id.tv_right));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    ReleaseEventsActivity release = Robolectric.buildActivity(ReleaseEventsActivity.class,
        AppTestSupport.started(ReleaseEventsActivity.class)).setup().get();
    // Only storage is granted; the poster goes through bac_title, and the camera result is faked
    // below.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    click(release.findViewById(R.id.add_poster_icon));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.bac_title));
    // The poster comes back in the "data" extra as a bitmap, the form a camera thumbnail result
    // takes.
    shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivity(), Activity.RESULT_OK,
        new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    ((EditText) release.findViewById(R.id.match_title_input)).setText("U橙团体联赛");
    ((EditText) release.findViewById(R.id.match_subtitle_input)).setText("俱乐部组");
    click(release.findViewById(R.id.city_layout));
    Intent cityIntent = shadowOf(release).getNextStartedActivity();
    CityList2Activity cities = Robolectric.buildActivity(CityList2Activity.class, cityIntent).setup().get();
    ListView cityList = cities.findViewById(R.id.city_list);
    click(AppTestSupport.row(cityList, rowTexts(cityList, R.id.item_tv_label).indexOf("北京市")));
    shadowOf(release).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
    ((EditText) release.findViewById(R.id.match_address_input)).setText("朝阳公园网球场");
    ((EditText) release.findViewById(R.id.match_phone_input)).setText("13800000002");
    pickDate(release.findViewById(R.id.match_reg_start_layout), 1);
    pickDate(release.findViewById(R.id.match_start_time_layout), 1);
    pickDate(release.findViewById(R.id.match_end_time_layout), 2);
    click(release.findViewById(R.id.match_rule_layout));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.bac_title));   // 现场排签
    click(release.findViewById(R.id.match_submit));
    // The submit is refused until an event template is chosen.
    assertEquals("请选择赛事模板", ShadowToast.getTextOfLatestToast());

    click(release.findViewById(R.id.match_project_layout));
    Intent templateIntent = shadowOf(release).getNextStartedActivity();
    EventTemplatesActivity templates = Robolectric.buildActivity(EventTemplatesActivity.class, templateIntent).setup().get();
    ViewGroup kinds = templates.findViewById(R.id.ll_template);
    // Waits for the three template kinds to load from the server before one is picked.
    waitFor(() -> kinds.getChildCount() == 3);
    click(kinds.getChildAt(1).findViewById(R.id.tv_name));   // 团体赛
    click(templates.findViewById(R.id.tv_conform));
    // Confirming a template with no quota is refused with a toast.
    assertEquals("请填写名额", ShadowToast.getTextOfLatestToast());
    // Fills the single-entry block: 12 places, 3 to 5 people per team, price 600.
    View single = templates.findViewById(R.id.ll_one_single_entry);
    ((EditText) single.findViewById(R.id.et_num)).setText("12");
    ((EditText) single.findViewById(R.id.et_people_one)).setText("3");
    ((EditText) single.findViewById(R.id.et_people_two)).setText("5");
    ((EditText) single.findViewById(R.id.et_price)).setText("600");
    click(templates.findViewById(R.id.tv_conform));
    shadowOf(release).receiveResult(templateIntent, Activity.RESULT_OK, shadowOf(templates).getResultIntent());
    click(release.findViewById(R.id.match_submit));
    assertEquals("请编辑赛事章程", ShadowToast.getTextOfLatestToast());

    click(release.findViewById(R.id.match_explain_text));
    Intent rulesIntent = shadowOf(release).getNextStartedActivity();
    ModifyRuleActivity rules = Robolectric.buildActivity(ModifyRuleActivity.class, rulesIntent).setup().get();
    EditText ruleText = rules.findViewById(R.id.association_type_edit);
    // The rules screen loads default text from the server; waiting for its opening words shows it
    // arrived before editing.
    waitFor(() -> ruleText.getText().toString().startsWith("一、比赛采用"));
    click(rules.findViewById(R.id.edit_txt));
    // edit_txt makes the rules editable and right_txt saves them unchanged as the defaults.
    click(rules.findViewById(R.id.right_txt));
    shadowOf(release).receiveResult(rulesIntent, Activity.RESULT_OK, shadowOf(rules).getResultIntent());
    click(release.findViewById(R.id.match_content_text));   // 赛事简介
    Intent introIntent = shadowOf(release).getNextStartedActivity();
    ReleasePicAndTextActivity intro = Robolectric.buildActivity(ReleasePicAndTextActivity.class, introIntent).setup().get();
    ((EditText) intro.findViewById(R.id.release_content_editext)).setText("每队3至5人");
    pickPicture(intro, intro.findViewById(R.id.release_grid_view));
    click(intro.findViewById(R.id.release_send_textview));
    waitFor(intro::isFinishing);
    // The intro is handed back like the other pickers so the form holds it for the submit.
    shadowOf(release).receiveResult(introIntent, Activity.RESULT_OK, shadowOf(intro).getResultIntent());
    click(release.findViewById(R.id.match_submit));
    // With template, rules and intro present, the submit finishes the form.
    waitFor(release::isFinishing);

    MatchDetailActivity detail = openDetail("U橙团体联赛");
    click(detail.findViewById(R.id.tv_replay_notice));
    MyEditTextActivity rulesShown = Robolectric.buildActivity(MyEditTextActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    click(rulesShown.findViewById(R.id.iv_right));   // 查看图文: the intro sent with the match
    ListView intros = rulesShown.findViewById(R.id.lv_measages);
    // Exactly one intro row must be shown, holding the text sent with the match.
    waitFor(() -> rowTexts(intros, R.id.result_text).equals(java.util.Arrays.asList("每队3至5人")));
    assertEquals("北京市:朝阳公园网球场", ((TextView) detail.findViewById(R.id.tv_addr)).getText().toString());
    click(detail.findViewById(R.id.tv_sign_list));
    VPIListActivity names = Robolectric.buildActivity(VPIListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    // The first sign-up page is titled by the chosen template kind.
    assertEquals("团体赛", ((ViewPager) names.findViewById(R.id.pager)).getAdapter().getPageTitle(0).toString());
  }

  @Test
  public void theReleaseTabOfACoachListsOnlyTheCoachsMatches() throws Exception {
    // A second account, which the test treats as a coach, logs in to a different home screen.
    Intent start = AppTestSupport.login("13800000003");
    CoachActivity coach = Robolectric.buildActivity(CoachActivity.class, start).setup().get();
    click(coach.findViewById(R.id.btnCoachRelease));
    click(coach.findViewById(R.id.tvMatch));
    MatchListActivity list = Robolectric.buildActivity(MatchListActivity.class,
        AppTestSupport.started(MatchListActivity.class)).setup().get();
    // The coach has no matches, so the empty view is shown and the list is hidden.
    waitFor(() -> list.findViewById(R.id.ll_empty_data).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, list.findViewById(R.id.listView).getVisibility());
  }
}
