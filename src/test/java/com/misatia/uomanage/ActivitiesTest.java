package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static com.misatia.uomanage.CoachTest.coachHome;
import static com.misatia.uomanage.CoachTest.open;
import static com.misatia.uomanage.CoachTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.misatia.uomanage.bean.EventListBean;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.match.ReplyListActivity;
import com.misatia.uomanage.postevents.ActivityApplicantActivity;
import com.misatia.uomanage.postevents.ActivityDetailActivity;
import com.misatia.uomanage.postevents.ActivityRelevanceActivity;
import com.misatia.uomanage.postevents.EventListActivity;
import com.misatia.uomanage.umeng.ShareWebDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J42-J46: my activities by status, publishing, reviewing one, its registrants and comments. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  /** The coach's activity list, opened from the coach home. */
  static EventListActivity myActivities() throws Exception {
    CoachActivity home = coachHome();
    click(home.findViewById(R.id.tv_my_activity));
    EventListActivity list = open(home, EventListActivity.class);
    ListView rows = list.findViewById(R.id.gv_super);
    waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
    return list;
  }

  static int rowOf(ListAdapter adapter, String name) {
    for (int k = 0; k < adapter.getCount(); k++) {
      if (name.equals(((EventListBean) adapter.getItem(k)).getName())) {
        return k;
      }
    }
    return -1;
  }

  /** Opens an activity's detail from my list (the tab given: 1 under review, 2 rejected, 3 published). */
  static ActivityDetailActivity detail(int tab, String name) throws Exception {
    EventListActivity list = myActivities();
    ListView rows = list.findViewById(R.id.gv_super);
    click(list.findViewById(tab == 1 ? R.id.layout_tab1 : tab == 2 ? R.id.layout_tab2 : R.id.layout_tab3));
    waitFor(() -> rowOf(rows.getAdapter(), name) >= 0);
    click(rows.getAdapter().getView(rowOf(rows.getAdapter(), name), null, rows));
    ActivityDetailActivity detail = open(list, ActivityDetailActivity.class);
    waitFor(() -> name.equals(text(detail, R.id.tab_home_eventframe_tv_title)));
    return detail;
  }

  @Test
  public void myActivitiesByStatus() throws Exception {
    EventListActivity list = myActivities();
    ListView rows = list.findViewById(R.id.gv_super);
    assertTrue(rowOf(rows.getAdapter(), "周末网球体验日") >= 0);
    assertEquals(-1, rowOf(rows.getAdapter(), "青少年网球夏令营"));
    click(list.findViewById(R.id.layout_tab2));
    waitFor(() -> rowOf(rows.getAdapter(), "青少年网球夏令营") >= 0);
    assertEquals(-1, rowOf(rows.getAdapter(), "周末网球体验日"));
  }

  @Test
  public void reviewAnActivityRegistrantsRelatedShare() throws Exception {
    ActivityDetailActivity detail = detail(3, "周末网球体验日");
    // 张三 1 place + 王五 2 places of 20
    assertEquals("3/20", text(detail, R.id.tab_home_eventpeople_registernum));
    assertEquals("50元/人", text(detail, R.id.tab_home_eventpeople_price));
    assertEquals("1个", text(detail, R.id.tv_relevance_count));

    click(detail.findViewById(R.id.tab_home_eventpeople_register_container));
    ActivityApplicantActivity applicants = open(detail, ActivityApplicantActivity.class);
    ListView people = applicants.findViewById(R.id.lv_list);
    waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() == 2);

    click(detail.findViewById(R.id.layout_relevance));
    ActivityRelevanceActivity related = open(detail, ActivityRelevanceActivity.class);
    ListView relatedRows = related.findViewById(R.id.listView);
    waitFor(() -> relatedRows.getAdapter() != null && relatedRows.getAdapter().getCount() == 1);

    shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    click(detail.findViewById(R.id.im_share));
    assertTrue(ShadowDialog.getLatestDialog() instanceof ShareWebDialog);
  }

  @Test
  public void deleteAnActivityAndARefusal() throws Exception {
    ActivityDetailActivity busy = detail(3, "周末网球体验日");
    click(busy.findViewById(R.id.icon_delete));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left));
    waitFor(() -> "已有人报名，不能删除".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(!busy.isFinishing());

    ActivityDetailActivity pending = detail(1, "夜场网球约球");
    assertEquals("审核中", text(pending, R.id.button_apply1));
    click(pending.findViewById(R.id.icon_delete));
    assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left));
    waitFor(pending::isFinishing);
    EventListActivity list = myActivities();
    ListView rows = list.findViewById(R.id.gv_super);
    click(list.findViewById(R.id.layout_tab1));
    waitFor(() -> rows.getAdapter().getCount() == 0 || rowOf(rows.getAdapter(), "夜场网球约球") < 0);
  }

  @Test
  public void replyToACommentWithAnEmoji() throws Exception {
    ActivityDetailActivity detail = detail(3, "周末网球体验日");
    ListView comments = detail.findViewById(R.id.tab_home_eventcomment_listview);
    waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getCount() > 0);
    View row = null;
    for (int k = 0; row == null; k++) {
      View v = comments.getAdapter().getView(k, null, comments);
      row = "请问新手可以参加吗？".equals(text(v, R.id.tv_comment_content)) ? v : null;
    }
    click(row.findViewById(R.id.layout_comment_detail));
    ReplyListActivity replies = open(detail, ReplyListActivity.class);
    ListView list = replies.findViewById(R.id.reply_list);
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    int before = list.getAdapter().getCount();

    EditText input = replies.findViewById(R.id.input_content);
    click(replies.findViewById(R.id.send_btn));
    assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

    // the send button stays off for a second after a tap
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    input.setText("好的，谢谢");
    input.setSelection(input.length());
    click(replies.findViewById(R.id.emoji_toggle_btn));
    GridView faces = (GridView) ((ViewGroup) replies.findViewById(R.id.container)).getChildAt(0);
    View first = faces.getAdapter().getView(0, null, faces);
    faces.performItemClick(first, 0, 0);
    String typed = input.getText().toString();
    assertTrue(typed, typed.startsWith("好的，谢谢") && typed.length() > "好的，谢谢".length());
    click(replies.findViewById(R.id.send_btn));
    waitFor(() -> list.getAdapter().getCount() == before + 1);
  }
}
