/*
 * Binds a SignManageAdapter.ViewHolder to the views of one row and later releases them. The
 * constructor finds the name, phone, price and detail text views, plus a line view, by id and
 * stores them in the holder. unbind clears the holder reference and then nulls each field, so it
 * can run only once.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class SignManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignManageAdapter.ViewHolder target;

  @UiThread
  public SignManageAdapter$ViewHolder_ViewBinding(SignManageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemSignNameTv = Utils.findRequiredViewAsType(source, R.id.item_sign_name_tv, "field 'itemSignNameTv'", TextView.class);
    target.itemSignPhoneTv = Utils.findRequiredViewAsType(source, R.id.item_sign_phone_tv, "field 'itemSignPhoneTv'", TextView.class);
    // The line is looked up as a plain View with findRequiredView, which needs no cast and throws
    // if the id is absent.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    target.itemSignPriceTv = Utils.findRequiredViewAsType(source, R.id.item_sign_price_tv, "field 'itemSignPriceTv'", TextView.class);
    target.itemDetailTv = Utils.findRequiredViewAsType(source, R.id.item_detail_tv, "field 'itemDetailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignManageAdapter.ViewHolder target = this.target;
    // A null target shows unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSignNameTv = null;
    target.itemSignPhoneTv = null;
    target.itemLine = null;
    target.itemSignPriceTv = null;
    target.itemDetailTv = null;
  }
}
