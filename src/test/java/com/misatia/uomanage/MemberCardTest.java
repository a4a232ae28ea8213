/*
 * Tests opening and topping up member cards, using screen helpers from PaymentAndGoodsTest to open
 * screens, follow started intents and read texts. Each test fills a form, passes through pickers
 * whose results it hands back by hand, pays in cash and then reopens the member screen to read
 * what the server stored. Tests that need a customer without a card take a fresh number from
 * newPhone. The others use fixed numbers that must already hold cards on the server.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static com.misatia.uomanage.PaymentAndGoodsTest.chooseMethod;
import static com.misatia.uomanage.PaymentAndGoodsTest.fromHome;
import static com.misatia.uomanage.PaymentAndGoodsTest.memberScreen;
import static com.misatia.uomanage.PaymentAndGoodsTest.next;
import static com.misatia.uomanage.PaymentAndGoodsTest.open;
import static com.misatia.uomanage.PaymentAndGoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.dialog.TipDialog;
import com.misatia.uomanage.home.MemberRangeActivity;
import com.misatia.uomanage.home.MemberTypeActivity;
import com.misatia.uomanage.home.OpenCardActivity;
import com.misatia.uomanage.home.PayOrderActivity;
import com.misatia.uomanage.home.PaymentOkActivity;
import com.misatia.uomanage.home.RechargeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Open a member card for a customer, top up a member card. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {
  /**
   * Added to the time so that numbers made within the same second differ; it keeps counting across
   * every test of the class.
   */
  private static int serial;

  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /** A phone number no customer has yet. */
  static String newPhone() {
    // Seconds times ten plus serial, kept to the last eight digits with zero padding. For example,
    // seconds 123456789 and serial 2 give 1234567892, whose last eight digits are 34567892, so the
    // number is 13734567892.
    return "137" + String.format("%08d", (System.currentTimeMillis() / 1000 * 10 + serial++) % 100000000);
  }

  /** Picks a row of a picker started for a result and hands the result back to the caller. */
  static void pick(Activity caller, Class<? extends Activity> picker, int row) throws Exception {
    // Clicks the row's on-screen child, so the row must be visible. The picker must finish on that
    // click, and its result code and intent are handed back to the caller as the system would.
    Intent started = next(caller);
    Activity p = open(picker, started);
    ListView list = p.findViewById(R.id.lv_data);
    click(list.getChildAt(row - list.getFirstVisiblePosition()));
    assertTrue(p.isFinishing());
    shadowOf(caller).receiveResult(started, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
  }

  /**
   * Pays in cash and builds the confirmation screen that the pay button starts.
   */
  static PaymentOkActivity payCash(PayOrderActivity pay) throws Exception {
    chooseMethod(pay, "现金支付");
    click(pay.findViewById(R.id.tv_pay));
    return open(PaymentOkActivity.class, next(pay));
  }

  /** Open mode with the phone and nickname typed, a stored-value card of the given level row picked. */
  static OpenCardActivity openCardForm(String phone, int levelRow) throws Exception {
    // Switches to open mode, types the phone and nickname, then picks type row 0, which the tests
    // expect to be the stored-value card, and the given level.
    OpenCardActivity card = open(OpenCardActivity.class, fromHome(R.id.ll_open_card));
    click(card.findViewById(R.id.tv_open));
    ((EditText) card.findViewById(R.id.et_phone)).setText(phone);
    ((EditText) card.findViewById(R.id.et_nick_name)).setText("新会员");
    click(card.findViewById(R.id.tv_open_member_type));
    pick(card, MemberTypeActivity.class, 0);
    click(card.findViewById(R.id.tv_open_member_rang));
    pick(card, MemberRangeActivity.class, levelRow);
    return card;
  }

  @Test
  public void openCardForANewCustomerAndPay() throws Exception {
    String phone = newPhone();
    OpenCardActivity card = openCardForm(phone, 1); // 储值卡: 金卡储值卡, 银卡储值卡
    assertEquals("储值卡", text(card, R.id.tv_open_member_type));
    assertEquals("银卡储值卡", text(card, R.id.tv_open_member_rang));
    // The price field takes the level's price as shown, 500.0, while the pay screen formats it as
    // ¥500.00.
    assertEquals("500.0", text(card, R.id.tv_open_pay));
    click(card.findViewById(R.id.tv_submit));
    PayOrderActivity pay = open(PayOrderActivity.class, next(card));
    assertEquals("开卡类型: 储值卡", text(pay, R.id.tv_open));
    assertEquals("会员等级: 银卡储值卡", text(pay, R.id.tv_member_range));
    assertEquals("用户名称: 新会员", text(pay, R.id.tv_name2));
    assertEquals("¥500.00", text(pay, R.id.tv_pay_price));
    PaymentOkActivity ok = payCash(pay);

    click(ok.findViewById(R.id.tv_order));
    MainActivity main = open(MainActivity.class, next(ok));
    // The order button returns home with the stadium order tab selected.
    assertTrue(main.findViewById(R.id.btn_stadium_order).isSelected());

    OpenCardActivity after = memberScreen(phone);
    assertEquals("会员等级: 银卡储值卡", text(after, R.id.tv_member_type));
    assertEquals("会员余额: ¥550.00", text(after, R.id.tv_member_balance)); // the class balance with its gift
    assertEquals("用户名称: 新会员", text(after, R.id.tv_name));
  }

  @Test
  public void openCardChecksItsFieldsAndRefusesASecondCard() throws Exception {
    OpenCardActivity card = open(OpenCardActivity.class, fromHome(R.id.ll_open_card));
    click(card.findViewById(R.id.tv_open));
    // The checks run in a fixed order: phone, nickname, card type before level, then level.
    click(card.findViewById(R.id.tv_submit));
    assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    ((EditText) card.findViewById(R.id.et_phone)).setText(newPhone());
    click(card.findViewById(R.id.tv_submit));
    assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
    ((EditText) card.findViewById(R.id.et_nick_name)).setText("新会员");
    click(card.findViewById(R.id.tv_open_member_rang));
    assertEquals("请先选择会员卡类型", ShadowToast.getTextOfLatestToast());
    click(card.findViewById(R.id.tv_submit));
    assertEquals("请选择会员卡等级", ShadowToast.getTextOfLatestToast());

    ((EditText) card.findViewById(R.id.et_phone)).setText("13900000101"); // holds a valid card
    // tv_getmsg looks the phone up on the server, which answers with a TipDialog for a customer
    // who already has a valid card.
    click(card.findViewById(R.id.tv_getmsg));
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
    assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString()
        .contains("存在有效会员卡不可再次开卡"));
  }

  @Test
  public void cardPaidShortOfItsPriceAsksForTheRest() throws Exception {
    String phone = newPhone();
    OpenCardActivity card = openCardForm(phone, 1);
    ((EditText) card.findViewById(R.id.tv_open_pay)).setText("200");
    click(card.findViewById(R.id.tv_submit));
    payCash(open(PayOrderActivity.class, next(card)));

    OpenCardActivity again = open(OpenCardActivity.class, fromHome(R.id.ll_open_card));
    click(again.findViewById(R.id.tv_open));
    ((EditText) again.findViewById(R.id.et_phone)).setText(phone);
    click(again.findViewById(R.id.tv_getmsg));
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
    // A second lookup asks for the rest: 500 - 200 = 300.
    assertEquals("用户存在无效会员卡，需要补缴金额¥300.00",
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
  }

  @Test
  public void rechargeTopsUpTheMemberCard() throws Exception {
    String phone = "13900000103";
    OpenCardActivity card = memberScreen(phone);
    // Strips the label to keep only the amount, so it can be added to exactly.
    String before = text(card, R.id.tv_member_balance).replace("会员余额: ¥", "");
    click(card.findViewById(R.id.tv_submit));
    RechargeActivity recharge = open(RechargeActivity.class, next(card));
    AppTestSupport.settle(); // the card types
    click(recharge.findViewById(R.id.tv_submit));
    // A top-up with no amount is refused before the pay screen opens.
    assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
    ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("300");
    click(recharge.findViewById(R.id.tv_submit));
    PayOrderActivity pay = open(PayOrderActivity.class, next(recharge));
    assertEquals("会员等级: 金卡储值卡", text(pay, R.id.tv_member_type));
    assertEquals("¥300.00", text(pay, R.id.tv_pay_price));
    payCash(pay);

    OpenCardActivity after = memberScreen(phone);
    // BigDecimal equality is scale-sensitive: a balance of "250.00" plus 300 gives 550.00, which
    // equals "550.00", but "250.0" plus 300 would give 550.0 and fail.
    assertEquals(new java.math.BigDecimal(before).add(new java.math.BigDecimal("300")),
        new java.math.BigDecimal(text(after, R.id.tv_member_balance).replace("会员余额: ¥", "")));
  }

  @Test
  public void rechargeForSomeoneWithoutACardOffersToOpenOne() throws Exception {
    // A number with no card makes the member screen offer to open one through a ConfirmDialog2.
    OpenCardActivity card = memberScreen(newPhone());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof ConfirmDialog2);
    click(dialog.findViewById(R.id.tv_confirm));
    // Confirming turns the same screen into card opening instead of starting another one.
    assertEquals("会员开卡", text(card, R.id.title_tv));
    assertEquals("开卡", text(card, R.id.tv_submit));
  }
}
