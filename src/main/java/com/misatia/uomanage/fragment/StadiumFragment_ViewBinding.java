/*
 * Binds the stadium fragment's views from an inflated layout and wires four of them to the
 * fragment's onClick, then undoes all of it in unbind. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the target. The four clickable views are also kept
 * in this class's own fields, so unbind can detach their listeners after it has cleared the
 * target's fields. unbind works once; a second call throws.
 */
package com.misatia.uomanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.StickyScrollView2;

public class StadiumFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null here means the bindings are
   * already released.
   */
  private StadiumFragment target;

  /**
   * This and the next three fields keep the clickable views apart from the target's fields, so
   * unbind can still remove their listeners after those fields are nulled.
   */
  private View reserIvView;

  private View noDataTipInfoView;

  private View networkReloadTvView;

  private View loadReloadTvView;

  /**
   * Must run after source has been inflated with all the ids below, because each lookup is
   * required and fails when the id is missing.
   */
  @UiThread
  public StadiumFragment_ViewBinding(final StadiumFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and the method, and is used in the failure raised
    // when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.stadium_fragment_reser_iv, "field 'stadiumFragmentReserIv' and method 'onClick'");
    target.stadiumFragmentReserIv = Utils.castView(view, R.id.stadium_fragment_reser_iv, "field 'stadiumFragmentReserIv'", ImageView.class);
    reserIvView = view;
    // The debouncing listener lets rapid repeated taps reach target.onClick only once; all four
    // click bindings share that single handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step, with no listener to
    // release later.
    target.stadiumFragmentTitleTv = Utils.findRequiredViewAsType(source, R.id.stadium_fragment_title_tv, "field 'stadiumFragmentTitleTv'", TextView.class);
    target.stadiumFragmentDateLayout = Utils.findRequiredViewAsType(source, R.id.stadium_fragment_date_layout, "field 'stadiumFragmentDateLayout'", LinearLayout.class);
    target.stickyScroll = Utils.findRequiredViewAsType(source, R.id.sticky_scroll, "field 'stickyScroll'", StickyScrollView2.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.no_data_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.no_data_tip, "field 'noDataTip'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no_data_tip_info, "field 'noDataTipInfo' and method 'onClick'");
    target.noDataTipInfo = Utils.castView(view, R.id.no_data_tip_info, "field 'noDataTipInfo'", TextView.class);
    noDataTipInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.network_reload_tv, "field 'networkReloadTv' and method 'onClick'");
    target.networkReloadTv = Utils.castView(view, R.id.network_reload_tv, "field 'networkReloadTv'", TextView.class);
    networkReloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_reload_tv, "field 'loadReloadTv' and method 'onClick'");
    target.loadReloadTv = Utils.castView(view, R.id.load_reload_tv, "field 'loadReloadTv'", TextView.class);
    loadReloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noLoadingLayout = Utils.findRequiredViewAsType(source, R.id.no_loading_layout, "field 'noLoadingLayout'", LinearLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", LinearLayout.class);
  }

  /**
   * Annotated CallSuper, so any subclass overriding this must call it and let these fields be
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    StadiumFragment target = this.target;
    // This check comes before any field is touched, so a repeated call throws and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stadiumFragmentReserIv = null;
    target.stadiumFragmentTitleTv = null;
    target.stadiumFragmentDateLayout = null;
    target.stickyScroll = null;
    target.topTitleTv = null;
    target.noNetworkLayout = null;
    target.noDataIcon = null;
    target.noDataTip = null;
    target.noDataLayout = null;
    target.noDataTipInfo = null;
    target.networkReloadTv = null;
    target.loadReloadTv = null;
    target.noLoadingLayout = null;
    target.listLayout = null;

    // Listeners are removed through the saved views, because the target's matching fields were
    // nulled above.
    reserIvView.setOnClickListener(null);
    reserIvView = null;
    noDataTipInfoView.setOnClickListener(null);
    noDataTipInfoView = null;
    networkReloadTvView.setOnClickListener(null);
    networkReloadTvView = null;
    loadReloadTvView.setOnClickListener(null);
    loadReloadTvView = null;
  }
}
