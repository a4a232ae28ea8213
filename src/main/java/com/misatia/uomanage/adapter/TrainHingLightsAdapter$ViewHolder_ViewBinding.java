/*
 * Finds the single image view of a TrainHingLightsAdapter row by its id and stores it in the
 * holder, then clears it in unbind, which throws if the target was already released.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.SelectableRoundedImageView;

public class TrainHingLightsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainHingLightsAdapter.ViewHolder target;

  @UiThread
  public TrainHingLightsAdapter$ViewHolder_ViewBinding(TrainHingLightsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming 'ivHighlights', if the id is missing or the view is of another
    // type.
    target.ivHighlights = Utils.findRequiredViewAsType(source, R.id.iv_highlights, "field 'ivHighlights'", SelectableRoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainHingLightsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHighlights = null;
  }
}
