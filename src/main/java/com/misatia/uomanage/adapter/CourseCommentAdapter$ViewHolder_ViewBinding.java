/*
 * Connects the five fields of CourseCommentAdapter.ViewHolder to the views of one course-comment
 * row, and clears them on unbind. ButterKnife.bind, called in the holder's constructor, finds this
 * class by the holder's binary name plus _ViewBinding.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class CourseCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCommentAdapter.ViewHolder target;

  @UiThread
  public CourseCommentAdapter$ViewHolder_ViewBinding(CourseCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView. The quoted field name
    // labels that error.
    target.tvCoursePunch = Utils.findRequiredViewAsType(source, R.id.tvCoursePunch, "field 'tvCoursePunch'", TextView.class);
    target.tvCardReminder = Utils.findRequiredViewAsType(source, R.id.tvCardReminder, "field 'tvCardReminder'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tvWatch, "field 'tvWatch'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tvLeave, "field 'tvLeave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCommentAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds. Target is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoursePunch = null;
    target.tvCardReminder = null;
    target.tvComment = null;
    target.tvWatch = null;
    target.tvLeave = null;
  }
}
