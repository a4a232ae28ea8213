/*
 * Connects the fields of ClassHourAdapter.ViewHolder to the views of one inflated row, and later
 * disconnects them. ButterKnife.bind, called in the holder's constructor, finds this class by the
 * holder's binary name plus the _ViewBinding suffix and runs the constructor. The constructor
 * fills all eleven fields from the row, and unbind clears them once.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class ClassHourAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, so a second unbind can be detected.
   */
  private ClassHourAdapter.ViewHolder target;

  @UiThread
  public ClassHourAdapter$ViewHolder_ViewBinding(ClassHourAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class.
    // The quoted field name only labels that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvCoursePunch = Utils.findRequiredViewAsType(source, R.id.tvCoursePunch, "field 'tvCoursePunch'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.tvCardReminder = Utils.findRequiredViewAsType(source, R.id.tvCardReminder, "field 'tvCardReminder'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tvWatch, "field 'tvWatch'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tvLeave, "field 'tvLeave'", TextView.class);
    // tvView is declared as a plain View, so this lookup skips the type check used for the other
    // fields.
    target.tvView = Utils.findRequiredView(source, R.id.tvView, "field 'tvView'");
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tvMemo, "field 'tvMemo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassHourAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds. A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvName = null;
    target.llTitle = null;
    target.tvCoursePunch = null;
    target.ivCall = null;
    target.tvCardReminder = null;
    target.tvComment = null;
    target.tvWatch = null;
    target.tvLeave = null;
    target.tvView = null;
    target.tvMemo = null;
  }
}
