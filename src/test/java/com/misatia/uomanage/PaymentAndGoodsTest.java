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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.bean.PayMethodBean;
import com.misatia.uomanage.fragment.OrderFragment;
import com.misatia.uomanage.home.GoodsSellActivity;
import com.misatia.uomanage.home.GoodsSubmitOrderActivity;
import com.misatia.uomanage.home.PayOrderActivity;
import com.misatia.uomanage.home.PaymentOkActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J24 collect payment, J27 payment success, J28 browse goods into a cart, J29 sell the cart. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAndGoodsTest {
  static final String OPERATOR = "13800000001";

  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  /** Waits for the next screen the activity starts (skipping MainActivity's permission request). */
  static Intent next(Activity a) throws Exception {
    Intent[] found = new Intent[1];
    waitFor(() -> {
      Intent i = shadowOf(a).getNextStartedActivity();
      if (i != null && i.getComponent() != null) found[0] = i;
      return found[0] != null;
    });
    return found[0];
  }

  static <T extends Activity> T open(Class<T> cls, Intent i) {
    assertEquals(cls.getName(), i.getComponent().getClassName());
    return Robolectric.buildActivity(cls, i).setup().get();
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Logs in as the venue operator and taps a tile of the home tab. */
  static Intent fromHome(int tile) throws Exception {
    MainActivity main = open(MainActivity.class, AppTestSupport.login(OPERATOR));
    click(main.findViewById(tile));
    return next(main);
  }

  /** Home "商品售卖": the goods list of the server, a row's "+" taps fill the cart. */
  static GoodsSellActivity goodsScreen() throws Exception {
    GoodsSellActivity sell = open(GoodsSellActivity.class, fromHome(R.id.ll_sell));
    ListView list = sell.findViewById(R.id.lv_data);
    waitFor(() -> list.getAdapter().getCount() > 0);
    return sell;
  }

  static void addToCart(GoodsSellActivity sell, String name, int times) {
    ListView list = sell.findViewById(R.id.lv_data);
    for (int k = 0; k < list.getAdapter().getCount(); k++) {
      android.view.View row = list.getAdapter().getView(k, null, list);
      if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
        for (int t = 0; t < times; t++) {
          click(list.getAdapter().getView(k, null, list).findViewById(R.id.tv_add));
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
    if (phone != null) {
      ((EditText) submit.findViewById(R.id.et_phone)).setText(phone);
      click(submit.findViewById(R.id.tv_getmsg));
      waitFor(() -> text(submit, R.id.tv_user_type).contains("储值卡") || text(submit, R.id.tv_user_type).contains("非会员"));
    }
    click(submit.findViewById(R.id.tv_confirm));
    return open(PayOrderActivity.class, next(submit));
  }

  /** Picks a pay method by its name in the method dialog. */
  static void chooseMethod(PayOrderActivity pay, String name) {
    click(pay.findViewById(R.id.tv_more_paymethod));
    Dialog dialog = ShadowDialog.getLatestDialog();
    ListView list = dialog.findViewById(R.id.order_list);
    for (int k = 0; k < list.getAdapter().getCount(); k++) {
      if (name.equals(((PayMethodBean) list.getAdapter().getItem(k)).getPayName())) {
        list.performItemClick(list.getAdapter().getView(k, null, list), k, k);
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
    assertEquals("3", text(sell, R.id.tv_amout));
    assertEquals("¥21.00", text(sell, R.id.tv_sum));

    PayOrderActivity pay = submitCart(sell, null);
    assertEquals("¥21.00", text(pay, R.id.tv_pay_price));
    chooseMethod(pay, "现金支付");
    click(pay.findViewById(R.id.tv_pay));
    PaymentOkActivity ok = open(PaymentOkActivity.class, next(pay));

    click(ok.findViewById(R.id.tv_order));
    MainActivity main = open(MainActivity.class, next(ok));
    assertTrue(main.findViewById(R.id.btn_stadium_order).isSelected());
    OrderFragment orders = null;
    for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof OrderFragment && f.isVisible()) orders = (OrderFragment) f;
    }
    assertNotNull(orders);
  }
}
