/*
 * Robolectric tests of the venue operator's finance screens, checking amounts against the server's
 * seed. mineTab logs in, opens the Mine tab and clears the intents started so far, so open's
 * getNextStartedActivity returns only the intent started by the tapped entry. Lists and labels
 * fill asynchronously, so checks go through waitRows or waitFor, and settleAnswers drains late
 * answers after each test.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.misatia.uomanage.finance.DailyReportActivity;
import com.misatia.uomanage.finance.DailySheetActivity;
import com.misatia.uomanage.finance.FinanceDetailActivity;
import com.misatia.uomanage.fragment.FinanceFragment;
import com.misatia.uomanage.mine.FinanceActivity;
import com.misatia.uomanage.mine.MonthlyScheduledActivity;
import com.misatia.uomanage.mine.OperatingActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Settlements, daily finance sheet, operating analysis, monthly booking schedule. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {
  @BeforeClass
  public static void server() {
    // Runs once for the class, so all tests share one server.
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /** The venue operator's main screen, on its Mine tab. */
  static MainActivity mineTab() throws Exception {
    // Logs in with the operator account and builds the main screen from the intent that login
    // returns.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.login("13800000001")).setup().get();
    click(main.findViewById(R.id.btn_stadium_my));
    // Drops the intents the main screen started on its own, so the next one read comes from an
    // entry tap.
    shadowOf(main).clearNextStartedActivities();
    return main;
  }

  /**
   * Clicks the entry, asserts that the started intent targets cls and builds that activity with
   * setup().
   */
  static <T extends Activity> T open(Activity from, int entry, Class<T> cls) {
    click(from.findViewById(entry));
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(cls.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  static String text(Activity activity, int id) {
    // Throws when the id is missing or is not a TextView.
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  static void waitRows(ListView list) throws Exception {
    // The adapter is null before the first answer, so it is checked before getCount.
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
  }

  @Test
  public void settlementListAndDetail() throws Exception {
    FinanceActivity finance = open(mineTab(), R.id.mine_stadium_financial_tv, FinanceActivity.class);
    ListView list = finance.findViewById(R.id.list_view);
    waitRows(list);
    // settlement M001: two field bookings of 80 and 100, each with a service charge of 2
    android.view.View row = AppTestSupport.row(list, 0);
    // 80 + 2 + 100 + 2 = 184.00.
    assertEquals("结算金额 ¥184.00", ((TextView) row.findViewById(R.id.txt_settlement_amount)).getText().toString());
    assertEquals("订单数量  2", ((TextView) row.findViewById(R.id.txt_settlement_count)).getText().toString());
    click(row);
    Intent intent = shadowOf(finance).getNextStartedActivity();
    // The detail screen is built straight from the row's intent; only its order count is checked.
    FinanceDetailActivity detail = Robolectric.buildActivity(FinanceDetailActivity.class, intent).setup().get();
    ListView orders = detail.findViewById(R.id.result_list_view);
    waitRows(orders);
    assertEquals(2, orders.getAdapter().getCount());
    // the unsettled tab sums what is not settled yet
    click(finance.findViewById(R.id.tab_second));
    waitFor(() -> !text(finance, R.id.summary_money).isEmpty());
    // The summary is a plain number with no currency sign, so it parses as is.
    assertTrue(Double.parseDouble(text(finance, R.id.summary_money)) > 0);
  }

  @Test
  public void dailyFinanceSheet() throws Exception {
    MainActivity main = mineTab();
    // FinanceFragment is made by MainActivity but not shown there; it is hosted here as it would be.
    main.getSupportFragmentManager().beginTransaction().add(R.id.content_body, new FinanceFragment()).commitNow();
    DailyReportActivity report = open(main, R.id.title_right, DailyReportActivity.class);
    ListView days = report.findViewById(R.id.lv_data);
    // The date nine days back, as yyyy-MM-dd; the test expects row 9 of the list to stand for that
    // day and to pass it as the date extra.
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, -9);
    String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    // Scrolls the list to row 9 before that row is clicked.
    days.setSelection(9);
    click(AppTestSupport.row(days, 9));
    Intent intent = shadowOf(report).getNextStartedActivity();
    assertEquals(date, intent.getStringExtra("date"));
    DailySheetActivity sheet = Robolectric.buildActivity(DailySheetActivity.class, intent).setup().get();
    waitFor(() -> !text(sheet, R.id.sheet_tv_sum).isEmpty());
    // that day: one field booking of 80 + 2 service charge, paid by WeChat
    assertEquals("1", text(sheet, R.id.sheet_tv_stadium_num));
    // One booking of 80 plus a service charge of 2 gives 82.00.
    assertEquals("82.00", text(sheet, R.id.sheet_tv_stadium_banlance));
    assertEquals("1", text(sheet, R.id.sheet_tv_wechat_num));
    assertEquals("0", text(sheet, R.id.sheet_tv_shop_num));
    assertEquals("0", text(sheet, R.id.sheet_tv_sum_back));
    // With no other sales, the day's total equals the field booking.
    assertEquals("82.00", text(sheet, R.id.sheet_tv_sum));
  }

  @Test
  public void operatingAnalysisForPeriods() throws Exception {
    OperatingActivity operating = open(mineTab(), R.id.mine_stadium_statistics_tv, OperatingActivity.class);
    PieChart pie = operating.findViewById(R.id.chart);
    // yesterday against the day before (282.00 taken): the change in percent, and the takings by kind
    waitFor(() -> pie.getData() != null);
    // substring(1) strips the yen sign before parsing.
    java.math.BigDecimal day = new java.math.BigDecimal(text(operating, R.id.operating_income_tv).substring(1));
    // Change = (day - 282) x 100 / 282, truncated toward zero; e.g. 423 gives 50%, and 141 gives
    // -50%.
    assertEquals(day.subtract(new java.math.BigDecimal(282)).multiply(new java.math.BigDecimal(100)).divide(new java.math.BigDecimal(282),
        0, java.math.RoundingMode.DOWN) + "%", text(operating, R.id.operating_compared_previous_days_tv));
    assertEquals("教练收入：¥150.00", text(operating, R.id.coach_income_tv));
    assertEquals("其他：¥50.00", text(operating, R.id.other_income_tv));
    click(operating.findViewById(R.id.operating_30_layout));
    // A non-empty first data set shows that the 30-day answer has arrived, not only that a chart
    // exists.
    waitFor(() -> pie.getData() != null && pie.getData().getDataSetByIndex(0).getEntryCount() > 0);
    assertTrue(text(operating, R.id.operating_income_tv).startsWith("¥"));
    // last month: the label ends on the last day of the previous month
    Calendar last = Calendar.getInstance();
    // From any day, going to the 1st and back one day lands on the last day of the previous month.
    last.set(Calendar.DAY_OF_MONTH, 1);
    last.add(Calendar.DAY_OF_MONTH, -1);
    click(operating.findViewById(R.id.operating_last30_layout));
    String end = new SimpleDateFormat("MM-dd", Locale.CHINA).format(last.getTime());
    // The label is passed as the message, so a failure shows the text that was actually displayed.
    assertTrue(text(operating, R.id.oper_staTime_tv), text(operating, R.id.oper_staTime_tv).endsWith(end));
    // nothing was sold last month: this month's goods takings give way to 0
    AppTestSupport.settle();
    assertEquals("商品售租：¥0.00", text(operating, R.id.goods_income_tv));
  }

  @Test
  public void monthlyBookingSchedule() throws Exception {
    MonthlyScheduledActivity monthly = open(mineTab(), R.id.mine_stadium_monthly_tv, MonthlyScheduledActivity.class);
    ListView list = monthly.findViewById(R.id.scroll_list);
    waitRows(list);
    // the seeded monthly booking made a week ago, found by its order number
    Calendar week = Calendar.getInstance();
    week.add(Calendar.DAY_OF_MONTH, -7);
    // The seeded order number: a fixed prefix, the booking date of a week ago, and a fixed suffix.
    String orderNo = "UO" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(week.getTime()) + "5003";
    EditText search = monthly.findViewById(R.id.search_et);
    // Holding the adapter shown now lets the wait below tell the search answer from the list
    // already there.
    android.widget.ListAdapter shown = list.getAdapter(); // each answer's first page installs a new adapter
    search.setText(orderNo);
    // Fires the field's search action as the keyboard's search key would.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // A new adapter with exactly one row is the search answer for this order.
    waitFor(() -> list.getAdapter() != shown && list.getAdapter().getCount() == 1);
    assertEquals(orderNo, ((com.misatia.uomanage.bean.MonthlyScheduledBean) list.getAdapter().getItem(0)).getOrderNo());
    search.setText("没有这个人");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // A search with no match shows the no-data layout.
    waitFor(() -> monthly.findViewById(R.id.no_data_layout).getVisibility() == android.view.View.VISIBLE);
  }
}
