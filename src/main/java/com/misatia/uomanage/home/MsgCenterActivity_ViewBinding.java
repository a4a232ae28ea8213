/*
 * Connects a MsgCenterActivity to its layout. The constructor looks up each required view under
 * source and stores it in the activity's fields. Taps on five of those views go to the activity's
 * single onClick(View), which must tell them apart by view id. unbind() reverses this by nulling
 * the same fields and removing those five listeners, and it may run only once per binding.
 */
package com.misatia.uomanage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.StickyScrollView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The owner keeps this as its Unbinder. unbind() uses every field the constructor set without a
 * null check, so it is only valid after the constructor has completed.
 */
public class MsgCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null here as the sign that the
   * bindings were already cleared.
   */
  private MsgCenterActivity target;

  /**
   * Copies of the clickable views are kept so that unbind() can still detach their listeners after
   * the activity's own fields have been nulled.
   */
  private View ivBackView;
  private View tvRightTitleView;
  private View llSystemMsgView;
  private View llRefundMsgView;
  private View llCommentMsgView;

  /**
   * Must run on the main thread. findRequiredView throws with the quoted field name when the id is
   * absent from source, and castView throws when the view is not of the given class, so a layout
   * change fails here rather than as a later null field.
   */
  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further taps until a re-enable posted to the main thread has
    // run, so a quick double tap on back calls onClick once. The listener captures the
    // constructor's target parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are fetched and cast in one step because no listener is attached to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_system_msg, "field 'llSystemMsg' and method 'onClick'");
    target.llSystemMsg = Utils.castView(view, R.id.ll_system_msg, "field 'llSystemMsg'", LinearLayout.class);
    llSystemMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_msg, "field 'llRefundMsg' and method 'onClick'");
    target.llRefundMsg = Utils.castView(view, R.id.ll_refund_msg, "field 'llRefundMsg'", LinearLayout.class);
    llRefundMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_msg, "field 'llCommentMsg' and method 'onClick'");
    target.llCommentMsg = Utils.castView(view, R.id.ll_comment_msg, "field 'llCommentMsg'", LinearLayout.class);
    llCommentMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.nonetwork_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    target.stickyScroll = Utils.findRequiredViewAsType(source, R.id.stickyScroll, "field 'stickyScroll'", StickyScrollView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterActivity activity = target;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that a repeated call stops at the check above.
    target = null;

    activity.ivBack = null;
    activity.tvRightTitle = null;
    activity.tvTitle = null;
    activity.iv_comment = null;
    activity.llSystemMsg = null;
    activity.llRefundMsg = null;
    activity.llCommentMsg = null;
    activity.lvData = null;
    activity.refreshlayout = null;
    activity.noNetworkLayout = null;
    activity.no_data_layout = null;
    activity.stickyScroll = null;

    // Each anonymous listener holds the activity, so removing them stops the views from
    // referencing it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    llSystemMsgView.setOnClickListener(null);
    llSystemMsgView = null;
    llRefundMsgView.setOnClickListener(null);
    llRefundMsgView = null;
    llCommentMsgView.setOnClickListener(null);
    llCommentMsgView = null;
  }
}
