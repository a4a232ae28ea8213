/*
 * Binds the fourteen view fields of an OrderListAdapter.ViewHolder to the child views with the
 * matching resource ids under a given root view, and clears them on unbind. Twelve fields are
 * looked up with a type check. The two divider lines are looked up as plain Views. Any missing id
 * makes construction fail with an exception that names the field. After one unbind the binding is
 * spent, and a second call throws.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards is the cleared marker that unbind
   * checks.
   */
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.orderTvNumber = Utils.findRequiredViewAsType(source, R.id.order_tv_number, "field 'orderTvNumber'", TextView.class);
    target.orderTvType = Utils.findRequiredViewAsType(source, R.id.order_tv_type, "field 'orderTvType'", TextView.class);
    target.orderTvName = Utils.findRequiredViewAsType(source, R.id.order_tv_name, "field 'orderTvName'", TextView.class);
    target.orderTvPhone = Utils.findRequiredViewAsType(source, R.id.order_tv_phone, "field 'orderTvPhone'", TextView.class);
    target.orderTvStatus = Utils.findRequiredViewAsType(source, R.id.order_tv_status, "field 'orderTvStatus'", TextView.class);
    target.orderTvTime = Utils.findRequiredViewAsType(source, R.id.order_tv_time, "field 'orderTvTime'", TextView.class);
    target.order_tv_process_time = Utils.findRequiredViewAsType(source, R.id.order_tv_process_time, "field 'order_tv_process_time'", TextView.class);
    target.orderTvPrice = Utils.findRequiredViewAsType(source, R.id.order_tv_price, "field 'orderTvPrice'", TextView.class);
    target.order_tv_reason = Utils.findRequiredViewAsType(source, R.id.order_tv_reason, "field 'order_tv_reason'", TextView.class);
    target.orderTvRefute = Utils.findRequiredViewAsType(source, R.id.order_tv_refute, "field 'orderTvRefute'", TextView.class);
    target.orderTvAgree = Utils.findRequiredViewAsType(source, R.id.order_tv_agree, "field 'orderTvAgree'", TextView.class);
    target.orderPayLayout = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'orderPayLayout'", RelativeLayout.class);
    // The divider fields are plain Views, so they use findRequiredView, which does no type check
    // or cast.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above.
    this.target = null;

    // Each field is set to null so the holder no longer references the row's views.
    target.orderTvNumber = null;
    target.orderTvType = null;
    target.orderTvName = null;
    target.orderTvPhone = null;
    target.orderTvStatus = null;
    target.orderTvTime = null;
    target.order_tv_process_time = null;
    target.orderTvPrice = null;
    target.order_tv_reason = null;
    target.orderTvRefute = null;
    target.orderTvAgree = null;
    target.orderPayLayout = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
  }
}
