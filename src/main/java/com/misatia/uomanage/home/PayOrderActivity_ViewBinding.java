/*
 * Binds the pay-order screen's views into PayOrderActivity's fields and sends clicks from four of
 * them (back, more pay methods, sum, pay) to the activity's one onClick handler. The constructor
 * looks up every view by id in the source view, and Butter Knife's Utils throws if a view is
 * missing or has the wrong type. unbind later nulls every field and removes the four listeners.
 * Construct once per activity and unbind once; a second unbind throws.
 */
package com.misatia.uomanage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null so a repeated unbind can be
   * detected.
   */
  private PayOrderActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still reach them to drop their
   * listeners after it has nulled the activity's fields.
   */
  private View ivBackView;

  private View tvMorePaymethodView;

  private View tvSumView;

  private View tvPayView;

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps for clickable views because the plain View is needed for
    // the listener and for ivBackView; the description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener passes one click through and ignores further clicks until the main
    // looper has run its reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the typed
    // cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.ivPaymethod = Utils.findRequiredViewAsType(source, R.id.iv_paymethod, "field 'ivPaymethod'", ImageView.class);
    target.tvPaymethod = Utils.findRequiredViewAsType(source, R.id.tv_paymethod, "field 'tvPaymethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_paymethod, "field 'tvMorePaymethod' and method 'onClick'");
    target.tvMorePaymethod = Utils.castView(view, R.id.tv_more_paymethod, "field 'tvMorePaymethod'", TextView.class);
    tvMorePaymethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sum, "field 'tvSum' and method 'onClick'");
    target.tvSum = Utils.castView(view, R.id.tv_sum, "field 'tvSum'", TextView.class);
    tvSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    target.tvMemberBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_balance, "field 'tvMemberBalance'", TextView.class);
    target.tvInsideBalance = Utils.findRequiredViewAsType(source, R.id.tv_inside_balance, "field 'tvInsideBalance'", TextView.class);
    target.ll_recharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'll_recharge'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvMemberRange = Utils.findRequiredViewAsType(source, R.id.tv_member_range, "field 'tvMemberRange'", TextView.class);
    target.ll_open = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'll_open'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPayMemPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_mem_price, "field 'tvPayMemPrice'", TextView.class);
    // memberXuxian is bound as a plain View, so no cast is done.
    target.memberXuxian = Utils.findRequiredView(source, R.id.member_xuxian, "field 'memberXuxian'");
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // The null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderNumber = null;
    target.ivPaymethod = null;
    target.tvPaymethod = null;
    target.tvMorePaymethod = null;
    target.tvSum = null;
    target.tvPay = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvUserType = null;
    target.tvMemberType = null;
    target.tvMemberBalance = null;
    target.tvInsideBalance = null;
    target.ll_recharge = null;
    target.tvAccount = null;
    target.tvName2 = null;
    target.tvOpen = null;
    target.tvMemberRange = null;
    target.ll_open = null;
    target.tvPayPrice = null;
    target.tvPayMemPrice = null;
    target.memberXuxian = null;
    target.topTitleTv = null;
    target.scrollView = null;
    target.balanceLayout = null;

    // The anonymous listeners capture target, so they are removed here as well as their views
    // being released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMorePaymethodView.setOnClickListener(null);
    tvMorePaymethodView = null;
    tvSumView.setOnClickListener(null);
    tvSumView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
