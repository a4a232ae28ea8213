/*
 * Connects LoginFragment to its inflated layout. The constructor looks up each view by id and
 * stores it in the fragment's fields. For the four clickable views it also installs a debouncing
 * listener that forwards to onViewClicked. It keeps its own references to those four views so that
 * unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.misatia.uomanage.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public final class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private LoginFragment target;

  /**
   * These four references exist only so unbind can remove the listeners it installed.
   */
  private View areaView;
  private View passwordToggleView;
  private View loginButtonView;
  private View findPasswdView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // The required-view lookups throw when the id is absent from the layout, and the description
    // string names the field in that error.
    target.loginPhoneTv = Utils.findRequiredViewAsType(source, R.id.login_phone_tv, "field 'loginPhoneTv'", EditText.class);
    View view;
    // The view serves as both a field and a click target, so it is found once, then cast, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.login_area_tv, "field 'loginAreaTv' and method 'onViewClicked'");
    target.loginAreaTv = Utils.castView(view, R.id.login_area_tv, "field 'loginAreaTv'", TextView.class);
    areaView = view;
    // The debouncing listener drops taps that arrive too close together. It then passes the view
    // to the single onViewClicked, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginPasswdTv = Utils.findRequiredViewAsType(source, R.id.login_passwd_tv, "field 'loginPasswdTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_passwd_show_iv, "field 'loginPasswdShowIv' and method 'onViewClicked'");
    target.loginPasswdShowIv = Utils.castView(view, R.id.login_passwd_show_iv, "field 'loginPasswdShowIv'", ImageView.class);
    passwordToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_tv, "field 'loginBtnTv' and method 'onViewClicked'");
    target.loginBtnTv = Utils.castView(view, R.id.login_btn_tv, "field 'loginBtnTv'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_find_passwd, "field 'loginFindPasswd' and method 'onViewClicked'");
    target.loginFindPasswd = Utils.castView(view, R.id.login_find_passwd, "field 'loginFindPasswd'", TextView.class);
    findPasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind call throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the destroyed view hierarchy.
    target.loginPhoneTv = null;
    target.loginAreaTv = null;
    target.loginPasswdTv = null;
    target.loginPasswdShowIv = null;
    target.loginBtnTv = null;
    target.loginFindPasswd = null;

    // Removing each listener drops the anonymous listener's reference to the fragment.
    areaView.setOnClickListener(null);
    areaView = null;
    passwordToggleView.setOnClickListener(null);
    passwordToggleView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    findPasswdView.setOnClickListener(null);
    findPasswdView = null;
  }
}
