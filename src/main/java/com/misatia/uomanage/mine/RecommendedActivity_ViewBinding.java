/*
 * Binds RecommendedActivity's header views and version label by id and sends taps on the back icon
 * and the right-hand title to onViewClicked(View). The constructor does the lookups and installs
 * both listeners. unbind, which may run only once, nulls the fields and detaches the listeners.
 */
package com.misatia.uomanage.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class RecommendedActivity_ViewBinding implements Unbinder {
  private RecommendedActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewTvRightTitle;

  @UiThread
  public RecommendedActivity_ViewBinding(final RecommendedActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view throws, with the description naming the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so that onViewClicked can switch on its id; the debouncing
        // listener drops rapid repeat taps.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    viewTvRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.topTitleTv = null;
    target.tvRightTitle = null;
    target.versionTv = null;

    // Removing the listeners drops their references to the activity once unbinding is done.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightTitle.setOnClickListener(null);
    viewTvRightTitle = null;
  }
}
