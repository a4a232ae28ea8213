/*
 * Wires Tip2Dialog's annotated fields to views found under a source view, and routes clicks on the
 * close and OK icons to onViewClicked. The constructor looks up each id as a required view and
 * throws with the quoted field description when one is missing or has the wrong type. The two
 * clickable views are kept in private fields so unbind can detach their listeners. unbind nulls
 * the dialog's view fields and removes both click listeners; a second call throws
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

public class Tip2Dialog_ViewBinding implements Unbinder {
  private Tip2Dialog target;

  private View viewDialogCloseIv;

  private View viewDialogOk;

  @UiThread
  public Tip2Dialog_ViewBinding(final Tip2Dialog target, View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    // The close icon is fetched as a plain View first, so that one reference can be cast into the
    // field, stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.dialog_close_iv, "field 'dialogCloseIv' and method 'onViewClicked'");
    target.dialogCloseIv = Utils.castView(view, R.id.dialog_close_iv, "field 'dialogCloseIv'", ImageView.class);
    viewDialogCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.dialogContent2 = Utils.findRequiredViewAsType(source, R.id.dialog_content2, "field 'dialogContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_ok, "field 'dialogOk' and method 'onViewClicked'");
    target.dialogOk = Utils.castView(view, R.id.dialog_ok, "field 'dialogOk'", ImageView.class);
    viewDialogOk = view;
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
    Tip2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogCloseIv = null;
    target.dialogContent = null;
    target.dialogContent2 = null;
    target.dialogOk = null;

    viewDialogCloseIv.setOnClickListener(null);
    viewDialogCloseIv = null;
    viewDialogOk.setOnClickListener(null);
    viewDialogOk = null;
  }
}
