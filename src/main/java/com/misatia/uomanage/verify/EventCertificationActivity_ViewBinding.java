/*
 * Looks up each view this activity needs in an inflated layout, stores it in the activity's
 * matching field, and sends clicks on seven of those views to the activity's single onViewClicked
 * handler. The constructor does all lookups and listener wiring, keeping each clickable view in
 * its own private field as well. unbind later clears every activity field and listener, and may
 * run only once per binding, since a second call throws.
 */
package com.misatia.uomanage.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.misatia.uomanage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks a binding that has already
   * been cleared.
   */
  private EventCertificationActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still reach them
   * to remove their listeners after it has nulled the activity's fields.
   */
  private View ivBackView;

  private View eventAreaView;

  private View eventAddressView;

  private View eventIdRowView;

  private View eventCardRowView;

  private View agreementView;

  private View submitView;

  @UiThread
  public EventCertificationActivity_ViewBinding(EventCertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted text names
    // the field and method in that error, so a missing id fails here instead of later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws on a mismatch, so the layout's view
    // type must stay matched to the field's declared type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every clickable view shares onViewClicked, so that method must tell the views apart by the
    // view it receives; the debouncing listener drops repeated taps that arrive too close
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.eventNameTv = Utils.findRequiredViewAsType(source, R.id.event_name_tv, "field 'eventNameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.event_eara_tv, "field 'eventEaraTv' and method 'onViewClicked'");
    target.eventEaraTv = Utils.castView(view, R.id.event_eara_tv, "field 'eventEaraTv'", TextView.class);
    eventAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_address_tv, "field 'eventAddressTv' and method 'onViewClicked'");
    target.eventAddressTv = Utils.castView(view, R.id.event_address_tv, "field 'eventAddressTv'", TextView.class);
    eventAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eventPhoneTv = Utils.findRequiredViewAsType(source, R.id.event_phone_tv, "field 'eventPhoneTv'", EditText.class);
    target.eventIdTip = Utils.findRequiredViewAsType(source, R.id.event_id_tip, "field 'eventIdTip'", TextView.class);
    target.eventIdTv = Utils.findRequiredViewAsType(source, R.id.event_id_tv, "field 'eventIdTv'", TextView.class);
    // The listener sits on the whole row layout, not on eventIdTv, so a tap anywhere in the row
    // reaches onViewClicked with the row as its view.
    view = Utils.findRequiredView(source, R.id.event_id_rl, "field 'eventIdRl' and method 'onViewClicked'");
    target.eventIdRl = Utils.castView(view, R.id.event_id_rl, "field 'eventIdRl'", RelativeLayout.class);
    eventIdRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eventCardTv = Utils.findRequiredViewAsType(source, R.id.event_card_tv, "field 'eventCardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.event_card_rl, "field 'eventCardRl' and method 'onViewClicked'");
    target.eventCardRl = Utils.castView(view, R.id.event_card_rl, "field 'eventCardRl'", RelativeLayout.class);
    eventCardRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_tv_agreement, "field 'eventTvAgreement' and method 'onViewClicked'");
    target.eventTvAgreement = Utils.castView(view, R.id.event_tv_agreement, "field 'eventTvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.eventAgreementLl = Utils.findRequiredViewAsType(source, R.id.event_agreement_ll, "field 'eventAgreementLl'", LinearLayout.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
    // These divider views are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.eventAgreementLine = Utils.findRequiredView(source, R.id.event_agreement_line, "field 'eventAgreementLine'");
    target.eventCardLine = Utils.findRequiredView(source, R.id.event_card_line, "field 'eventCardLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled on the next lines.
    EventCertificationActivity target = this.target;
    // Calling unbind twice lands here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field in the activity is null, so activity code that runs after
    // unbind and touches them would throw a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.topTitleTv = null;
    target.eventNameTv = null;
    target.eventEaraTv = null;
    target.eventAddressTv = null;
    target.eventPhoneTv = null;
    target.eventIdTip = null;
    target.eventIdTv = null;
    target.eventIdRl = null;
    target.eventCardTv = null;
    target.eventCardRl = null;
    target.eventTvAgreement = null;
    target.submitTv = null;
    target.scrollView = null;
    target.eventAgreementLl = null;
    target.tipLl = null;
    target.eventAgreementLine = null;
    target.eventCardLine = null;

    // Each listener holds the activity through the captured target, so it is detached before the
    // view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    eventAreaView.setOnClickListener(null);
    eventAreaView = null;
    eventAddressView.setOnClickListener(null);
    eventAddressView = null;
    eventIdRowView.setOnClickListener(null);
    eventIdRowView = null;
    eventCardRowView.setOnClickListener(null);
    eventCardRowView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
