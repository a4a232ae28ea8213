/*
 * Binds the seven text views of a TrainHistoryAdapter row into the holder's fields by resource id
 * and clears them again in unbind. Each lookup throws an exception carrying the field name when
 * the id is absent or names a view that is not a TextView, so the layout must keep all seven ids.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class TrainHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainHistoryAdapter.ViewHolder target;

  @UiThread
  public TrainHistoryAdapter$ViewHolder_ViewBinding(TrainHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvMaxballSpeed = Utils.findRequiredViewAsType(source, R.id.tv_maxballSpeed, "field 'tvMaxballSpeed'", TextView.class);
    target.tvHighlights = Utils.findRequiredViewAsType(source, R.id.tv_highlights, "field 'tvHighlights'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so a second unbind call throws instead
    // of clearing twice.
    this.target = null;

    // Mirrors the constructor's list; keep the two in step.
    target.tvComplete = null;
    target.tvMaxballSpeed = null;
    target.tvHighlights = null;
    target.tvDetails = null;
    target.tvLevel = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
