/*
 * Connects CoachActivity's annotated fields to the views of a given layout and routes clicks on
 * the four bottom buttons to its onClick. The constructor looks up each required view, casts it to
 * the field's type and installs a click listener; unbind reverses all of that, and can run only
 * once.
 */
package com.misatia.uomanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CoachActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private CoachActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are cleared.
   */
  private View viewBtnCoachHome;

  private View viewBtnCoachClass;

  private View viewBtnCoachRelease;

  private View viewBtnCoachMy;

  /**
   * Each lookup throws an exception naming the field if the id is missing or has the wrong type,
   * so a layout change fails at bind time rather than as a later null.
   */
  @UiThread
  public CoachActivity_ViewBinding(final CoachActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCoachHome, "field 'btnCoachHome' and method 'onClick'");
    target.btnCoachHome = Utils.castView(view, R.id.btnCoachHome, "field 'btnCoachHome'", Button.class);
    viewBtnCoachHome = view;
    // The debouncing listener filters out rapid repeat clicks and forwards the rest to the single
    // onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCoachClass, "field 'btnCoachClass' and method 'onClick'");
    target.btnCoachClass = Utils.castView(view, R.id.btnCoachClass, "field 'btnCoachClass'", Button.class);
    viewBtnCoachClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCoachRelease, "field 'btnCoachRelease' and method 'onClick'");
    target.btnCoachRelease = Utils.castView(view, R.id.btnCoachRelease, "field 'btnCoachRelease'", Button.class);
    viewBtnCoachRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCoachMy, "field 'btnCoachMy' and method 'onClick'");
    target.btnCoachMy = Utils.castView(view, R.id.btnCoachMy, "field 'btnCoachMy'", Button.class);
    viewBtnCoachMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * A second call throws because target is already null. Removing the listeners drops the
   * anonymous listeners' references to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CoachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.btnCoachHome = null;
    target.btnCoachClass = null;
    target.btnCoachRelease = null;
    target.btnCoachMy = null;
    target.llBottom = null;

    viewBtnCoachHome.setOnClickListener(null);
    viewBtnCoachHome = null;
    viewBtnCoachClass.setOnClickListener(null);
    viewBtnCoachClass = null;
    viewBtnCoachRelease.setOnClickListener(null);
    viewBtnCoachRelease = null;
    viewBtnCoachMy.setOnClickListener(null);
    viewBtnCoachMy = null;
  }
}
