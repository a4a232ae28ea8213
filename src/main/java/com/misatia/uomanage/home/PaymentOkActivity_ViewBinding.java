/*
 * Looks up each required view of PaymentOkActivity under a root view, stores it in the activity's
 * field, and routes taps on the back, order and home-back views to the activity's single onClick.
 * The three clickable views are also kept here so unbind can remove their listeners. The two
 * status views only get field assignments. Construction must come after the layout is set, and
 * unbind may run only once.
 */
package com.misatia.uomanage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.misatia.uomanage.R;

/**
 * Attaches PaymentOkActivity's layout views to its fields and sends taps to its click method. unbind undoes both.
 */
public class PaymentOkActivity_ViewBinding implements Unbinder {
  private PaymentOkActivity target;

  private View ivBackView;

  private View tvOrderView;

  private View tvHomebackView;

  @UiThread
  public PaymentOkActivity_ViewBinding(PaymentOkActivity target) {
    // The one-argument form uses the window's decor view as the root, so each id is searched
    // across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOkActivity_ViewBinding(final PaymentOkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout missing
    // any of these ids fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a tap that comes right after another, so a quick double tap
    // does not run onClick twice. The clicked view is passed through so onClick can tell the three
    // views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homeback, "field 'tvHomeback' and method 'onClick'");
    target.tvHomeback = Utils.castView(view, R.id.tv_homeback, "field 'tvHomeback'", TextView.class);
    tvHomebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOkActivity target = this.target;
    // target also serves as the bound flag: the first call nulls it, so a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrder = null;
    target.tvHomeback = null;
    target.iv_status = null;
    target.tv_status = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvHomebackView.setOnClickListener(null);
    tvHomebackView = null;
  }
}
