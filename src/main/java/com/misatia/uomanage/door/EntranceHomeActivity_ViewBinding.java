/*
 * Connects EntranceHomeActivity's annotated fields to views found in a source view and routes
 * clicks on five of them to the activity's onClick. Each required lookup throws an exception
 * naming the field when the id is missing or the view has the wrong type, so the layout must
 * contain all eight views. unbind reverses this work once: it nulls the activity's fields and
 * detaches the click listeners.
 */
package com.misatia.uomanage.door;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class EntranceHomeActivity_ViewBinding implements Unbinder {
  private EntranceHomeActivity target;

  /**
   * The clickable views are kept here so that unbind can still detach their listeners after the
   * activity's fields are cleared.
   */
  private View tvOpendoorView;

  private View tvTurnonView;

  private View tvTurnoffView;

  private View ivRightTitleView;

  private View tvOpenallView;

  @UiThread
  public EntranceHomeActivity_ViewBinding(final EntranceHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_opendoor, "field 'tvOpendoor' and method 'onClick'");
    target.tvOpendoor = Utils.castView(view, R.id.tv_opendoor, "field 'tvOpendoor'", TextView.class);
    tvOpendoorView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turnon, "field 'tvTurnon' and method 'onClick'");
    target.tvTurnon = Utils.castView(view, R.id.tv_turnon, "field 'tvTurnon'", TextView.class);
    tvTurnonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turnoff, "field 'tvTurnoff' and method 'onClick'");
    target.tvTurnoff = Utils.castView(view, R.id.tv_turnoff, "field 'tvTurnoff'", TextView.class);
    tvTurnoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back and tv_title get no click handler here; the activity only hides them.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle' and method 'onClick'");
    target.ivRightTitle = Utils.castView(view, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    ivRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_openall, "field 'tvOpenall' and method 'onClick'");
    target.tvOpenall = Utils.castView(view, R.id.tv_openall, "field 'tvOpenall'", TextView.class);
    tvOpenallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntranceHomeActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpendoor = null;
    target.tvTurnon = null;
    target.tvTurnoff = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.tvOpenall = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    tvOpendoorView.setOnClickListener(null);
    tvOpendoorView = null;
    tvTurnonView.setOnClickListener(null);
    tvTurnonView = null;
    tvTurnoffView.setOnClickListener(null);
    tvTurnoffView = null;
    ivRightTitleView.setOnClickListener(null);
    ivRightTitleView = null;
    tvOpenallView.setOnClickListener(null);
    tvOpenallView = null;
  }
}
