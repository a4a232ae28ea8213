/*
 * Binds the views of one course punch list row into a CoursePunchAdapter.ViewHolder and releases
 * them again. The constructor finds each view by its resource id in the inflated row and stores it
 * in the matching holder field. unbind later nulls every field the constructor set. The holder's
 * constructor calls ButterKnife.bind, which creates this binding, so every id listed here must
 * exist in the row layout.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class CoursePunchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private CoursePunchAdapter.ViewHolder target;

  @UiThread
  public CoursePunchAdapter$ViewHolder_ViewBinding(CoursePunchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view has
    // another type, so removing or retyping one of these views in the layout breaks every row.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCoursePunch = Utils.findRequiredViewAsType(source, R.id.tv_course_punch, "field 'tvCoursePunch'", TextView.class);
    target.tvCardReminder = Utils.findRequiredViewAsType(source, R.id.tv_card_reminder, "field 'tvCardReminder'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvCardReminder2 = Utils.findRequiredViewAsType(source, R.id.tv_card_reminder2, "field 'tvCardReminder2'", TextView.class);
    target.tvComment2 = Utils.findRequiredViewAsType(source, R.id.tv_comment2, "field 'tvComment2'", TextView.class);
    target.tvWatch2 = Utils.findRequiredViewAsType(source, R.id.tv_watch2, "field 'tvWatch2'", TextView.class);
    target.tvLeave2 = Utils.findRequiredViewAsType(source, R.id.tv_leave2, "field 'tvLeave2'", TextView.class);
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
    target.rl_train = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rl_train'", RelativeLayout.class);
    // tv_view is fetched as a plain View with no cast, so any view type with this id is accepted.
    target.tv_view = Utils.findRequiredView(source, R.id.tv_view, "field 'tv_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePunchAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references the row's views and must not be used to update
    // them.
    target.tvDate = null;
    target.tvName = null;
    target.llTitle = null;
    target.tvCoursePunch = null;
    target.tvCardReminder = null;
    target.tvComment = null;
    target.tvWatch = null;
    target.tvLeave = null;
    target.tvCardReminder2 = null;
    target.tvComment2 = null;
    target.tvWatch2 = null;
    target.tvLeave2 = null;
    target.tvTrain = null;
    target.rl_train = null;
    target.tv_view = null;
  }
}
