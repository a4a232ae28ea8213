/*
 * Connects AccountSettingActivity's annotated fields and its onViewClicked handler to the views of
 * a given source hierarchy, and removes that link on request. The constructor looks up eight views
 * by id and casts each to its field's type. It attaches a debouncing listener that forwards to
 * onViewClicked on the four clickable views, which are also kept here so unbind can detach their
 * listeners. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.misatia.uomanage.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  /**
   * Clickable views are held apart from the target's fields so unbind can still clear their
   * listeners after those fields are nulled.
   */
  private View ivBackView;

  private View changeNameView;

  private View changePasswdView;

  private View loginOutView;

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and handler, and it is used in the error raised when
    // the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has handled, so a
    // double tap on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_name_tv, "field 'changeNameTv' and method 'onViewClicked'");
    target.changeNameTv = Utils.castView(view, R.id.change_name_tv, "field 'changeNameTv'", TextView.class);
    changeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_passwd_tv, "field 'changePasswdTv' and method 'onViewClicked'");
    target.changePasswdTv = Utils.castView(view, R.id.change_passwd_tv, "field 'changePasswdTv'", TextView.class);
    changePasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_tv, "field 'loginOutTv' and method 'onViewClicked'");
    target.loginOutTv = Utils.castView(view, R.id.login_out_tv, "field 'loginOutTv'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three display-only views get no listener, so they have no saved entry for unbind to
    // clean up.
    target.accountIdTv = Utils.findRequiredViewAsType(source, R.id.account_id_tv, "field 'accountIdTv'", TextView.class);
    target.accountNicknameTv = Utils.findRequiredViewAsType(source, R.id.account_nickname_tv, "field 'accountNicknameTv'", TextView.class);
    target.accountRoleTv = Utils.findRequiredViewAsType(source, R.id.account_role_tv, "field 'accountRoleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingActivity target = this.target;
    // The target reference doubles as the bound flag. Clearing it before anything else makes a
    // repeated unbind fail fast instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.changeNameTv = null;
    target.changePasswdTv = null;
    target.loginOutTv = null;
    target.accountIdTv = null;
    target.accountNicknameTv = null;
    target.accountRoleTv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    changeNameView.setOnClickListener(null);
    changeNameView = null;
    changePasswdView.setOnClickListener(null);
    changePasswdView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
