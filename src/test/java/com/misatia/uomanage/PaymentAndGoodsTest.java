/*
 * Drives the goods-sale and payment screens end to end under Robolectric, against the server
 * started by AppTestSupport.startServer. Each test opens the goods list from the home tab, fills
 * the cart, submits it, and pays by cash, member card, ten-year card or QR code. Navigation is
 * followed with next, which pops the intent a screen started, and open, which checks the target
 * class before building it. Pay SMS codes that the server prints are read back from CONSOLE, which
 * watchConsole fills by teeing System.out. QR images are decoded with ZXing and compared with the
 * order id.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.DecodeHintType;
import com.google.zxing.qrcode.QRCodeReader;
import com.misatia.uomanage.bean.PayMethodBean;
import com.misatia.uomanage.dialog.PaymentDialog;
import com.misatia.uomanage.fragment.OrderFragment;
import com.misatia.uomanage.home.GoodsSellActivity;
import com.misatia.uomanage.home.GoodsSubmitOrderActivity;
import com.misatia.uomanage.home.ConfirmCodeActivity;
import com.misatia.uomanage.home.OpenCardActivity;
import com.misatia.uomanage.home.PayOrderActivity;
import com.misatia.uomanage.home.PaymentCodeActivity;
import com.misatia.uomanage.home.PaymentOkActivity;


import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.time.Duration;

/** Payment, goods sales (member cards: MemberCardTest). */
@RunWith(RobolectricTestRunner.class)
public class PaymentAndGoodsTest {
  /**
   * Phone number of the venue operator account that fromHome logs in with.
   */
  static final String OPERATOR = "13800000001";

  /**
   * Started once for the class, and every test here sends its requests to it.
   */
  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /** Waits for the next screen the activity starts (skipping MainActivity's permission request). */
  static Intent next(Activity a) throws Exception {
    // A one-element array lets the lambda hand the intent out, and once it is set the condition
    // stays true.
    Intent[] found = new Intent[1];
    waitFor(() -> {
      // getNextStartedActivity removes the intent it returns, so an intent without a component,
      // such as a permission request, is dropped and the wait moves on to the next one.
      Intent i = shadowOf(a).getNextStartedActivity();
      if (i != null && i.getComponent() != null) found[0] = i;
      return found[0] != null;
    });
    return found[0];
  }

  static <T extends Activity> T open(Class<T> cls, Intent i) {
    // Fails with both class names when the started screen is not the expected one, before any
    // activity is built.
    assertEquals(cls.getName(), i.getComponent().getClassName());
    // setup() runs the activity through create, start, resume and visible, so its views can be
    // found and clicked at once.
    return Robolectric.buildActivity(cls, i).setup().get();
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Logs in as the venue operator and taps a tile of the home tab. */
  static Intent fromHome(int tile) throws Exception {
    // Each call logs in again and builds a fresh MainActivity, so every helper that starts from
    // home begins on the home tab.
    MainActivity main = open(MainActivity.class, AppTestSupport.login(OPERATOR));
    click(main.findViewById(tile));
    return next(main);
  }

  /** Home "商品售卖": the goods list of the server, a row's "+" taps fill the cart. */
  static GoodsSellActivity goodsScreen() throws Exception {
    GoodsSellActivity sell = open(GoodsSellActivity.class, fromHome(R.id.ll_sell));
    ListView list = sell.findViewById(R.id.lv_data);
    // the categories come in their own answer, which may come later
    waitFor(() -> list.getAdapter().getCount() > 0);
    AppTestSupport.settle();
    return sell;
  }

  static void addToCart(GoodsSellActivity sell, String name, int times) {
    ListView list = sell.findViewById(R.id.lv_data);
    // Row views are taken by adapter index, so the goods must be among the rows laid out from the
    // top of the list; an unknown name ends in AssertionError.
    for (int k = 0; k < list.getAdapter().getCount(); k++) {
      android.view.View row = list.getChildAt(k);
      if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
        for (int t = 0; t < times; t++) {
          // The row view is fetched again for every tap, so each tap goes to whatever view holds
          // row k at that moment.
          click(list.getChildAt(k).findViewById(R.id.tv_add));
        }
        return;
      }
    }
    throw new AssertionError("no goods " + name);
  }

  /** Submits the cart on the confirm screen, with the customer looked up by phone if given. */
  static PayOrderActivity submitCart(GoodsSellActivity sell, String phone) throws Exception {
    click(sell.findViewById(R.id.tv_submit));
    GoodsSubmitOrderActivity submit = open(GoodsSubmitOrderActivity.class, next(sell));
    // With a phone, the customer is looked up first and the wait ends once the balance line
    // appears; with null, the order is submitted without a customer.
    if (phone != null) {
      ((EditText) submit.findViewById(R.id.et_phone)).setText(phone);
      click(submit.findViewById(R.id.tv_getmsg));
      waitFor(() -> text(submit, R.id.tv_member_balance).startsWith("会员余额"));
    }
    click(submit.findViewById(R.id.tv_confirm));
    return open(PayOrderActivity.class, next(submit));
  }

  /** Picks a pay method by its name in the method dialog. */
  static void chooseMethod(PayOrderActivity pay, String name) {
    // Opens the pay-method dialog, and the newest dialog shown is taken to be that dialog.
    click(pay.findViewById(R.id.tv_more_paymethod));
    Dialog dialog = ShadowDialog.getLatestDialog();
    ListView list = dialog.findViewById(R.id.order_list);
    for (int k = 0; k < list.getAdapter().getCount(); k++) {
      if (name.equals(((PayMethodBean) list.getAdapter().getItem(k)).getPayName())) {
        // Adapter positions count from the top of the data, but child views count from the first
        // visible row, so the offset turns position k into the child to click.
        click(list.getChildAt(k - list.getFirstVisiblePosition()));
        return;
      }
    }
    throw new AssertionError("method not offered: " + name);
  }

  @Test
  public void sellGoodsForCashThenOpenTheGoodsOrders() throws Exception {
    GoodsSellActivity sell = goodsScreen();
    addToCart(sell, "矿泉水", 2);
    addToCart(sell, "手胶", 1);
    // 2 × 矿泉水 plus 1 × 手胶 gives 3 items; at 6.00 for the pair and 15.00 for 手胶, the sum is ¥21.00.
    assertEquals("3", text(sell, R.id.tv_amout));
    assertEquals("¥21.00", text(sell, R.id.tv_sum));

    PayOrderActivity pay = submitCart(sell, null);
    assertEquals("¥21.00", text(pay, R.id.tv_pay_price));
    chooseMethod(pay, "现金支付");
    click(pay.findViewById(R.id.tv_pay));
    PaymentOkActivity ok = open(PaymentOkActivity.class, next(pay));

    click(ok.findViewById(R.id.tv_order));
    MainActivity main = open(MainActivity.class, next(ok));
    // The order button on the success screen returns home with the order tab selected and the
    // order fragment showing.
    assertTrue(main.findViewById(R.id.btn_stadium_order).isSelected());
    assertTrue(visibleFragment(main) instanceof OrderFragment);

    // a failed payment offers 重新支付, which returns to the payment screen
    PaymentOkActivity failed = open(PaymentOkActivity.class,
        new Intent(pay, PaymentOkActivity.class).putExtra("status", 1));
    // With status 1 the same button reads 重新支付, and tapping it only finishes the screen, which
    // uncovers the payment screen below it.
    assertEquals("重新支付", text(failed, R.id.tv_order));
    click(failed.findViewById(R.id.tv_order));
    assertTrue(failed.isFinishing());
  }

  @Test
  public void goodsAreBrowsedByCategoryAndTheCartDialogChecksOut() throws Exception {
    GoodsSellActivity sell = goodsScreen();
    ListView list = sell.findViewById(R.id.lv_data);
    // Row count with every category shown, used later to tell when 全部分类 has been restored.
    int all = list.getAdapter().getCount();
    click(sell.findViewById(R.id.tvall));
    // The category picker is a PopupWindow, and the application's shadow gives the latest one.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    GridView grid = popup.getContentView().findViewById(R.id.gridview);
    click(grid.getChildAt(2)); // 球具
    // The 球具 category holds two goods, so the list is ready once it shows exactly two rows.
    waitFor(() -> list.getAdapter().getCount() == 2);
    assertEquals("球具", text(sell, R.id.tv_category));
    addToCart(sell, "网球(3只装)", 2);

    click(sell.findViewById(R.id.tvall));
    click(((GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.gridview)).getChildAt(0)); // 全部分类
    waitFor(() -> list.getAdapter().getCount() == all);
    addToCart(sell, "运动饮料", 1);

    click(sell.findViewById(R.id.ll_shopcar));
    Dialog cart = ShadowDialog.getLatestDialog();
    // The cart keeps goods across category changes: 2 × 网球 at 45.00 plus 1 × 运动饮料 at 6.00 gives 3
    // items and 90.00 + 6.00 = ¥96.00.
    assertEquals("3", ((TextView) cart.findViewById(R.id.goods_count)).getText().toString());
    assertEquals("¥96.00", ((TextView) cart.findViewById(R.id.total_money)).getText().toString());
    click(cart.findViewById(R.id.tv_checkout));
    GoodsSubmitOrderActivity submit = open(GoodsSubmitOrderActivity.class, next(sell));
    // Checking out from the cart dialog reaches the same confirm screen as the submit button, with
    // the same sum.
    assertEquals("¥96.00", text(submit, R.id.tv_sum_price));
  }

  @Test
  public void goodsSaleRefusesAnEmptyCartAndABadCustomerPhone() throws Exception {
    GoodsSellActivity sell = goodsScreen();
    // With an empty cart, neither submit nor the cart button opens anything; each only shows a
    // toast.
    click(sell.findViewById(R.id.tv_submit));
    assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    click(sell.findViewById(R.id.ll_shopcar));
    assertEquals("空空如也~~~", ShadowToast.getTextOfLatestToast());

    addToCart(sell, "矿泉水", 1);
    click(sell.findViewById(R.id.tv_submit));
    GoodsSubmitOrderActivity submit = open(GoodsSubmitOrderActivity.class, next(sell));
    // Looking up with an empty phone field, and then with a ten-digit number starting with 2,
    // gives two different toasts.
    click(submit.findViewById(R.id.tv_getmsg));
    assertEquals("无效获取，麻烦检查输入信息", ShadowToast.getTextOfLatestToast());
    ((EditText) submit.findViewById(R.id.et_phone)).setText("2390000010");
    click(submit.findViewById(R.id.tv_getmsg));
    assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void leavingThePayScreenCancelsTheOrder() throws Exception {
    GoodsSellActivity sell = goodsScreen();
    addToCart(sell, "矿泉水", 1);
    PayOrderActivity pay = submitCart(sell, null);
    // The back arrow asks first, and confirming in that dialog cancels the order and closes the
    // screen.
    click(pay.findViewById(R.id.iv_back));
    Dialog confirm = ShadowDialog.getLatestDialog();
    click(confirm.findViewById(R.id.tv_confirm));
    // Closing waits on the answer to the cancel, so the test waits for isFinishing instead of
    // checking at once.
    waitFor(pay::isFinishing);
    assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
  }

  /** The member card pays after the SMS code; the server takes the sum less the card's goods discount. */
  @Test
  public void memberCardPaysAfterTheSmsCodeWithTheCardDiscount() throws Exception {
    String phone = "13900000101";
    // Balance read from the member screen before the sale, to compare after payment.
    String before = memberBalance(phone);
    GoodsSellActivity sell = goodsScreen();
    addToCart(sell, "矿泉水", 2); // 6.00, card discount 0.95
    addToCart(sell, "手胶", 1);   // 15.00, no card discount
    PayOrderActivity pay = submitCart(sell, phone);
    chooseMethod(pay, "会员卡");
    // Price with the card: 矿泉水 6.00 × 0.95 = 5.70, plus 手胶 15.00 undiscounted, gives ¥20.70.
    assertEquals("¥20.70", text(pay, R.id.tv_pay_price));
    click(pay.findViewById(R.id.tv_pay));
    ConfirmCodeActivity confirm = open(ConfirmCodeActivity.class, next(pay));
    // The code is read only after the tap on pay, which is what has it sent.
    String code = smsCode(phone);

    // Tries an empty code, then a wrong one with a leading x, and only then the right code.
    click(confirm.findViewById(R.id.tv_confirm));
    assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
    ((EditText) confirm.findViewById(R.id.etPhone)).setText("x" + code);
    click(confirm.findViewById(R.id.tv_confirm));
    waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    ((EditText) confirm.findViewById(R.id.etPhone)).setText(code);
    click(confirm.findViewById(R.id.tv_confirm));
    open(PaymentOkActivity.class, next(confirm));

    // BigDecimal.equals compares scale as well as value, so the balance text must keep two
    // decimals, like 20.70, for this check to pass.
    assertEquals(new BigDecimal(before).subtract(new BigDecimal("20.70")), new BigDecimal(memberBalance(phone)));
  }

  /** The ten-year card holds less than the sum (status 3306); the rest is taken from the inside balance. */
  @Test
  public void tenYearCardShortfallIsCoveredFromTheInsideBalance() throws Exception {
    String phone = "13900000102";
    GoodsSellActivity sell = goodsScreen();
    addToCart(sell, "网球(3只装)", 1); // 45.00; the card holds 20.00 + 10.00 gift
    PayOrderActivity pay = submitCart(sell, phone);
    chooseMethod(pay, "10周年尊享卡");
    click(pay.findViewById(R.id.tv_pay));
    ConfirmCodeActivity confirm = open(ConfirmCodeActivity.class, next(pay));
    ((EditText) confirm.findViewById(R.id.etPhone)).setText(smsCode(phone));
    click(confirm.findViewById(R.id.tv_confirm));
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
    Dialog shortfall = ShadowDialog.getLatestDialog();
    // Shortfall is 45.00 − (20.00 + 10.00) = ¥15.00, and the option row shows the other balance of
    // 100.00.
    assertEquals("¥15.00", ((TextView) shortfall.findViewById(R.id.tv_amount)).getText().toString());
    assertEquals("(100.00元)", ((TextView) shortfall.findViewById(R.id.tv_yuan)).getText().toString());
    // Option 0 takes the 15.00 from that balance, leaving 100.00 − 15.00 = 85.00, which the member
    // screen check below expects.
    click(shortfall.findViewById(R.id.cb_option_0));
    open(PaymentOkActivity.class, next(confirm));

    OpenCardActivity member = memberScreen(phone);
    assertEquals("inside余额: ¥85.00", text(member, R.id.tv_inside_balance));
  }

  /** The QR code carries the server's payment string; once paid the app goes on, then home. */
  @Test
  public void qrCodePaymentWaitsForThePaymentThenGoesHome() throws Exception {
    GoodsSellActivity sell = goodsScreen();
    addToCart(sell, "运动饮料", 2);
    PayOrderActivity pay = submitCart(sell, null);
    // orderMainId from the pay screen's intent is the id the QR string must contain.
    String orderId = pay.getIntent().getStringExtra("orderMainId");
    // With no customer, the pay method shown first is the QR one, so pay goes straight to the code
    // screen.
    assertEquals("微信", text(pay, R.id.tv_paymethod));
    click(pay.findViewById(R.id.tv_pay));
    PaymentCodeActivity qr = open(PaymentCodeActivity.class, next(pay));
    waitFor(() -> ((ImageView) qr.findViewById(R.id.iv_code)).getDrawable() != null);
    // 2 × 运动饮料 at 6.00 each gives ¥12.00.
    assertEquals("¥12.00", text(qr, R.id.tv_pay));
    Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
    // The decoded text must begin with the fixed prefix, UO, the order id and T; anything after T
    // is not checked.
    assertTrue(decode(bitmap).startsWith("weixin://wxpay/bizpayurl?pr=UO" + orderId + "T"));

    // Waits for the code screen's own polling to report the payment before the success screen is
    // built.
    PaymentOkActivity ok = open(PaymentOkActivity.class, paidFrom(qr));
    assertEquals("返回首页", text(ok, R.id.tv_homeback));
    click(ok.findViewById(R.id.tv_homeback));
    MainActivity main = open(MainActivity.class, next(ok));
    // Going home from the success screen selects the home tab button.
    assertTrue(main.findViewById(R.id.btn_stadium_home).isSelected());
  }

  /** From a shortfall: the rest of a ten-year card payment is paid by a QR code. */
  @Test
  public void tenYearCardShortfallPaidByQrCode() throws Exception {
    String phone = "13900000104";
    GoodsSellActivity sell = goodsScreen();
    addToCart(sell, "手胶", 1); // 15.00; the card holds 5.00
    PayOrderActivity pay = submitCart(sell, phone);
    chooseMethod(pay, "10周年尊享卡");
    click(pay.findViewById(R.id.tv_pay));
    ConfirmCodeActivity confirm = open(ConfirmCodeActivity.class, next(pay));
    ((EditText) confirm.findViewById(R.id.etPhone)).setText(smsCode(phone));
    click(confirm.findViewById(R.id.tv_confirm));
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
    // Option 4 of the shortfall dialog pays the rest by QR code instead of from a balance.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.cb_option_4));
    PaymentCodeActivity qr = open(PaymentCodeActivity.class, next(confirm));
    waitFor(() -> ((ImageView) qr.findViewById(R.id.iv_code)).getDrawable() != null);
    // 15.00 less the 5.00 on the card leaves ¥10.00 for the code.
    assertEquals("¥10.00", text(qr, R.id.tv_pay));
    Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
    // The rest gets its own payment string, which must start with a prefix ending in the order id.
    assertTrue(decode(bitmap).startsWith("https://pay.example/extra?order=" + pay.getIntent().getStringExtra("orderMainId")));
    open(PaymentOkActivity.class, paidFrom(qr));
  }

  /** Runs the QR screen's 3-second poll of check.do until the stand-in server counts the code as paid. */
  static Intent paidFrom(PaymentCodeActivity qr) throws Exception {
    // Gives up after 15 seconds of real time.
    long end = System.currentTimeMillis() + 15000;
    while (System.currentTimeMillis() < end) {
      // Real time passes between rounds so the server can answer.
      Thread.sleep(500);
      // Moves the main looper's clock 3 seconds, so the screen's next poll comes due and runs.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      // Called with a condition that holds at once, so it returns after its first check.
      waitFor(() -> true);
      // A started intent with a component means the app has moved on after payment; until then the
      // loop repeats.
      Intent i = shadowOf(qr).getNextStartedActivity();
      if (i != null && i.getComponent() != null) return i;
    }
    throw new AssertionError("QR payment not reported");
  }

  // ---- helpers ------------------------------------------------------------------------------

  static android.support.v4.app.Fragment visibleFragment(MainActivity main) {
    // Returns the first visible fragment of the support manager, or null when none is visible.
    for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f.isVisible()) return f;
    }
    return null;
  }

  /** Home "会员充值/开卡" with a customer looked up in recharge mode. */
  static OpenCardActivity memberScreen(String phone) throws Exception {
    OpenCardActivity card = open(OpenCardActivity.class, fromHome(R.id.ll_open_card));
    ((EditText) card.findViewById(R.id.et_phone)).setText(phone);
    // The latest dialog before the lookup, so that a new dialog can be told from an old one.
    Dialog before = ShadowDialog.getLatestDialog();
    click(card.findViewById(R.id.tv_getmsg));
    // A balance appearing ends the wait, and so does a different dialog becoming the latest.
    waitFor(() -> text(card, R.id.tv_member_balance).length() > 0 || ShadowDialog.getLatestDialog() != before);
    return card;
  }

  static String memberBalance(String phone) throws Exception {
    // Strips the label so only the number remains, ready for BigDecimal.
    return text(memberScreen(phone), R.id.tv_member_balance).replace("会员余额: ¥", "");
  }

  /** The pay SMS code the stand-in server printed for the phone. */
  static String smsCode(String phone) throws Exception {
    String prefix = "pay SMS code for " + phone + ": ";
    // Waits until the console shows a code line for this phone.
    waitFor(() -> CONSOLE.toString().contains(prefix));
    String out = CONSOLE.toString();
    // lastIndexOf picks the newest code for the phone when several were printed during the run.
    int at = out.lastIndexOf(prefix) + prefix.length();
    // Takes exactly six characters after the prefix, so codes are read as six long.
    return out.substring(at, at + 6);
  }

  static String decode(Bitmap bitmap) throws Exception {
    int w = bitmap.getWidth(), h = bitmap.getHeight();
    // getPixels fills one ARGB int per pixel, row by row with stride w, as RGBLuminanceSource
    // expects.
    int[] pixels = new int[w * h];
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    // PURE_BARCODE tells the reader that the image holds only the code, so it reads it without
    // searching the image for one.
    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
        Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
  }

  /**
   * Copy of everything written to System.out since watchConsole; all tests of the class share it,
   * and it is never cleared.
   */
  static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();
  /**
   * The original System.out, put back by restoreConsole.
   */
  static PrintStream systemOut;

  @BeforeClass
  public static void watchConsole() {
    systemOut = System.out;
    // Autoflush is on, so each println reaches CONSOLE at once.
    System.setOut(new PrintStream(new TeeOutputStream(systemOut, CONSOLE), true));
  }

  @AfterClass
  public static void restoreConsole() {
    System.setOut(systemOut);
  }

  /**
   * Writes every byte to a first and then to b; both write methods are synchronized, so writes
   * from different threads cannot interleave between the two copies.
   */
  static final class TeeOutputStream extends OutputStream {
    private final OutputStream a, b;

    TeeOutputStream(OutputStream a, OutputStream b) {
      this.a = a;
      this.b = b;
    }

    @Override
    public synchronized void write(int x) throws IOException {
      a.write(x);
      b.write(x);
    }

    @Override
    public synchronized void write(byte[] buf, int off, int len) throws IOException {
      a.write(buf, off, len);
      b.write(buf, off, len);
    }
  }
}
