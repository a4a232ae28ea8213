/*
 * Connects MatchOrderDetailActivity's annotated view fields to the views in a given source view,
 * and later detaches them. The constructor looks up every id in source and stores the view in the
 * matching package-visible field of the target, casting it where the field has a specific type.
 * unbind nulls the same fields, and it may be called only once per binding.
 */
package com.misatia.uomanage.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class MatchOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the same target; it is set to null on unbind.
   */
  private MatchOrderDetailActivity target;

  @UiThread
  public MatchOrderDetailActivity_ViewBinding(MatchOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong class, raises an error whose
    // message names the field given here.
    target.headIvBack = Utils.findRequiredViewAsType(source, R.id.head_iv_back, "field 'headIvBack'", ImageView.class);
    target.headTvTitle = Utils.findRequiredViewAsType(source, R.id.head_tv_title, "field 'headTvTitle'", TextView.class);
    target.orderTvOrdernumber = Utils.findRequiredViewAsType(source, R.id.order_tv_ordernumber, "field 'orderTvOrdernumber'", TextView.class);
    target.orderTvOrderState = Utils.findRequiredViewAsType(source, R.id.order_tv_order_state, "field 'orderTvOrderState'", TextView.class);
    target.orderTvOrderName = Utils.findRequiredViewAsType(source, R.id.order_tv_order_name, "field 'orderTvOrderName'", TextView.class);
    target.orderTvPayMethod = Utils.findRequiredViewAsType(source, R.id.order_tv_pay_method, "field 'orderTvPayMethod'", TextView.class);
    target.orderTvAccount = Utils.findRequiredViewAsType(source, R.id.order_tv_account, "field 'orderTvAccount'", TextView.class);
    target.orderTvOrderTotal = Utils.findRequiredViewAsType(source, R.id.order_tv_order_total, "field 'orderTvOrderTotal'", TextView.class);
    target.orderTvRegisterTime = Utils.findRequiredViewAsType(source, R.id.order_tv_register_time, "field 'orderTvRegisterTime'", TextView.class);
    target.orderTvContainer = Utils.findRequiredViewAsType(source, R.id.order_tv_container, "field 'orderTvContainer'", LinearLayout.class);
    target.orderTvMatchType = Utils.findRequiredViewAsType(source, R.id.order_tv_match_type, "field 'orderTvMatchType'", TextView.class);
    target.orderTvMatchItem = Utils.findRequiredViewAsType(source, R.id.order_tv_match_item, "field 'orderTvMatchItem'", TextView.class);
    target.orderTvMatchGroupName = Utils.findRequiredViewAsType(source, R.id.order_tv_match_group_name, "field 'orderTvMatchGroupName'", TextView.class);
    target.ordetLayoutMatchGroup = Utils.findRequiredViewAsType(source, R.id.ordet_layout_match_group, "field 'ordetLayoutMatchGroup'", LinearLayout.class);
    // This field is a plain View, so the lookup does no type cast.
    target.ordetLineMatchGroup = Utils.findRequiredView(source, R.id.ordet_line_match_group, "field 'ordetLineMatchGroup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.headIvBack = null;
    target.headTvTitle = null;
    target.orderTvOrdernumber = null;
    target.orderTvOrderState = null;
    target.orderTvOrderName = null;
    target.orderTvPayMethod = null;
    target.orderTvAccount = null;
    target.orderTvOrderTotal = null;
    target.orderTvRegisterTime = null;
    target.orderTvContainer = null;
    target.orderTvMatchType = null;
    target.orderTvMatchItem = null;
    target.orderTvMatchGroupName = null;
    target.ordetLayoutMatchGroup = null;
    target.ordetLineMatchGroup = null;
  }
}
