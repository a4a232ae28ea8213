/*
 * Looks up the fourteen views of StadiumOrderAdapter.ViewHolder by id in a row and assigns them to
 * its fields, then sets all of them to null in unbind. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name plus _ViewBinding, so the lookups run
 * once per inflated row, not on every getView.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class StadiumOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StadiumOrderAdapter.ViewHolder target;

  @UiThread
  public StadiumOrderAdapter$ViewHolder_ViewBinding(StadiumOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent, naming the field from the quoted string;
    // the typed lookups also throw when the view found there is not of the given class.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // The field is declared as a plain View, so it is fetched without a type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.tvSumPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_sum_price1, "field 'tvSumPrice1'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StadiumOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's fields are null, and any later code that reads them through this
    // holder would throw NullPointerException.
    target.tvDate = null;
    target.ivStatus = null;
    target.tvOrderNumber = null;
    target.tvName = null;
    target.tvDate1 = null;
    target.tvTime = null;
    target.llContent = null;
    target.tvAll = null;
    target.view = null;
    target.tvSumPrice = null;
    target.tvSumPrice1 = null;
    target.tvRefund = null;
    target.llRefund = null;
    target.llRoot = null;
  }
}
