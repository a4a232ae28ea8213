/*
 * Binds ClassRankingActivity's view fields to views under a given root and wires its click
 * handler. The constructor looks up each field by id, checks that it exists and has the right
 * type, and assigns it directly on the target. Seven of those views also get a debouncing click
 * listener that forwards to target.onViewClicked, and they are kept in fields of their own. unbind
 * uses those kept views to remove the listeners, nulls every target field, and can succeed only
 * once.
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

import com.misatia.uomanage.R;

public class ClassRankingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ClassRankingActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their click listeners.
   */
  private View ivBackView;

  private View tvRightTitleView;

  private View networkReloadTvView;

  private View selectYaerTvView;

  private View selectMonthTvView;

  private View courseconIvView;

  private View incomeconIvView;

  /**
   * Must run on the UI thread. The lookup helpers fail when an id is missing or its view has the
   * wrong type, and the description string names the field or method in that error.
   */
  @UiThread
  public ClassRankingActivity_ViewBinding(final ClassRankingActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: find it, cast it into the target field,
    // remember it, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener passes the clicked view to the activity's single handler, which then
    // switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view without click handling uses the one-step lookup that finds and casts together, so
    // nothing is remembered for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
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
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.no_data_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.no_data_tip, "field 'noDataTip'", TextView.class);
    target.noDataTipInfo = Utils.findRequiredViewAsType(source, R.id.no_data_tip_info, "field 'noDataTipInfo'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_yaer_tv, "field 'selectYaerTv' and method 'onViewClicked'");
    target.selectYaerTv = Utils.castView(view, R.id.select_yaer_tv, "field 'selectYaerTv'", TextView.class);
    selectYaerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Year and month text views are wired the same way, and both reach the same handler, which
    // opens the picker for either.
    view = Utils.findRequiredView(source, R.id.select_month_tv, "field 'selectMonthTv' and method 'onViewClicked'");
    target.selectMonthTv = Utils.castView(view, R.id.select_month_tv, "field 'selectMonthTv'", TextView.class);
    selectMonthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clubRankingTv = Utils.findRequiredViewAsType(source, R.id.club_ranking_tv, "field 'clubRankingTv'", TextView.class);
    target.totalHoursTv = Utils.findRequiredViewAsType(source, R.id.total_hours_tv, "field 'totalHoursTv'", TextView.class);
    target.targetTipTv = Utils.findRequiredViewAsType(source, R.id.target_tip_tv, "field 'targetTipTv'", TextView.class);
    target.completionTipTv = Utils.findRequiredViewAsType(source, R.id.completion_tip_tv, "field 'completionTipTv'", TextView.class);
    target.rankingTipTv = Utils.findRequiredViewAsType(source, R.id.ranking_tip_tv, "field 'rankingTipTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.classStatisticsTv = Utils.findRequiredViewAsType(source, R.id.class_statistics_tv, "field 'classStatisticsTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.pieLayout = Utils.findRequiredViewAsType(source, R.id.pie_layout, "field 'pieLayout'", LinearLayout.class);
    // The two info icons follow the same find, cast, remember and listen steps as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.courseconIv, "field 'courseconIv' and method 'onViewClicked'");
    target.courseconIv = Utils.castView(view, R.id.courseconIv, "field 'courseconIv'", ImageView.class);
    courseconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseconTv = Utils.findRequiredViewAsType(source, R.id.courseconTv, "field 'courseconTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.incomeconIv, "field 'incomeconIv' and method 'onViewClicked'");
    target.incomeconIv = Utils.castView(view, R.id.incomeconIv, "field 'incomeconIv'", ImageView.class);
    incomeconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.incomeconTv = Utils.findRequiredViewAsType(source, R.id.incomeconTv, "field 'incomeconTv'", TextView.class);
  }

  /**
   * Any override of unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled; a second call finds null and throws IllegalStateException.
    ClassRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to views that may outlive it.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.topTitleTv = null;
    target.networkReloadTv = null;
    target.noNetworkLayout = null;
    target.noDataIcon = null;
    target.noDataTip = null;
    target.noDataTipInfo = null;
    target.noDataLayout = null;
    target.selectYaerTv = null;
    target.selectMonthTv = null;
    target.clubRankingTv = null;
    target.totalHoursTv = null;
    target.targetTipTv = null;
    target.completionTipTv = null;
    target.rankingTipTv = null;
    target.scrollView = null;
    target.classStatisticsTv = null;
    target.contentLayout = null;
    target.pieLayout = null;
    target.courseconIv = null;
    target.courseconTv = null;
    target.incomeconIv = null;
    target.incomeconTv = null;

    // Listeners are removed from the remembered views so they stop holding the anonymous
    // listeners, which reference the activity; each view is nulled right after its listener is
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    networkReloadTvView.setOnClickListener(null);
    networkReloadTvView = null;
    selectYaerTvView.setOnClickListener(null);
    selectYaerTvView = null;
    selectMonthTvView.setOnClickListener(null);
    selectMonthTvView = null;
    courseconIvView.setOnClickListener(null);
    courseconIvView = null;
    incomeconIvView.setOnClickListener(null);
    incomeconIvView = null;
  }
}
