/*
 * Robolectric tests that drive the coach's screens against the test server from AppTestSupport,
 * started once for the class. Each test logs in through coachHome, taps views as a user would and
 * follows each started intent with open, which builds the next activity from the intent the
 * previous one started. Server answers arrive asynchronously, so every check on loaded data goes
 * through waitFor, and settleAnswers drains late answers after each test. The check-in and
 * evaluation tests share timetableRow to find a course's row by its name before tapping that row's
 * buttons.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.row;
import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.coach.ClassRankingActivity;
import com.misatia.uomanage.coach.ClassRankingYearActivity;
import com.misatia.uomanage.coach.DollarsStatisticsActivity;
import com.misatia.uomanage.bean.RegistsBean;
import com.misatia.uomanage.course.ClockSuccessActivity;
import com.misatia.uomanage.course.CoachEvaluationActivity;
import com.misatia.uomanage.course.CourseCommentActivity;
import com.misatia.uomanage.course.CoursePunchActivity;
import com.misatia.uomanage.course.TrainDetailActivity;
import com.misatia.uomanage.dialog.MessageDialog3;
import com.misatia.uomanage.dialog.Tip2Dialog;
import com.misatia.uomanage.dialog.ClockRemindedDialog;
import com.misatia.uomanage.dialog.CommissionEstimateDialog;
import com.misatia.uomanage.match.Image.AlbumActivity;
import com.misatia.uomanage.match.MatchListActivity;
import com.misatia.uomanage.postevents.EventListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/** The coach's home, timetable, check-in, evaluation, comments, punch list, ranking, income, release tab. */
@RunWith(RobolectricTestRunner.class)
public class CoachTest {
  /**
   * Account passed to AppTestSupport.login; coachHome asserts that logging in with it leads to
   * CoachActivity.
   */
  static final String COACH = "13800000003";

  @BeforeClass
  public static void server() {
    // Runs once before any test of the class, so every test below logs in against the same server.
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /**
   * The intent's target is asserted before building, so a login that routes elsewhere fails here
   * with both class names; setup() runs create, start and resume, which sends the home screen's
   * first requests.
   */
  static CoachActivity coachHome() throws Exception {
    Intent next = AppTestSupport.login(COACH);
    assertEquals(CoachActivity.class.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(CoachActivity.class, next).setup().get();
  }

  /** Taps a view as a user would (see AppTestSupport.click). */
  static void tap(View view) {
    click(view);
  }

  /**
   * Throws ClassCastException when the id is not a TextView, and NullPointerException when root
   * does not contain it.
   */
  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  static String text(Activity activity, int id) {
    // Searching from the decor view covers the whole window, not only the content layout.
    return text(activity.getWindow().getDecorView(), id);
  }

  static <T extends Activity> T open(Activity from, Class<T> cls) {
    // getNextStartedActivity removes the intent from the shadow's queue, so each started screen
    // can be opened once; a second open for the same start sees the next intent or null.
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(cls.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(cls, next).setup().get();
  }

  @Test
  public void coachHomeShowsRewardsAndSetsMonthlyTarget() throws Exception {
    CoachActivity home = coachHome();
    // The label ends with the hours unit only after the target answer has been applied.
    waitFor(() -> text(home, R.id.tv_mtarget_time).endsWith("课时"));
    assertEquals("1", text(home, R.id.tv_club_rank));
    tap(home.findViewById(R.id.tv_reserve));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof CommissionEstimateDialog);
    EditText target = dialog.findViewById(R.id.comment);
    target.setText("500");
    // The dialog changes 500 to 450 as soon as it is typed, so 450 is the highest target the field
    // keeps.
    assertEquals("450", target.getText().toString());
    // both requests of the clamp are answered before the next target is typed
    waitFor(() -> "20250.00".equals(text(dialog.getWindow().getDecorView(), R.id.estimate)));
    // Drains any answer still queued for 450, which could otherwise overwrite the estimate for 20.
    AppTestSupport.settle();
    target.setText("20");
    // 20 hours x 150 x 0.3 commission
    waitFor(() -> "900.00".equals(text(dialog.getWindow().getDecorView(), R.id.estimate)));
    // Confirming saves the target; the home label then shows the new value, 20 hours.
    tap(dialog.findViewById(R.id.confirm));
    waitFor(() -> "20课时".equals(text(home, R.id.tv_mtarget_time)));
  }

  @Test
  public void releaseTabOpensActivitiesAndMatches() throws Exception {
    CoachActivity home = coachHome();
    // The release tab has to be selected before its two entries are tapped.
    tap(home.findViewById(R.id.btnCoachRelease));
    tap(home.findViewById(R.id.tvActive));
    // The intent is removed as it is read, so the next assertion sees only the start caused by the
    // match entry.
    assertEquals(EventListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    tap(home.findViewById(R.id.tvMatch));
    assertEquals(MatchListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void rankingByMonthThenByYear() throws Exception {
    CoachActivity home = coachHome();
    tap(home.findViewById(R.id.btnCoachMy));
    tap(home.findViewById(R.id.mine_class_ranking_tv));
    ClassRankingActivity month = open(home, ClassRankingActivity.class);
    // The total stays empty until the month's answer arrives, which keeps parseInt from failing on
    // an empty string.
    waitFor(() -> !text(month, R.id.total_hours_tv).isEmpty());
    int hours = Integer.parseInt(text(month, R.id.total_hours_tv));
    assertTrue(hours > 0);
    assertEquals("1", text(month, R.id.club_ranking_tv));
    assertTrue(month.findViewById(R.id.courseconTv).isShown());
    tap(month.findViewById(R.id.tv_right_title));
    ClassRankingYearActivity year = open(month, ClassRankingYearActivity.class);
    waitFor(() -> !text(year, R.id.total_hours_tv).isEmpty());
    // The year's total must be at least the month's total that was read before.
    assertTrue(Integer.parseInt(text(year, R.id.total_hours_tv)) >= hours);
  }

  @Test
  public void incomeStatisticsFromMineTab() throws Exception {
    CoachActivity home = coachHome();
    tap(home.findViewById(R.id.btnCoachMy));
    tap(home.findViewById(R.id.mine_dollars_statistics_tv));
    DollarsStatisticsActivity stats = open(home, DollarsStatisticsActivity.class);
    // Waiting on the month's hours means the statistics answer has been applied before the amounts
    // are read.
    waitFor(() -> !text(stats, R.id.month_hour_tv).isEmpty());
    // held sessions x the coach's price of 150
    String month = text(stats, R.id.total_month_dollars_tv);
    // The pattern requires a yen sign and an integer part ending in 00, e.g. two sessions at 150
    // give ¥300.00.
    assertTrue(month, month.matches("¥\\d+00\\.00"));
    // substring(1) drops the yen sign from both amounts; the all-time total may not be below this
    // month's.
    assertTrue(Double.parseDouble(text(stats, R.id.total_dollars_tv).substring(1)) >= Double.parseDouble(month.substring(1)));
  }

  /** The timetable tab's list, waited for, and the position of a course's row. */
  static int timetableRow(CoachActivity home, String course) throws Exception {
    // Tapping the tab starts its load; the adapter is null or empty until the week's answer
    // arrives.
    tap(home.findViewById(R.id.btnCoachClass));
    ListView hours = home.findViewById(R.id.lv_class_hours);
    waitFor(() -> hours.getAdapter() != null && hours.getAdapter().getCount() > 0);
    // Linear scan of the items as RegistsBean, returning the first row whose course name matches
    // exactly.
    for (int k = 0; k < hours.getAdapter().getCount(); k++) {
      if (course.equals(((RegistsBean) hours.getAdapter().getItem(k)).getCourseName())) {
        return k;
      }
    }
    // An AssertionError makes the test fail with the course name instead of an index error later.
    throw new AssertionError("no row " + course);
  }

  @Test
  public void timetableShowsTheWeekAndChecksAStudentIn() throws Exception {
    CoachActivity home = coachHome();
    int k = timetableRow(home, "少儿启蒙班");
    ListView hours = home.findViewById(R.id.lv_class_hours);
    ListView grid = home.findViewById(R.id.lv_data);
    // The week grid loads separately from the hours list, so it is waited for on its own.
    waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
    // today's column (Sunday first), first row: today's earliest class
    int[] days = {R.id.ll_class1, R.id.ll_class2, R.id.ll_class3, R.id.ll_class4, R.id.ll_class5, R.id.ll_class6, R.id.ll_class7};
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes days with
    // Sunday first; e.g. Wednesday, 4, taps ll_class4.
    tap(row(grid, 0).findViewById(days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]));
    // The tapped cell answers with a toast naming that class.
    assertEquals("成人网球进阶班", ShadowToast.getTextOfLatestToast());
    String week = text(home, R.id.tv_week);
    tap(home.findViewById(R.id.tv_next_week));
    // The week label changes once the next week's answer has been applied.
    waitFor(() -> !week.equals(text(home, R.id.tv_week)));
    tap(home.findViewById(R.id.tv_last_week));
    // Back on the first week, the hours list is reloaded, so the wait also needs row k to exist
    // again before it is tapped.
    waitFor(() -> week.equals(text(home, R.id.tv_week)) && hours.getAdapter().getCount() > k);
    tap(row(hours, k).findViewById(R.id.tvCardReminder));
    // peekNextStartedActivity leaves the intent in the queue for open to take.
    waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
    ClockSuccessActivity done = open(home, ClockSuccessActivity.class);
    // This check-in opens the success screen directly, with no picker dialog, and counts one
    // person.
    assertEquals("本次打卡1人", text(done, R.id.tv_clock_count));
  }

  @Test
  public void checkInOfAClassPicksClassmatesToo() throws Exception {
    CoachActivity home = coachHome();
    int k = timetableRow(home, "双打训练班");
    tap(row(home.findViewById(R.id.lv_class_hours), k).findViewById(R.id.tvCardReminder));
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClockRemindedDialog);
    Dialog picker = ShadowDialog.getLatestDialog();
    ListView others = picker.findViewById(R.id.students_listview);
    // The picker lists exactly two classmates for this course.
    assertEquals(2, others.getAdapter().getCount());
    // both classmates come ticked; untick the second one, whose tick then looks different
    Drawable.ConstantState ticked = ((ImageView) row(others, 1).findViewById(R.id.selectIv)).getDrawable().getCurrent().getConstantState();
    tap(row(others, 1));
    assertNotSame(ticked, ((ImageView) row(others, 1).findViewById(R.id.selectIv)).getDrawable().getCurrent().getConstantState());
    tap(picker.findViewById(R.id.dialog_ok));
    waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
    ClockSuccessActivity done = open(home, ClockSuccessActivity.class);
    // After one of the two classmates is unticked, the success screen reports two people.
    assertEquals("本次打卡2人", text(done, R.id.tv_clock_count));
  }

  @Test
  public void checkInOfANonMemberShowsTheInviteDialog() throws Exception {
    CoachActivity home = coachHome();
    int k = timetableRow(home, "体验课");
    tap(row(home.findViewById(R.id.lv_class_hours), k).findViewById(R.id.tvCardReminder));
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog3);
    // The invite dialog replaces the success screen: no activity is started.
    assertEquals(null, shadowOf(home).peekNextStartedActivity());
  }

  @Test
  public void evaluateACheckedInStudent() throws Exception {
    CoachActivity home = coachHome();
    int k = timetableRow(home, "成人提高班");
    tap(row(home.findViewById(R.id.lv_class_hours), k).findViewById(R.id.tvComment));
    CoachEvaluationActivity eval = open(home, CoachEvaluationActivity.class);
    // The evaluation screen adds one view for each checked-in student, and this course has one.
    waitFor(() -> ((ViewGroup) eval.findViewById(R.id.students_layout)).getChildCount() == 1);
    tap(eval.findViewById(R.id.submit_tv));
    // Submitting with no text only shows this prompt.
    assertEquals("请输入本次课程的评价", ShadowToast.getTextOfLatestToast());
    ActivitiesTest.cameraPhoto(eval);
    // Write permission is granted before the photo flow, which needs it.
    shadowOf(eval.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    GridView grid = eval.findViewById(R.id.share_grid);
    // Before any photo is chosen, the grid's first cell is the add-photo cell.
    assertTrue(row(grid, 0).findViewById(R.id.tv_add_photo).isShown());
    tap(row(grid, 0));
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.bac_confirm));
    // forResult handles the album screen's result by picking its first photo.
    ActivitiesTest.forResult(eval, AlbumActivity.class, ActivitiesTest::pickFirstPhoto);
    // The picked photo makes the grid grow from one cell to two.
    assertEquals(2, grid.getAdapter().getCount());
    // Runs the tasks the screen posted with delays of up to two seconds, before the text is typed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    ((EditText) eval.findViewById(R.id.evaluation_et)).setText("发球进步明显");
    tap(eval.findViewById(R.id.submit_tv));
    // The confirmation dialog appears only after the server has accepted the evaluation.
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof Tip2Dialog);

    // the session's row now opens the review: its text and the uploaded photo
    tap(home.findViewById(R.id.tv_next_week));
    tap(home.findViewById(R.id.tv_last_week));
    int again = timetableRow(home, "成人提高班");
    // The status is read through the adapter item, not the view, and the wait ends only when it
    // becomes 5.
    waitFor(() -> ((RegistsBean) ((ListView) home.findViewById(R.id.lv_class_hours)).getAdapter().getItem(again)).getStatus() == 5);
    tap(row(home.findViewById(R.id.lv_class_hours), again).findViewById(R.id.tvWatch));
    CourseCommentActivity review = open(home, CourseCommentActivity.class);
    waitFor(() -> "发球进步明显".equals(text(review, R.id.tvRbContent)));
    GridView photos = review.findViewById(R.id.gvData);
    // The review shows exactly one photo, the one picked above.
    assertEquals(1, photos.getAdapter().getCount());
  }

  @Test
  public void punchListCommentsAndTrainingDetails() throws Exception {
    CoachActivity home = coachHome();
    tap(home.findViewById(R.id.btnCoachMy));
    tap(home.findViewById(R.id.mine_course_punch_tv));
    CoursePunchActivity punch = open(home, CoursePunchActivity.class);
    ListView list = punch.findViewById(R.id.lv_data);
    // The adapter already exists here; the wait is only for the first answer's rows.
    waitFor(() -> list.getAdapter().getCount() > 0);
    for (int k = 0; k < list.getAdapter().getCount(); k++) {
      // Before the whole-list filter is tapped, every record has a status of at most 1.
      assertTrue(((RegistsBean) list.getAdapter().getItem(k)).getStatus() <= 1);
    }
    tap(punch.findViewById(R.id.ll_whole));
    // The lambda can only capture effectively final locals, so the positions live in an array; -1
    // means not yet found, and each poll rescans all rows.
    int[] at = {-1, -1};
    waitFor(() -> {
      for (int k = 0; k < list.getAdapter().getCount(); k++) {
        int id = ((RegistsBean) list.getAdapter().getItem(k)).getId();
        if (id == 9062) {
          at[0] = k;
        } else if (id == 9061) {
          at[1] = k;
        }
      }
      return at[0] >= 0 && at[1] >= 0;
    });
    // The row for the first id opens its comment screen.
    tap(row(list, at[0]).findViewById(R.id.tv_watch));
    CourseCommentActivity comments = open(punch, CourseCommentActivity.class);
    waitFor(() -> text(comments, R.id.tvRbContent).equals("正手稳定，步伐还需加强"));

    // 王五 trained three times, fastest ball 126 km/h
    tap(row(list, at[1]).findViewById(R.id.tv_train));
    TrainDetailActivity train = open(punch, TrainDetailActivity.class);
    // The training count fills in once the detail answer arrives.
    waitFor(() -> "3次".equals(text(train, R.id.tv_train_times)));
    assertEquals("126km/h", text(train, R.id.tv_maxball_speed));
    // the newest baseline session: its rounds, and its serve speed up on the session before
    ListView history = train.findViewById(R.id.lv_history);
    waitFor(() -> history.getChildCount() > 0);
    // getChildAt(0) is the first visible history row, the newest session.
    assertEquals("完成/升级：2/10", text(history.getChildAt(0), R.id.tv_complete));
    tap(history.getChildAt(0).findViewById(R.id.tv_details));
    android.app.Dialog session = ShadowDialog.getLatestDialog();
    assertEquals("126km/h", text(session.getWindow().getDecorView(), R.id.tv_serve_max));
    // The marker beside the serve maximum is visible for this session.
    assertEquals(View.VISIBLE, session.findViewById(R.id.iv_serve_max).getVisibility());
    // Dismissing the dialog lets the next tap reach the activity.
    session.dismiss();
    tap(train.findViewById(R.id.iv_back));
    // The back arrow finishes the training screen.
    assertTrue(train.isFinishing());
  }
}
