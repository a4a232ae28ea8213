/*
 * Binds the four text views of an AgreementDialog by ID and gives each a debounced listener that
 * forwards the tap to onViewClicked. The constructor stores each view both in the dialog's field
 * and in a private reference here. unbind uses those references to remove the listeners, then
 * nulls both sets of references. One instance supports one unbind; a second call throws.
 */
package com.misatia.uomanage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the guard in unbind depends on that.
   */
  private AgreementDialog target;

  private View viewFuwuxieyiTv;

  private View viewYinsiTv;

  private View viewAgreeTv;

  private View viewNoAgreeTv;

  /**
   * Each lookup throws IllegalStateException naming the field when the ID is missing or the view
   * is not a TextView. A layout that drops any of these IDs therefore fails as soon as binding
   * starts.
   */
  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fuwuxieyi_tv, "field 'fuwuxieyiTv' and method 'onViewClicked'");
    target.fuwuxieyiTv = Utils.castView(view, R.id.fuwuxieyi_tv, "field 'fuwuxieyiTv'", TextView.class);
    viewFuwuxieyiTv = view;
    // The listener captures target, so the view keeps the dialog reachable until unbind clears the
    // listener. Debouncing drops further clicks on debounced views until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi_tv, "field 'yinsiTv' and method 'onViewClicked'");
    target.yinsiTv = Utils.castView(view, R.id.yinsi_tv, "field 'yinsiTv'", TextView.class);
    viewYinsiTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onViewClicked'");
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    viewAgreeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_agree_tv, "field 'noAgreeTv' and method 'onViewClicked'");
    target.noAgreeTv = Utils.castView(view, R.id.no_agree_tv, "field 'noAgreeTv'", TextView.class);
    viewNoAgreeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears this.target first, so a repeated call hits the IllegalStateException guard instead of
   * clearing twice. The dialog's text view fields are null afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fuwuxieyiTv = null;
    target.yinsiTv = null;
    target.agreeTv = null;
    target.noAgreeTv = null;

    // Removing each listener breaks its captured reference to the dialog before the stored view is
    // released.
    viewFuwuxieyiTv.setOnClickListener(null);
    viewFuwuxieyiTv = null;
    viewYinsiTv.setOnClickListener(null);
    viewYinsiTv = null;
    viewAgreeTv.setOnClickListener(null);
    viewAgreeTv = null;
    viewNoAgreeTv.setOnClickListener(null);
    viewNoAgreeTv = null;
  }
}
