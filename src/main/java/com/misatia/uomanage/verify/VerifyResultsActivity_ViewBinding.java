/*
 * Looks up each required view by id under the source view, casts it to the field's type and stores
 * it in the target activity. Three clickable views get a debouncing listener that forwards to the
 * activity's one click handler. Those views are also kept in fields of this binder, because unbind
 * nulls the activity's fields but still needs them to remove the listeners. unbind may run only
 * once; a second call throws.
 */
package com.misatia.uomanage.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.misatia.uomanage.R;

/**
 * Attaches VerifyResultsActivity's layout views to its fields and sends taps to its click method. unbind undoes both.
 */
public class VerifyResultsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private VerifyResultsActivity target;

  private View logOutTvView;

  private View applySubmitTvView;

  private View headIvLeftBackView;

  @UiThread
  public VerifyResultsActivity_ViewBinding(VerifyResultsActivity target) {
    // Searches the activity's decor view, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyResultsActivity_ViewBinding(final VerifyResultsActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once if the id is missing or the view is not of the given type, naming the field
    // in the message.
    target.verifyStatusIv = Utils.findRequiredViewAsType(source, R.id.verify_status_iv, "field 'verifyStatusIv'", ImageView.class);
    target.verifyStatusTv = Utils.findRequiredViewAsType(source, R.id.verify_status_tv, "field 'verifyStatusTv'", TextView.class);
    target.verifyStatusTipTv = Utils.findRequiredViewAsType(source, R.id.verify_status_tip_tv, "field 'verifyStatusTipTv'", TextView.class);
    target.verifyErrTipTv = Utils.findRequiredViewAsType(source, R.id.verify_err_tip_tv, "field 'verifyErrTipTv'", TextView.class);
    target.verifyErrReasonTv = Utils.findRequiredViewAsType(source, R.id.verify_err_reason_tv, "field 'verifyErrReasonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_submit_tv, "field 'applySubmitTv' and method 'onViewClicked'");
    target.applySubmitTv = Utils.castView(view, R.id.apply_submit_tv, "field 'applySubmitTv'", TextView.class);
    applySubmitTvView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    // The id is log_out_tv while the field is loginOutTv. All three taps go to the same
    // onViewClicked, which receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.log_out_tv, "field 'loginOutTv' and method 'onViewClicked'");
    target.loginOutTv = Utils.castView(view, R.id.log_out_tv, "field 'loginOutTv'", TextView.class);
    logOutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_iv_left_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.head_iv_left_back, "field 'ivBack'", ImageView.class);
    headIvLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyResultsActivity target = this.target;
    // A second unbind fails here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyStatusIv = null;
    target.verifyStatusTv = null;
    target.verifyStatusTipTv = null;
    target.verifyErrTipTv = null;
    target.verifyErrReasonTv = null;
    target.applySubmitTv = null;
    target.topTitleTv = null;
    target.loginOutTv = null;
    target.ivBack = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    logOutTvView.setOnClickListener(null);
    logOutTvView = null;
    applySubmitTvView.setOnClickListener(null);
    applySubmitTvView = null;
    headIvLeftBackView.setOnClickListener(null);
    headIvLeftBackView = null;
  }
}
