/*
 * Wires the views of an OrderFragment layout into the fragment's fields and sends clicks on eleven
 * clickable containers to the fragment's single onClick method. The constructor finds each view by
 * resource id inside the given root view and casts it to the field's type. For each clickable view
 * it also keeps a private reference, so the listener can be removed later. unbind reverses this:
 * it nulls every field it set on the fragment, then clears each saved listener. The constructor
 * must run on the UI thread, and a second call to unbind on the same instance throws.
 */
package com.misatia.uomanage.fragment;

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
import com.misatia.uomanage.view.SyncHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private OrderFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners. unbind nulls the
   * fragment's own fields first, so these copies are the only way left to reach the views.
   */
  private View llStadiumOrderView;

  private View llMemberOrderView;

  private View llGoodsOrderView;

  private View llOtherOrderView;

  private View llApplyOrderView;

  private View llStadiumOrder1View;

  private View llMemberOrder1View;

  private View llGoodsOrder1View;

  private View llOtherOrder1View;

  private View llApplyOrder1View;

  private View tvAllOrderView;

  /**
   * Every lookup searches the hierarchy under source. A missing id, or a view of the wrong class,
   * makes the Utils helper throw, and the quoted description names the field (and method) in the
   * message. A layout change that drops any of these ids therefore fails here, not later through a
   * null field.
   */
  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it, save it and
    // attach the listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStadiumOrder = Utils.findRequiredViewAsType(source, R.id.tv_stadium_order, "field 'tvStadiumOrder'", TextView.class);
    // tvView1 is fetched as a plain View, so no cast is done and a view of any type with this id
    // is accepted.
    target.tvView1 = Utils.findRequiredView(source, R.id.tv_view1, "field 'tvView1'");
    // Clickable views are found untyped first, so the same object can be cast into the fragment
    // field and also kept in llStadiumOrderView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_stadium_order, "field 'llStadiumOrder' and method 'onClick'");
    target.llStadiumOrder = Utils.castView(view, R.id.ll_stadium_order, "field 'llStadiumOrder'", LinearLayout.class);
    llStadiumOrderView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been let
    // through again, so a fast double tap calls onClick once. Each clickable view gets its own
    // listener instance, but all of them forward to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on as it is. Since all eleven sources share this method, that
        // view is the only thing that tells them apart.
        target.onClick(clickedView);
      }
    });
    target.tvMemberOrder = Utils.findRequiredViewAsType(source, R.id.tv_member_order, "field 'tvMemberOrder'", TextView.class);
    target.tvView2 = Utils.findRequiredView(source, R.id.tv_view2, "field 'tvView2'");
    view = Utils.findRequiredView(source, R.id.ll_member_order, "field 'llMemberOrder' and method 'onClick'");
    target.llMemberOrder = Utils.castView(view, R.id.ll_member_order, "field 'llMemberOrder'", LinearLayout.class);
    llMemberOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvGoodsOrder = Utils.findRequiredViewAsType(source, R.id.tv_goods_order, "field 'tvGoodsOrder'", TextView.class);
    target.tvView3 = Utils.findRequiredView(source, R.id.tv_view3, "field 'tvView3'");
    view = Utils.findRequiredView(source, R.id.ll_goods_order, "field 'llGoodsOrder' and method 'onClick'");
    target.llGoodsOrder = Utils.castView(view, R.id.ll_goods_order, "field 'llGoodsOrder'", LinearLayout.class);
    llGoodsOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The text and divider views for the apply and other rows are bound before their containers.
    // The order of lookups does not matter, because each call only searches source.
    target.tvApplyOrder = Utils.findRequiredViewAsType(source, R.id.tv_apply_order, "field 'tvApplyOrder'", TextView.class);
    target.tvOtherOrder = Utils.findRequiredViewAsType(source, R.id.tv_other_order, "field 'tvOtherOrder'", TextView.class);
    target.tvView4 = Utils.findRequiredView(source, R.id.tv_view4, "field 'tvView4'");
    target.tvView5 = Utils.findRequiredView(source, R.id.tv_view5, "field 'tvView5'");
    view = Utils.findRequiredView(source, R.id.ll_other_order, "field 'llOtherOrder' and method 'onClick'");
    target.llOtherOrder = Utils.castView(view, R.id.ll_other_order, "field 'llOtherOrder'", LinearLayout.class);
    llOtherOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_order, "field 'llApplyOrder' and method 'onClick'");
    target.llApplyOrder = Utils.castView(view, R.id.ll_apply_order, "field 'llApplyOrder'", LinearLayout.class);
    llApplyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The set with the suffix 1 repeats the same five rows against separate ids. Each view gets
    // its own listener, so clicks from both sets reach onClick.
    target.tvStadiumOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_stadium_order1, "field 'tvStadiumOrder1'", TextView.class);
    target.tvView11 = Utils.findRequiredView(source, R.id.tv_view11, "field 'tvView11'");
    view = Utils.findRequiredView(source, R.id.ll_stadium_order1, "field 'llStadiumOrder1' and method 'onClick'");
    target.llStadiumOrder1 = Utils.castView(view, R.id.ll_stadium_order1, "field 'llStadiumOrder1'", LinearLayout.class);
    llStadiumOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMemberOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_member_order1, "field 'tvMemberOrder1'", TextView.class);
    target.tvView21 = Utils.findRequiredView(source, R.id.tv_view21, "field 'tvView21'");
    view = Utils.findRequiredView(source, R.id.ll_member_order1, "field 'llMemberOrder1' and method 'onClick'");
    target.llMemberOrder1 = Utils.castView(view, R.id.ll_member_order1, "field 'llMemberOrder1'", LinearLayout.class);
    llMemberOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvGoodsOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_order1, "field 'tvGoodsOrder1'", TextView.class);
    target.tvView31 = Utils.findRequiredView(source, R.id.tv_view31, "field 'tvView31'");
    view = Utils.findRequiredView(source, R.id.ll_goods_order1, "field 'llGoodsOrder1' and method 'onClick'");
    target.llGoodsOrder1 = Utils.castView(view, R.id.ll_goods_order1, "field 'llGoodsOrder1'", LinearLayout.class);
    llGoodsOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvApplyOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_apply_order1, "field 'tvApplyOrder1'", TextView.class);
    target.tvOtherOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_other_order1, "field 'tvOtherOrder1'", TextView.class);
    target.tvView41 = Utils.findRequiredView(source, R.id.tv_view41, "field 'tvView41'");
    target.tvView51 = Utils.findRequiredView(source, R.id.tv_view51, "field 'tvView51'");
    view = Utils.findRequiredView(source, R.id.ll_other_order1, "field 'llOtherOrder1' and method 'onClick'");
    target.llOtherOrder1 = Utils.castView(view, R.id.ll_other_order1, "field 'llOtherOrder1'", LinearLayout.class);
    llOtherOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_order1, "field 'llApplyOrder1' and method 'onClick'");
    target.llApplyOrder1 = Utils.castView(view, R.id.ll_apply_order1, "field 'llApplyOrder1'", LinearLayout.class);
    llApplyOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound to the id ll_all_order and cast to LinearLayout, so the field tvAllOrder must be
    // declared with a type that a LinearLayout can be assigned to.
    view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'tvAllOrder' and method 'onClick'");
    target.tvAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'tvAllOrder'", LinearLayout.class);
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views have no listener, so they only need a typed lookup and are not kept in
    // this class.
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // Custom view classes are checked too: the ids for ListViewForScrollView, SmartRefreshLayout
    // and SyncHorizontalScrollView fields must point at instances of those classes, or the cast
    // throws.
    target.lvStadium = Utils.findRequiredViewAsType(source, R.id.lv_stadium, "field 'lvStadium'", ListViewForScrollView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'lvMember'", ListViewForScrollView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ListViewForScrollView.class);
    target.lvOther = Utils.findRequiredViewAsType(source, R.id.lv_other, "field 'lvOther'", ListViewForScrollView.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    target.stickyScroll = Utils.findRequiredViewAsType(source, R.id.sticky_scroll, "field 'stickyScroll'", ScrollView.class);
    target.hscrollview1 = Utils.findRequiredViewAsType(source, R.id.hscrollview1, "field 'hscrollview1'", SyncHorizontalScrollView.class);
    target.hscrollview2 = Utils.findRequiredViewAsType(source, R.id.hscrollview2, "field 'hscrollview2'", SyncHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that this.target can be cleared before the fields are reset.
    OrderFragment target = this.target;
    // A repeated unbind throws IllegalStateException instead of doing nothing, because the first
    // call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled so the fragment stops holding views from this
    // layout. A field added to the constructor needs a matching line here.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvStadiumOrder = null;
    target.tvView1 = null;
    target.llStadiumOrder = null;
    target.tvMemberOrder = null;
    target.tvView2 = null;
    target.llMemberOrder = null;
    target.tvGoodsOrder = null;
    target.tvView3 = null;
    target.llGoodsOrder = null;
    target.tvApplyOrder = null;
    target.tvOtherOrder = null;
    target.tvView4 = null;
    target.tvView5 = null;
    target.llOtherOrder = null;
    target.llApplyOrder = null;
    target.tvStadiumOrder1 = null;
    target.tvView11 = null;
    target.llStadiumOrder1 = null;
    target.tvMemberOrder1 = null;
    target.tvView21 = null;
    target.llMemberOrder1 = null;
    target.tvGoodsOrder1 = null;
    target.tvView31 = null;
    target.llGoodsOrder1 = null;
    target.tvApplyOrder1 = null;
    target.tvOtherOrder1 = null;
    target.tvView41 = null;
    target.tvView51 = null;
    target.llOtherOrder1 = null;
    target.llApplyOrder1 = null;
    target.tvAllOrder = null;
    target.tv_category = null;
    target.iv_arrow = null;
    target.lvStadium = null;
    target.refreshlayout = null;
    target.lvMember = null;
    target.lvGoods = null;
    target.lvOther = null;
    target.noNetworkLayout = null;
    target.no_data_layout = null;
    target.stickyScroll = null;
    target.hscrollview1 = null;
    target.hscrollview2 = null;

    // Listeners are removed through the saved views, because the fragment fields were nulled
    // above. Without this, each anonymous listener would still reference the fragment through the
    // captured target.
    llStadiumOrderView.setOnClickListener(null);
    llStadiumOrderView = null;
    llMemberOrderView.setOnClickListener(null);
    llMemberOrderView = null;
    llGoodsOrderView.setOnClickListener(null);
    llGoodsOrderView = null;
    llOtherOrderView.setOnClickListener(null);
    llOtherOrderView = null;
    llApplyOrderView.setOnClickListener(null);
    llApplyOrderView = null;
    llStadiumOrder1View.setOnClickListener(null);
    llStadiumOrder1View = null;
    llMemberOrder1View.setOnClickListener(null);
    llMemberOrder1View = null;
    llGoodsOrder1View.setOnClickListener(null);
    llGoodsOrder1View = null;
    llOtherOrder1View.setOnClickListener(null);
    llOtherOrder1View = null;
    llApplyOrder1View.setOnClickListener(null);
    llApplyOrder1View = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
  }
}
