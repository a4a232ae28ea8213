/*
 * Connects RegisterFragment's layout to its fields. The constructor looks up eleven views by id,
 * assigns them into the fragment, and attaches a debouncing click listener to the six that
 * onViewClicked handles. References to those six are kept so that unbind can detach their
 * listeners after it nulls the fragment's fields. unbind works once: target is cleared first, so a
 * second call throws.
 */
package com.misatia.uomanage.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public final class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View areaView;

  private View codeSendView;

  private View passwdShowView;

  private View aggrementView;

  private View btnView;

  private View yinsiView;

  /**
   * Each required lookup fails with the quoted description if the id is absent from source. A
   * layout lacking any of these views therefore breaks binding here rather than at first use.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.registerPhoneTv = Utils.findRequiredViewAsType(source, R.id.register_phone_tv, "field 'registerPhoneTv'", EditText.class);
    // Clickable views are fetched as a plain View first, so the same reference can take a listener
    // and also be cast into the typed field.
    view = Utils.findRequiredView(source, R.id.register_area_tv, "field 'registerAreaTv' and method 'onViewClicked'");
    target.registerAreaTv = Utils.castView(view, R.id.register_area_tv, "field 'registerAreaTv'", TextView.class);
    areaView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the register
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registerCodeTv = Utils.findRequiredViewAsType(source, R.id.register_code_tv, "field 'registerCodeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_code_send_tv, "field 'registerCodeSendTv' and method 'onViewClicked'");
    target.registerCodeSendTv = Utils.castView(view, R.id.register_code_send_tv, "field 'registerCodeSendTv'", TextView.class);
    codeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registerNickNameTv = Utils.findRequiredViewAsType(source, R.id.register_nick_name_tv, "field 'registerNickNameTv'", EditText.class);
    target.registerPasswdTv = Utils.findRequiredViewAsType(source, R.id.register_passwd_tv, "field 'registerPasswdTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_passwd_show_iv, "field 'registerPasswdShowIv' and method 'onViewClicked'");
    target.registerPasswdShowIv = Utils.castView(view, R.id.register_passwd_show_iv, "field 'registerPasswdShowIv'", ImageView.class);
    passwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox gets no listener here; RegisterFragment attaches its own change listener in
    // setupListeners.
    target.registerIsagreeCbox = Utils.findRequiredViewAsType(source, R.id.register_isagree_cbox, "field 'registerIsagreeCbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_aggrement_tv, "field 'registerAggrementTv' and method 'onViewClicked'");
    target.registerAggrementTv = Utils.castView(view, R.id.register_aggrement_tv, "field 'registerAggrementTv'", TextView.class);
    aggrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_tv, "field 'registerBtnTv' and method 'onViewClicked'");
    target.registerBtnTv = Utils.castView(view, R.id.register_btn_tv, "field 'registerBtnTv'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_yinsi_tv, "field 'registerYinsiTv' and method 'onViewClicked'");
    target.registerYinsiTv = Utils.castView(view, R.id.register_yinsi_tv, "field 'registerYinsiTv'", TextView.class);
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Because target is nulled right after this check, a repeat call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhoneTv = null;
    target.registerAreaTv = null;
    target.registerCodeTv = null;
    target.registerCodeSendTv = null;
    target.registerNickNameTv = null;
    target.registerPasswdTv = null;
    target.registerPasswdShowIv = null;
    target.registerIsagreeCbox = null;
    target.registerAggrementTv = null;
    target.registerBtnTv = null;
    target.registerYinsiTv = null;

    // Listeners are removed through the kept references, since the fragment's fields are already
    // null at this point.
    areaView.setOnClickListener(null);
    areaView = null;
    codeSendView.setOnClickListener(null);
    codeSendView = null;
    passwdShowView.setOnClickListener(null);
    passwdShowView = null;
    aggrementView.setOnClickListener(null);
    aggrementView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
  }
}
