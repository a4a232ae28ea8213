/*
 * Binds a SignRecordAdapter.ViewHolder to the date, order-number and price text views of one row
 * and later releases them. The constructor looks each one up by id and stores it typed; unbind
 * clears the target first and then nulls each field.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class SignRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignRecordAdapter.ViewHolder target;

  @UiThread
  public SignRecordAdapter$ViewHolder_ViewBinding(SignRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or is not a TextView.
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemOrderNumTv = Utils.findRequiredViewAsType(source, R.id.item_order_num_tv, "field 'itemOrderNumTv'", TextView.class);
    target.itemPriceTv = Utils.findRequiredViewAsType(source, R.id.item_price_tv, "field 'itemPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRecordAdapter.ViewHolder target = this.target;
    // A null target means the bindings are already gone, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDateTv = null;
    target.itemOrderNumTv = null;
    target.itemPriceTv = null;
  }
}
