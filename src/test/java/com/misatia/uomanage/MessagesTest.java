/*
 * Robolectric tests of the message centre for the venue operator and for a coach, against a server
 * started once per class. messageCentre reaches the centre through HomeTest.home and the title
 * icon; the tests then switch between refund and system tabs, mark messages, and open each message
 * to see which screen its detail button starts. openEach returns a map from message title to the
 * started screen's class name and extras, which the assertions search with contains. The comment
 * test replies to and deletes a reply on the first comment, then checks the comment tabs.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.uomanage.bean.MsgCenterBean;
import com.misatia.uomanage.bean.MsgCommentBean;
import com.misatia.uomanage.coach.ClassRankingActivity;
import com.misatia.uomanage.coach.DollarsStatisticsActivity;
import com.misatia.uomanage.course.CoursePunchActivity;
import com.misatia.uomanage.home.CommentMsgActivity;
import com.misatia.uomanage.home.MsgCenterActivity;
import com.misatia.uomanage.home.MsgDetailActivity;
import com.misatia.uomanage.order.OrderDetailActivity;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;
import com.misatia.uomanage.view.MyWebViewActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** System and refund messages, open a message, user comments. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /** Logs in as the venue operator and opens the message centre from the home title icon. */
  static MsgCenterActivity messageCentre() throws Exception {
    // The home view's context is cast to Activity, since that activity is the one that records the
    // title icon's start.
    View home = HomeTest.home();
    Activity main = (Activity) home.getContext();
    click(home.findViewById(R.id.iv_right_title));
    // getNextStartedActivity returns the oldest recorded start, so the title tap has to be the
    // first start recorded on the home activity.
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(MsgCenterActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(MsgCenterActivity.class, intent).setup().get();
  }

  /**
   * Both the message centre and the comment screen keep their rows under lv_data, so one helper
   * serves both.
   */
  static ListView list(Activity a) {
    return a.findViewById(R.id.lv_data);
  }

  @Test
  public void readSystemAndRefundMessages() throws Exception {
    MsgCenterActivity centre = messageCentre();
    ListView rows = list(centre);
    waitFor(() -> rows.getAdapter().getCount() > 0);
    click(centre.findViewById(R.id.ll_refund_msg));
    waitFor(() -> rows.getAdapter().getCount() > 0);
    // Once the refund tab is selected, every row must carry type 2.
    for (int k = 0; k < rows.getAdapter().getCount(); k++) {
      assertEquals(2, ((MsgCenterBean) rows.getAdapter().getItem(k)).type);
    }
    click(centre.findViewById(R.id.ll_system_msg));
    // The first row must be of type 1 as well, since a count check alone would already pass on the
    // refund rows still shown.
    waitFor(() -> rows.getAdapter().getCount() > 0 && ((MsgCenterBean) rows.getAdapter().getItem(0)).type == 1);
    click(centre.findViewById(R.id.tv_right_title));
    // After tapping the title's right button the list is reloaded and every row must have status
    // 1.
    waitFor(() -> rows.getAdapter().getCount() > 0 && ((MsgCenterBean) rows.getAdapter().getItem(0)).status == 1);
    for (int k = 0; k < rows.getAdapter().getCount(); k++) {
      assertEquals(1, ((MsgCenterBean) rows.getAdapter().getItem(k)).status);
    }
  }

  /** Opens each message of the list and taps its detail button; returns title -> screen opened. */
  static Map<String, String> openEach(MsgCenterActivity centre) throws Exception {
    ListView rows = list(centre);
    waitFor(() -> rows.getAdapter().getCount() > 0);
    Map<String, String> opened = new HashMap<>();
    for (int k = 0; k < rows.getAdapter().getCount(); k++) {
      MsgCenterBean bean = (MsgCenterBean) rows.getAdapter().getItem(k);
      // Selecting row k and idling the main looper lays it out, so getChildAt can reach rows below
      // the first screenful.
      rows.setSelection(k);
      shadowOf(android.os.Looper.getMainLooper()).idle();
      // Child index is the adapter position minus the first visible position, as ListView holds
      // views only for laid out rows.
      click(rows.getChildAt(k - rows.getFirstVisiblePosition()));
      Intent intent = shadowOf(centre).getNextStartedActivity();
      MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
      // The detail must show the same content as the list row it was opened from.
      assertEquals(bean.content, ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
      View button = detail.findViewById(R.id.ll_order);
      // Only messages whose detail shows the ll_order button get an entry, so a message without it
      // has no key in the map.
      if (button.getVisibility() == View.VISIBLE) {
        click(button);
        Intent next = shadowOf(detail).getNextStartedActivity();
        // Short class name plus the extras' text lets one string be checked for both the target
        // screen and values such as omId=5005.
        opened.put(bean.title, next.getComponent().getShortClassName() + " " + next.getExtras());
      }
    }
    return opened;
  }

  @Test
  public void openEachMessageGoesToWhatItIsAbout() throws Exception {
    Map<String, String> opened = openEach(messageCentre());
    // Each message title must lead to its own screen with the extras it needs; the title checked
    // last has no button and so no entry.
    assertTrue(opened.get("退款申请").contains(StadiumOrderDetailActivity.class.getSimpleName()));
    assertTrue(opened.get("退款申请").contains("omId=5005"));
    assertTrue(opened.get("春季活动").contains(MyWebViewActivity.class.getSimpleName()));
    assertTrue(opened.get("课程报名").contains(OrderDetailActivity.class.getSimpleName()));
    assertTrue(opened.get("课程报名").contains("index=2"));
    assertTrue(opened.get("赛事报名").contains("index=3"));
    assertTrue(opened.get("赛事报名").contains("orderMainId=5008"));
    assertTrue(!opened.containsKey("系统通知"));

    // a coach reaches the centre from the coach home: no refund tab, the coach's own messages
    Intent coachHome = AppTestSupport.login("13800000003");
    CoachActivity coach = Robolectric.buildActivity(CoachActivity.class, coachHome).setup().get();
    // The coach home is a fragment in the container view, and its view holds the title icon that
    // opens the centre.
    View coachView = coach.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    click(coachView.findViewById(R.id.iv_right_title));
    MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class,
        shadowOf(coach).getNextStartedActivity()).setup().get();
    // For a coach the refund tab is hidden, and the opened messages lead to coach screens instead.
    assertEquals(View.GONE, centre.findViewById(R.id.ll_refund_msg).getVisibility());
    opened = openEach(centre);
    assertTrue(opened.get("课酬结算").contains(DollarsStatisticsActivity.class.getSimpleName()));
    assertTrue(opened.get("课表更新").contains(CoachActivity.class.getSimpleName()));
    assertTrue(opened.get("打卡提醒").contains(CoursePunchActivity.class.getSimpleName()));
  }

  /**
   * Counts comments that have at least one reply; the tab checks below use it together with the
   * row count.
   */
  static int replied(ListView rows) {
    int count = 0;
    for (int k = 0; k < rows.getAdapter().getCount(); k++) {
      count += ((MsgCommentBean) rows.getAdapter().getItem(k)).getReplies().isEmpty() ? 0 : 1;
    }
    return count;
  }

  @Test
  public void readReplyToAndDeleteComments() throws Exception {
    MsgCenterActivity centre = messageCentre();
    AppTestSupport.settle(); // the comment counts the centre passes on
    click(centre.findViewById(R.id.ll_comment_msg));
    Intent intent = shadowOf(centre).getNextStartedActivity();
    assertEquals(CommentMsgActivity.class.getName(), intent.getComponent().getClassName());
    // The comment screen receives the venue comment count as a string extra, which must be above
    // zero.
    assertTrue(Integer.valueOf(intent.getStringExtra("stadium")) > 0);
    CommentMsgActivity comments = Robolectric.buildActivity(CommentMsgActivity.class, intent).setup().get();
    assertEquals(View.VISIBLE, comments.findViewById(R.id.redstadium).getVisibility());
    ListView rows = list(comments);
    waitFor(() -> rows.getAdapter().getCount() > 0);
    // The assertions below read replies from this very bean, so they see a new reply only when it
    // is added to the object the adapter holds.
    MsgCommentBean first = (MsgCommentBean) rows.getAdapter().getItem(0);
    assertEquals(1, first.getType());
    int before = first.getReplies().size();

    View row = rows.getChildAt(0);
    click(row.findViewById(R.id.tv_reply));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    // Confirming the reply dialog with nothing typed adds no reply.
    assertEquals(before, first.getReplies().size());
    click(row.findViewById(R.id.tv_reply));
    ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.comment)).setText("欢迎再来");
    click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    waitFor(() -> first.getReplies().size() == before + 1);
    // The new reply is appended, so it sits at index before, after the replies that were already
    // there.
    assertEquals("欢迎再来", first.getReplies().get(before).getContent());

    row = rows.getChildAt(0);
    // With no earlier replies the new one shows in the first reply slot, otherwise in
    // tv_content_2; tapping it opens the delete popup.
    click(row.findViewById(before == 0 ? R.id.tv_content_1 : R.id.tv_content_2));
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    click(popup.getContentView().findViewById(R.id.tv_top_confirm));
    waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    // After the deletion toast the reply count is back to its value before the reply.
    assertEquals(before, first.getReplies().size());

    // Comment tabs: the venue tab lists the venue's comment only; 全部 adds the replied match
    // comment, 未回复 keeps the unreplied one
    click(comments.findViewById(R.id.ll_all_comment));
    // The all tab must show two comments with at least one replied, and the no-reply tab one
    // comment with none replied.
    waitFor(() -> replied(rows) > 0 && rows.getAdapter().getCount() == 2);
    click(comments.findViewById(R.id.ll_no_reply));
    waitFor(() -> replied(rows) == 0 && rows.getAdapter().getCount() == 1);
  }
}
