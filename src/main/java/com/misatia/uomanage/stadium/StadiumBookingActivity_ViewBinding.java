/*
 * Looks up every view the booking screen needs from the given root and stores it in the matching
 * field of the StadiumBookingActivity. It then attaches click listeners to five of those views,
 * and all five forward to the activity's single onViewClicked(View) method. The constructor does
 * all of the binding at once; unbind reverses it by clearing the activity's view fields and
 * detaching the five listeners. The binding keeps its own references to the clickable views so
 * those listeners can still be removed after the activity's fields are nulled. A binding can be
 * unbound only once.
 */
package com.misatia.uomanage.stadium;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class StadiumBookingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private StadiumBookingActivity target;

  /**
   * Kept apart from target.ivBack so unbind can detach the listener after the activity field has
   * been cleared; the other four View fields below serve the same purpose for their views.
   */
  private View ivBackView;

  private View tvRightTitleView;

  private View bookingGetinfoView;

  private View submitTvView;

  private View xianshikaLayoutView;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong class, and the
   * description string names the field in the message. A layout missing any of these views
   * therefore fails here rather than with a later null pointer.
   */
  @UiThread
  public StadiumBookingActivity_ViewBinding(StadiumBookingActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is looked up once,
    // cast into the field, remembered for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread has processed the
    // previous click, across all such listeners, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one activity method serves all five clickable views
        // and can tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are bound in a single typed lookup, and their only reference lives in
    // the activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bookingPhone = Utils.findRequiredViewAsType(source, R.id.booking_phone, "field 'bookingPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.booking_getinfo, "field 'bookingGetinfo' and method 'onViewClicked'");
    target.bookingGetinfo = Utils.castView(view, R.id.booking_getinfo, "field 'bookingGetinfo'", TextView.class);
    bookingGetinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookingName = Utils.findRequiredViewAsType(source, R.id.booking_name, "field 'bookingName'", EditText.class);
    target.bookingLayout = Utils.findRequiredViewAsType(source, R.id.booking_layout, "field 'bookingLayout'", LinearLayout.class);
    target.bookingPlayPriceTv = Utils.findRequiredViewAsType(source, R.id.booking_play_price_tv, "field 'bookingPlayPriceTv'", TextView.class);
    target.bookingCoachPriceTv = Utils.findRequiredViewAsType(source, R.id.booking_coach_price_tv, "field 'bookingCoachPriceTv'", TextView.class);
    target.bookingServicePriceTv = Utils.findRequiredViewAsType(source, R.id.booking_service_price_tv, "field 'bookingServicePriceTv'", TextView.class);
    target.bookingTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.booking_total_price_tv, "field 'bookingTotalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookingTipTv = Utils.findRequiredViewAsType(source, R.id.booking_tip_tv, "field 'bookingTipTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    // Bound as a plain View with no cast, so any view class in the layout is accepted; the same
    // holds for xianshikaLine below.
    target.bookingMemberInfoLine = Utils.findRequiredView(source, R.id.booking_member_info_line, "field 'bookingMemberInfoLine'");
    target.memberTypeTv = Utils.findRequiredViewAsType(source, R.id.member_type_tv, "field 'memberTypeTv'", TextView.class);
    target.memberBalanceTv = Utils.findRequiredViewAsType(source, R.id.member_balance_tv, "field 'memberBalanceTv'", TextView.class);
    target.insideBalanceTv = Utils.findRequiredViewAsType(source, R.id.inside_balance_tv, "field 'insideBalanceTv'", TextView.class);
    target.bookingMemberInfoLl = Utils.findRequiredViewAsType(source, R.id.booking_member_info_ll, "field 'bookingMemberInfoLl'", LinearLayout.class);
    target.userTypeTv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'userTypeTv'", TextView.class);
    target.lightPriceTv = Utils.findRequiredViewAsType(source, R.id.light_price_tv, "field 'lightPriceTv'", TextView.class);
    target.lightPriceLayout = Utils.findRequiredViewAsType(source, R.id.light_price_layout, "field 'lightPriceLayout'", RelativeLayout.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.booking_balance_layout, "field 'balanceLayout'", LinearLayout.class);
    target.xianshikaCheckIv = Utils.findRequiredViewAsType(source, R.id.xianshika_check_iv, "field 'xianshikaCheckIv'", ImageView.class);
    target.xianshikaIv = Utils.findRequiredViewAsType(source, R.id.xianshika_iv, "field 'xianshikaIv'", ImageView.class);
    target.xianshikaTv = Utils.findRequiredViewAsType(source, R.id.xianshika_tv, "field 'xianshikaTv'", TextView.class);
    target.xianshikaPriceTv = Utils.findRequiredViewAsType(source, R.id.xianshika_price_tv, "field 'xianshikaPriceTv'", TextView.class);
    // The last of the five clickable views. The whole layout row receives the click, not the image
    // or text inside it.
    view = Utils.findRequiredView(source, R.id.xianshika_layout, "field 'xianshikaLayout' and method 'onViewClicked'");
    target.xianshikaLayout = Utils.castView(view, R.id.xianshika_layout, "field 'xianshikaLayout'", RelativeLayout.class);
    xianshikaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xianshikaLine = Utils.findRequiredView(source, R.id.xianshika_line, "field 'xianshikaLine'");
    target.xianshikaTipTv = Utils.findRequiredViewAsType(source, R.id.xianshika_tip_tv, "field 'xianshikaTipTv'", TextView.class);
    target.xianshikaTipLayout = Utils.findRequiredViewAsType(source, R.id.xianshika_tip_layout, "field 'xianshikaTipLayout'", LinearLayout.class);
    target.bookingTotalOriginalPriceTv = Utils.findRequiredViewAsType(source, R.id.booking_total_original_price_tv, "field 'bookingTotalOriginalPriceTv'", TextView.class);
  }

  /**
   * Subclasses that bind further views must call this through super so these fields and listeners
   * are released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    StadiumBookingActivity target = this.target;
    // Checking before anything is cleared makes a second call fail with this message instead of a
    // NullPointerException on the already nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them from holding the view tree after unbinding, so the
    // activity must not touch these views afterwards.
    target.ivBack = null;
    target.tvRightTitle = null;
    target.tvTitle = null;
    target.bookingPhone = null;
    target.bookingGetinfo = null;
    target.bookingName = null;
    target.bookingLayout = null;
    target.bookingPlayPriceTv = null;
    target.bookingCoachPriceTv = null;
    target.bookingServicePriceTv = null;
    target.bookingTotalPriceTv = null;
    target.submitTv = null;
    target.bookingTipTv = null;
    target.bottomLayout = null;
    target.scrollView = null;
    target.ivRightTitle = null;
    target.topTitleTv = null;
    target.bookingMemberInfoLine = null;
    target.memberTypeTv = null;
    target.memberBalanceTv = null;
    target.insideBalanceTv = null;
    target.bookingMemberInfoLl = null;
    target.userTypeTv = null;
    target.lightPriceTv = null;
    target.lightPriceLayout = null;
    target.balanceLayout = null;
    target.xianshikaCheckIv = null;
    target.xianshikaIv = null;
    target.xianshikaTv = null;
    target.xianshikaPriceTv = null;
    target.xianshikaLayout = null;
    target.xianshikaLine = null;
    target.xianshikaTipTv = null;
    target.xianshikaTipLayout = null;
    target.bookingTotalOriginalPriceTv = null;

    // Listeners are removed through the binding's own references because the activity fields were
    // nulled above. The listeners capture the activity, so leaving them attached would keep it
    // reachable from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    bookingGetinfoView.setOnClickListener(null);
    bookingGetinfoView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    xianshikaLayoutView.setOnClickListener(null);
    xianshikaLayoutView = null;
  }
}
