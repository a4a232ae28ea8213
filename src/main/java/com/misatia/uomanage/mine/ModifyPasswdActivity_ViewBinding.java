/*
 * Connects ModifyPasswdActivity's view fields and click handling to a given root view. The
 * constructor looks up each required id and casts it into the matching field. For the four
 * clickable views it installs a debouncing listener that forwards to onViewClicked and keeps the
 * view in one of its own fields. unbind undoes this once: it nulls the target's fields, detaches
 * the four listeners and drops its references, and a second call throws.
 */
package com.misatia.uomanage.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class ModifyPasswdActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. unbind sets it to null, which is how a
   * repeated call is detected.
   */
  private ModifyPasswdActivity target;

  /**
   * Each of these four fields keeps a view that received a click listener, so unbind can remove
   * exactly those listeners.
   */
  private View view2131166063;

  private View view2131166970;

  private View view2131166511;

  private View view2131166509;

  @UiThread
  public ModifyPasswdActivity_ViewBinding(final ModifyPasswdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id looked
    // up here must exist in the source view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131166063 = view;
    // The debouncing listener drops rapid repeat clicks before handing the clicked view to
    // onViewClicked, whose switch picks the branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view2131166970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle and the two EditTexts get no listener, so each is looked up and cast in one step and
    // is not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.passWdOldTv = Utils.findRequiredViewAsType(source, R.id.passWd_old_tv, "field 'passWdOldTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.passWd_old_iv, "field 'passWdOldIv' and method 'onViewClicked'");
    target.passWdOldIv = Utils.castView(view, R.id.passWd_old_iv, "field 'passWdOldIv'", ImageView.class);
    view2131166511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passWdNewTv = Utils.findRequiredViewAsType(source, R.id.passWd_new_tv, "field 'passWdNewTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.passWd_new_iv, "field 'passWdNewIv' and method 'onViewClicked'");
    target.passWdNewIv = Utils.castView(view, R.id.passWd_new_iv, "field 'passWdNewIv'", ImageView.class);
    view2131166509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswdActivity target = this.target;
    // Stops a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRightTitle = null;
    target.tvTitle = null;
    target.passWdOldTv = null;
    target.passWdOldIv = null;
    target.passWdNewTv = null;
    target.passWdNewIv = null;

    // Removing the listeners stops these views from calling back into an activity that is going
    // away.
    view2131166063.setOnClickListener(null);
    view2131166063 = null;
    view2131166970.setOnClickListener(null);
    view2131166970 = null;
    view2131166511.setOnClickListener(null);
    view2131166511 = null;
    view2131166509.setOnClickListener(null);
    view2131166509 = null;
  }
}
