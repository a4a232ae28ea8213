/*
 * Binds six of ReleaseFragment's annotated fields to views in the inflated layout and forwards
 * clicks on tvActive and tvMatch to the fragment's onClick. The two clickable views are also kept
 * privately, so unbind can remove their listeners after nulling the fragment's fields. A second
 * unbind throws.
 */
package com.misatia.uomanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class ReleaseFragment_ViewBinding implements Unbinder {
  private ReleaseFragment target;

  private View tvMatchView;

  private View tvActiveView;

  /**
   * Any id missing from source, or a view of the wrong class, makes the lookup throw with the
   * field named in the message.
   */
  @UiThread
  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvActive, "field 'tvActive' and method 'onClick'");
    target.tvActive = Utils.castView(view, R.id.tvActive, "field 'tvActive'", TextView.class);
    tvActiveView = view;
    // Debounced, so a rapid second tap is dropped. The listener captures target, which is why
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMatch, "field 'tvMatch' and method 'onClick'");
    target.tvMatch = Utils.castView(view, R.id.tvMatch, "field 'tvMatch'", TextView.class);
    tvMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseFragment target = this.target;
    // this.target is cleared before the fields, so a repeated call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRightTitle = null;
    target.tv_Title = null;
    target.tvActive = null;
    target.tvMatch = null;
    target.tvTitle = null;

    // Done through the saved views, because the fragment's fields are already null at this point.
    tvActiveView.setOnClickListener(null);
    tvActiveView = null;
    tvMatchView.setOnClickListener(null);
    tvMatchView = null;
  }
}
