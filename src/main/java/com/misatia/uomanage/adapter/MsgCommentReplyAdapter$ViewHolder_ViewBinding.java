/*
 * Fills the holder's one text field from the view with id tv_content under the given root view,
 * and sets it back to null on unbind. Construction fails if that id is missing or the view is not
 * a TextView. unbind nulls target first, so a second call throws.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class MsgCommentReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgCommentReplyAdapter$ViewHolder target;

  @UiThread
  public MsgCommentReplyAdapter$ViewHolder_ViewBinding(MsgCommentReplyAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCommentReplyAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
