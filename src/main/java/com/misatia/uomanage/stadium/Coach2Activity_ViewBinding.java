/*
 * Binds Coach2Activity's view fields and routes taps on the back and confirm views to its
 * onViewClicked through debouncing listeners. The constructor sets everything up, and unbind
 * reverses it and can only run once.
 */
package com.misatia.uomanage.stadium;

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

public class Coach2Activity_ViewBinding implements Unbinder {
  private Coach2Activity target;

  /**
   * Kept so unbind can detach the click listeners set in the constructor.
   */
  private View ivBackView;
  private View coachTvConfirmView;

  /**
   * Each lookup throws if the id is missing from source, with a message naming the field. The two
   * clickable views also get listeners that call onViewClicked.
   */
  @UiThread
  public Coach2Activity_ViewBinding(Coach2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coach_tv_confirm, "field 'coachTvConfirm' and method 'onViewClicked'");
    target.coachTvConfirm = Utils.castView(view, R.id.coach_tv_confirm, "field 'coachTvConfirm'", TextView.class);
    coachTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.coachLlContainer = Utils.findRequiredViewAsType(source, R.id.coach_ll_container, "field 'coachLlContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
  }

  /**
   * A second call throws because target is already null. The activity's fields are nulled first,
   * then the listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    Coach2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.coachTvConfirm = null;
    target.topTitleTv = null;
    target.coachLlContainer = null;
    target.scrollView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    coachTvConfirmView.setOnClickListener(null);
    coachTvConfirmView = null;
  }
}
