/*
 * Connects LoginActivity's annotated fields to views found by id under the given source view, and
 * routes clicks on the back icon and both tab headers to onViewClicked. The constructor fills
 * every field. unbind nulls them, detaches the three listeners, and can run only once.
 */
package com.misatia.uomanage.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.ViewPagerSlide;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView1527;

  private View loginLayoutView1527;

  private View registerLayoutView1527;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the description naming the field; castView
    // throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView1527 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.loginLine = Utils.findRequiredView(source, R.id.login_line, "field 'loginLine'");
    view = Utils.findRequiredView(source, R.id.login_layout, "field 'loginLayout' and method 'onViewClicked'");
    target.loginLayout = Utils.castView(view, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    loginLayoutView1527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'registerTv'", TextView.class);
    target.registerLine = Utils.findRequiredView(source, R.id.register_line, "field 'registerLine'");
    view = Utils.findRequiredView(source, R.id.register_layout, "field 'registerLayout' and method 'onViewClicked'");
    target.registerLayout = Utils.castView(view, R.id.register_layout, "field 'registerLayout'", LinearLayout.class);
    registerLayoutView1527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.loginTv = null;
    target.loginLine = null;
    target.loginLayout = null;
    target.registerTv = null;
    target.registerLine = null;
    target.registerLayout = null;
    target.pager = null;

    // Removing the listeners means the views no longer point back at the screen.
    ivBackView1527.setOnClickListener(null);
    ivBackView1527 = null;
    loginLayoutView1527.setOnClickListener(null);
    loginLayoutView1527 = null;
    registerLayoutView1527.setOnClickListener(null);
    registerLayoutView1527 = null;
  }
}
