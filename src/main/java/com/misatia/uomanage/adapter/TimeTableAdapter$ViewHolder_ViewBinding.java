/*
 * Wires a TimeTableAdapter.ViewHolder to the views of one inflated row and later releases them.
 * The constructor looks up each of the twenty-two views by its resource id in the source view and
 * stores it straight into the holder's package-visible fields, and unbind clears the same fields.
 * The two steps run in that order, and unbind works only once per binding object because it drops
 * its own target reference before clearing.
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

public class TimeTableAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null means unbind has already run.
   */
  private TimeTableAdapter.ViewHolder target;

  @UiThread
  public TimeTableAdapter$ViewHolder_ViewBinding(TimeTableAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field, here 'tvTime1', if the layout lacks the id
    // or the view has another type, so renaming one of these ids breaks row creation instead of
    // leaving a null field. The seven days repeat the same time, class-name and container trio,
    // numbered 1 to 7.
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvClassName1 = Utils.findRequiredViewAsType(source, R.id.tv_className1, "field 'tvClassName1'", TextView.class);
    target.llClass1 = Utils.findRequiredViewAsType(source, R.id.ll_class1, "field 'llClass1'", LinearLayout.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvClassName2 = Utils.findRequiredViewAsType(source, R.id.tv_className2, "field 'tvClassName2'", TextView.class);
    target.llClass2 = Utils.findRequiredViewAsType(source, R.id.ll_class2, "field 'llClass2'", LinearLayout.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvClassName3 = Utils.findRequiredViewAsType(source, R.id.tv_className3, "field 'tvClassName3'", TextView.class);
    target.llClass3 = Utils.findRequiredViewAsType(source, R.id.ll_class3, "field 'llClass3'", LinearLayout.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tvTime4'", TextView.class);
    target.tvClassName4 = Utils.findRequiredViewAsType(source, R.id.tv_className4, "field 'tvClassName4'", TextView.class);
    target.llClass4 = Utils.findRequiredViewAsType(source, R.id.ll_class4, "field 'llClass4'", LinearLayout.class);
    target.tvTime5 = Utils.findRequiredViewAsType(source, R.id.tv_time5, "field 'tvTime5'", TextView.class);
    target.tvClassName5 = Utils.findRequiredViewAsType(source, R.id.tv_className5, "field 'tvClassName5'", TextView.class);
    target.llClass5 = Utils.findRequiredViewAsType(source, R.id.ll_class5, "field 'llClass5'", LinearLayout.class);
    target.tvTime6 = Utils.findRequiredViewAsType(source, R.id.tv_time6, "field 'tvTime6'", TextView.class);
    target.tvClassName6 = Utils.findRequiredViewAsType(source, R.id.tv_className6, "field 'tvClassName6'", TextView.class);
    target.llClass6 = Utils.findRequiredViewAsType(source, R.id.ll_class6, "field 'llClass6'", LinearLayout.class);
    target.tvTime7 = Utils.findRequiredViewAsType(source, R.id.tv_time7, "field 'tvTime7'", TextView.class);
    target.tvClassName7 = Utils.findRequiredViewAsType(source, R.id.tv_className7, "field 'tvClassName7'", TextView.class);
    target.llClass7 = Utils.findRequiredViewAsType(source, R.id.ll_class7, "field 'llClass7'", LinearLayout.class);
    // The row container has no day number and is bound once for the whole row.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the holder referencing the views; this list mirrors the
    // constructor's assignments and must change with it when a view is added or removed.
    target.tvTime1 = null;
    target.tvClassName1 = null;
    target.llClass1 = null;
    target.tvTime2 = null;
    target.tvClassName2 = null;
    target.llClass2 = null;
    target.tvTime3 = null;
    target.tvClassName3 = null;
    target.llClass3 = null;
    target.tvTime4 = null;
    target.tvClassName4 = null;
    target.llClass4 = null;
    target.tvTime5 = null;
    target.tvClassName5 = null;
    target.llClass5 = null;
    target.tvTime6 = null;
    target.tvClassName6 = null;
    target.llClass6 = null;
    target.tvTime7 = null;
    target.tvClassName7 = null;
    target.llClass7 = null;
    target.llItem = null;
  }
}
