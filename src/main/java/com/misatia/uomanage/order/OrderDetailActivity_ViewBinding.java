/*
 * Binds the order detail screen's views onto fields of an OrderDetailActivity and routes clicks on
 * five of them to the activity's onClick, then undoes all of it in unbind. The constructor looks
 * up each id inside the given source view, checks its widget type and assigns it to the matching
 * activity field. ButterKnife's Utils reports a missing id or wrong type with an exception that
 * names the field. The five clickable views are also kept in fields here so unbind can detach
 * their listeners. unbind can run only once per binding: it clears the target reference and throws
 * if called again.
 */
package com.misatia.uomanage.order;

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
import com.misatia.uomanage.view.ListViewForScrollView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a later unbind call uses
   * that null to detect that the bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * This and the four View fields below hold only the views that get click listeners. The
   * activity's own fields are nulled during unbind, so these references are what still reach the
   * views when the listeners are removed.
   */
  private View backView;

  private View watchView;

  private View orderSubmitView;

  private View orderRefusedView;

  private View orderPassView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message raised when the id is absent or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same target.onClick(v), so the activity must tell the views
        // apart by the clicked view it receives.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType looks up the view and casts it in one call. No extra reference is
    // kept here because these views get no listener that would need removing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tvMemberPhone'", TextView.class);
    target.tvMemberOrderType = Utils.findRequiredViewAsType(source, R.id.tv_member_order_type, "field 'tvMemberOrderType'", TextView.class);
    target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    target.llMamberOrder = Utils.findRequiredViewAsType(source, R.id.ll_mamber_order, "field 'llMamberOrder'", LinearLayout.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListViewForScrollView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsService = Utils.findRequiredViewAsType(source, R.id.tv_goods_service, "field 'tvGoodsService'", TextView.class);
    target.tvGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsSum'", TextView.class);
    target.llGoodsOrder = Utils.findRequiredViewAsType(source, R.id.ll_goods_order, "field 'llGoodsOrder'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
    target.tvClassUsername = Utils.findRequiredViewAsType(source, R.id.tv_class_username, "field 'tvClassUsername'", TextView.class);
    target.tvClassPhone = Utils.findRequiredViewAsType(source, R.id.tv_class_phone, "field 'tvClassPhone'", TextView.class);
    target.tvClassSex = Utils.findRequiredViewAsType(source, R.id.tv_class_sex, "field 'tvClassSex'", TextView.class);
    target.tvClassAge = Utils.findRequiredViewAsType(source, R.id.tv_class_age, "field 'tvClassAge'", TextView.class);
    target.llClassOrder = Utils.findRequiredViewAsType(source, R.id.ll_class_order, "field 'llClassOrder'", LinearLayout.class);
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    target.tvMatchUsername = Utils.findRequiredViewAsType(source, R.id.tv_match_username, "field 'tvMatchUsername'", TextView.class);
    target.tvMatchPhone = Utils.findRequiredViewAsType(source, R.id.tv_match_phone, "field 'tvMatchPhone'", TextView.class);
    target.tvMatchType = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'tvMatchType'", TextView.class);
    target.tvMatchProject = Utils.findRequiredViewAsType(source, R.id.tv_match_project, "field 'tvMatchProject'", TextView.class);
    target.tvMatchGroup = Utils.findRequiredViewAsType(source, R.id.tv_match_group, "field 'tvMatchGroup'", TextView.class);
    target.llMatchOrder = Utils.findRequiredViewAsType(source, R.id.ll_match_order, "field 'llMatchOrder'", LinearLayout.class);
    target.tv_othter_bottom = Utils.findRequiredViewAsType(source, R.id.tv_othter_bottom, "field 'tv_othter_bottom'", TextView.class);
    // The watch, submit, refuse and pass views below follow the same lookup, cast, store and
    // listen pattern as the back button.
    view = Utils.findRequiredView(source, R.id.tv_watch, "field 'tv_watch' and method 'onClick'");
    target.tv_watch = Utils.castView(view, R.id.tv_watch, "field 'tv_watch'", TextView.class);
    watchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oder_submit, "field 'tvOderSubmit' and method 'onClick'");
    target.tvOderSubmit = Utils.castView(view, R.id.tv_oder_submit, "field 'tvOderSubmit'", TextView.class);
    orderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.llPayMoney = Utils.findRequiredViewAsType(source, R.id.ll_pay_money, "field 'llPayMoney'", LinearLayout.class);
    target.tvGoodsPhone = Utils.findRequiredViewAsType(source, R.id.tv_goods_phone, "field 'tvGoodsPhone'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_refused_tv, "field 'orderRefusedTv' and method 'onClick'");
    target.orderRefusedTv = Utils.castView(view, R.id.order_refused_tv, "field 'orderRefusedTv'", TextView.class);
    orderRefusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pass_tv, "field 'orderPassTv' and method 'onClick'");
    target.orderPassTv = Utils.castView(view, R.id.order_pass_tv, "field 'orderPassTv'", TextView.class);
    orderPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payPassLauout = Utils.findRequiredViewAsType(source, R.id.pay_pass_layout, "field 'payPassLauout'", LinearLayout.class);
    target.ll_order_submit = Utils.findRequiredViewAsType(source, R.id.ll_order_submit, "field 'll_order_submit'", LinearLayout.class);
  }

  /**
   * Copies target into a local variable and clears the field before any work is done. That way a
   * second call throws at once instead of nulling fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so activity code that touches a
    // view after unbind gets a NullPointerException rather than a stale view.
    target.ivBack = null;
    target.tvTitle = null;
    target.title_tv = null;
    target.scrollView = null;
    target.tvOrderStatus = null;
    target.ivStatus = null;
    target.tvOrderNumber = null;
    target.tvMemberName = null;
    target.tvMemberPhone = null;
    target.tvMemberOrderType = null;
    target.tvMemberType = null;
    target.llMamberOrder = null;
    target.lvData = null;
    target.tvGoodsPrice = null;
    target.tvPrice = null;
    target.tvGoodsService = null;
    target.tvGoodsSum = null;
    target.llGoodsOrder = null;
    target.tvClassName = null;
    target.tvClassType = null;
    target.tvClassUsername = null;
    target.tvClassPhone = null;
    target.tvClassSex = null;
    target.tvClassAge = null;
    target.llClassOrder = null;
    target.tvMatchName = null;
    target.tvMatchUsername = null;
    target.tvMatchPhone = null;
    target.tvMatchType = null;
    target.tvMatchProject = null;
    target.tvMatchGroup = null;
    target.llMatchOrder = null;
    target.tv_othter_bottom = null;
    target.tv_watch = null;
    target.tvOderSubmit = null;
    target.tvPayMoney = null;
    target.llPayMoney = null;
    target.tvGoodsPhone = null;
    target.tvPayStatus = null;
    target.tvPayMethod = null;
    target.tvCreateTime = null;
    target.orderRefusedTv = null;
    target.orderPassTv = null;
    target.payPassLauout = null;
    target.ll_order_submit = null;

    // Each listener is removed before its view reference is dropped. This stops the view from
    // keeping the anonymous listener, and through it the activity, reachable.
    backView.setOnClickListener(null);
    backView = null;
    watchView.setOnClickListener(null);
    watchView = null;
    orderSubmitView.setOnClickListener(null);
    orderSubmitView = null;
    orderRefusedView.setOnClickListener(null);
    orderRefusedView = null;
    orderPassView.setOnClickListener(null);
    orderPassView = null;
  }
}
