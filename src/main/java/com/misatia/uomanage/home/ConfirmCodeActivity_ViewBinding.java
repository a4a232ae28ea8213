/*
 * Binds the activity's views to its fields by resource ID and routes clicks on the back, resend
 * and confirm views to the activity's onClick. The constructor fills the fields and attaches the
 * listeners. unbind clears them again and fails if it is called a second time.
 */
package com.misatia.uomanage.home;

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

public class ConfirmCodeActivity_ViewBinding implements Unbinder {
  private ConfirmCodeActivity target;

  private View viewIvBack;

  private View viewTvGetmsg;

  private View viewTvConfirm;

  @UiThread
  public ConfirmCodeActivity_ViewBinding(final ConfirmCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap on confirm sends one pay request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetmsg, "field 'tvGetmsg' and method 'onClick'");
    target.tvGetmsg = Utils.castView(view, R.id.tvGetmsg, "field 'tvGetmsg'", TextView.class);
    viewTvGetmsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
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
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    ConfirmCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvNotice = null;
    target.etPhone = null;
    target.tvGetmsg = null;
    target.tvConfirm = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // forwarding click handlers.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetmsg.setOnClickListener(null);
    viewTvGetmsg = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
