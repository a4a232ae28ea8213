/*
 * Binds the layout's views to GoodsSellActivity's fields and routes clicks on six of them to its
 * Onclick method. The constructor looks up each view by id in source and casts it to the field's
 * type; a missing id or wrong type throws with the given description. The six clickable views are
 * also kept in fields so that unbind can detach their listeners. unbind nulls every bound field
 * and may run only once per binding.
 */
package com.misatia.uomanage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.StickyScrollView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSellActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as already released.
   */
  private GoodsSellActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its click listener.
   */
  private View ivBackView;

  private View tvTipView;

  private View tvallView;

  private View llShopcarView;

  private View tvSubmitView;

  private View networkReloadView;

  /**
   * Must run on the main thread. The local view is reused for each clickable lookup.
   */
  @UiThread
  public GoodsSellActivity_ViewBinding(final GoodsSellActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'Onclick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread post, so rapid taps reach Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // Views without a click handler are looked up and cast in one call and need no separate field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'Onclick'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvall, "field 'tvall' and method 'Onclick'");
    target.tvall = Utils.castView(view, R.id.tvall, "field 'tvall'", LinearLayout.class);
    tvallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.ll_foot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'll_foot'", RelativeLayout.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListViewForScrollView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shopcar, "field 'llShopcar' and method 'Onclick'");
    target.llShopcar = Utils.castView(view, R.id.ll_shopcar, "field 'llShopcar'", LinearLayout.class);
    llShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'Onclick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.tv_amout = Utils.findRequiredViewAsType(source, R.id.tv_amout, "field 'tv_amout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.network_reload_tv, "field 'network_reload_tv' and method 'Onclick'");
    target.network_reload_tv = Utils.castView(view, R.id.network_reload_tv, "field 'network_reload_tv'", TextView.class);
    networkReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.stickyScroll = Utils.findRequiredViewAsType(source, R.id.sticky_scroll, "field 'stickyScroll'", StickyScrollView2.class);
  }

  /**
   * Overrides must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsSellActivity target = this.target;
    // A second unbind call throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivBlack = null;
    target.tvNotice = null;
    target.tvTip = null;
    target.ll_no_data = null;
    target.tvall = null;
    target.ll_foot = null;
    target.tvCategory = null;
    target.lvData = null;
    target.refreshlayout = null;
    target.llShopcar = null;
    target.tvSum = null;
    target.tvSubmit = null;
    target.tv_amout = null;
    target.network_reload_tv = null;
    target.iv_arrow = null;
    target.noNetworkLayout = null;
    target.stickyScroll = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvallView.setOnClickListener(null);
    tvallView = null;
    llShopcarView.setOnClickListener(null);
    llShopcarView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    networkReloadView.setOnClickListener(null);
    networkReloadView = null;
  }
}
