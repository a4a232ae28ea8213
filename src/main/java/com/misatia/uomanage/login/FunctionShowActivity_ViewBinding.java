/*
 * Connects FunctionShowActivity's two image views to their fields and routes clicks on either to
 * onViewClicked through DebouncingOnClickListener. The constructor keeps each bound view so unbind
 * can detach its listener and clear the fields later.
 */
package com.misatia.uomanage.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class FunctionShowActivity_ViewBinding implements Unbinder {
  private FunctionShowActivity target;

  private View loginBtnView;
  private View registerBtnView;

  @UiThread
  public FunctionShowActivity_ViewBinding(final FunctionShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, using the given description in its
    // error message.
    view = Utils.findRequiredView(source, R.id.login_btn_iv, "field 'loginBtnIv' and method 'onViewClicked'");
    target.loginBtnIv = Utils.castView(view, R.id.login_btn_iv, "field 'loginBtnIv'", ImageView.class);
    loginBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_iv, "field 'registerBtnIv' and method 'onViewClicked'");
    target.registerBtnIv = Utils.castView(view, R.id.register_btn_iv, "field 'registerBtnIv'", ImageView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionShowActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtnIv = null;
    target.registerBtnIv = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
