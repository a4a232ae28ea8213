/*
 * Binds each view field of a MsgCommentAdapter.ViewHolder to the child view with the matching
 * resource id under a given root view, and clears those fields again on unbind. The constructor
 * fills all twelve fields in one pass. ButterKnife's lookup fails with an exception naming the
 * field when an id is missing or the view has the wrong type. The binding can be cleared only
 * once.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class MsgCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; a null value marks the bindings as already cleared.
   */
  private MsgCommentAdapter.ViewHolder target;

  @UiThread
  public MsgCommentAdapter$ViewHolder_ViewBinding(MsgCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    // tvView is declared as a plain View, so it is looked up without a type check or cast.
    target.tvView = Utils.findRequiredView(source, R.id.v_view, "field 'tvView'");
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.ll_reply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes a second unbind fail the check above
    // instead of running again.
    this.target = null;

    // Clearing every field drops the holder's references to this row's views.
    target.tvUser = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvReply = null;
    target.tvContent1 = null;
    target.tvView = null;
    target.tvContent2 = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.llBg = null;
    target.ll_reply = null;
    target.llRoot = null;
  }
}
