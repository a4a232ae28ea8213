/*
 * Connects SignRepayActivity's fields to the views under a source view and undoes this in unbind.
 * Three views (iv_back, sign_pay_all_tv and sign_submit_tv) get debounced listeners that forward
 * the clicked view to the activity's onViewClicked; they are remembered here so unbind can detach
 * those listeners. The other five views, including the EditText at sign_pay_money_tv, are only
 * looked up, type-checked and assigned. unbind may run once: it clears the target reference first,
 * so a repeat call throws IllegalStateException.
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

public class SignRepayActivity_ViewBinding implements Unbinder {
  private SignRepayActivity target;

  private View ivBackView;

  private View signPayAllTvView;

  private View signSubmitTvView;

  /**
   * Must run on the main thread. A missing id or a wrong view type throws from the Utils call, and
   * the quoted text identifies the field in that error.
   */
  @UiThread
  public SignRepayActivity_ViewBinding(final SignRepayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.signNameTv = Utils.findRequiredViewAsType(source, R.id.sign_name_tv, "field 'signNameTv'", TextView.class);
    // Typed as EditText, so the layout must hold an EditText or a subclass at this id, or the cast
    // fails.
    target.signPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.sign_pay_money_tv, "field 'signPayMoneyTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sign_pay_all_tv, "field 'signPayAllTv' and method 'onViewClicked'");
    target.signPayAllTv = Utils.castView(view, R.id.sign_pay_all_tv, "field 'signPayAllTv'", TextView.class);
    signPayAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signNoPayTv = Utils.findRequiredViewAsType(source, R.id.sign_no_pay_tv, "field 'signNoPayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_submit_tv, "field 'signSubmitTv' and method 'onViewClicked'");
    target.signSubmitTv = Utils.castView(view, R.id.sign_submit_tv, "field 'signSubmitTv'", TextView.class);
    signSubmitTvView = view;
    // All three listeners call the same handler with the view, and the activity's switch tells
    // them apart by id.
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
    // The local copy lets the fields be cleared after this.target is nulled, and the null check
    // makes unbind single-use.
    SignRepayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.topTitleTv = null;
    target.signNameTv = null;
    target.signPayMoneyTv = null;
    target.signPayAllTv = null;
    target.signNoPayTv = null;
    target.signSubmitTv = null;

    // Detaching the listeners removes the views' references to the activity, which were held
    // through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    signPayAllTvView.setOnClickListener(null);
    signPayAllTvView = null;
    signSubmitTvView.setOnClickListener(null);
    signSubmitTvView = null;
  }
}
