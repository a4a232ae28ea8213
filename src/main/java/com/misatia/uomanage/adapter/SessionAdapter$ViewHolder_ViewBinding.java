/*
 * Binds a SessionAdapter.ViewHolder to the views of one inflated row and later releases them. The
 * constructor finds five views by id in the source view and stores each one, typed, in a field of
 * the holder. unbind drops the holder reference first and then nulls each field, so a second call
 * fails.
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

public class SessionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SessionAdapter.ViewHolder target;

  @UiThread
  public SessionAdapter$ViewHolder_ViewBinding(SessionAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and it puts the quoted field name into that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCoach = Utils.findRequiredViewAsType(source, R.id.tv_coach, "field 'tvCoach'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvCoach = null;
    target.llRoot = null;
  }
}
