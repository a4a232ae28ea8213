/*
 * Robolectric tests of order lists and order details for the venue operator and the event
 * operator, against a server started once per class. ordersTab opens the orders tab of the main
 * screen, and pickStatus chooses a status in the category popup; rowWith finds rows by orderMainId
 * where the adapter holds NewOrderBean items, while chargeBackRow and hasText search rendered row
 * text where it does not. Every detail, registrant list, reject form and gallery is built from the
 * intent the previous tap recorded, fetched through next. Several tests change orders on the
 * server, so later steps depend on the state earlier steps left.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.row;
import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.uomanage.bean.NewOrderBean;
import com.misatia.uomanage.match.Image.Gallery2Activity;
import com.misatia.uomanage.mine.ActivityOrderDetailActivity;
import com.misatia.uomanage.mine.ChargeBackListActivity;
import com.misatia.uomanage.mine.MatchOrderDetailActivity;
import com.misatia.uomanage.mine.OrderListActivity;
import com.misatia.uomanage.mine.RejectReasonActivity;
import com.misatia.uomanage.order.ApplyListActivity;
import com.misatia.uomanage.order.OrderDetailActivity;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Browse orders, open one, refund, see registrants, the personal order lists. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /** Logs in as the venue operator and taps the Orders tab of the main screen. */
  static MainActivity ordersTab() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.login("13800000001")).setup().get();
    click(main.findViewById(R.id.btn_stadium_order));
    // Starts recorded so far are discarded, so next(main) later returns only what the test's own
    // taps start.
    shadowOf(main).clearNextStartedActivities();
    // a list's answer fills the tab shown when it arrives, so the first tab's load is awaited
    AppTestSupport.settle();
    return main;
  }

  /**
   * Waits until the list has an adapter with at least one row.
   */
  static void waitRows(ListView list) throws Exception {
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
  }

  /** Picks a status in the category popup of the order list. */
  static void pickStatus(MainActivity main, String name) throws Exception {
    click(main.findViewById(R.id.ll_all_order));
    AppTestSupport.settle(); // the popup's counts
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    GridView grid = popup.getContentView().findViewById(R.id.gridview);
    ListAdapter adapter = grid.getAdapter();
    for (int k = 0; k < adapter.getCount(); k++) {
      // The grid item's view is reached through its position minus the first visible one and
      // matched on its shown name; the first match is tapped, and no match raises an
      // AssertionError.
      View row = grid.getChildAt(k - grid.getFirstVisiblePosition());
      if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
        click(row);
        return;
      }
    }
    throw new AssertionError("no status " + name);
  }

  /**
   * Pops the oldest recorded start of the activity, or null when none is left.
   */
  static Intent next(Activity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }

  /**
   * Compares each row's orderMainId and returns the first match or -1; tests wait for both
   * appearing and disappearing rows.
   */
  static int rowWith(ListView list, long orderMainId) {
    for (int k = 0; k < list.getAdapter().getCount(); k++) {
      if (((NewOrderBean) list.getAdapter().getItem(k)).orderMainId == orderMainId) {
        return k;
      }
    }
    return -1;
  }

  @Test
  public void browseOrdersByTypeAndStatus() throws Exception {
    MainActivity main = ordersTab();
    ListView stadium = main.findViewById(R.id.lv_stadium);
    waitRows(stadium);
    pickStatus(main, "已消费");
    // Order 5001 leaving the list shows the filtered answer has replaced the unfiltered rows;
    // every remaining row must then have orderType 14 and payStatus 5.
    waitFor(() -> rowWith(stadium, 5001) < 0);
    for (int k = 0; k < stadium.getAdapter().getCount(); k++) {
      NewOrderBean bean = (NewOrderBean) stadium.getAdapter().getItem(k);
      assertEquals(14, bean.orderType);
      assertEquals(5, bean.payStatus);
    }
    click(main.findViewById(R.id.ll_member_order));
    ListView member = main.findViewById(R.id.lv_member);
    waitFor(() -> rowWith(member, 5006) >= 0);
    // After switching to the member tab the category label reads 全部订单, even though a status was
    // picked on the stadium tab.
    assertEquals("全部订单", ((TextView) main.findViewById(R.id.tv_category)).getText().toString());
  }

  @Test
  public void openGoodsOrderDetail() throws Exception {
    MainActivity main = ordersTab();
    click(main.findViewById(R.id.ll_goods_order));
    ListView goods = main.findViewById(R.id.lv_goods);
    waitFor(() -> goods.getAdapter().getCount() > 0 && rowWith(goods, 5007) >= 0);
    click(row(goods, rowWith(goods, 5007)));
    Intent intent = next(main);
    assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
    OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    ListView lines = detail.findViewById(R.id.lv_data);
    waitRows(lines);
    // The goods detail lists two lines and shows the paid total.
    assertEquals(2, lines.getAdapter().getCount());
    assertEquals("实付金额: ¥21.00", ((TextView) detail.findViewById(R.id.tv_goods_sum)).getText().toString());
  }

  @Test
  public void approveCustomerRefundRequestFromList() throws Exception {
    MainActivity main = ordersTab();
    ListView stadium = main.findViewById(R.id.lv_stadium);
    waitRows(stadium);
    pickStatus(main, "申请退款");
    waitFor(() -> rowWith(stadium, 5016) >= 0);
    // The refund button inside order 5016's row raises a confirm dialog, and once confirmed the
    // order leaves the refund-request list.
    click(row(stadium, rowWith(stadium, 5016)).findViewById(R.id.tv_refund));
    Dialog confirm = ShadowDialog.getLatestDialog();
    click(confirm.findViewById(R.id.tv_confirm));
    waitFor(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
    waitFor(() -> rowWith(stadium, 5016) < 0);
  }

  /**
   * Builds the activity order detail directly with index 4 and orderMainId 5018 and waits for the
   * given status text; as the server keeps state, each call sees whatever the previous step left.
   */
  static OrderDetailActivity activityOrder(String status) throws Exception {
    OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
        new Intent().putExtra("index", 4).putExtra("orderMainId", "5018")).setup().get();
    waitFor(() -> ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString().equals(status));
    return detail;
  }

  @Test
  public void refundRulesOnOrderDetail() throws Exception {
    AppTestSupport.login("13800000001");
    // An activity order with a refund request: only the decision is offered; refusing needs a reason.
    OrderDetailActivity asked = activityOrder("退款申请中");
    assertEquals("活动类型: 网球,入门", ((TextView) asked.findViewById(R.id.tv_match_username)).getText().toString());
    assertEquals(View.VISIBLE, asked.findViewById(R.id.pay_pass_layout).getVisibility());
    // While a refund is requested only the decision layout shows and the refund button is hidden.
    assertEquals(View.GONE, asked.findViewById(R.id.tv_oder_submit).getVisibility());
    click(asked.findViewById(R.id.order_refused_tv));
    Dialog reason = ShadowDialog.getLatestDialog();
    click(reason.findViewById(R.id.confirm));
    assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
    // Confirming without a reason only shows a toast and leaves the dialog open.
    assertTrue(reason.isShowing());
    ((EditText) reason.findViewById(R.id.reason)).setText("活动已开始，不予退款");
    click(reason.findViewById(R.id.confirm));
    waitFor(asked::isFinishing);
    assertEquals("处理成功", ShadowToast.getTextOfLatestToast());

    // Refused, the order is to be used again and can be refunded; a second screen still showing
    // the old state is refused by the server.
    OrderDetailActivity first = activityOrder("订单待消费");
    // Both screens are loaded in the same state before either acts, so the second still offers a
    // refund after the first has asked for one.
    OrderDetailActivity stale = activityOrder("订单待消费");
    assertEquals(View.GONE, first.findViewById(R.id.pay_pass_layout).getVisibility());
    click(first.findViewById(R.id.tv_oder_submit));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    waitFor(first::isFinishing);
    assertEquals("发起退款成功", ShadowToast.getTextOfLatestToast());
    click(stale.findViewById(R.id.tv_oder_submit));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    // The stale screen's request is refused by the server with a toast, and the screen stays open.
    waitFor(() -> "当前订单状态不能退款".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(!stale.isFinishing());
    // The last wait proves the first screen's refund reached the server.
    activityOrder("订单已退款");
  }

  @Test
  public void seeRegistrantsOfMatchOrder() throws Exception {
    MainActivity main = ordersTab();
    click(main.findViewById(R.id.ll_apply_order));
    ListView other = main.findViewById(R.id.lv_other);
    waitFor(() -> other.getAdapter().getCount() > 0 && rowWith(other, 5008) >= 0);
    int pos = rowWith(other, 5008);
    click(row(other, pos));
    OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next(main)).setup().get();
    // The watch button and a registrant's name appear only after the match order detail has
    // loaded.
    waitFor(() -> detail.findViewById(R.id.tv_watch).getVisibility() == View.VISIBLE
        && ((TextView) detail.findViewById(R.id.tv_match_username)).getText().toString().contains("赵六"));
    assertEquals("组别名称: 业余组", ((TextView) detail.findViewById(R.id.tv_match_group)).getText().toString());
    click(detail.findViewById(R.id.tv_watch));
    ApplyListActivity list = Robolectric.buildActivity(ApplyListActivity.class, next(detail)).setup().get();
    // The identity card views exist only once the registrant list has been filled.
    waitFor(() -> list.findViewById(R.id.identity_card_iv) != null);
    assertTrue(((TextView) list.findViewById(R.id.identity_card_tv)).getText().toString().contains("440301199801010011"));
    android.widget.ImageView idPhoto = list.findViewById(R.id.identity_card_iv);
    // The photo counts as loaded once it is a bitmap of the served width.
    waitFor(() -> idPhoto.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
        && ((android.graphics.drawable.BitmapDrawable) idPhoto.getDrawable()).getBitmap().getWidth() == 320);
    click(list.findViewById(R.id.identity_card_iv));
    Intent photo = next(list);
    assertEquals(Gallery2Activity.class.getName(), photo.getComponent().getClassName());
    // The gallery receives the photo's relative path as the first element of imgUrls.
    assertEquals("upload/apply/5008-id.jpg", photo.getStringArrayExtra("imgUrls")[0]);
    Robolectric.buildActivity(Gallery2Activity.class, photo).setup();
  }

  @Test
  public void personalOrderListsOpenTheirDetails() throws Exception {
    // venue operator, MineFragment's 待消费 entry: field orders open the booking detail by omId
    Robolectric.buildActivity(MainActivity.class, AppTestSupport.login("13800000001")).setup();
    OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class,
        new Intent().putExtra("orderStatus", "3")).setup().get();
    ListView list = orders.findViewById(R.id.order_list_view);
    waitRows(list);
    click(row(list, 0));
    Intent detail = next(orders);
    assertEquals(StadiumOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertTrue(detail.getStringExtra("omId").matches("\\d+"));
    // the tabs 退款中 and 已完成 list the orders whose rows read 退款中 and 已消费
    android.view.ViewGroup tabs = (android.view.ViewGroup) orders.findViewById(R.id.tab_all).getParent();
    for (String[] tab : new String[][] {{"退款中", "退款中"}, {"已完成", "已消费"}}) {
      for (int k = 0; k < tabs.getChildCount(); k++) {
        if (hasText(tabs.getChildAt(k), tab[0])) {
          click(tabs.getChildAt(k));
        }
      }
      waitFor(() -> {
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
          // Rows are built through getView and must each contain the expected status text; the
          // final count check keeps an empty list from passing.
          if (!hasText(list.getAdapter().getView(k, null, list), "态：" + tab[1])) {
            return false;
          }
        }
        return list.getAdapter().getCount() > 0;
      });
    }

    // event operator, 全部订单: match registrations open the match order detail
    Robolectric.buildActivity(MainActivity.class, AppTestSupport.login("13800000002")).setup();
    OrderListActivity matchOrders = Robolectric.buildActivity(OrderListActivity.class,
        new Intent().putExtra("orderStatus", "")).setup().get();
    ListView matchList = matchOrders.findViewById(R.id.order_list_view);
    // chargeBackRow matches text, so the order number is given as a string here.
    waitFor(() -> matchList.getAdapter() != null && chargeBackRow(matchList, "5008") >= 0);
    int pos = chargeBackRow(matchList, "5008");
    click(row(matchList, pos));
    MatchOrderDetailActivity match = Robolectric.buildActivity(MatchOrderDetailActivity.class, next(matchOrders)).setup().get();
    waitFor(() -> ((TextView) match.findViewById(R.id.order_tv_ordernumber)).getText().toString().endsWith("5008"));

    // activity orders of the charge-back list open the activity order detail
    ActivityOrderDetailActivity activity = Robolectric.buildActivity(ActivityOrderDetailActivity.class,
        new Intent().putExtra("orderMainId", "5018")).setup().get();
    waitFor(() -> ((TextView) activity.findViewById(R.id.order_no_tv)).getText().toString().endsWith("5018"));
    assertEquals("周末亲子网球体验活动", ((TextView) activity.findViewById(R.id.id_course_choice_name_tv)).getText().toString());
  }

  @Test
  public void chargeBackRejectNeedsReason() throws Exception {
    Robolectric.buildActivity(MainActivity.class, AppTestSupport.login("13800000001")).setup();
    OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class,
        new Intent().putExtra("orderStatus", "")).setup().get();
    click(orders.findViewById(R.id.refund_btn));
    ChargeBackListActivity backs = Robolectric.buildActivity(ChargeBackListActivity.class, next(orders)).setup().get();
    ListView backList = backs.findViewById(R.id.lv_order);
    waitFor(() -> backList.getAdapter() != null && chargeBackRow(backList, "5017") >= 0);
    // The refute button in order 5017's row starts the reject reason screen.
    click(row(backList, chargeBackRow(backList, "5017")).findViewById(R.id.order_tv_refute));
    RejectReasonActivity reject = Robolectric.buildActivity(RejectReasonActivity.class, next(backs)).setup().get();
    click(reject.findViewById(R.id.reason_confirm));
    // An empty reason only shows a toast; the second confirm with text submits and closes the
    // screen.
    assertEquals("请填写驳回原因", ShadowToast.getTextOfLatestToast());
    ((EditText) reject.findViewById(R.id.reason_input)).setText("场地已按时开放");
    click(reject.findViewById(R.id.reason_confirm));
    waitFor(reject::isFinishing);
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    // The reject screen starts a new charge-back list on closing, in which order 5017 no longer
    // appears.
    ChargeBackListActivity after = Robolectric.buildActivity(ChargeBackListActivity.class, next(reject)).setup().get();
    ListView afterList = after.findViewById(R.id.lv_order);
    waitFor(() -> afterList.getAdapter() != null && afterList.getAdapter().getCount() > 0);
    assertEquals(-1, chargeBackRow(afterList, "5017"));
    click(after.findViewById(R.id.ll_offer));   // 退款中: a booking made at the venue still reads 线下预订
    waitFor(() -> chargeBackRow(afterList, "5019") >= 0);
    assertTrue(hasText(row(afterList, chargeBackRow(afterList, "5019")), "线下预订"));
    // 返回 leads back to the whole order list
    click(after.findViewById(R.id.back));
    OrderListActivity back = Robolectric.buildActivity(OrderListActivity.class, next(after)).setup().get();
    ListView backOrders = back.findViewById(R.id.order_list_view);
    waitFor(() -> backOrders.getAdapter() != null && backOrders.getAdapter().getCount() > 0);
  }

  /** The row of a list whose texts contain the given text (the charge-back adapter gives no items). */
  static int chargeBackRow(ListView list, String text) {
    for (int k = 0; k < list.getAdapter().getCount(); k++) {
      if (hasText(list.getAdapter().getView(k, null, list), text)) {
        return k;
      }
    }
    return -1;
  }

  /**
   * Depth-first search: true for any TextView, including its subclasses, whose text contains the
   * given text, or for a group whose child does; false otherwise.
   */
  static boolean hasText(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
      return true;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int k = 0; k < group.getChildCount(); k++) {
        if (hasText(group.getChildAt(k), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
