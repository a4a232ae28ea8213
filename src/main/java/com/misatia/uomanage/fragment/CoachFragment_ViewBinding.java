/*
 * Connects CoachFragment's annotated fields and its onClick handler to the views of an inflated
 * layout, and undoes that on unbind. The constructor looks up each id in the source view, checks
 * its type and assigns it to the matching field. For the five clickable ids it also keeps the view
 * and installs a debouncing listener that forwards to target.onClick. unbind clears the target
 * reference, nulls every field and detaches each listener, and a second call throws.
 */
package com.misatia.uomanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.ProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the target plus the five clickable views, so unbind can detach exactly the listeners added
 * here even after the target's fields are nulled.
 */
public class CoachFragment_ViewBinding implements Unbinder {
  private CoachFragment target;

  private View viewIvRightTitle;

  private View viewTvMyActivity;

  private View viewTvMyMatch;

  private View viewTvReserve;

  private View viewTvSee;

  @UiThread
  public CoachFragment_ViewBinding(final CoachFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click binding need only a single typed lookup.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable ids take two steps: findRequiredView fetches the plain view, then castView checks
    // its type, so the untyped view can be kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle' and method 'onClick'");
    target.ivRightTitle = Utils.castView(view, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    viewIvRightTitle = view;
    // The debouncing listeners share one enabled flag, so a second tap that arrives before the
    // main thread moves on is dropped instead of launching a second screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same target method, which tells them apart by id.
        target.onClick(v);
      }
    });
    target.networkReloadTv = Utils.findRequiredViewAsType(source, R.id.network_reload_tv, "field 'networkReloadTv'", TextView.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.tvpgName = Utils.findRequiredViewAsType(source, R.id.tv_pg_name, "field 'tvpgName'", TextView.class);
    target.lvToday = Utils.findRequiredViewAsType(source, R.id.lv_today, "field 'lvToday'", ListViewForScrollView.class);
    target.tvTodayEmpty = Utils.findRequiredViewAsType(source, R.id.tv_today_empty, "field 'tvTodayEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_activity, "field 'tvMyActivity' and method 'onClick'");
    target.tvMyActivity = Utils.castView(view, R.id.tv_my_activity, "field 'tvMyActivity'", TextView.class);
    viewTvMyActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_match, "field 'tvMyMatch' and method 'onClick'");
    target.tvMyMatch = Utils.castView(view, R.id.tv_my_match, "field 'tvMyMatch'", TextView.class);
    viewTvMyMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onClick'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    viewTvReserve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlMonthEmpty = Utils.findRequiredViewAsType(source, R.id.rl_month_empty, "field 'rlMonthEmpty'", RelativeLayout.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvTargetPrice = Utils.findRequiredViewAsType(source, R.id.tv_target_price, "field 'tvTargetPrice'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    // These two are used as plain views, so no type check is needed.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvMfinish = Utils.findRequiredViewAsType(source, R.id.tv_mfinish, "field 'tvMfinish'", TextView.class);
    target.tvMfinishTime = Utils.findRequiredViewAsType(source, R.id.tv_mfinish_time, "field 'tvMfinishTime'", TextView.class);
    target.tvMtarget = Utils.findRequiredViewAsType(source, R.id.tv_mtarget, "field 'tvMtarget'", TextView.class);
    target.tvMtargetTime = Utils.findRequiredViewAsType(source, R.id.tv_mtarget_time, "field 'tvMtargetTime'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    // Field names and layout ids differ in style, so each field is matched to its own id constant
    // here, and renaming one side means changing this lookup.
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressView.class);
    target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
    target.tvClubRank = Utils.findRequiredViewAsType(source, R.id.tv_club_rank, "field 'tvClubRank'", TextView.class);
    target.tvClubGap = Utils.findRequiredViewAsType(source, R.id.tv_club_gap, "field 'tvClubGap'", TextView.class);
    target.tvAllRank = Utils.findRequiredViewAsType(source, R.id.tv_all_rank, "field 'tvAllRank'", TextView.class);
    target.tvAllGap = Utils.findRequiredViewAsType(source, R.id.tv_all_gap, "field 'tvAllGap'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvRealHour = Utils.findRequiredViewAsType(source, R.id.tv_real_hour, "field 'tvRealHour'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    viewTvSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup; once the constructor returns, every annotated field in the fragment is
    // non-null.
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachFragment target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding counts as spent even if a later step
    // fails.
    this.target = null;

    // Nulling the fields releases the views, so the fragment keeps no references to a discarded
    // layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightTitle = null;
    target.networkReloadTv = null;
    target.noNetworkLayout = null;
    target.tvpgName = null;
    target.lvToday = null;
    target.tvTodayEmpty = null;
    target.tvMyActivity = null;
    target.tvMyMatch = null;
    target.tvReserve = null;
    target.rlMonthEmpty = null;
    target.tvCurrentPrice = null;
    target.tvTargetPrice = null;
    target.tvCurrent = null;
    target.tvTarget = null;
    target.view1 = null;
    target.view2 = null;
    target.tvMfinish = null;
    target.tvMfinishTime = null;
    target.tvMtarget = null;
    target.tvMtargetTime = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.rlMonth = null;
    target.tvClubRank = null;
    target.tvClubGap = null;
    target.tvAllRank = null;
    target.tvAllGap = null;
    target.scrollView = null;
    target.refreshlayout = null;
    target.tvTime = null;
    target.tvProgress = null;
    target.tvRealHour = null;
    target.tvRange = null;
    target.tvSee = null;
    target.llSee = null;

    // Listeners are detached through the stored views, because the fragment's own fields are
    // already null at this point and each listener still holds the target.
    viewIvRightTitle.setOnClickListener(null);
    viewIvRightTitle = null;
    viewTvMyActivity.setOnClickListener(null);
    viewTvMyActivity = null;
    viewTvMyMatch.setOnClickListener(null);
    viewTvMyMatch = null;
    viewTvReserve.setOnClickListener(null);
    viewTvReserve = null;
    viewTvSee.setOnClickListener(null);
    viewTvSee = null;
  }
}
