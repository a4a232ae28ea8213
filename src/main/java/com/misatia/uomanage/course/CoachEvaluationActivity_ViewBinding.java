/*
 * Binds the views of the coach evaluation screen to fields of CoachEvaluationActivity, and sends
 * clicks on its back and submit views to one handler. The constructor looks up each view by id in
 * the source view and fails if any is missing. unbind undoes all of this and may run only once,
 * after which the target and both click listeners are released.
 */
package com.misatia.uomanage.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.view.MyGridView;

import com.misatia.uomanage.R;

public class CoachEvaluationActivity_ViewBinding implements Unbinder {
  private CoachEvaluationActivity target;

  /**
   * Kept so unbind can detach the click listener, because unbind sets the matching target field to
   * null first.
   */
  private View ivBackView;

  private View submitTvView;

  @UiThread
  public CoachEvaluationActivity_ViewBinding(final CoachEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when this id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // Both clickable views call the same onViewClicked, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.evaluationEt = Utils.findRequiredViewAsType(source, R.id.evaluation_et, "field 'evaluationEt'", EditText.class);
    target.quickInputTipTv = Utils.findRequiredViewAsType(source, R.id.quick_input_tip_tv, "field 'quickInputTipTv'", TextView.class);
    target.quickInputLayout = Utils.findRequiredViewAsType(source, R.id.quick_input_layout, "field 'quickInputLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.studentsLayout = Utils.findRequiredViewAsType(source, R.id.students_layout, "field 'studentsLayout'", LinearLayout.class);
    target.shareGrid = Utils.findRequiredViewAsType(source, R.id.share_grid, "field 'shareGrid'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachEvaluationActivity target = this.target;
    // A second call to unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.submitTv = null;
    target.topTitleTv = null;
    target.evaluationEt = null;
    target.quickInputTipTv = null;
    target.quickInputLayout = null;
    target.scrollView = null;
    target.studentsLayout = null;
    target.shareGrid = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
