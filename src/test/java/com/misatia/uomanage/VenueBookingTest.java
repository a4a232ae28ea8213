/*
 * Drives the venue-booking screens end to end under Robolectric, against a test server started
 * once for the class. Each test logs in as the seed operator first, and pending answers are
 * settled after it. Helpers open the board tab, or the field grid for a day offset, and pick grid
 * cells. One helper walks a walk-in booking through the select and booking screens to the payment
 * intent and returns its order id. Robolectric never launches a started activity, so each step
 * takes the intent just started and builds the next screen from it, and results are fed back with
 * receiveResult. All tests share one server, so every test that books uses its own day, cell and
 * phone number.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.fragment.StadiumFragment;
import com.misatia.uomanage.home.AddMemoActivity;
import com.misatia.uomanage.home.PayOrderActivity;
import com.misatia.uomanage.stadium.Coach2Activity;
import com.misatia.uomanage.stadium.StadiumBookingActivity;
import com.misatia.uomanage.stadium.StadiumCustomerActivity;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;
import com.misatia.uomanage.stadium.StadiumSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Booking board, cancel, book with coach, frequent customer, move a booking,
 * order detail (pay, refund, refund requests), booking memo.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueBookingTest {
  /** Venue operator of the seed data. */
  static final String OPERATOR = "13800000001";

  /**
   * Runs once per class, so bookings made by earlier tests stay on the server for later ones.
   */
  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /**
   * The home-screen intent from login, used by openBoard and by tests that build MainActivity
   * directly.
   */
  private Intent main;

  /**
   * Runs before each test, so every test starts from a fresh home intent.
   */
  @Before
  public void logIn() throws Exception {
    main = AppTestSupport.login(OPERATOR);
  }

  private static String toast() {
    // Returns the text of the most recent toast in the process, so a check only proves something
    // if the expected toast is the latest one.
    return ShadowToast.getTextOfLatestToast();
  }

  /** The board tab of the home screen, loaded for today. */
  private View openBoard() throws Exception {
    // setup() takes the activity through create, start and resume, so its views exist before the
    // tab is clicked.
    MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    click(home.findViewById(R.id.btn_stadium));
    // Reads the fragment through its static accessor rather than the activity's fragment manager,
    // which relies on this tab click having created the current instance.
    StadiumFragment board = StadiumFragment.getInstance();
    View root = board.getView();
    LinearLayout list = root.findViewById(R.id.list_layout);
    // The board fills from an asynchronous answer; until at least one card is added, the row
    // lookups would see an empty list.
    waitFor(() -> list.getChildCount() > 0);
    return root;
  }

  private static void pickDate(ViewGroup tabs, int day) {
    // The day is a child index of the date strip, and the test days count from it the same way, as
    // the grid's date strip does.
    click(tabs.getChildAt(day).findViewById(R.id.tab_layout));
  }

  /** The field board reached from the board tab's reserve button, on the given day. */
  private StadiumSelectActivity openSelect(int day) throws Exception {
    View board = openBoard();
    click(board.findViewById(R.id.stadium_fragment_reser_iv));
    Intent select = AppTestSupport.started(StadiumSelectActivity.class);
    StadiumSelectActivity screen = Robolectric.buildActivity(StadiumSelectActivity.class, select).setup().get();
    ListView grid = screen.findViewById(R.id.listView);
    // The grid's adapter is set only when the slot answer arrives, so cells cannot be read before
    // that.
    waitFor(() -> grid.getAdapter() != null);
    // Day 0 is the grid's initial date, so no date tap is needed.
    if (day > 0) {
      // The adapter is replaced, not refilled, on a date change, so waiting for a different
      // instance shows the new day has loaded.
      ListAdapter before = grid.getAdapter();
      LinearLayout dates = screen.findViewById(R.id.date_container);
      click(dates.getChildAt(day).findViewById(R.id.ll_date));
      waitFor(() -> grid.getAdapter() != before);
    }
    return screen;
  }

  /** The cell of a field (column 1..n) at a time row of the select grid. */
  private static TextView cell(StadiumSelectActivity screen, int row, int field) {
    ListView grid = screen.findViewById(R.id.listView);
    // Scrolls the wanted row into view, and idling the main looper lets the ListView lay it out
    // before its child is read.
    grid.setSelection(row);
    shadowOf(Looper.getMainLooper()).idle();
    // ListView children are only the visible rows, so the adapter position is offset by the first
    // visible one.
    View rowView = grid.getChildAt(row - grid.getFirstVisiblePosition());
    LinearLayout cells = rowView.findViewById(R.id.scroll_layout);
    // Fields are numbered from 1 here, so field 1 is the row's first cell.
    return cells.getChildAt(field - 1).findViewById(R.id.btn_order);
  }

  /** Books one slot for a walk-in customer through the screens; returns the new order id. */
  private String book(int day, int row, int field, String phone, String name) throws Exception {
    StadiumSelectActivity select = openSelect(day);
    click(cell(select, row, field));
    click(select.findViewById(R.id.btn_pay));
    // Builds the booking form from the intent the pay button started, since Robolectric does not
    // open it.
    StadiumBookingActivity booking = Robolectric.buildActivity(StadiumBookingActivity.class, AppTestSupport.started(StadiumBookingActivity.class)).setup().get();
    ((EditText) booking.findViewById(R.id.booking_phone)).setText(phone);
    ((EditText) booking.findViewById(R.id.booking_name)).setText(name);
    click(booking.findViewById(R.id.submit_tv));
    Intent pay = AppTestSupport.started(PayOrderActivity.class);
    // The booking's order id travels to payment as the orderMainId extra. Tests then reopen it
    // with the detail screen's omId key.
    return pay.getStringExtra("orderMainId");
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /** The board's row of a reserve whose customer text contains the phone, or null. */
  private static View boardRow(View board, String phone) {
    LinearLayout cards = board.findViewById(R.id.list_layout);
    // Cards hold rows; every row of every card is checked, and the first match wins.
    for (int i = 0; i < cards.getChildCount(); i++) {
      LinearLayout rows = (LinearLayout) cards.getChildAt(i).findViewById(R.id.item_stadium_layout);
      for (int j = 0; j < rows.getChildCount(); j++) {
        // Uses contains, not equals, because the customer text is matched only by the phone it
        // includes.
        if (text(rows.getChildAt(j), R.id.customer_tv).contains(phone)) {
          return rows.getChildAt(j);
        }
      }
    }
    return null;
  }

  private StadiumOrderDetailActivity openDetail(String key, String id) throws Exception {
    StadiumOrderDetailActivity detail = Robolectric.buildActivity(StadiumOrderDetailActivity.class,
        new Intent().putExtra(key, id)).setup().get();
    // The detail screen loads its order asynchronously, and the order-number prefix appears only
    // once that order is shown.
    waitFor(() -> text(detail, R.id.order_num_tv).startsWith("订单编号 UO"));
    return detail;
  }

  @Test
  public void boardShowsADaysBookingsAndOpensOne() throws Exception {
    // Grid rows run hourly, row r starting at (8 + r):00. Row 2 is therefore the 10:00-11:00 slot
    // checked below.
    String omId = book(6, 2, 1, "13700000017", "板上客");

    View board = openBoard();
    // The board opens on today, so the day-6 booking is absent until that date is picked.
    assertNull(boardRow(board, "13700000017"));
    pickDate(board.findViewById(R.id.stadium_fragment_date_layout), 6);
    waitFor(() -> boardRow(board, "13700000017") != null);
    View row = boardRow(board, "13700000017");
    assertEquals("10:00-11:00", text(row, R.id.time_tv));
    assertEquals("场馆预订", text(row, R.id.reser_type_tv));

    click(row);
    Intent open = AppTestSupport.started(StadiumOrderDetailActivity.class);
    // The board row opens the detail by order id under the omId key.
    assertEquals(omId, open.getStringExtra("omId"));
    StadiumOrderDetailActivity detail = openDetail("omId", omId);
    // A newly booked walk-in order is still awaiting payment.
    assertEquals("订单待支付", text(detail, R.id.order_status_tv));
  }

  /** Whether a cell shows the free colour the grid gives slots that can be booked. */
  private static boolean free(StadiumSelectActivity screen, int row, int field) {
    ColorDrawable background = (ColorDrawable) cell(screen, row, field).getBackground();
    // Compares the cell's background with the free colour resource; a booked cell's background
    // differs from it.
    return background.getColor() == screen.getResources().getColor(R.color.stadium_free);
  }

  @Test
  public void cancellingAnUnpaidBookingFreesItsSlot() throws Exception {
    // Day 5, row 3, field 2 and this phone are used by no other test, so the slot's state depends
    // only on this test.
    book(5, 3, 2, "13700000018", "取消客");
    StadiumSelectActivity select = openSelect(5);
    // A fresh grid for the same day, so it reflects the booking just made.
    assertFalse(free(select, 3, 2));

    View board = openBoard();
    pickDate(board.findViewById(R.id.stadium_fragment_date_layout), 5);
    waitFor(() -> boardRow(board, "13700000018") != null);
    // On an unpaid board row, this button cancels the order after a confirmation.
    click(boardRow(board, "13700000018").findViewById(R.id.pay_now_btn));
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals("确定取消该订单？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
    click(confirm.findViewById(R.id.tv_confirm));
    // Cancelling answers asynchronously; the toast comes first and the board reloads after it.
    waitFor(() -> "取消成功".equals(toast()));
    waitFor(() -> boardRow(board, "13700000018") == null);

    // Reopens the grid, because the earlier grid still shows the booked colour.
    assertTrue(free(openSelect(5), 3, 2));
  }

  @Test
  public void bookingASlotWithACoachForAMemberGoesOnToPayment() throws Exception {
    StadiumSelectActivity select = openSelect(4);
    assertTrue(free(select, 1, 3));
    click(cell(select, 1, 3));
    click(select.findViewById(R.id.btn_coach));
    Intent pick = AppTestSupport.started(Coach2Activity.class);
    Coach2Activity coaches = Robolectric.buildActivity(Coach2Activity.class, pick).setup().get();
    waitFor(() -> coaches.findViewById(R.id.coach_bg) != null);
    // The coach list loads asynchronously, and this is the first coach shown.
    assertEquals("王教练", text(coaches, R.id.coach_name));
    click(coaches.findViewById(R.id.coach_bg));
    click(coaches.findViewById(R.id.coach_tv_confirm));
    assertTrue(coaches.isFinishing());
    // The picker only finishes, so the result is handed to the select screen by hand, as the
    // framework would.
    shadowOf(select).receiveResult(pick, Activity.RESULT_OK, null);
    assertEquals("教练：王教练", text(select, R.id.text_coach_name));
    // 230.00 is the slot's full 80 plus the coach's 150, before any member price.
    assertEquals("合计：¥230.00元", text(select, R.id.text_total_price));

    click(select.findViewById(R.id.btn_pay));
    StadiumBookingActivity booking = Robolectric.buildActivity(StadiumBookingActivity.class, AppTestSupport.started(StadiumBookingActivity.class)).setup().get();
    ((EditText) booking.findViewById(R.id.booking_phone)).setText("13900000003");
    // Looks the phone up as an existing member, which fills the name and member fields.
    click(booking.findViewById(R.id.booking_getinfo));
    waitFor(() -> "王五".equals(text(booking, R.id.booking_name)));
    // a qualification card: the slot's VIP price 64 (of 80), field discount 0.5
    assertEquals("会员等级：年度资格卡", text(booking, R.id.member_type_tv));
    // isShown requires the view and all its ancestors to be visible, so both balance rows must
    // really be on screen.
    assertTrue(booking.findViewById(R.id.member_balance_tv).isShown() && booking.findViewById(R.id.inside_balance_tv).isShown());
    assertEquals("¥216.00", text(booking, R.id.booking_total_price_tv));
    // the slot's light (no fee by day) looks different once turned on
    ImageView light = booking.findViewById(R.id.stadium_light_fee_iv);
    // Holds the light icon's current drawable state, so a change of image can be detected without
    // knowing either image.
    Drawable.ConstantState off = light.getDrawable().getCurrent().getConstantState();
    click(booking.findViewById(R.id.stadium_light_fee_rl));
    assertNotSame(off, light.getDrawable().getCurrent().getConstantState());
    click(booking.findViewById(R.id.submit_tv));
    Intent pay = AppTestSupport.started(PayOrderActivity.class);
    // Payment amounts travel as strings with two decimals. 214.00 is the member slot price 64 plus
    // the coach's 150.
    assertEquals("214.00", pay.getStringExtra("payPrice"));
    assertEquals("182.00", pay.getStringExtra("totalMemberPrice"));
    // The member's user id is passed on to payment with the order.
    assertEquals("3003", pay.getStringExtra("weuserId"));

    // The member booking also takes the slot off the grid.
    assertFalse(free(openSelect(4), 1, 3));
    StadiumOrderDetailActivity detail = openDetail("omId", pay.getStringExtra("orderMainId"));
    assertEquals("¥150.00", text(detail, R.id.order_coach_price_tv));
    assertEquals("¥64.00", text(detail, R.id.order_play_price_tv));
  }

  @Test
  public void bookingRefusesMissingSlotsAndCustomer() throws Exception {
    // The verify button opens the select screen with no slot chosen.
    MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    click(home.findViewById(R.id.ll_verify));
    StadiumSelectActivity select = Robolectric.buildActivity(StadiumSelectActivity.class,
        AppTestSupport.started(StadiumSelectActivity.class)).setup().get();
    click(select.findViewById(R.id.btn_pay));
    // With nothing chosen, both buttons stop at a toast instead of starting a screen.
    assertEquals("请选择时间", toast());
    click(select.findViewById(R.id.btn_coach));
    assertEquals("请先选择场地", toast());

    select = openSelect(3);
    // Row 5 on day 3 is left free by every other test.
    click(cell(select, 5, 1));
    click(select.findViewById(R.id.btn_pay));
    StadiumBookingActivity booking = Robolectric.buildActivity(StadiumBookingActivity.class, AppTestSupport.started(StadiumBookingActivity.class)).setup().get();
    EditText phone = booking.findViewById(R.id.booking_phone);
    click(booking.findViewById(R.id.booking_getinfo));
    // An empty phone is refused before any lookup.
    assertEquals("请输入用户手机号码", toast());
    phone.setText("12345");
    click(booking.findViewById(R.id.booking_getinfo));
    // A phone of the wrong length is refused before a lookup.
    assertEquals("请输入正确的手机号码", toast());
    // a phone no customer holds: after its lookup, the walk-in's name is still asked for
    phone.setText("13700000019");
    click(booking.findViewById(R.id.booking_getinfo));
    click(booking.findViewById(R.id.submit_tv));
    assertEquals("请输入用户名称", toast());
    phone.setText("");
    click(booking.findViewById(R.id.submit_tv));
    assertEquals("请输入手机号码", toast());
    // The field keeps at most 11 characters: of 139000000019999 only the first 11, 13900000001,
    // remain.
    phone.setText("139000000019999");
    assertEquals("13900000001", phone.getText().toString());
    // None of the refusals closes the form.
    assertFalse(booking.isFinishing());
  }

  @Test
  public void customerPickedFromTheFrequentListFillsTheBooking() throws Exception {
    StadiumSelectActivity select = openSelect(3);
    // Row 4, field 2 on day 3, next to the cell the refusal test uses.
    click(cell(select, 4, 2));
    click(select.findViewById(R.id.btn_pay));
    StadiumBookingActivity booking = Robolectric.buildActivity(StadiumBookingActivity.class,
        AppTestSupport.started(StadiumBookingActivity.class)).setup().get();
    click(booking.findViewById(R.id.tv_right_title));
    Intent list = AppTestSupport.started(StadiumCustomerActivity.class);
    StadiumCustomerActivity customers = Robolectric.buildActivity(StadiumCustomerActivity.class, list).setup().get();
    RecyclerView rows = customers.findViewById(R.id.recycler_view);
    waitFor(() -> rows.getAdapter() != null);
    // Keeps the unfiltered adapter, so the search result can be told apart by its new instance.
    RecyclerView.Adapter<?> all = rows.getAdapter();
    EditText search = customers.findViewById(R.id.customer_search_tv);
    search.setText("李四");
    // The search runs on the keyboard's search action, not on each change of text.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // Also waits for a laid-out child, since the row is clicked next.
    waitFor(() -> rows.getAdapter() != all && rows.getChildCount() > 0);
    assertEquals(1, rows.getAdapter().getItemCount());
    View li = rows.getChildAt(0);
    click(li);
    assertTrue(customers.isFinishing());
    // Picking a row finishes the list with the customer in its result intent.
    Intent picked = shadowOf(customers).getResultIntent();
    assertEquals("李四", picked.getStringExtra("name"));

    // Delivers that intent to the booking form as the framework would.
    shadowOf(booking).receiveResult(list, Activity.RESULT_OK, picked);
    assertEquals("13900000002", text(booking, R.id.booking_phone));
    // The customer type is filled by a lookup after the result, so it is waited for, while phone
    // and name come straight from the intent.
    waitFor(() -> "用户类型：非会员".equals(text(booking, R.id.user_type_tv)));
    assertEquals("李四", text(booking, R.id.booking_name));
  }

  @Test
  public void aBookedSlotMovesToAFreeOne() throws Exception {
    // Row 6 is 15:00-16:00's neighbour, 14:00-15:00. The move below goes to row 7.
    String omId = book(1, 6, 1, "13700000021", "改期客");
    StadiumSelectActivity select = openSelect(1);
    click(cell(select, 6, 1));
    Dialog booked = ShadowDialog.getLatestDialog();
    // Confirming on a booked cell does not move anything; it asks for a free slot.
    click(booked.findViewById(R.id.tv_confirm));
    assertEquals("请选择空白时段", toast());
    click(cell(select, 7, 1));
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals("您确定要变更到该时段？", ((TextView) confirm.findViewById(R.id.dialog_title)).getText().toString());
    ListAdapter before = ((ListView) select.findViewById(R.id.listView)).getAdapter();
    // Confirming the move reloads the grid with a new adapter.
    click(confirm.findViewById(R.id.dialog_left));
    waitFor(() -> ((ListView) select.findViewById(R.id.listView)).getAdapter() != before);
    assertEquals("变更成功", toast());
    // The old slot frees and the new one is taken within the same screen.
    assertTrue(free(select, 6, 1));
    assertFalse(free(select, 7, 1));

    click(cell(select, 7, 1));
    // The booked-slot dialog's cancel button opens the order's detail.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
    Intent open = AppTestSupport.started(StadiumOrderDetailActivity.class);
    StadiumOrderDetailActivity detail = openDetail("fieldOrderId", open.getStringExtra("fieldOrderId"));
    // The detail is reached by the fieldOrderId key, and the value carried there equals the order
    // id from payment.
    assertEquals(omId, open.getStringExtra("fieldOrderId"));
    LinearLayout slots = detail.findViewById(R.id.order_booking_layout);
    // Row 7 starts at 8 + 7 = 15, so the moved booking shows 15:00-16:00.
    assertTrue(text(slots.getChildAt(0), R.id.order_booking_info_tv).contains("15:00-16:00"));
  }

  @Test
  public void orderDetailTakesTheBalanceOrRefundsAPaidBooking() throws Exception {
    // Row 10 on day 1 starts at 8 + 10 = 18:00.
    String omId = book(1, 10, 2, "13700000022", "付款客");
    StadiumOrderDetailActivity unpaid = openDetail("omId", omId);
    assertEquals("未支付", text(unpaid, R.id.order_pay_status_tv));
    // the payer, and an 18:00 slot booked with its light off: no light fee
    assertEquals("付款客", text(unpaid, R.id.order_user_name_tv));
    assertEquals("¥120.00", text(unpaid, R.id.order_play_price_tv));
    assertEquals("¥0.00", text(unpaid, R.id.order_light_price_tv));
    click(unpaid.findViewById(R.id.order_pay_tv));
    Intent pay = AppTestSupport.started(PayOrderActivity.class);
    assertEquals(omId, pay.getStringExtra("orderMainId"));
    // The detail screen opens payment with type 3 and the customer's phone.
    assertEquals(3, pay.getIntExtra("type", 0));
    assertEquals("13700000022", pay.getStringExtra("phone"));

    // An order already on the server, not booked by this test, in a state that offers a refund.
    StadiumOrderDetailActivity paid = openDetail("omId", "5171");
    assertEquals("订单待消费", text(paid, R.id.order_status_tv));
    click(paid.findViewById(R.id.order_submit_tv));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    // The detail closes itself once the refund answer arrives.
    waitFor(paid::isFinishing);
    assertEquals("发起退款成功", toast());
    // A fresh detail screen, so the status comes from the server rather than the closed one.
    assertEquals("订单已退款", text(openDetail("omId", "5171"), R.id.order_status_tv));
  }

  @Test
  public void refundRequestsAreApprovedOrRefusedWithAReason() throws Exception {
    // Another order already on the server, this one with a refund requested.
    StadiumOrderDetailActivity asked = openDetail("omId", "5172");
    assertEquals("退款申请中", text(asked, R.id.order_status_tv));
    click(asked.findViewById(R.id.order_pass_tv));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    waitFor(asked::isFinishing);
    assertEquals("处理成功", toast());
    assertEquals("订单已退款", text(openDetail("omId", "5172"), R.id.order_status_tv));

    // A third such order, which is refused instead of approved.
    StadiumOrderDetailActivity refused = openDetail("omId", "5173");
    click(refused.findViewById(R.id.order_refused_tv));
    Dialog reason = ShadowDialog.getLatestDialog();
    View send = reason.findViewById(R.id.confirm);
    // The send button must be at least 48 dp wide, measured in pixels as 48 times the display
    // density.
    assertTrue(send.getWidth() >= 48 * send.getResources().getDisplayMetrics().density);
    click(send);
    // An empty reason is refused with a toast, and the dialog stays open.
    assertEquals("请输入拒绝原因", toast());
    assertTrue(reason.isShowing());
    ((EditText) reason.findViewById(R.id.reason)).setText("已过退款时限");
    click(reason.findViewById(R.id.confirm));
    waitFor(refused::isFinishing);
    // A refused refund returns the order to the state before the request.
    assertEquals("订单待消费", text(openDetail("omId", "5173"), R.id.order_status_tv));
  }

  @Test
  public void memoIsAddedToABookingAndEditedThere() throws Exception {
    // Row 9, field 3 on day 2 is used by no other test.
    String omId = book(2, 9, 3, "13700000023", "备注客");
    StadiumOrderDetailActivity detail = openDetail("omId", omId);
    // An order without a memo offers to add one.
    assertEquals("添加备注", text(detail, R.id.add_note_tv));
    click(detail.findViewById(R.id.add_note_tv));
    Intent add = AppTestSupport.started(AddMemoActivity.class);
    AddMemoActivity memo = Robolectric.buildActivity(AddMemoActivity.class, add).setup().get();
    ((EditText) memo.findViewById(R.id.et_content)).setText("客人自带球拍");
    click(memo.findViewById(R.id.tv_submit));
    waitFor(memo::isFinishing);

    // The memo screen only finishes, so its result is delivered by hand and the detail reloads.
    shadowOf(detail).receiveResult(add, Activity.RESULT_OK, null);
    // Once a memo exists, the same button switches to editing.
    waitFor(() -> "修改备注".equals(text(detail, R.id.add_note_tv)));
    assertEquals("客人自带球拍", text(detail, R.id.order_note_tv));
    click(detail.findViewById(R.id.add_note_tv));
    Intent edit = AppTestSupport.started(AddMemoActivity.class);
    // Editing passes the current memo text and its id to the memo screen.
    assertEquals("客人自带球拍", edit.getStringExtra("content"));
    assertFalse(edit.getStringExtra("id").isEmpty());
  }

  @Test
  public void aSlotBookedMeanwhileIsRefused() throws Exception {
    StadiumSelectActivity select = openSelect(2);
    click(cell(select, 3, 1));
    click(select.findViewById(R.id.btn_pay));
    // The late form is opened while the slot is still free.
    StadiumBookingActivity late = Robolectric.buildActivity(StadiumBookingActivity.class,
        AppTestSupport.started(StadiumBookingActivity.class)).setup().get();
    // Meanwhile a separate walk-in booking takes row 3, field 1 on day 2 first.
    book(2, 3, 1, "13700000024", "先到客");

    ((EditText) late.findViewById(R.id.booking_phone)).setText("13700000025");
    ((EditText) late.findViewById(R.id.booking_name)).setText("后到客");
    click(late.findViewById(R.id.submit_tv));
    // The server rejects the stale slot, and the toast ends with a fixed suffix.
    waitFor(() -> toast() != null && toast().endsWith("已被预订"));
    // The refused form stays open so another slot can be chosen.
    assertFalse(late.isFinishing());
  }
}
