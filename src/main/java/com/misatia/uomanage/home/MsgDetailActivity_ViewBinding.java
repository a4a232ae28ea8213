/*
 * Binds a MsgDetailActivity to its layout. Seven views are looked up and assigned to its fields.
 * Taps on the back arrow, llSys and llOrder are passed to the activity's onClick(View), which
 * switches on view id. unbind() nulls those fields, detaches the three listeners, and throws if
 * called twice.
 */
package com.misatia.uomanage.home;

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

public class MsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Also acts as the marker for whether the binding has already been undone.
   */
  private MsgDetailActivity target;

  private View ivBackView;
  private View llSysView;
  private View llOrderView;

  /**
   * An id missing from source, or bound to a view of another class, throws at once with the quoted
   * field name in the message.
   */
  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All three listeners call the same onClick, so the activity can only tell them apart by the
    // tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sys, "field 'llSys' and method 'onClick'");
    target.llSys = Utils.castView(view, R.id.ll_sys, "field 'llSys'", LinearLayout.class);
    llSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity activity = target;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a second unbind() fails at the check above.
    target = null;

    activity.ivBack = null;
    activity.tvTitle = null;
    activity.tvContent = null;
    activity.tvDate = null;
    activity.llSys = null;
    activity.llOrder = null;
    activity.tvDetail = null;

    // Detaching the listeners drops the activity reference they captured through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSysView.setOnClickListener(null);
    llSysView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}
