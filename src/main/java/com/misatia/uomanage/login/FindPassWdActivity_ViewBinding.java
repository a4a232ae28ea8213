/*
 * Connects FindPassWdActivity to its layout. The constructor looks up each required view in source
 * and casts it into the matching field on the target. For the five clickable views, it also keeps
 * a reference and installs a debouncing listener that forwards to onViewClicked. unbind reverses
 * this by nulling the target's fields and detaching the listeners. It works only once, because a
 * second call finds target null and throws.
 */
package com.misatia.uomanage.login;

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

public class FindPassWdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FindPassWdActivity target;

  /**
   * These five View fields hold the clickable views so unbind can remove their listeners.
   */
  private View ivBackView;

  private View areaTvView;

  private View codeSendTvView;

  private View passwdShowIvView;

  private View submitTvView;

  @UiThread
  public FindPassWdActivity_ViewBinding(final FindPassWdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing base class filters out repeated taps that arrive together before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are found and cast in a single call.
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.findPasswdPhoneTv = Utils.findRequiredViewAsType(source, R.id.find_passwd_phone_tv, "field 'findPasswdPhoneTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_passwd_area_tv, "field 'findPasswdAreaTv' and method 'onViewClicked'");
    target.findPasswdAreaTv = Utils.castView(view, R.id.find_passwd_area_tv, "field 'findPasswdAreaTv'", TextView.class);
    areaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.findPasswdCodeTv = Utils.findRequiredViewAsType(source, R.id.find_passwd_code_tv, "field 'findPasswdCodeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_passwd_code_send_tv, "field 'findPasswdCodeSendTv' and method 'onViewClicked'");
    target.findPasswdCodeSendTv = Utils.castView(view, R.id.find_passwd_code_send_tv, "field 'findPasswdCodeSendTv'", TextView.class);
    codeSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.findPasswdPasswdTv = Utils.findRequiredViewAsType(source, R.id.find_passwd_passwd_tv, "field 'findPasswdPasswdTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_passwd_passwd_show_iv, "field 'findPasswdPasswdShowIv' and method 'onViewClicked'");
    target.findPasswdPasswdShowIv = Utils.castView(view, R.id.find_passwd_passwd_show_iv, "field 'findPasswdPasswdShowIv'", ImageView.class);
    passwdShowIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_passwd_submit_tv, "field 'findPasswdSubmitTv' and method 'onViewClicked'");
    target.findPasswdSubmitTv = Utils.castView(view, R.id.find_passwd_submit_tv, "field 'findPasswdSubmitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassWdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.topTitleTv = null;
    target.findPasswdPhoneTv = null;
    target.findPasswdAreaTv = null;
    target.findPasswdCodeTv = null;
    target.findPasswdCodeSendTv = null;
    target.findPasswdPasswdTv = null;
    target.findPasswdPasswdShowIv = null;
    target.findPasswdSubmitTv = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    areaTvView.setOnClickListener(null);
    areaTvView = null;
    codeSendTvView.setOnClickListener(null);
    codeSendTvView = null;
    passwdShowIvView.setOnClickListener(null);
    passwdShowIvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
