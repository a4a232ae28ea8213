/*
 * Binds views from a MatchInformationActivity layout onto that activity's fields and sends clicks
 * on ten of those views to its single onViewClicked handler. The constructor looks up each view by
 * id under source, casts it to the expected widget type and stores it on the target. For each
 * clickable view it also keeps its own reference, so that unbind can later remove the listener.
 * The constructor runs once on the UI thread, then unbind runs once; after that, target is null
 * and a second unbind throws.
 */
package com.misatia.uomanage.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

/**
 * Only views that get a click listener are kept here. Views that are bound only as fields, such as
 * the title, the edit texts and the wait text, need no cleanup beyond nulling the activity's
 * field.
 */
public class MatchInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the marker that bindings were cleared.
   */
  private MatchInformationActivity target;

  /**
   * This field and the View fields below it keep each clicked view, so unbind can still detach its
   * listener after the activity's own fields are nulled.
   */
  private View headIvBackView;

  private View headTvRightView;

  private View infoTvCityView;

  private View infoIvArrowView;

  private View infoTvCardView;

  private View infoTvAgreementView;

  private View infoTvCommitView;

  private View infoTvSaveView;

  /**
   * info_ll_agreement and info_ll_city have no matching field on the activity, so these two
   * references are the only handle unbind has on them.
   */
  private View infoLlAgreementView;

  private View infoLlCityView;

  /**
   * Utils.findRequiredView throws when an id is absent under source, and puts the quoted
   * description into its message. A layout missing any of these ids therefore fails during binding
   * rather than later as a null field.
   */
  @UiThread
  public MatchInformationActivity_ViewBinding(final MatchInformationActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view is both assigned
    // to the activity and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.head_iv_back, "field 'headIvBack' and method 'onViewClicked'");
    target.headIvBack = Utils.castView(view, R.id.head_iv_back, "field 'headIvBack'", ImageView.class);
    headIvBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every listener
    // here forwards to the same onViewClicked, which has to tell the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // need no listener and so no extra reference.
    target.headTvTitle = Utils.findRequiredViewAsType(source, R.id.head_tv_title, "field 'headTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_tv_right, "field 'headTvRight' and method 'onViewClicked'");
    target.headTvRight = Utils.castView(view, R.id.head_tv_right, "field 'headTvRight'", TextView.class);
    headTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.headIvRight = Utils.findRequiredViewAsType(source, R.id.head_iv_right, "field 'headIvRight'", ImageView.class);
    target.infoEtName = Utils.findRequiredViewAsType(source, R.id.info_et_name, "field 'infoEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.info_tv_city, "field 'infoTvCity' and method 'onViewClicked'");
    target.infoTvCity = Utils.castView(view, R.id.info_tv_city, "field 'infoTvCity'", TextView.class);
    infoTvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.infoEtAddress = Utils.findRequiredViewAsType(source, R.id.info_et_address, "field 'infoEtAddress'", EditText.class);
    target.infoEtPhone = Utils.findRequiredViewAsType(source, R.id.info_et_phone, "field 'infoEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.info_iv_arrow, "field 'infoIvArrow' and method 'onViewClicked'");
    target.infoIvArrow = Utils.castView(view, R.id.info_iv_arrow, "field 'infoIvArrow'", ImageView.class);
    infoIvArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_card, "field 'infoTvCard' and method 'onViewClicked'");
    target.infoTvCard = Utils.castView(view, R.id.info_tv_card, "field 'infoTvCard'", TextView.class);
    infoTvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_agreement, "field 'infoTvAgreement' and method 'onViewClicked'");
    target.infoTvAgreement = Utils.castView(view, R.id.info_tv_agreement, "field 'infoTvAgreement'", TextView.class);
    infoTvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_commit, "field 'infoTvCommit' and method 'onViewClicked'");
    target.infoTvCommit = Utils.castView(view, R.id.info_tv_commit, "field 'infoTvCommit'", TextView.class);
    infoTvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_save, "field 'infoTvSave' and method 'onViewClicked'");
    target.infoTvSave = Utils.castView(view, R.id.info_tv_save, "field 'infoTvSave'", TextView.class);
    infoTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.infoLayoutSave = Utils.findRequiredViewAsType(source, R.id.info_layout_save, "field 'infoLayoutSave'", LinearLayout.class);
    target.infoTvWait = Utils.findRequiredViewAsType(source, R.id.info_tv_wait, "field 'infoTvWait'", TextView.class);
    // This binding is for the click only: no field on the target is assigned, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.info_ll_agreement, "method 'onViewClicked'");
    infoLlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_ll_city, "method 'onViewClicked'");
    infoLlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchInformationActivity target = this.target;
    // A second call finds target already null and throws instead of touching the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views from the layout it was bound
    // to.
    target.headIvBack = null;
    target.headTvTitle = null;
    target.headTvRight = null;
    target.headIvRight = null;
    target.infoEtName = null;
    target.infoTvCity = null;
    target.infoEtAddress = null;
    target.infoEtPhone = null;
    target.infoIvArrow = null;
    target.infoTvCard = null;
    target.infoTvAgreement = null;
    target.infoTvCommit = null;
    target.infoTvSave = null;
    target.infoLayoutSave = null;
    target.infoTvWait = null;

    // Each anonymous listener captures target, so leaving it on its view would keep the activity
    // reachable from that view. Every listener is therefore set to null before the reference is
    // dropped.
    headIvBackView.setOnClickListener(null);
    headIvBackView = null;
    headTvRightView.setOnClickListener(null);
    headTvRightView = null;
    infoTvCityView.setOnClickListener(null);
    infoTvCityView = null;
    infoIvArrowView.setOnClickListener(null);
    infoIvArrowView = null;
    infoTvCardView.setOnClickListener(null);
    infoTvCardView = null;
    infoTvAgreementView.setOnClickListener(null);
    infoTvAgreementView = null;
    infoTvCommitView.setOnClickListener(null);
    infoTvCommitView = null;
    infoTvSaveView.setOnClickListener(null);
    infoTvSaveView = null;
    infoLlAgreementView.setOnClickListener(null);
    infoLlAgreementView = null;
    infoLlCityView.setOnClickListener(null);
    infoLlCityView = null;
  }
}
