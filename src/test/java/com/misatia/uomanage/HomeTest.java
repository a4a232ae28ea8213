/*
 * Robolectric tests of the venue operator's home dashboard in MainActivity. home logs in, builds
 * the main screen, takes the view of the fragment in content_body, waits until its takings and
 * time labels are filled, and drops any intents started so far. The tests then tap dashboard
 * controls and follow the started intents into the arrangement, booking search and quick payment
 * screens, checking amounts and dates built with day. settleAnswers drains late answers after each
 * test.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.fragment.MainFragment;
import com.misatia.uomanage.home.PayOrderActivity;
import com.misatia.uomanage.home.PaymentOkActivity;
import com.misatia.uomanage.home.QuickpaymentActivity;
import com.misatia.uomanage.home.ReserveListActivity;
import com.misatia.uomanage.home.StadiumArrangeActivity;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The home dashboard of a venue operator. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  /**
   * Account passed to AppTestSupport.login; HomeTest builds MainActivity from the intent it
   * returns.
   */
  static final String OPERATOR = "13800000001";

  @BeforeClass
  public static void server() {
    // Runs once for the class, so all tests share one server.
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /** Logs in as the venue operator and returns the home tab's view. */
  static View home() throws Exception {
    Intent main = AppTestSupport.login(OPERATOR);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    // The dashboard is the fragment hosted in content_body; its view holds every id the tests
    // read.
    View home = activity.getSupportFragmentManager().findFragmentById(R.id.content_body).getView();
    // The booking takings and the time label are both filled only after the dashboard's answers
    // have arrived.
    waitFor(() -> text(home, R.id.tv_book_cost).startsWith("¥") && !text(home, R.id.tv_time1).isEmpty());
    // Each call removes one intent, so the empty loop runs until the queue is empty.
    while (next(activity) != null) {
      // drop what the main screen started on its own (the permission request)
    }
    return home;
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  static Intent next(Activity activity) {
    // Removes the intent it returns, so each started screen is read once.
    return shadowOf(activity).getNextStartedActivity();
  }

  static String day(int offset) {
    // Calendar.DATE rolls over months and years, so offset -1 on the 1st gives the previous
    // month's last day; the format uses the default locale.
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DATE, offset);
    return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
  }

  @Test
  public void turningThePhoneKeepsTheDashboard() throws Exception {
    Intent main = AppTestSupport.login(OPERATOR);
    // recreate() destroys and rebuilds the activity as a rotation would, and the test checks the
    // dashboard fragment is back.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().recreate().get();
    AppTestSupport.settle(); // the first screen's answers come after its views are gone
    // The fragment in content_body after recreation is still a MainFragment.
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_body) instanceof MainFragment);
  }

  @Test
  public void takingsOfTodayAndYesterday() throws Exception {
    View home = home();
    assertEquals(day(0), text(home, R.id.tv_pick_up_date));
    // seed: a member card sold and paid today, a booking of yesterday paid yesterday
    assertNotEquals("¥0", text(home, R.id.tv_open_cost));
    String todaysBookings = text(home, R.id.tv_book_cost);
    // The date label switches at once, while the amounts change only when yesterday's answer
    // arrives, hence the wait that follows.
    click(home.findViewById(R.id.tv_yes));
    assertEquals(day(-1), text(home, R.id.tv_pick_up_date));
    waitFor(() -> text(home, R.id.tv_open_cost).equals("¥0"));
    assertNotEquals("¥0", text(home, R.id.tv_book_cost));
    // Yesterday's bookings differ from today's, which shows the figures were reloaded.
    assertNotEquals(todaysBookings, text(home, R.id.tv_book_cost));
  }

  @Test
  public void todaysArrangementsAndTheWeeksPlan() throws Exception {
    View home = home();
    ListView active = home.findViewById(R.id.lv_active);
    // No wait is needed: home() returned only after the dashboard loaded.
    assertTrue(active.getAdapter().getCount() > 0);
    click(home.findViewById(R.id.tv_more_active));
    // The dashboard view's context is the main activity, whose shadow holds the started intent.
    Intent intent = next((Activity) home.getContext());
    assertEquals(StadiumArrangeActivity.class.getName(), intent.getComponent().getClassName());

    StadiumArrangeActivity arrange = Robolectric.buildActivity(StadiumArrangeActivity.class, intent).setup().get();
    ListView plan = arrange.findViewById(R.id.lv_data);
    waitFor(() -> plan.getAdapter().getCount() > 0);
    click(arrange.findViewById(R.id.tv_next));
    // Each tap on next moves one day ahead; the first one reaches tomorrow.
    assertTrue(text(arrange, R.id.tv_date).startsWith(day(1)));
    for (int k = 0; k < 7; k++) {
      click(arrange.findViewById(R.id.tv_next));
    }
    // Seven more taps would reach day 8, but the date stays at day 7 and the toast explains the
    // one-week limit.
    assertTrue(text(arrange, R.id.tv_date).startsWith(day(7)));
    assertEquals("仅展示过去与未来一周内的安排情况", ShadowToast.getTextOfLatestToast());
  }

  static String text(Activity a, int id) {
    // Overload for activities; the View version searches only the given subtree.
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void findCustomerBookingsByPhoneAndOpenOne() throws Exception {
    View home = home();
    ((EditText) home.findViewById(R.id.et_verify)).setText("13900000001");
    click(home.findViewById(R.id.tv_verify));
    Activity main = (Activity) home.getContext();
    // The search is answered asynchronously; peek leaves the intent for next to take.
    waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
    Intent intent = next(main);
    assertEquals(ReserveListActivity.class.getName(), intent.getComponent().getClassName());

    ReserveListActivity list = Robolectric.buildActivity(ReserveListActivity.class, intent).setup().get();
    ListView rows = list.findViewById(R.id.lv_data);
    waitFor(() -> rows.getAdapter().getCount() > 0);
    // getChildAt(0) is the first visible row of the results.
    click(rows.getChildAt(0));
    Intent detail = next(list);
    assertEquals(StadiumOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
    // A missing extra gives null, so isEmpty would throw and the test still fails.
    assertFalse(detail.getStringExtra("omId").isEmpty());
  }

  @Test
  public void bookingSearchRefusesEmptyAndUnknownPhone() throws Exception {
    View home = home();
    Activity main = (Activity) home.getContext();
    click(home.findViewById(R.id.tv_verify));
    // An empty field is refused with a toast before any request is sent.
    assertEquals("请输入订场电话或账号", ShadowToast.getTextOfLatestToast());
    ((EditText) home.findViewById(R.id.et_verify)).setText("13912345678");
    click(home.findViewById(R.id.tv_verify));
    waitFor(() -> "抱歉，暂无订场记录".equals(ShadowToast.getTextOfLatestToast()));
    // An unknown number shows the toast and starts no screen.
    assertNull(next(main));
  }

  @Test
  public void quickPaymentMakesAnOrderToPay() throws Exception {
    View home = home();
    // The goods takings before the payment, compared after it.
    String sell = text(home, R.id.tv_sell_cost);
    click(home.findViewById(R.id.ll_scan));
    Intent intent = next((Activity) home.getContext());
    assertEquals(QuickpaymentActivity.class.getName(), intent.getComponent().getClassName());

    QuickpaymentActivity quick = Robolectric.buildActivity(QuickpaymentActivity.class, intent).setup().get();
    click(quick.findViewById(R.id.tv_submit));
    // An empty amount is refused with a toast before any order is made.
    assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast());
    ((EditText) quick.findViewById(R.id.et_pay_money)).setText("35.5");
    click(quick.findViewById(R.id.tv_submit));
    waitFor(() -> shadowOf(quick).peekNextStartedActivity() != null);
    Intent pay = next(quick);
    assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
    // The amount travels to the order screen as the typed string.
    assertEquals("35.5", pay.getStringExtra("payPrice"));

    // paid in cash, the amount joins today's goods takings
    PayOrderActivity order = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
    click(order.findViewById(R.id.tv_more_paymethod));
    ListView methods = ShadowDialog.getLatestDialog().findViewById(R.id.order_list);
    // Picks the third row of the payment method list in the dialog.
    click(methods.getChildAt(2));
    click(order.findViewById(R.id.tv_pay));
    waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
    assertEquals(PaymentOkActivity.class.getName(), next(order).getComponent().getClassName());
    // A fresh login and a new main screen load figures that include this payment.
    View home2 = home();
    // Doubles are compared with a tolerance of 0.001; e.g. ¥100 before gives 135.5 after.
    assertEquals(money(sell) + 35.5, money(text(home2, R.id.tv_sell_cost)), 0.001);
  }

  static double money(String text) {
    // Strips the yen sign and thousands separators, e.g. "¥1,234.5" parses as 1234.5.
    return Double.parseDouble(text.replace("¥", "").replace(",", ""));
  }
}
