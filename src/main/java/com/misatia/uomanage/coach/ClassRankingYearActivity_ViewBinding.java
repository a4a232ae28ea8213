/*
 * Connects ClassRankingYearActivity's annotated fields to the views of its layout and routes four
 * clickable views to its onViewClicked. The constructor finds each view by id in the given source
 * view, checks its type and stores it on the target. It keeps the four clickable views in its own
 * fields. unbind reverses this once: it clears the target's fields and detaches the four click
 * listeners, and a second call throws.
 */
package com.misatia.uomanage.coach;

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

import com.github.mikephil.charting.charts.LineChart;

import com.misatia.uomanage.R;

public class ClassRankingYearActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ClassRankingYearActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the three
   * fields below.
   */
  private View ivBackView;

  private View networkReloadTvView;

  private View courseconIvView;

  private View incomeconIvView;

  @UiThread
  public ClassRankingYearActivity_ViewBinding(final ClassRankingYearActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, and the description string
    // names the field and method in that error. castView checks the type, so a layout view of the
    // wrong class fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after the previous one and
    // passes the others to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call for fields that need
    // no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.clubRankingTv = Utils.findRequiredViewAsType(source, R.id.club_ranking_tv, "field 'clubRankingTv'", TextView.class);
    target.totalHoursTv = Utils.findRequiredViewAsType(source, R.id.total_hours_tv, "field 'totalHoursTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.network_reload_tv, "field 'networkReloadTv' and method 'onViewClicked'");
    target.networkReloadTv = Utils.castView(view, R.id.network_reload_tv, "field 'networkReloadTv'", TextView.class);
    networkReloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.classStatisticsYearTv = Utils.findRequiredViewAsType(source, R.id.class_statistics_year_tv, "field 'classStatisticsYearTv'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.pfRankingTv = Utils.findRequiredViewAsType(source, R.id.pf_ranking_tv, "field 'pfRankingTv'", TextView.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.no_data_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.no_data_tip, "field 'noDataTip'", TextView.class);
    target.noDataTipInfo = Utils.findRequiredViewAsType(source, R.id.no_data_tip_info, "field 'noDataTipInfo'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.courseCon_iv, "field 'courseconIv' and method 'onViewClicked'");
    target.courseconIv = Utils.castView(view, R.id.courseCon_iv, "field 'courseconIv'", ImageView.class);
    courseconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseconTv = Utils.findRequiredViewAsType(source, R.id.courseCon_tv, "field 'courseconTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.incomeCon_iv, "field 'incomeconIv' and method 'onViewClicked'");
    target.incomeconIv = Utils.castView(view, R.id.incomeCon_iv, "field 'incomeconIv'", ImageView.class);
    incomeconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.incomeconTv = Utils.findRequiredViewAsType(source, R.id.incomeCon_tv, "field 'incomeconTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRankingYearActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the views from the activity, so they can no longer be reached
    // through it after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.topTitleTv = null;
    target.clubRankingTv = null;
    target.totalHoursTv = null;
    target.scrollView = null;
    target.networkReloadTv = null;
    target.noNetworkLayout = null;
    target.classStatisticsYearTv = null;
    target.chart = null;
    target.pfRankingTv = null;
    target.noDataIcon = null;
    target.noDataTip = null;
    target.noDataTipInfo = null;
    target.noDataLayout = null;
    target.contentLayout = null;
    target.courseconIv = null;
    target.courseconTv = null;
    target.incomeconIv = null;
    target.incomeconTv = null;

    // Each stored clickable view has its listener removed before the reference is dropped, so a
    // late click can no longer reach the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    networkReloadTvView.setOnClickListener(null);
    networkReloadTvView = null;
    courseconIvView.setOnClickListener(null);
    courseconIvView = null;
    incomeconIvView.setOnClickListener(null);
    incomeconIvView = null;
  }
}
