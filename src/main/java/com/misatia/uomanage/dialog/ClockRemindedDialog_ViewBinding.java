/*
 * Binds the title, content, student list and two image buttons of a ClockRemindedDialog by ID, and
 * routes taps on the close and OK images to onViewClicked. The two clickable views are also kept
 * here, so unbind can detach their listeners before nulling the dialog's fields.
 */
package com.misatia.uomanage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class ClockRemindedDialog_ViewBinding implements Unbinder {
  private ClockRemindedDialog target;

  private View viewDialogCloseIv;

  private View viewDialogOk;

  /**
   * Each lookup throws IllegalStateException with the field description when an ID is missing or
   * has the wrong view class, so the dialog layout must contain all five IDs.
   */
  @UiThread
  public ClockRemindedDialog_ViewBinding(final ClockRemindedDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close_iv, "field 'dialogCloseIv' and method 'onViewClicked'");
    target.dialogCloseIv = Utils.castView(view, R.id.dialog_close_iv, "field 'dialogCloseIv'", ImageView.class);
    viewDialogCloseIv = view;
    // Captures target. The view references the dialog until unbind sets this listener to null, and
    // repeat clicks are debounced until the main thread handles the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.studentsListview = Utils.findRequiredViewAsType(source, R.id.students_listview, "field 'studentsListview'", ListView.class);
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

  /**
   * Nulls this.target first, so a second call throws. The dialog's bound fields, including
   * studentsListview, are null afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClockRemindedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogCloseIv = null;
    target.dialogContent = null;
    target.studentsListview = null;
    target.dialogOk = null;

    // Detaching the listeners drops their captured reference to the dialog.
    viewDialogCloseIv.setOnClickListener(null);
    viewDialogCloseIv = null;
    viewDialogOk.setOnClickListener(null);
    viewDialogOk = null;
  }
}
