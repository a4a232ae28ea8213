/*
 * Binds the five TextView fields of StadiumArrangeAdapter.ViewHolder to views found by id under a
 * row's root view, and clears them again in unbind. ButterKnife.bind in that holder's constructor
 * finds this class by the holder's binary name plus _ViewBinding, so these lookups run once per
 * inflated row.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class StadiumArrangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StadiumArrangeAdapter.ViewHolder target;

  @UiThread
  public StadiumArrangeAdapter$ViewHolder_ViewBinding(StadiumArrangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view there has another type,
    // and the quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", TextView.class);
    target.tvStadium = Utils.findRequiredViewAsType(source, R.id.tv_stadium, "field 'tvStadium'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StadiumArrangeAdapter.ViewHolder target = this.target;
    // unbind can run only once: target is dropped before the fields are cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTag = null;
    target.tvStadium = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
