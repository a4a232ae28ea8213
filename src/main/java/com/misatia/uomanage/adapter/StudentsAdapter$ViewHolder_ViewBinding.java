/*
 * Fills nameTv, classTv and commentTv of StudentsAdapter.ViewHolder by id when ButterKnife.bind
 * runs in the holder's constructor, and sets them to null on unbind.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class StudentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentsAdapter.ViewHolder target;

  @UiThread
  public StudentsAdapter$ViewHolder_ViewBinding(StudentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view at that id that is not a TextView, throws with the quoted field name
    // in the error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nametv, "field 'nameTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.classtv, "field 'classTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commenttv, "field 'commentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentsAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.classTv = null;
    target.commentTv = null;
  }
}
