/*
 * The constructor looks up each view MainFragment needs by id in source and stores it in the
 * matching target field. For thirteen of these views it also attaches a listener that passes the
 * tapped view to target.onClick, and it keeps those views in private fields so unbind can detach
 * their listeners later. unbind nulls target first, then clears every target field and every
 * listener; after that the binding cannot be used again.
 */
package com.misatia.uomanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.misatia.uomanage.R;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Attaches MainFragment's layout views to its fields and sends taps to its click method. unbind undoes both.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  private MainFragment target;

  /**
   * Each of these View fields holds a clickable view only so that unbind can remove its listener;
   * nothing else in this class reads them.
   */
  private View ivRightTitleView;

  private View tvVerifyView;

  private View llVerifyView;

  private View llSellView;

  private View llOpenCardView;

  private View llScanView;

  private View tvYesView;

  private View tvTodayView;

  private View tvMoreActiveView;

  private View tvMatchView;

  private View tvClassView;

  private View tvMoreMemoView;

  private View tvDataView;

  /**
   * Must run on the UI thread, with source being a root that contains every id used below. The
   * target fields are assigned directly, so MainFragment cannot declare them private.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first looked up untyped, so the same reference
    // can be cast for the field, kept for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The error text names both the field and the click method, because a missing view breaks both
    // of them.
    view = Utils.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle' and method 'onClick'");
    // castView does the type check separately here, since the untyped view had to be fetched
    // first.
    target.ivRightTitle = Utils.castView(view, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    ivRightTitleView = view;
    // DebouncingOnClickListener passes a tap on only if no other debounced tap was handled since
    // the main thread last ran its queue, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with itself as p0, so MainFragment has to
        // tell the views apart by their id.
        target.onClick(p0);
      }
    });
    target.tvpgName = Utils.findRequiredViewAsType(source, R.id.tv_pgName, "field 'tvpgName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sc_main, "field 'scrollView'", ScrollView.class);
    target.lvActive = Utils.findRequiredViewAsType(source, R.id.lv_active, "field 'lvActive'", ListViewForScrollView.class);
    target.lvMemo = Utils.findRequiredViewAsType(source, R.id.lv_memo, "field 'lvMemo'", ListViewForScrollView.class);
    // Same four steps as the title icon: look the view up, cast it, keep it for unbind, attach the
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_more_active, "field 'tvMoreActive' and method 'onClick'");
    target.tvMoreActive = Utils.castView(view, R.id.tv_more_active, "field 'tvMoreActive'", TextView.class);
    tvMoreActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_memo, "field 'tvMoreMemo' and method 'onClick'");
    target.tvMoreMemo = Utils.castView(view, R.id.tv_more_memo, "field 'tvMoreMemo'", TextView.class);
    tvMoreMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named llOpen while the id is ll_open_card; the error text uses the field name,
    // and the stored view field follows the id.
    view = Utils.findRequiredView(source, R.id.ll_open_card, "field 'llOpen' and method 'onClick'");
    target.llOpen = Utils.castView(view, R.id.ll_open_card, "field 'llOpen'", LinearLayout.class);
    llOpenCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell, "field 'llSell' and method 'onClick'");
    target.llSell = Utils.castView(view, R.id.ll_sell, "field 'llSell'", LinearLayout.class);
    llSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verify, "field 'llVerify' and method 'onClick'");
    target.llVerify = Utils.castView(view, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
    llVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onClick'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_data, tv_today and tv_yes are all tappable text views routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onClick'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: no listener is attached, so unbind only has to null them.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_date, "field 'tvDate'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_match, "field 'tvMatch' and method 'onClick'");
    target.tvMatch = Utils.castView(view, R.id.tv_match, "field 'tvMatch'", TextView.class);
    tvMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // refreshlayout and etVerify get no listener; tvVerify, bound next, is the only tappable view
    // in this group.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time, unit, cost and empty-state views are all bound without listeners.
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
    target.tvUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tvUnit3'", TextView.class);
    target.tvMclass = Utils.findRequiredViewAsType(source, R.id.tv_mclass, "field 'tvMclass'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvClassCost = Utils.findRequiredViewAsType(source, R.id.tv_class_cost, "field 'tvClassCost'", TextView.class);
    target.tvOpenCost = Utils.findRequiredViewAsType(source, R.id.tv_open_cost, "field 'tvOpenCost'", TextView.class);
    target.tvSellCost = Utils.findRequiredViewAsType(source, R.id.tv_sell_cost, "field 'tvSellCost'", TextView.class);
    target.tvBookCost = Utils.findRequiredViewAsType(source, R.id.tv_book_cost, "field 'tvBookCost'", TextView.class);
    target.llEmpty2 = Utils.findRequiredViewAsType(source, R.id.ll_empty2, "field 'llEmpty2'", RelativeLayout.class);
    target.tvEmpty2 = Utils.findRequiredViewAsType(source, R.id.tv_empty2, "field 'tvEmpty2'", TextView.class);
    target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty1, "field 'tvEmpty1'", TextView.class);
    // tv_view1 and tv_view2 are requested as plain View, so the type check accepts any view under
    // those ids.
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", View.class);
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tv_view2, "field 'tvView2'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    MainFragment target = this.target;
    // A second call finds target already null and throws, so the clearing runs at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected while the fragment object itself lives on.
    target.noNetworkLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightTitle = null;
    target.tvpgName = null;
    target.scrollView = null;
    target.lvActive = null;
    target.lvMemo = null;
    target.tvMoreActive = null;
    target.tvMoreMemo = null;
    target.llOpen = null;
    target.llSell = null;
    target.llVerify = null;
    target.llScan = null;
    target.tvData = null;
    target.tvToday = null;
    target.tvYes = null;
    target.tvDate = null;
    target.tvOpen = null;
    target.tvSell = null;
    target.tvClass = null;
    target.tvMatch = null;
    target.refreshlayout = null;
    target.etVerify = null;
    target.tvVerify = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.tvUnit3 = null;
    target.tvMclass = null;
    target.tvBook = null;
    target.tvClassCost = null;
    target.tvOpenCost = null;
    target.tvSellCost = null;
    target.tvBookCost = null;
    target.llEmpty2 = null;
    target.tvEmpty2 = null;
    target.tvEmpty1 = null;
    target.tvView1 = null;
    target.tvView2 = null;

    // Each listener holds target, so its listener is removed before its reference is dropped; a
    // listener left attached would keep the fragment reachable from the view.
    ivRightTitleView.setOnClickListener(null);
    ivRightTitleView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    llVerifyView.setOnClickListener(null);
    llVerifyView = null;
    llSellView.setOnClickListener(null);
    llSellView = null;
    llOpenCardView.setOnClickListener(null);
    llOpenCardView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvMoreActiveView.setOnClickListener(null);
    tvMoreActiveView = null;
    tvMatchView.setOnClickListener(null);
    tvMatchView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    tvMoreMemoView.setOnClickListener(null);
    tvMoreMemoView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
  }
}
