/*
 * Binds Tip3Dialog's title, close icon and two text views from a source view, and forwards
 * close-icon clicks to onViewClicked. Each lookup is required and throws with the quoted field
 * name if the id is absent or the view has another type. The close view is held in a field only so
 * that unbind can clear its click listener. unbind nulls every bound field and throws if it is
 * called a second time.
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

public class Tip3Dialog_ViewBinding implements Unbinder {
  private Tip3Dialog target;

  private View viewDialogCloseIv;

  @UiThread
  public Tip3Dialog_ViewBinding(final Tip3Dialog target, View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close_iv, "field 'dialogCloseIv' and method 'onViewClicked'");
    target.dialogCloseIv = Utils.castView(view, R.id.dialog_close_iv, "field 'dialogCloseIv'", ImageView.class);
    viewDialogCloseIv = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.dialogContent2 = Utils.findRequiredViewAsType(source, R.id.dialog_content2, "field 'dialogContent2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tip3Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogCloseIv = null;
    target.dialogContent = null;
    target.dialogContent2 = null;

    viewDialogCloseIv.setOnClickListener(null);
    viewDialogCloseIv = null;
  }
}
