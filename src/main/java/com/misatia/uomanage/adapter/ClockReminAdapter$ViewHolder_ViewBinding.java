/*
 * Connects the three fields of ClockReminAdapter.ViewHolder to the views of one reminder row, and
 * clears them on unbind. ButterKnife.bind, called in the holder's constructor, locates this class
 * by the holder's binary name plus _ViewBinding.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class ClockReminAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClockReminAdapter.ViewHolder target;

  @UiThread
  public ClockReminAdapter$ViewHolder_ViewBinding(ClockReminAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type. The
    // quoted name appears in that error.
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.classTv, "field 'classTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockReminAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectIv = null;
    target.nameTv = null;
    target.classTv = null;
  }
}
