/*
 * Assigns the two TextViews and the LinearLayout of a StadiumOrderGoodsAdapter$ViewHolder by id
 * from a source view, and clears them again in unbind.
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

public class StadiumOrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StadiumOrderGoodsAdapter$ViewHolder target;

  @UiThread
  public StadiumOrderGoodsAdapter$ViewHolder_ViewBinding(StadiumOrderGoodsAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found has another type, and the message
    // quotes the field name.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StadiumOrderGoodsAdapter$ViewHolder target = this.target;
    // Only the first unbind succeeds: target is set to null before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.llRoot = null;
  }
}
