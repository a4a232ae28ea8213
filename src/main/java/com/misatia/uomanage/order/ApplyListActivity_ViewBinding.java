/*
 * Connects an ApplyListActivity to its layout. Five views are looked up by id, cast and written
 * into the activity's fields. The back button is kept only in this object and gets a debounced
 * listener that calls the activity's onClick. unbind clears those fields, removes the listener and
 * throws if it is called a second time.
 */
package com.misatia.uomanage.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class ApplyListActivity_ViewBinding implements Unbinder {
  private ApplyListActivity target;

  private View ivBackView;

  @UiThread
  public ApplyListActivity_ViewBinding(final ApplyListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.teamNameTv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'teamNameTv'", TextView.class);
    // The activity has no field for the back button, so the button is found only to attach the
    // handler and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.topTitleTv = null;
    target.scrollView = null;
    target.contentLayout = null;
    target.teamNameTv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
