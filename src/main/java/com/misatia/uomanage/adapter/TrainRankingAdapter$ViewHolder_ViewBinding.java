/*
 * Attaches the eight views of a TrainRankingAdapter row, seven text views and the row container,
 * to the holder's fields by resource id, and unbind releases them. Each binding object can unbind
 * once: unbind first checks and drops its target, so a repeated call throws.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class TrainRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainRankingAdapter.ViewHolder target;

  @UiThread
  public TrainRankingAdapter$ViewHolder_ViewBinding(TrainRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required; a missing id or a view of the wrong type throws at row creation,
    // with the quoted field name in the message.
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvStadiumRank = Utils.findRequiredViewAsType(source, R.id.tv_stadiumRank, "field 'tvStadiumRank'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvIntergral = Utils.findRequiredViewAsType(source, R.id.tv_intergral, "field 'tvIntergral'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvDoublehit = Utils.findRequiredViewAsType(source, R.id.tv_doublehit, "field 'tvDoublehit'", TextView.class);
    target.tvMaxballSpeed = Utils.findRequiredViewAsType(source, R.id.tv_maxballSpeed, "field 'tvMaxballSpeed'", TextView.class);
    // The container is what the adapter recolours on alternating rows, so it must exist in the
    // layout.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainRankingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMode = null;
    target.tvStadiumRank = null;
    target.tvRank = null;
    target.tvIntergral = null;
    target.tvLevel = null;
    target.tvDoublehit = null;
    target.tvMaxballSpeed = null;
    target.llItem = null;
  }
}
