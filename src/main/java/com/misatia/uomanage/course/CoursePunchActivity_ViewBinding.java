/*
 * Connects a CoursePunchActivity to its inflated layout. The constructor looks up each view in the
 * source hierarchy by resource id and stores it in the activity's fields. Clicks on seven of those
 * views are routed to the activity's single onClick method, and those seven views are also kept
 * here so their listeners can be detached later. unbind nulls every activity field and listener,
 * and can succeed only once per instance, since a second call throws.
 */
package com.misatia.uomanage.course;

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

import com.misatia.uomanage.view.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.misatia.uomanage.R;

public class CoursePunchActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private CoursePunchActivity target;

  /**
   * This and the six fields below hold the views given click listeners. They are kept only so
   * unbind can remove those listeners, separately from nulling the target's own fields.
   */
  private View ivBackView;

  private View llNopunchView;

  private View llCommentView;

  private View llWholeView;

  private View llNopunch1View;

  private View llComment1View;

  private View llWhole1View;

  /**
   * Each lookup throws if the id is absent from source or the view is not the expected class, and
   * the quoted field or method text goes into the message. So a layout lacking any of these ids
   * fails here rather than leaving a null field to fail later.
   */
  @UiThread
  public CoursePunchActivity_ViewBinding(final CoursePunchActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is fetched untyped, cast into the target
    // field, remembered in a field here, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener shares its enabled flag across instances. After one tap, a tap on
    // any of these views is ignored until the main thread runs the posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same onClick with the clicked view, so the
        // activity can only tell them apart by the view passed in.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_Title, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.networkReloadTv = Utils.findRequiredViewAsType(source, R.id.network_reload_tv, "field 'networkReloadTv'", TextView.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.no_data_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.no_data_tip, "field 'noDataTip'", TextView.class);
    target.noDataTipInfo = Utils.findRequiredViewAsType(source, R.id.no_data_tip_info, "field 'noDataTipInfo'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvNopunch = Utils.findRequiredViewAsType(source, R.id.tv_nopunch, "field 'tvNopunch'", TextView.class);
    // Bound as a plain View with no type argument, so no cast check is made for this id; the same
    // holds for the other tvView fields.
    target.tvView1 = Utils.findRequiredView(source, R.id.tv_view1, "field 'tvView1'");
    view = Utils.findRequiredView(source, R.id.ll_nopunch, "field 'llNopunch' and method 'onClick'");
    target.llNopunch = Utils.castView(view, R.id.ll_nopunch, "field 'llNopunch'", LinearLayout.class);
    llNopunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvView2 = Utils.findRequiredView(source, R.id.tv_view2, "field 'tvView2'");
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.tvView3 = Utils.findRequiredView(source, R.id.tv_view3, "field 'tvView3'");
    view = Utils.findRequiredView(source, R.id.ll_whole, "field 'llWhole' and method 'onClick'");
    target.llWhole = Utils.castView(view, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
    llWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListViewForScrollView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    // The views from tvNopunch1 through llWhole1 repeat the nopunch, comment and whole group under
    // ids ending in 1. Each clickable one gets its own listener and its own stored reference.
    target.tvNopunch1 = Utils.findRequiredViewAsType(source, R.id.tv_nopunch1, "field 'tvNopunch1'", TextView.class);
    target.tvView11 = Utils.findRequiredView(source, R.id.tv_view11, "field 'tvView11'");
    view = Utils.findRequiredView(source, R.id.ll_nopunch1, "field 'llNopunch1' and method 'onClick'");
    target.llNopunch1 = Utils.castView(view, R.id.ll_nopunch1, "field 'llNopunch1'", LinearLayout.class);
    llNopunch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvComment1 = Utils.findRequiredViewAsType(source, R.id.tv_comment1, "field 'tvComment1'", TextView.class);
    target.tvView21 = Utils.findRequiredView(source, R.id.tv_view21, "field 'tvView21'");
    view = Utils.findRequiredView(source, R.id.ll_comment1, "field 'llComment1' and method 'onClick'");
    target.llComment1 = Utils.castView(view, R.id.ll_comment1, "field 'llComment1'", LinearLayout.class);
    llComment1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWhole1 = Utils.findRequiredViewAsType(source, R.id.tv_whole1, "field 'tvWhole1'", TextView.class);
    target.tvView31 = Utils.findRequiredView(source, R.id.tv_view31, "field 'tvView31'");
    view = Utils.findRequiredView(source, R.id.ll_whole1, "field 'llWhole1' and method 'onClick'");
    target.llWhole1 = Utils.castView(view, R.id.ll_whole1, "field 'llWhole1'", LinearLayout.class);
    llWhole1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_title1, "field 'llTitle1'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  /**
   * Copies target into a local before clearing the field, so the views can still be released
   * through it. A second call sees null and throws IllegalStateException instead of returning
   * quietly.
   */
  @Override
  @CallSuper
  public void unbind() {
    CoursePunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any view from the bound hierarchy.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.topTitleTv = null;
    target.networkReloadTv = null;
    target.noNetworkLayout = null;
    target.noDataIcon = null;
    target.noDataTip = null;
    target.noDataTipInfo = null;
    target.contentLayout = null;
    target.scrollView = null;
    target.tvNopunch = null;
    target.tvView1 = null;
    target.llNopunch = null;
    target.tvComment = null;
    target.tvView2 = null;
    target.llComment = null;
    target.tvWhole = null;
    target.tvView3 = null;
    target.llWhole = null;
    target.lvData = null;
    target.refreshlayout = null;
    target.noDataLayout = null;
    target.tvNopunch1 = null;
    target.tvView11 = null;
    target.llNopunch1 = null;
    target.tvComment1 = null;
    target.tvView21 = null;
    target.llComment1 = null;
    target.tvWhole1 = null;
    target.tvView31 = null;
    target.llWhole1 = null;
    target.llTitle1 = null;
    target.llTitle = null;

    // Each listener is removed before its stored view is dropped. The anonymous listeners capture
    // target, so without this the views would keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llNopunchView.setOnClickListener(null);
    llNopunchView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llWholeView.setOnClickListener(null);
    llWholeView = null;
    llNopunch1View.setOnClickListener(null);
    llNopunch1View = null;
    llComment1View.setOnClickListener(null);
    llComment1View = null;
    llWhole1View.setOnClickListener(null);
    llWhole1View = null;
  }
}
