/*
 * Walks the event operator's graded-match screens end to end against one shared server: notices,
 * registrations and seeds, score recording, publishing in two steps, editing and the full list.
 * Most tests start from gradedTab, which opens the match tab through MatchTest.matchTab and
 * switches it to the graded list. tapRow then finds a row by title and returns the intent its
 * button started, and the test builds that activity itself. Results are checked by toasts and by
 * loading the graded list or the same screen again, relying on the server keeping what each step
 * saved. Wheel dialogs and the map picker are driven by small static helpers.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import android.app.Dialog;
import android.webkit.WebView;
import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import org.robolectric.RuntimeEnvironment;
import com.misatia.uomanage.adapter.MatchListAdapter;
import com.misatia.uomanage.bean.TierlIVListBean;
import com.misatia.uomanage.tierIiv.ReleaseTierlIVTypeActivity;
import com.misatia.uomanage.tierIiv.TierIIVListActivity;
import com.misatia.uomanage.tierIiv.ReleaseTierlIVActivity;
import com.misatia.uomanage.tierIiv.ReleaseTierlIV2Activity;
import com.misatia.uomanage.tierIiv.ReleaseTierlIVSuccessActivity;
import com.misatia.uomanage.match.GameDetailWebView;
import com.misatia.uomanage.tierIiv.TierlIVRecordScoreActivity;
import java.util.List;
import com.misatia.uomanage.wheelview.WheelViews;
import com.misatia.uomanage.tierIiv.TierlIVNoticeActivity;
import com.misatia.uomanage.tierIiv.TierlIVPersonalDateActivity;
import com.misatia.uomanage.tierIiv.TierlIVRegistrationActivity;
import com.misatia.uomanage.tierIiv.TierlIVReplaceActivity;
import com.misatia.uomanage.tierIiv.MyMapActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Graded (tier IV) matches of the event operator, from the graded tab of the match tab. */
@RunWith(RobolectricTestRunner.class)
public class TierMatchTest {

  /**
   * One server for the class; tests here write to its data, and later reads in the same test check
   * those writes.
   */
  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /** The graded tab of the match tab, with its rows loaded. */
  static ListView gradedTab() throws Exception {
    // Called again after a save, this yields rows that include the save, as
    // publishAGradedMatchNotice checks.
    Fragment tab = MatchTest.matchTab();
    ListView list = tab.getView().findViewById(R.id.listView);
    waitFor(() -> list.getAdapter() != null);   // the regular matches first shown
    click(tab.getView().findViewById(R.id.title_hierarchical_events));
    // Graded rows replace the regular ones in the same ListView, so a non-empty MatchListAdapter
    // marks that the graded answer has arrived.
    waitFor(() -> list.getAdapter() instanceof MatchListAdapter && list.getAdapter().getCount() > 0);
    return list;
  }

  /** Taps a button of the graded row with this title and returns the screen it starts. */
  static Intent tapRow(ListView list, String title, int buttonId) {
    MatchListAdapter adapter = (MatchListAdapter) list.getAdapter();
    for (int k = 0; k < adapter.getCount(); k++) {
      if (title.equals(adapter.getItem(k).getMatch_title())) {
        // Drains the application's started-activity record first, so the intent returned is the
        // one this tap starts and not an older one.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        click(AppTestSupport.row(list, k).findViewById(buttonId));
        // Null if the button started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      }
    }
    // Fails the test when no row carries that title.
    throw new AssertionError("no row " + title);
  }

  /**
   * Returns the notice of the first row with this title, or null when none matches.
   */
  static String noticeOf(ListView list, String title) {
    MatchListAdapter adapter = (MatchListAdapter) list.getAdapter();
    for (int k = 0; k < adapter.getCount(); k++) {
      if (title.equals(adapter.getItem(k).getMatch_title())) return adapter.getItem(k).getMatch_notice();
    }
    return null;
  }

  @Test
  public void publishAGradedMatchNotice() throws Exception {
    Intent intent = tapRow(gradedTab(), "U橙分级赛 3.0级 男单", R.id.item_notice_btn);
    TierlIVNoticeActivity notice = Robolectric.buildActivity(TierlIVNoticeActivity.class, intent).setup().get();
    EditText text = notice.findViewById(R.id.et_content);
    // Two spaces are refused the same as empty content, with a toast and no request.
    text.setText("  ");
    click(notice.findViewById(R.id.tv_publish));
    assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    text.setText("第一轮对阵已公布");
    click(notice.findViewById(R.id.tv_publish));
    // The publish is answered later, so the test waits for its success toast.
    waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("第一轮对阵已公布", noticeOf(gradedTab(), "U橙分级赛 3.0级 男单"));
  }

  @Test
  public void viewRegistrationsSetASeedReplaceAPlayerAndSeeARecord() throws Exception {
    Intent intent = tapRow(gradedTab(), "U橙分级赛 3.0级 男单", R.id.item_apply_list_btn);
    TierlIVRegistrationActivity registration = Robolectric.buildActivity(TierlIVRegistrationActivity.class, intent).setup().get();
    ViewGroup groups = registration.findViewById(R.id.groups_layout);
    waitFor(() -> groups.getChildCount() > 0);
    // The first group's draw list is expected to hold two entrants.
    ListView draw = groups.getChildAt(0).findViewById(R.id.listViewContent);
    assertEquals(2, draw.getAdapter().getCount());
    View first = AppTestSupport.row(draw, 0);
    TextView seed = first.findViewById(R.id.list_item_applyuser_seed_action);
    assertEquals("选定", seed.getText().toString());
    // After the tap the label changes from 选定 to 取消 once the server answers. A fresh row view is
    // built from the adapter each poll, because the old view keeps its old text.
    click(seed);
    waitFor(() -> "取消".equals(((TextView) draw.getAdapter().getView(0, null, draw)
        .findViewById(R.id.list_item_applyuser_seed_action)).getText().toString()));

    // 张三 (正位) is replaced by the candidate 王五 (候补)
    ViewGroup entries = registration.findViewById(R.id.normals_layout);
    // Tapping the position label on the first row of the first entry list opens the replace
    // screen.
    ListView entryList = entries.getChildAt(0).findViewById(R.id.listViewContent);
    click(AppTestSupport.row(entryList, 0).findViewById(R.id.list_item_applyuser_position));
    TierlIVReplaceActivity replace = Robolectric.buildActivity(TierlIVReplaceActivity.class,
        shadowOf(registration).getNextStartedActivity()).setup().get();
    // Applying with no candidate chosen is refused with a toast.
    click(replace.findViewById(R.id.apply_text));
    assertEquals("请选择要替换的比赛选手", ShadowToast.getTextOfLatestToast());
    ListView candidates = replace.findViewById(R.id.listView);
    // Choosing the first candidate and applying replaces the player and closes the screen.
    click(AppTestSupport.row(candidates, 0));
    click(replace.findViewById(R.id.apply_text));
    waitFor(replace::isFinishing);
    assertEquals("替换成功", ShadowToast.getTextOfLatestToast());

    // Rebuilt with the same intent, the screen loads the registrations as they are after the
    // replacement.
    TierlIVRegistrationActivity again = Robolectric.buildActivity(TierlIVRegistrationActivity.class, intent).setup().get();
    ViewGroup groups2 = again.findViewById(R.id.groups_layout);
    waitFor(() -> groups2.getChildCount() > 0);
    // Settling here means the checks read the final layout rather than a layout that a later
    // answer replaces.
    AppTestSupport.settle(); // the groups are laid out again by each answer
    // The first row should now name the replacement, and the seed set earlier should still read
    // 取消.
    ListView names = groups2.getChildAt(0).findViewById(R.id.title_list);
    View row = AppTestSupport.row(names, 0);
    assertEquals("王五", ((TextView) row.findViewById(R.id.tv_tierlivapply_rank_name1)).getText().toString());
    assertEquals("取消", ((TextView) ((ListView) groups2.getChildAt(0).findViewById(R.id.listViewContent)).getAdapter()
        .getView(0, null, names).findViewById(R.id.list_item_applyuser_seed_action)).getText().toString());

    // Tapping the first player's avatar opens that player's record screen.
    click(row.findViewById(R.id.civ_tierlivapply_pairplayers_avatar1));
    TierlIVPersonalDateActivity record = Robolectric.buildActivity(TierlIVPersonalDateActivity.class,
        shadowOf(again).getNextStartedActivity()).setup().get();
    TextView title = record.findViewById(R.id.title_tv);
    // The record's title starts with the player's name once its data has loaded.
    waitFor(() -> title.getText().toString().startsWith("王五"));
    assertTrue(((TextView) record.findViewById(R.id.tv_phone)).getText().toString().endsWith("13900000003"));
  }

  /** Picks "a : b" on the score wheels of the dialog a score field opens. */
  static void pickScore(View field, String a, String b) {
    click(field);
    Dialog picker = ShadowDialog.getLatestDialog();
    // Options of the total-score wheel in order. The tie-break wheel starts one later, so its
    // index is one lower: "7" is index 8 here, which sets the total wheel to 8 and the tie wheel
    // to 7.
    List<String> options = java.util.Arrays.asList("弃赛", "0", "1", "2", "3", "4", "5", "6", "7");
    int offset = ((TextView) field).getId() == R.id.et_tie_dialog ? 1 : 0;
    ((WheelViews) picker.findViewById(R.id.first)).setCurrentItem(options.indexOf(a) - offset);
    ((WheelViews) picker.findViewById(R.id.second)).setCurrentItem(options.indexOf(b) - offset);
    // Confirming writes the pair into the field as "a  :  b", as the reloaded screen later shows.
    click(picker.findViewById(R.id.tv_confirm));
  }

  @Test
  public void recordTheScoresOfAGradedMatchGroup() throws Exception {
    Intent intent = tapRow(gradedTab(), "U橙分级赛 3.5级 男单", R.id.item_match_end);
    GameDetailWebView page = Robolectric.buildActivity(GameDetailWebView.class, intent).setup().get();
    WebView web = page.findViewById(R.id.webview);
    // The page for match 602 is loaded, and the Java side is reached only through the bridge
    // registered as androidMsg.
    assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("sign/signTao?match_id=602"));
    GameDetailWebView.AndroidBridge bridge = (GameDetailWebView.AndroidBridge) shadowOf(web).getJavascriptInterface("androidMsg");
    // Called as the page's script would call it; an empty match type is refused with a toast,
    // while 单淘汰赛 starts the score screen.
    bridge.callAndroid("602", "");
    assertEquals("参数异常", ShadowToast.getTextOfLatestToast());
    bridge.callAndroid("602", "单淘汰赛");
    Intent scoresIntent = shadowOf(page).getNextStartedActivity();
    TierlIVRecordScoreActivity scores = Robolectric.buildActivity(TierlIVRecordScoreActivity.class, scoresIntent).setup().get();
    ViewGroup rows = scores.findViewById(R.id.ll_group_content);
    // One row per pairing appears once the groups load.
    waitFor(() -> rows.getChildCount() == 2);
    // Saving with no scores names the first pairing without a total score.
    click(scores.findViewById(R.id.btn_Save));
    assertEquals("请输入张三   VS   李四的总比分", ShadowToast.getTextOfLatestToast());
    pickScore(rows.getChildAt(0).findViewById(R.id.et_all_score_dialog), "6", "4");
    // A 6 : 7 set needs a tie-break, so the next save asks for that row's tie-break score; 6 : 4
    // needs none.
    pickScore(rows.getChildAt(1).findViewById(R.id.et_all_score_dialog), "6", "7");
    click(scores.findViewById(R.id.btn_Save));
    assertEquals("请输入王五   VS   赵六 的抢七比分", ShadowToast.getTextOfLatestToast());
    pickScore(rows.getChildAt(1).findViewById(R.id.et_tie_dialog), "5", "7");
    // With every score set, the save closes the screen.
    click(scores.findViewById(R.id.btn_Save));
    waitFor(scores::isFinishing);
    assertEquals("比分保存成功", ShadowToast.getTextOfLatestToast());

    // Rebuilt with the same intent, the screen shows the saved scores.
    TierlIVRecordScoreActivity again = Robolectric.buildActivity(TierlIVRecordScoreActivity.class, scoresIntent).setup().get();
    ViewGroup rows2 = again.findViewById(R.id.ll_group_content);
    waitFor(() -> rows2.getChildCount() == 2);
    assertEquals("6  :  4", ((TextView) rows2.getChildAt(0).findViewById(R.id.et_all_score_dialog)).getText().toString());
    assertEquals("5  :  7", ((TextView) rows2.getChildAt(1).findViewById(R.id.et_tie_dialog)).getText().toString());
  }

  /** Turns the one wheel of a list picker to an option and confirms. */
  static void pickOption(View field, List<String> options, String option) {
    click(field);
    Dialog picker = ShadowDialog.getLatestDialog();
    ((WheelViews) picker.findViewById(R.id.week_wheelView)).setCurrentItem(options.indexOf(option));
    click(picker.findViewById(R.id.sure_btn));
  }

  /** On the map screen the form started: searches the query, taps the place's row, saves, and hands the place back. */
  static void pickOnMap(Activity form, String query, String place) throws Exception {
    // Takes the form's pending startActivityForResult intent; the result is later delivered
    // against this same intent so the form's request matches.
    Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
    AppTestSupport.started(MyMapActivity.class);
    MyMapActivity map = Robolectric.buildActivity(MyMapActivity.class, started).setup().get();
    EditText search = map.findViewById(R.id.search_bar);
    search.setText(query);
    // Sending the search action runs the same search the keyboard's search key would.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    ListView rows = map.findViewById(R.id.list_result);
    // Results come from the place search, so the test waits until rows are laid out.
    waitFor(() -> rows.getChildCount() > 0);
    View row = null;
    // Only rows laid out as children are checked; if none matches, row stays null.
    for (int k = 0; k < rows.getChildCount(); k++) {
      if (place.equals(((TextView) rows.getChildAt(k).findViewById(R.id.nameText)).getText().toString())) row = rows.getChildAt(k);
    }
    click(row);
    assertEquals(place, ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
    click(map.findViewById(R.id.tv_save));
    assertTrue(map.isFinishing());
    // Hands the map's result code and intent back to the form, since Robolectric does not pass
    // results between separately built activities.
    shadowOf(form).receiveResult(started, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
  }

  /**
   * Wheel orders of the player-count and group-count pickers when publishing; they must match the
   * dialogs' items, because pickOption sets wheels by index.
   */
  static final List<String> COUNTS = java.util.Arrays.asList("4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14",
      "15", "16", "18", "20", "24", "28", "32", "64", "128");
  static final List<String> GROUPS = java.util.Arrays.asList("1组", "2组", "3组", "4组", "5组", "6组", "7组", "8组", "9组",
      "10组", "11组", "12组", "13组", "14组", "15组", "16组", "32组", "单淘汰");

  @Test
  public void publishAGradedMatchInTwoSteps() throws Exception {
    Fragment tab = MatchTest.matchTab();
    // The dialog tv_right opens is dismissed with cancel, which leads to the graded-match type
    // screen.
    click(tab.getView().findViewById(R.id.tv_right));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
    ReleaseTierlIVTypeActivity type = Robolectric.buildActivity(ReleaseTierlIVTypeActivity.class,
        AppTestSupport.started(ReleaseTierlIVTypeActivity.class)).setup().get();
    // Going on with no event chosen is refused; choosing men's singles lets it through.
    click(type.findViewById(R.id.btn_all));
    assertEquals("请选择比赛项目", ShadowToast.getTextOfLatestToast());
    click(type.findViewById(R.id.tv_tab_men_singles));
    click(type.findViewById(R.id.btn_all));

    ReleaseTierlIVActivity step1 = Robolectric.buildActivity(ReleaseTierlIVActivity.class,
        shadowOf(type).getNextStartedActivity()).setup().get();
    TextView address = step1.findViewById(R.id.address_lbl);
    waitFor(() -> address.getText().length() > 0);   // the place of the last graded match
    click(address);
    // The address label then shows the place name followed by its street in brackets.
    pickOnMap(step1, "体育中心", "深圳湾体育中心");
    assertEquals("深圳湾体育中心(滨海大道3001号)", address.getText().toString());
    // Submit first checks the poster and is refused while no image is set.
    click(step1.findViewById(R.id.submit));
    assertEquals("随便添加一张图片呗", ShadowToast.getTextOfLatestToast());
    // Storage permission is granted before the poster tap, so that the tap starts the gallery
    // intent read next.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    click(step1.findViewById(R.id.change_poster));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.bac_title));
    Intent gallery = shadowOf(step1).getNextStartedActivity();
    // The gallery result carries an 8 by 8 bitmap under "data".
    shadowOf(step1).receiveResult(gallery, Activity.RESULT_OK,
        new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    ((EditText) step1.findViewById(R.id.phone_input)).setText("13800000002");
    click(((ViewGroup) step1.findViewById(R.id.level_container)).getChildAt(2));   // 3.5
    pickOption(step1.findViewById(R.id.player_count), COUNTS, "8");
    // Eight groups for eight players is refused, since groups may be at most half the players (8 /
    // 2 = 4); two groups pass.
    pickOption(step1.findViewById(R.id.group_count), GROUPS, "8组");
    click(step1.findViewById(R.id.submit));
    assertEquals("分组数要小于或等于人数的一半", ShadowToast.getTextOfLatestToast());
    pickOption(step1.findViewById(R.id.group_count), GROUPS, "2组");
    click(step1.findViewById(R.id.submit));
    ReleaseTierlIV2Activity step2 = Robolectric.buildActivity(ReleaseTierlIV2Activity.class,
        AppTestSupport.started(ReleaseTierlIV2Activity.class)).setup().get();
    click(step2.findViewById(R.id.tv_submit));
    // Step two refuses to submit before a registration start time is picked.
    assertEquals("请选择报名开始时间", ShadowToast.getTextOfLatestToast());
    click(step2.findViewById(R.id.tv_start_time));
    // Each time picker is confirmed with the value it opens on.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
    click(step2.findViewById(R.id.tv_begin_time));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
    ((EditText) step2.findViewById(R.id.input_match_fee)).setText("150");
    click(step2.findViewById(R.id.tv_refund_time));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
    ((EditText) step2.findViewById(R.id.input_match_intro)).setText("两组循环后交叉淘汰");
    click(step2.findViewById(R.id.tv_submit));
    Intent success = AppTestSupport.started(ReleaseTierlIVSuccessActivity.class);
    Robolectric.buildActivity(ReleaseTierlIVSuccessActivity.class, success).setup();

    // eventsId arrives as a string and is parsed to find the new row in a freshly loaded graded
    // tab. Only the street part of the picked place is expected to be stored as the address.
    TierlIVListBean made = row(Integer.parseInt(success.getStringExtra("eventsId")));
    assertEquals(8, made.getMatch_num());
    assertEquals(2, made.getMatch_group());
    assertEquals(3.5f, made.getMatch_level(), 0.001);
    assertEquals("两组循环后交叉淘汰", made.getMatch_intro());
    assertEquals("滨海大道3001号", made.getMatch_addr());
  }

  /**
   * Loads the graded tab again and returns the row with this id, or null.
   */
  static TierlIVListBean row(int id) throws Exception {
    MatchListAdapter rows = (MatchListAdapter) gradedTab().getAdapter();
    for (int k = 0; k < rows.getCount(); k++) if (rows.getItem(k).getM_id() == id) return rows.getItem(k);
    return null;
  }

  @Test
  public void editAGradedMatch() throws Exception {
    Intent intent = tapRow(gradedTab(), "U橙分级赛 4.0级 男单", R.id.item_release_btn);
    ReleaseTierlIVActivity step1 = Robolectric.buildActivity(ReleaseTierlIVActivity.class, intent).setup().get();
    // Editing opens step one filled with the match's current values.
    assertEquals("8", ((TextView) step1.findViewById(R.id.player_count)).getText().toString());
    // A locked field refuses the tap with a toast listing what may still be changed.
    click(step1.findViewById(R.id.address_lbl));
    assertEquals("只能修改人数、分组、比赛开始时间、比赛简介", ShadowToast.getTextOfLatestToast());
    // When editing, the player-count wheel offers only 8 to 128 in doublings, so that list is
    // passed instead of COUNTS.
    pickOption(step1.findViewById(R.id.player_count), java.util.Arrays.asList("8", "16", "32", "64", "128"), "16");
    click(step1.findViewById(R.id.submit));
    Intent next = AppTestSupport.started(ReleaseTierlIV2Activity.class);
    // When editing, step one passes the city on to step two.
    assertTrue(next.hasExtra("city"));
    ReleaseTierlIV2Activity step2 = Robolectric.buildActivity(ReleaseTierlIV2Activity.class, next).setup().get();
    ((EditText) step2.findViewById(R.id.input_match_intro)).setText("扩军至16签");
    click(step2.findViewById(R.id.tv_submit));
    waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

    // Match 603 is the row edited above; after moving to 16 players its group count is expected to
    // read 0.
    TierlIVListBean edited = row(603);
    assertEquals(16, edited.getMatch_num());
    assertEquals(0, edited.getMatch_group());
    assertEquals("扩军至16签", edited.getMatch_intro());
  }

  /** No screen the operator sees starts TierIIVListActivity (only MineFragment, never shown), so it is opened here. */
  @Test
  public void listAllMyGradedMatches() throws Exception {
    // Logs in as the operator so the list loads that user's matches, of which at least three are
    // expected.
    AppTestSupport.login(MatchTest.OPERATOR);
    TierIIVListActivity all = Robolectric.buildActivity(TierIIVListActivity.class).setup().get();
    ListView list = all.findViewById(R.id.lv_all);
    waitFor(() -> list.getAdapter().getCount() >= 3);
    List<String> titles = new java.util.ArrayList<>();
    for (int k = 0; k < list.getAdapter().getCount(); k++) titles.add(((TierlIVListBean) list.getAdapter().getItem(k)).getMatch_title());
    assertTrue(titles.contains("U橙分级赛 3.0级 男单"));
    // The header's right button starts the graded-match type screen, the first step of publishing.
    click(all.findViewById(R.id.tv_header_right_button));
    assertEquals(ReleaseTierlIVTypeActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
  }
}
