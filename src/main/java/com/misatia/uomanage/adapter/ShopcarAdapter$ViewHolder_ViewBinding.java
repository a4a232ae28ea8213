/*
 * Binds a ShopcarAdapter.ViewHolder to the views of one cart row and later releases them. The
 * constructor finds the name, price, minus, quantity and plus views by id and stores each one,
 * typed, in the holder; the quantity view is an EditText. unbind nulls the holder reference, then
 * each field.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class ShopcarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopcarAdapter.ViewHolder target;

  @UiThread
  public ShopcarAdapter$ViewHolder_ViewBinding(ShopcarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    // The quantity view is bound as an EditText because the user can type into it.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcarAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvMin = null;
    target.tvNum = null;
    target.tvAdd = null;
  }
}
