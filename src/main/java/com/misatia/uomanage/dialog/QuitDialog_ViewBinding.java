/*
 * Binds the three text views and three image buttons of a QuitDialog by ID and gives each image a
 * debounced listener that forwards the tap to onViewClicked. The clickable views are stored here
 * as well as in the dialog. unbind first clears this.target, which guards against a second call,
 * then nulls the dialog's fields, removes the three listeners and drops the stored views.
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

public class QuitDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private QuitDialog target;

  private View viewDialogCloseIv;

  private View viewDialogCancelIv;

  private View viewDialogOkIv;

  /**
   * Each lookup throws IllegalStateException naming the field when an ID is missing from source or
   * the view is not of the expected class. A layout without any of these six IDs fails at bind
   * time.
   */
  @UiThread
  public QuitDialog_ViewBinding(final QuitDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close_iv, "field 'dialogCloseIv' and method 'onViewClicked'");
    target.dialogCloseIv = Utils.castView(view, R.id.dialog_close_iv, "field 'dialogCloseIv'", ImageView.class);
    viewDialogCloseIv = view;
    // The anonymous listener captures target, so the image keeps the dialog reachable until unbind
    // clears the listener. DebouncingOnClickListener ignores further clicks on debounced views
    // until the main thread has processed this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogTitle1 = Utils.findRequiredViewAsType(source, R.id.dialog_title1, "field 'dialogTitle1'", TextView.class);
    target.dialogTitle2 = Utils.findRequiredViewAsType(source, R.id.dialog_title2, "field 'dialogTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_iv, "field 'dialogCancelIv' and method 'onViewClicked'");
    target.dialogCancelIv = Utils.castView(view, R.id.dialog_cancel_iv, "field 'dialogCancelIv'", ImageView.class);
    viewDialogCancelIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok_iv, "field 'dialogOkIv' and method 'onViewClicked'");
    target.dialogOkIv = Utils.castView(view, R.id.dialog_ok_iv, "field 'dialogOkIv'", ImageView.class);
    viewDialogOkIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogCloseIv = null;
    target.dialogTitle1 = null;
    target.dialogTitle2 = null;
    target.dialogCancelIv = null;
    target.dialogOkIv = null;

    // Setting the listeners to null removes their captured reference to the dialog before the
    // stored views are dropped.
    viewDialogCloseIv.setOnClickListener(null);
    viewDialogCloseIv = null;
    viewDialogCancelIv.setOnClickListener(null);
    viewDialogCancelIv = null;
    viewDialogOkIv.setOnClickListener(null);
    viewDialogOkIv = null;
  }
}
