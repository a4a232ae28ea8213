/*
 * Runs the coach's activity screens end to end under Robolectric against the local server, tapping
 * views and running the main looper until HTTP answers land. Helpers build on one another:
 * myActivities opens the list from the coach home, rowOf finds a row by name, and detail switches
 * tab and opens that row's detail screen. Screens started for a result are built from the captured
 * intent and their result handed back, through forResult or inline. MediaStoreProvider keeps a
 * static image list that cameraPhoto fills with one Camera photo, which is what the album screen
 * then lists.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.CoachTest.tap;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static com.misatia.uomanage.CoachTest.coachHome;
import static com.misatia.uomanage.CoachTest.open;
import static com.misatia.uomanage.CoachTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.misatia.uomanage.bean.EventListBean;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.match.Image.AlbumActivity;
import com.misatia.uomanage.match.ReplyListActivity;
import com.misatia.uomanage.postevents.ActivityApplicantActivity;
import com.misatia.uomanage.postevents.ActivityDetailActivity;
import com.misatia.uomanage.postevents.ActivityRelevanceActivity;
import com.misatia.uomanage.postevents.EventListActivity;
import com.misatia.uomanage.postevents.LocationPlaceActivity;
import com.misatia.uomanage.postevents.PostEventActivity;
import com.misatia.uomanage.umeng.ShareWebDialog;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import com.misatia.uomanage.wheelview.WheelViews;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** My activities by status, publishing, reviewing one, its registrants and comments. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
  /**
   * startServer only starts once per JVM because it checks its system property, so each test class
   * may call it.
   */
  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /** The coach's activity list, opened from the coach home. */
  static EventListActivity myActivities() throws Exception {
    CoachActivity home = coachHome();
    tap(home.findViewById(R.id.tv_my_activity));
    EventListActivity list = open(home, EventListActivity.class);
    ListView rows = list.findViewById(R.id.gv_super);
    // Returns only once the first list answer has at least one row; waitFor gives up after ten
    // seconds.
    waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
    return list;
  }

  /**
   * Linear scan by activity name; every item is cast to EventListBean.
   */
  static int rowOf(ListAdapter adapter, String name) {
    for (int k = 0; k < adapter.getCount(); k++) {
      if (name.equals(((EventListBean) adapter.getItem(k)).getName())) {
        return k;
      }
    }
    // -1 means no row has that name.
    return -1;
  }

  /** Opens an activity's detail from my list (the tab given: 1 under review, 2 rejected, 3 published). */
  static ActivityDetailActivity detail(int tab, String name) throws Exception {
    EventListActivity list = myActivities();
    ListView rows = list.findViewById(R.id.gv_super);
    // Any tab number other than 1 or 2 selects the third tab.
    tap(list.findViewById(tab == 1 ? R.id.layout_tab1 : tab == 2 ? R.id.layout_tab2 : R.id.layout_tab3));
    // The row may already be present before this tab's answer lands, hence the settle that
    // follows.
    waitFor(() -> rowOf(rows.getAdapter(), name) >= 0);
    AppTestSupport.settle(); // the tab's own answer, which lays the list out again
    // The position is looked up again because the relayout may have moved the row.
    tap(AppTestSupport.row(rows, rowOf(rows.getAdapter(), name)));
    ActivityDetailActivity detail = open(list, ActivityDetailActivity.class);
    // The detail has loaded once its title shows the same name.
    waitFor(() -> name.equals(text(detail, R.id.tab_home_eventframe_tv_title)));
    return detail;
  }

  @Test
  public void myActivitiesByStatus() throws Exception {
    EventListActivity list = myActivities();
    ListView rows = list.findViewById(R.id.gv_super);
    // The list as first opened holds this published activity but not the rejected one.
    assertTrue(rowOf(rows.getAdapter(), "周末网球体验日") >= 0);
    assertEquals(-1, rowOf(rows.getAdapter(), "青少年网球夏令营"));
    // Switching to the rejected tab swaps which of the two is listed.
    tap(list.findViewById(R.id.layout_tab2));
    waitFor(() -> rowOf(rows.getAdapter(), "青少年网球夏令营") >= 0);
    assertEquals(-1, rowOf(rows.getAdapter(), "周末网球体验日"));
  }

  @Test
  public void reviewAnActivityRelatedAndShare() throws Exception {
    ActivityDetailActivity detail = detail(3, "周末网球体验日");
    // 张三 1 place + 王五 2 places of 20
    assertEquals("3/20", text(detail, R.id.tab_home_eventpeople_registernum));
    assertEquals("50元/人", text(detail, R.id.tab_home_eventpeople_price));
    // One related activity, which the related screen below must list as exactly one row.
    assertEquals("1个", text(detail, R.id.tv_relevance_count));

    tap(detail.findViewById(R.id.layout_relevance));
    ActivityRelevanceActivity related = open(detail, ActivityRelevanceActivity.class);
    ListView relatedRows = related.findViewById(R.id.listView);
    waitFor(() -> relatedRows.getAdapter() != null && relatedRows.getAdapter().getCount() == 1);

    // Storage permission is granted first; with it, the share tap must open a ShareWebDialog.
    shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    tap(detail.findViewById(R.id.im_share));
    assertTrue(ShadowDialog.getLatestDialog() instanceof ShareWebDialog);
  }

  @Test
  public void registrantsAndCommentsOfAnActivity() throws Exception {
    ActivityDetailActivity detail = detail(3, "周末网球体验日");
    // The comment title is waited on separately because a loaded detail title does not mean
    // comments have arrived.
    waitFor(() -> "评论(2)".equals(text(detail, R.id.tab_home_eventcomment_title)));
    // Two registrant views although three places are taken: one child per person, not per place.
    assertEquals(2, ((ViewGroup) detail.findViewById(R.id.tab_home_eventpeople_register_container)).getChildCount());
    tap(detail.findViewById(R.id.tab_home_eventpeople_register_container));
    ActivityApplicantActivity applicants = open(detail, ActivityApplicantActivity.class);
    ListView people = applicants.findViewById(R.id.lv_list);
    waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() == 2);
  }

  @Test
  public void deleteAnActivityAndARefusal() throws Exception {
    // A published activity that already has registrants, so deleting it is refused.
    ActivityDetailActivity busy = detail(3, "周末网球体验日");
    tap(busy.findViewById(R.id.icon_delete));
    // dialog_left confirms the delete, since tapping it sends the request that is refused here.
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left));
    waitFor(() -> "已有人报名，不能删除".equals(ShadowToast.getTextOfLatestToast()));
    // A refused delete leaves the detail screen open.
    assertTrue(!busy.isFinishing());

    ActivityDetailActivity pending = detail(1, "夜场网球约球");
    // Under review, so the action button carries the review label.
    assertEquals("审核中", text(pending, R.id.button_apply1));
    tap(pending.findViewById(R.id.icon_delete));
    assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left));
    // A successful delete finishes the detail screen.
    waitFor(pending::isFinishing);
    EventListActivity list = myActivities();
    ListView rows = list.findViewById(R.id.gv_super);
    tap(list.findViewById(R.id.layout_tab1));
    // The deleted activity must be gone from tab 1, whether or not other rows remain there.
    waitFor(() -> rows.getAdapter().getCount() == 0 || rowOf(rows.getAdapter(), "夜场网球约球") < 0);
  }

  @Test
  public void replyToACommentWithAnEmoji() throws Exception {
    ActivityDetailActivity detail = detail(3, "周末网球体验日");
    ListView comments = detail.findViewById(R.id.tab_home_eventcomment_listview);
    waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getCount() > 0);
    View row = null;
    // Scans rows from 0 until one shows this comment; if none does, row() fails with an
    // AssertionError once k passes the laid-out rows.
    for (int k = 0; row == null; k++) {
      View v = AppTestSupport.row(comments, k);
      row = "请问新手可以参加吗？".equals(text(v, R.id.tv_comment_content)) ? v : null;
    }
    tap(row.findViewById(R.id.layout_comment_detail));
    ReplyListActivity replies = open(detail, ReplyListActivity.class);
    ListView list = replies.findViewById(R.id.reply_list);
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    // The count before sending is the index the new reply takes.
    int before = list.getAdapter().getCount();

    EditText input = replies.findViewById(R.id.input_content);
    // An empty input is refused with a toast and sends nothing.
    tap(replies.findViewById(R.id.send_btn));
    assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

    // the send button stays off for a second after a tap
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    input.setText("好的，谢谢");
    // The cursor goes to the end so the face lands after the text, keeping it a prefix.
    input.setSelection(input.length());
    tap(replies.findViewById(R.id.emoji_toggle_btn));
    // After the toggle, the face grid is the first child of container.
    GridView faces = (GridView) ((ViewGroup) replies.findViewById(R.id.container)).getChildAt(0);
    click(faces.getChildAt(0));
    String typed = input.getText().toString();
    // The text must stay at the front and grow by the inserted face.
    assertTrue(typed, typed.startsWith("好的，谢谢") && typed.length() > "好的，谢谢".length());
    tap(replies.findViewById(R.id.send_btn));
    // Exactly one new reply row.
    waitFor(() -> list.getAdapter().getCount() == before + 1);
    // a reply that names nobody answers the comment's author
    String sent = text(AppTestSupport.row(list, before), R.id.tv_comment_content);
    assertTrue(sent, sent.startsWith("回复@张三:好的，谢谢"));
  }

  /** MediaStore as the album screens read it: the rows a test inserts through the ContentResolver. */
  public static class MediaStoreProvider extends ContentProvider {
    /**
     * Static and shared by every test in the JVM; cameraPhoto clears it before inserting.
     */
    static final List<ContentValues> IMAGES = new ArrayList<>();

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
      // The cursor takes the caller's projection as its columns.
      MatrixCursor cursor = new MatrixCursor(columns);
      // Only image-media URIs such as EXTERNAL_CONTENT_URI return rows; any other path gets the
      // columns with no rows.
      if (uri.getPath().contains("/images/media")) {
        for (ContentValues row : IMAGES) {
          Object[] values = new Object[columns.length];
          for (int k = 0; k < columns.length; k++) {
            // Columns a row never set, anything besides _ID, BUCKET_ID, BUCKET_DISPLAY_NAME and
            // DATA for cameraPhoto's row, come back null.
            values[k] = row.get(columns[k]);
          }
          cursor.addRow(values);
        }
      }
      return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      // The id is written into the caller's values before storing: the first insert gets _ID 1 and
      // a returned URI ending in /1.
      values.put(MediaStore.Images.Media._ID, IMAGES.size() + 1);
      IMAGES.add(values);
      return ContentUris.withAppendedId(uri, IMAGES.size());
    }

    @Override
    public String getType(Uri uri) {
      // Every URI reports JPEG.
      return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      // Deletes and updates change nothing and report zero rows.
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /** A photo in the device's Camera album. */
  static void cameraPhoto(Activity activity) throws Exception {
    // Registers the provider under the authority "media", which MediaStore URIs use, so the insert
    // below and the album screen's queries reach it.
    Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    // IMAGES outlives a test, so it is emptied to leave exactly one photo.
    MediaStoreProvider.IMAGES.clear();
    // A real 40x30 JPEG is written so the DATA path names an existing file.
    File file = new File(activity.getCacheDir(), "IMG_0001.jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    ContentValues row = new ContentValues();
    // Bucket id and name place the photo in an album named Camera.
    row.put(MediaStore.Images.Media.BUCKET_ID, "1");
    row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
    row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
    activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
  }

  /** Opens the screen the activity started for a result, lets the test act on it, and hands the result back. */
  static <T extends Activity> void forResult(Activity from, Class<T> cls, Consumer<T> act) {
    // Takes the next start-for-result made by from and checks that it targets cls.
    ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
    assertEquals(cls.getName(), started.intent.getComponent().getClassName());
    // The screen is built from the intent that was actually started, so its extras reach it.
    T screen = Robolectric.buildActivity(cls, started.intent).setup().get();
    act.accept(screen);
    // act must finish the screen before its result code and intent are read.
    assertTrue(screen.isFinishing());
    // Hands the result back to from, matched to the started intent.
    shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
  }

  /** On the album screen: ticks the first photo of the Camera album and taps done. */
  static void pickFirstPhoto(AlbumActivity album) {
    GridView photos = album.findViewById(R.id.myGrid);
    // Ticks the first cell, which is the single photo cameraPhoto inserted.
    tap(AppTestSupport.row(photos, 0).findViewById(R.id.album_toggle));
    tap(album.findViewById(R.id.ok_button));
  }

  static void pickTime(PostEventActivity post, int layout) {
    // Opens a time picker and confirms whatever it shows.
    tap(post.findViewById(layout));
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
  }

  @Test
  public void publishAnActivityWithPictureTypePlaceAndDates() throws Exception {
    EventListActivity list = myActivities();
    tap(list.findViewById(R.id.tv_relevance));
    PostEventActivity post = open(list, PostEventActivity.class);
    shadowOf(post.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // With no picture chosen, publishing is refused before anything else is checked.
    tap(post.findViewById(R.id.bottom_btn));
    assertEquals("随便添加一张图片呗", ShadowToast.getTextOfLatestToast());

    // The photo must exist before the album screen opens below.
    cameraPhoto(post);
    GridView grid = post.findViewById(R.id.post_event_image_grid);
    click(grid.getChildAt(0));
    // Confirming the dialog starts the album screen for a result.
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.bac_confirm));
    forResult(post, AlbumActivity.class, ActivitiesTest::pickFirstPhoto);
    // One picked photo brings the grid adapter's count to 2.
    assertEquals(2, grid.getAdapter().getCount());

    ((EditText) post.findViewById(R.id.post_event_title)).setText("新年网球派对");
    // the type row opens its picker only once the activity types are answered
    AppTestSupport.settle();
    tap(post.findViewById(R.id.post_event_top_layout));
    // Confirming with the dialog's initial choices gives this type text.
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
    assertEquals("网球 入门 成人 单打", text(post, R.id.post_event_top_texts));

    tap(post.findViewById(R.id.post_event_location_layout));
    // The place screen is driven inline rather than through forResult, because searchPlace and
    // waitFor throw checked exceptions that a Consumer cannot.
    ShadowActivity.IntentForResult started = shadowOf(post).getNextStartedActivityForResult();
    LocationPlaceActivity place = Robolectric.buildActivity(LocationPlaceActivity.class, started.intent).setup().get();
    ListView places = searchPlace(place, "网球");
    waitFor(() -> places.getChildCount() > 0);
    assertEquals(1, places.getAdapter().getCount());   // the tennis courts within 2 km of here
    // Choosing a row finishes the place screen with its result.
    AppTestSupport.click(places.getChildAt(0));
    assertTrue(place.isFinishing());
    // Delivers the chosen place to the form.
    shadowOf(post).receiveResult(started.intent, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());

    EditText num = post.findViewById(R.id.post_event_num);
    // A quota of 0 is entered so the publish attempt below is refused.
    num.setText("0");
    tap(post.findViewById(R.id.post_event_start_layout));   // midnight, then the picker opened on it again
    ((WheelViews) ShadowDialog.getLatestDialog().findViewById(R.id.hour_wv)).setCurrentItem(0);
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
    // Reopening and confirming must keep the earlier pick rather than reset it.
    pickTime(post, R.id.post_event_start_layout);
    assertTrue(text(post, R.id.post_event_start_texts).endsWith(" 00:00"));
    // Registration start is confirmed at whatever the picker first shows.
    pickTime(post, R.id.post_event_regist_start_layout);
    // With the quota at 0 and no price chosen yet, the refusal toast names the quota.
    tap(post.findViewById(R.id.bottom_btn));
    assertEquals("名额要大于0", ShadowToast.getTextOfLatestToast());
    num.setText("12");
    tap(post.findViewById(R.id.post_event_price_layout));
    // The price picker is a popup window, not a dialog, so it is found through the application's
    // latest popup.
    View price = shadowOf(post.getApplication()).getLatestPopupWindow().getContentView();
    tap(price.findViewById(R.id.event_post_price_free));
    tap(price.findViewById(R.id.event_post_price_confirm));
    assertEquals("免费", text(post, R.id.post_event_price_texts));

    // Two seconds of looper time pass before publish is tapped again after the refused attempt.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    tap(post.findViewById(R.id.bottom_btn));
    waitFor(post::isFinishing);
    // Publishing finishes the form and starts the activity list.
    assertEquals(EventListActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());

    // The new activity is listed under tab 1, under review.
    ActivityDetailActivity detail = detail(1, "新年网球派对");
    // No registrants yet, out of the 12 places entered above.
    assertEquals("0/12", text(detail, R.id.tab_home_eventpeople_registernum));
    assertEquals("免费", text(detail, R.id.tab_home_eventpeople_price));
    // The place picked from the search supplies both the address and its detail line.
    assertTrue(text(detail, R.id.tab_home_eventframe_adr).endsWith("香蜜湖网球场"));
    assertEquals("农园路38号", text(detail, R.id.tab_home_eventframe_adrdetail));
  }

  /** On the place screen: types the query, searches, and returns the result list once answered. */
  static ListView searchPlace(LocationPlaceActivity place, String query) throws Exception {
    AppTestSupport.settle();   // the search for nearby sports places that opens the screen
    EditText search = place.findViewById(R.id.et_input);
    search.setText(query);
    // Fires the keyboard's search action on the field, as pressing search would.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    AppTestSupport.settle();
    return place.findViewById(R.id.lv_search_result);
  }

  @Test
  public void aPlaceSearchThatFindsNothingSaysSo() throws Exception {
    // Built without an intent, unlike the result flow of the publish test.
    LocationPlaceActivity place = Robolectric.buildActivity(LocationPlaceActivity.class).setup().get();
    ListView places = searchPlace(place, "游泳馆");
    // A search with no hits shows the empty text and hides the result list.
    assertEquals("没有搜索到哦", text(place, R.id.tv_empty_text));
    assertTrue(place.findViewById(R.id.tv_empty_text).isShown());
    assertTrue(!places.isShown());
  }

  @Test
  public void resubmitARejectedActivity() throws Exception {
    // A rejected activity shows its rejection reason and a resubmit button.
    ActivityDetailActivity detail = detail(2, "网球亲子日");
    assertEquals("请补充活动详细地址", text(detail, R.id.tv_auditreason));
    assertEquals("重新提交审核", text(detail, R.id.button_apply1));
    tap(detail.findViewById(R.id.button_apply1));
    PostEventActivity post = open(detail, PostEventActivity.class);
    // The form opens filled from the rejected activity.
    assertEquals("网球亲子日", ((EditText) post.findViewById(R.id.post_event_title)).getText().toString());
    // Submitting unchanged is accepted on the first tap, so no waiting for the button is needed.
    tap(post.findViewById(R.id.bottom_btn));
    waitFor(post::isFinishing);
    // The resubmitted activity moves from tab 2 to tab 1.
    ActivityDetailActivity again = detail(1, "网球亲子日");
    assertEquals("审核中", text(again, R.id.button_apply1));
  }
}
