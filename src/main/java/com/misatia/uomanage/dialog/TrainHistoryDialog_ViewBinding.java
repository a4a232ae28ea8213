/*
 * Assigns all of TrainHistoryDialog's view fields from a source view and sends clicks on the close
 * icon to the dialog's onClick. Every lookup is required, so a missing id or a view of another
 * class throws with the quoted field description, and the layout must hold all eighteen ids. The
 * close view is the only one kept in a field of its own, since it is the only one with a listener
 * to detach. unbind nulls the target reference first, so a second call fails with
 * IllegalStateException.
 */
package com.misatia.uomanage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class TrainHistoryDialog_ViewBinding implements Unbinder {
  private TrainHistoryDialog target;

  private View viewIvClose;

  @UiThread
  public TrainHistoryDialog_ViewBinding(final TrainHistoryDialog target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The close icon is fetched as a View and cast separately, so the same reference serves the
    // field, the stored viewIvClose and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The listener captures the final target parameter rather than the field, so clearing the
    // field in unbind does not reach it. Removing the listener in unbind is what stops further
    // calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining sixteen views take no clicks, so each is looked up directly as its target
    // type.
    target.tvServeMax = Utils.findRequiredViewAsType(source, R.id.tv_serve_max, "field 'tvServeMax'", TextView.class);
    target.tvServeAverage = Utils.findRequiredViewAsType(source, R.id.tv_serve_average, "field 'tvServeAverage'", TextView.class);
    target.tvBattingMax = Utils.findRequiredViewAsType(source, R.id.tv_batting_max, "field 'tvBattingMax'", TextView.class);
    target.tvBattingAverage = Utils.findRequiredViewAsType(source, R.id.tv_batting_average, "field 'tvBattingAverage'", TextView.class);
    target.tvCountMax = Utils.findRequiredViewAsType(source, R.id.tv_count_max, "field 'tvCountMax'", TextView.class);
    target.tvCountAverage = Utils.findRequiredViewAsType(source, R.id.tv_count_average, "field 'tvCountAverage'", TextView.class);
    target.tvSpeedMax = Utils.findRequiredViewAsType(source, R.id.tv_speed_max, "field 'tvSpeedMax'", TextView.class);
    target.tvSpeedAverage = Utils.findRequiredViewAsType(source, R.id.tv_speed_average, "field 'tvSpeedAverage'", TextView.class);
    target.ivServeMax = Utils.findRequiredViewAsType(source, R.id.iv_serve_max, "field 'ivServeMax'", ImageView.class);
    target.ivServeAverage = Utils.findRequiredViewAsType(source, R.id.iv_serve_average, "field 'ivServeAverage'", ImageView.class);
    target.ivBattingMax = Utils.findRequiredViewAsType(source, R.id.iv_batting_max, "field 'ivBattingMax'", ImageView.class);
    target.ivBattingAverage = Utils.findRequiredViewAsType(source, R.id.iv_batting_average, "field 'ivBattingAverage'", ImageView.class);
    target.ivCountMax = Utils.findRequiredViewAsType(source, R.id.iv_count_max, "field 'ivCountMax'", ImageView.class);
    target.ivCountAverage = Utils.findRequiredViewAsType(source, R.id.iv_count_average, "field 'ivCountAverage'", ImageView.class);
    target.ivSpeedMax = Utils.findRequiredViewAsType(source, R.id.iv_speed_max, "field 'ivSpeedMax'", ImageView.class);
    target.ivSpeedAverage = Utils.findRequiredViewAsType(source, R.id.iv_speed_average, "field 'ivSpeedAverage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainHistoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else is what makes a repeated unbind throw at the
    // check above, instead of touching fields that are already null.
    this.target = null;

    target.tvName = null;
    target.ivClose = null;
    target.tvServeMax = null;
    target.tvServeAverage = null;
    target.tvBattingMax = null;
    target.tvBattingAverage = null;
    target.tvCountMax = null;
    target.tvCountAverage = null;
    target.tvSpeedMax = null;
    target.tvSpeedAverage = null;
    target.ivServeMax = null;
    target.ivServeAverage = null;
    target.ivBattingMax = null;
    target.ivBattingAverage = null;
    target.ivCountMax = null;
    target.ivCountAverage = null;
    target.ivSpeedMax = null;
    target.ivSpeedAverage = null;

    // Dropping the listener releases the anonymous class that holds the dialog, so the view no
    // longer keeps the dialog reachable.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
