/*
 * Binds views from a layout to fields of a QualificationActivity and sends clicks on seven of them
 * to the activity's onViewClicked. The constructor looks up each view by resource id inside the
 * given source view, casts it to its field type and stores it on the target. For each clickable
 * view it also keeps its own reference and attaches a listener. unbind clears the activity's
 * fields and detaches those listeners; it works once, and a second call throws
 * IllegalStateException.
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

public class QualificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null value marks the bindings as
   * already cleared.
   */
  private QualificationActivity target;

  /**
   * This and the six fields below keep the clickable views so that unbind can still reach them and
   * remove their listeners after the activity's own fields have been nulled.
   */
  private View licenseView;

  private View hireAgreementView;

  private View businessAgreementView;

  private View accountPermitView;

  private View organCodeView;

  private View backView;

  private View rightTitleView;

  /**
   * Annotated to run on the UI thread; findRequiredView fails when an id is absent from source,
   * and the description string names the field and method for that error.
   */
  @UiThread
  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.qualification_iv_license, "field 'qualificationIvLicense' and method 'onViewClicked'");
    target.qualificationIvLicense = Utils.castView(view, R.id.qualification_iv_license, "field 'qualificationIvLicense'", ImageView.class);
    licenseView = view;
    // Each listener is debouncing, so rapid repeated taps are filtered before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onViewClicked, so the activity has to tell the views
        // apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_iv_hire_argeement, "field 'qualificationIvHireArgeement' and method 'onViewClicked'");
    target.qualificationIvHireArgeement = Utils.castView(view, R.id.qualification_iv_hire_argeement, "field 'qualificationIvHireArgeement'", ImageView.class);
    hireAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_iv_business_agreement, "field 'qualificationIvBusinessAgreement' and method 'onViewClicked'");
    target.qualificationIvBusinessAgreement = Utils.castView(view, R.id.qualification_iv_business_agreement, "field 'qualificationIvBusinessAgreement'", ImageView.class);
    businessAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_iv_account_permit, "field 'qualificationIvAccountPermit' and method 'onViewClicked'");
    target.qualificationIvAccountPermit = Utils.castView(view, R.id.qualification_iv_account_permit, "field 'qualificationIvAccountPermit'", ImageView.class);
    accountPermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_iv_organ_code, "field 'qualificationIvOrganCode' and method 'onViewClicked'");
    target.qualificationIvOrganCode = Utils.castView(view, R.id.qualification_iv_organ_code, "field 'qualificationIvOrganCode'", ImageView.class);
    organCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTitle gets no click handler, so no reference to it is kept here; topTitleTv below is bound
    // the same way.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is cleared before the activity's fields are reset.
    QualificationActivity target = this.target;
    // A second unbind, or one after clearing, fails here instead of touching nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including the two without listeners.
    target.qualificationIvLicense = null;
    target.qualificationIvHireArgeement = null;
    target.qualificationIvBusinessAgreement = null;
    target.qualificationIvAccountPermit = null;
    target.qualificationIvOrganCode = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.topTitleTv = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity through their click handlers.
    licenseView.setOnClickListener(null);
    licenseView = null;
    hireAgreementView.setOnClickListener(null);
    hireAgreementView = null;
    businessAgreementView.setOnClickListener(null);
    businessAgreementView = null;
    accountPermitView.setOnClickListener(null);
    accountPermitView = null;
    organCodeView.setOnClickListener(null);
    organCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
