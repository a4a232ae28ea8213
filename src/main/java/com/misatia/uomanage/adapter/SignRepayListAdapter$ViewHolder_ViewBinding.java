/*
 * Binds a SignRepayListAdapter.ViewHolder to the date and price text views of one row and later
 * releases them. Each view is found by id and stored typed; unbind drops the target and then nulls
 * both fields.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class SignRepayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignRepayListAdapter.ViewHolder target;

  @UiThread
  public SignRepayListAdapter$ViewHolder_ViewBinding(SignRepayListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a TextView.
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemPriceTv = Utils.findRequiredViewAsType(source, R.id.item_price_tv, "field 'itemPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRepayListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDateTv = null;
    target.itemPriceTv = null;
  }
}
