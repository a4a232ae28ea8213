/*
 * Connects RoleActivity's annotated fields and click handler to the views of the layout passed in
 * as source. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the activity. Four views (back, stadium, match, coach buttons) get a debouncing
 * listener that forwards to RoleActivity.onViewClicked, and those views are also kept here.
 * unbind() clears the activity's fields and removes those listeners; it may run only once.
 */
package com.misatia.uomanage.mine;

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

/**
 * Created through ButterKnife.bind(this) in RoleActivity.onCreate; the returned Unbinder is this
 * object.
 */
public class RoleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as already released.
   */
  private RoleActivity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View ivBackView;
  private View stadiumCheckView;
  private View matchCheckView;
  private View coachCheckView;

  @UiThread
  public RoleActivity_ViewBinding(final RoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given field description if the layout has no view with this
    // id, so each bound id must exist in activity_role.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A DebouncingOnClickListener drops a repeat click until the main thread has handled the
    // previous one, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call; they are not kept here
    // because no listener has to be removed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.stadiumStateTv = Utils.findRequiredViewAsType(source, R.id.stadium_state_tv, "field 'stadiumStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stadium_check_tv, "field 'stadiumCheckTv' and method 'onViewClicked'");
    target.stadiumCheckTv = Utils.castView(view, R.id.stadium_check_tv, "field 'stadiumCheckTv'", TextView.class);
    stadiumCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.matchStateTv = Utils.findRequiredViewAsType(source, R.id.match_state_tv, "field 'matchStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.match_check_tv, "field 'matchCheckTv' and method 'onViewClicked'");
    target.matchCheckTv = Utils.castView(view, R.id.match_check_tv, "field 'matchCheckTv'", TextView.class);
    matchCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coachStateTv = Utils.findRequiredViewAsType(source, R.id.coach_state_tv, "field 'coachStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coach_check_tv, "field 'coachCheckTv' and method 'onViewClicked'");
    target.coachCheckTv = Utils.castView(view, R.id.coach_check_tv, "field 'coachCheckTv'", TextView.class);
    coachCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.no_data_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.no_data_tip, "field 'noDataTip'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleActivity target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that the bindings are marked as released before
    // any teardown step runs.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.topTitleTv = null;
    target.stadiumStateTv = null;
    target.stadiumCheckTv = null;
    target.matchStateTv = null;
    target.matchCheckTv = null;
    target.coachStateTv = null;
    target.coachCheckTv = null;
    target.noNetworkLayout = null;
    target.noDataIcon = null;
    target.noDataTip = null;
    target.noDataLayout = null;

    // Each kept view loses its listener, so a late click cannot reach the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stadiumCheckView.setOnClickListener(null);
    stadiumCheckView = null;
    matchCheckView.setOnClickListener(null);
    matchCheckView = null;
    coachCheckView.setOnClickListener(null);
    coachCheckView = null;
  }
}
