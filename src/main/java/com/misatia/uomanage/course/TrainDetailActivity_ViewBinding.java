/*
 * Connects the views of a TrainDetailActivity's layout to the activity's fields and sends taps on
 * five of them to its onClick method. The constructor finds each view by resource ID inside the
 * given source view, checks its type and writes it straight into the activity's fields. The
 * activity can therefore use those fields only after the constructor has run. The five click
 * targets are also kept here, so unbind can detach their listeners and then null every field the
 * constructor set. That makes one instance usable for exactly one bind and one unbind.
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

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.MyGridView;

public class TrainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind sets it to null. A null value marks the
   * bindings as already released, which is what the guard in unbind checks.
   */
  private TrainDetailActivity target;

  /**
   * This and the next four fields keep the five click-target views only so unbind can remove the
   * listeners set in the constructor. They point to the same objects as the matching activity
   * fields.
   */
  private View viewIvBack;

  private View viewLlBaselineMultiBall;

  private View viewLlSmallsiteMultiBall;

  private View viewLlBaselineDuel;

  private View viewLlSmallsiteDuel;

  /**
   * Must run on the main thread once the layout is in place. findRequiredView throws
   * IllegalStateException when an ID is absent from source, and castView throws the same way when
   * the view is not of the requested class. Each message carries the field description string
   * passed alongside the ID.
   */
  @UiThread
  public TrainDetailActivity_ViewBinding(final TrainDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, so the raw View can be saved
    // for unbind before its listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind replaces the listener with null. DebouncingOnClickListener drops further clicks on
    // debounced views until the main thread has processed the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five click targets share this one handler. The activity's onClick therefore gets
        // only the tapped view to tell the source apart, for example by its ID.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTrainTimes = Utils.findRequiredViewAsType(source, R.id.tv_train_times, "field 'tvTrainTimes'", TextView.class);
    target.tvMaxballSpeed = Utils.findRequiredViewAsType(source, R.id.tv_maxball_speed, "field 'tvMaxballSpeed'", TextView.class);
    target.tvDoublehitCount = Utils.findRequiredViewAsType(source, R.id.tv_doublehit_count, "field 'tvDoublehitCount'", TextView.class);
    target.tvHighestLevel = Utils.findRequiredViewAsType(source, R.id.tv_highest_level, "field 'tvHighestLevel'", TextView.class);
    target.ll_highlights = Utils.findRequiredViewAsType(source, R.id.ll_highlights, "field 'll_highlights'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", MyGridView.class);
    target.tvBaselineMultiBall = Utils.findRequiredViewAsType(source, R.id.tv_baseline_multi_ball, "field 'tvBaselineMultiBall'", TextView.class);
    // The tvView fields are assigned without castView, so binding checks only that the ID exists
    // in the layout, not which View subclass it is.
    target.tvView1 = Utils.findRequiredView(source, R.id.tv_view1, "field 'tvView1'");
    view = Utils.findRequiredView(source, R.id.ll_baseline_multi_ball, "field 'llBaselineMultiBall' and method 'onClick'");
    target.llBaselineMultiBall = Utils.castView(view, R.id.ll_baseline_multi_ball, "field 'llBaselineMultiBall'", LinearLayout.class);
    viewLlBaselineMultiBall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSmallsiteMultiBall = Utils.findRequiredViewAsType(source, R.id.tv_smallsite_multi_ball, "field 'tvSmallsiteMultiBall'", TextView.class);
    target.tvView2 = Utils.findRequiredView(source, R.id.tv_view2, "field 'tvView2'");
    view = Utils.findRequiredView(source, R.id.ll_smallsite_multi_ball, "field 'llSmallsiteMultiBall' and method 'onClick'");
    target.llSmallsiteMultiBall = Utils.castView(view, R.id.ll_smallsite_multi_ball, "field 'llSmallsiteMultiBall'", LinearLayout.class);
    viewLlSmallsiteMultiBall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBaselineDuel = Utils.findRequiredViewAsType(source, R.id.tv_baseline_duel, "field 'tvBaselineDuel'", TextView.class);
    target.tvView3 = Utils.findRequiredView(source, R.id.tv_view3, "field 'tvView3'");
    view = Utils.findRequiredView(source, R.id.ll_baseline_duel, "field 'llBaselineDuel' and method 'onClick'");
    target.llBaselineDuel = Utils.castView(view, R.id.ll_baseline_duel, "field 'llBaselineDuel'", LinearLayout.class);
    viewLlBaselineDuel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSmallsiteDuel = Utils.findRequiredViewAsType(source, R.id.tv_smallsite_duel, "field 'tvSmallsiteDuel'", TextView.class);
    target.tvView4 = Utils.findRequiredView(source, R.id.tv_view4, "field 'tvView4'");
    view = Utils.findRequiredView(source, R.id.ll_smallsite_duel, "field 'llSmallsiteDuel' and method 'onClick'");
    target.llSmallsiteDuel = Utils.castView(view, R.id.ll_smallsite_duel, "field 'llSmallsiteDuel'", LinearLayout.class);
    viewLlSmallsiteDuel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // castView succeeds only if the views at these IDs are instances of these custom classes or
    // their subclasses. A plain ListView here would make binding throw.
    target.lvRanking = Utils.findRequiredViewAsType(source, R.id.lv_ranking, "field 'lvRanking'", ListViewForScrollView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListViewForScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.networkReloadTv = Utils.findRequiredViewAsType(source, R.id.network_reload_tv, "field 'networkReloadTv'", TextView.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.tvTrainDuration = Utils.findRequiredViewAsType(source, R.id.tv_train_duration, "field 'tvTrainDuration'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvStadiumRank = Utils.findRequiredViewAsType(source, R.id.tv_stadium_rank, "field 'tvStadiumRank'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvIntergral = Utils.findRequiredViewAsType(source, R.id.tv_intergral, "field 'tvIntergral'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvDoublehit = Utils.findRequiredViewAsType(source, R.id.tv_doublehit, "field 'tvDoublehit'", TextView.class);
    target.tvMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tv_maxspeed, "field 'tvMaxSpeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.tvUsername = null;
    target.tvTrainTimes = null;
    target.tvMaxballSpeed = null;
    target.tvDoublehitCount = null;
    target.tvHighestLevel = null;
    target.ll_highlights = null;
    target.tvMore = null;
    target.gvData = null;
    target.tvBaselineMultiBall = null;
    target.tvView1 = null;
    target.llBaselineMultiBall = null;
    target.tvSmallsiteMultiBall = null;
    target.tvView2 = null;
    target.llSmallsiteMultiBall = null;
    target.tvBaselineDuel = null;
    target.tvView3 = null;
    target.llBaselineDuel = null;
    target.tvSmallsiteDuel = null;
    target.tvView4 = null;
    target.llSmallsiteDuel = null;
    target.lvRanking = null;
    target.lvHistory = null;
    target.scrollView = null;
    target.networkReloadTv = null;
    target.noNetworkLayout = null;
    target.tvTrainDuration = null;
    target.tvMode = null;
    target.tvStadiumRank = null;
    target.tvRank = null;
    target.tvIntergral = null;
    target.tvLevel = null;
    target.tvDoublehit = null;
    target.tvMaxSpeed = null;

    // Setting each listener to null breaks the reference the anonymous listener holds to the
    // activity. The retained view is then dropped as well.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlBaselineMultiBall.setOnClickListener(null);
    viewLlBaselineMultiBall = null;
    viewLlSmallsiteMultiBall.setOnClickListener(null);
    viewLlSmallsiteMultiBall = null;
    viewLlBaselineDuel.setOnClickListener(null);
    viewLlBaselineDuel = null;
    viewLlSmallsiteDuel.setOnClickListener(null);
    viewLlSmallsiteDuel = null;
  }
}
