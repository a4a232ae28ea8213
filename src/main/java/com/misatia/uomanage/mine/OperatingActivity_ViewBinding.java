/*
 * Connects an operating-statistics screen to its inflated layout: the constructor looks up each
 * view by resource id, stores it in a field of the given OperatingActivity, and attaches click
 * listeners that forward to the activity's onViewClicked handlers. Every lookup is required, so a
 * layout that lacks any listed id, or has one of the wrong class, makes construction throw before
 * the activity can use a half-filled set of fields. Views that receive listeners are also kept in
 * this object's own fields, so that unbind() can both null the activity's fields and detach those
 * listeners. The two calls must run as a pair in that order: construct once after the layout
 * exists, unbind at most once afterwards.
 */
package com.misatia.uomanage.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.StickyScrollView2;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds the activity being filled in plus a private reference to each clickable view; nothing here
 * reads the views after binding except unbind().
 */
public class OperatingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), so it doubles as the flag that tells unbind()
   * whether the bindings are still live.
   */
  private OperatingActivity target;

  /**
   * Each of these fields exists only so unbind() can reach the view again to remove its listener;
   * the activity's own fields are nulled first and cannot be used for that.
   */
  private View ivBackView;
  private View operatingYesdayLayoutView;
  private View operating7LayoutView;
  private View operating30LayoutView;
  private View operating90LayoutView;
  private View operatingIncomeTipIvView;
  private View consumerIncomeTipIvView;
  private View openCardIncomeTipIvView;
  private View rechargeIncomeTipIvView;
  private View refundIncomeTipIvView;
  private View tradingTipIvView;
  private View orderSourceTipIvView;
  private View memberTipIvView;
  private View onlineAnalysisTipIvView;
  private View onlineAnalysisLineView;
  /**
   * The listener on this view calls two handlers, so detaching it in unbind() stops both.
   */
  private View operatingLast30LayoutView;

  /**
   * Must run on the main thread with a source view whose hierarchy already contains every id used
   * below; a missing view stops the constructor part way, leaving earlier fields assigned and
   * later ones untouched.
   */
  @UiThread
  public OperatingActivity_ViewBinding(OperatingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException if the id is absent or the view
    // is not of the requested class, and the quoted text names the field in that error message.
    target.stickyScroll = Utils.findRequiredViewAsType(source, R.id.stickyScroll, "field 'stickyScroll'", StickyScrollView2.class);
    // One local is reused for every view that needs both a typed field and a listener, since each
    // such view is first fetched untyped, then cast, then stored and wired.
    View view;
    // The description mentions the click method too, so a missing view's error points at both the
    // field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept here because the listener set below must be removed in unbind(), after target.ivBack
    // has already been cleared.
    ivBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances: after a click it
    // ignores further clicks on any bound view until a re-enable posted to the main thread runs,
    // so a fast double tap or two taps on different views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, not this.target, so nulling
        // this.target in unbind() alone would not stop it from reaching the activity.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.operatingYesdayTv = Utils.findRequiredViewAsType(source, R.id.operating_yesday_tv, "field 'operatingYesdayTv'", TextView.class);
    // Bound as a plain View with no cast, so any widget class in the layout is accepted for this
    // id.
    target.operatingYesdayLine = Utils.findRequiredView(source, R.id.operating_yesday_line, "field 'operatingYesdayLine'");
    // The period tabs all forward to the same onViewClicked(View), so that handler has to tell
    // them apart by the clicked view, for example by its id.
    view = Utils.findRequiredView(source, R.id.operating_yesday_layout, "field 'operatingYesdayLayout' and method 'onViewClicked'");
    target.operatingYesdayLayout = Utils.castView(view, R.id.operating_yesday_layout, "field 'operatingYesdayLayout'", LinearLayout.class);
    operatingYesdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same find, cast, store and listen sequence as the previous tab; each tab also gets its own
    // text view and line view bound just before its layout.
    target.operating7Tv = Utils.findRequiredViewAsType(source, R.id.operating_7_tv, "field 'operating7Tv'", TextView.class);
    target.operating7Line = Utils.findRequiredView(source, R.id.operating_7_line, "field 'operating7Line'");
    view = Utils.findRequiredView(source, R.id.operating_7_layout, "field 'operating7Layout' and method 'onViewClicked'");
    target.operating7Layout = Utils.castView(view, R.id.operating_7_layout, "field 'operating7Layout'", LinearLayout.class);
    operating7LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.operating30Tv = Utils.findRequiredViewAsType(source, R.id.operating_30_tv, "field 'operating30Tv'", TextView.class);
    target.operating30Line = Utils.findRequiredView(source, R.id.operating_30_line, "field 'operating30Line'");
    view = Utils.findRequiredView(source, R.id.operating_30_layout, "field 'operating30Layout' and method 'onViewClicked'");
    target.operating30Layout = Utils.castView(view, R.id.operating_30_layout, "field 'operating30Layout'", LinearLayout.class);
    operating30LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.operating90Tv = Utils.findRequiredViewAsType(source, R.id.operating_90_tv, "field 'operating90Tv'", TextView.class);
    target.operating90Line = Utils.findRequiredView(source, R.id.operating_90_line, "field 'operating90Line'");
    view = Utils.findRequiredView(source, R.id.operating_90_layout, "field 'operating90Layout' and method 'onViewClicked'");
    target.operating90Layout = Utils.castView(view, R.id.operating_90_layout, "field 'operating90Layout'", LinearLayout.class);
    operating90LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the text and layout views get typed fields here; icons ending in TipIv are the ones
    // that also receive click listeners.
    target.operStaTimeTv = Utils.findRequiredViewAsType(source, R.id.oper_staTime_tv, "field 'operStaTimeTv'", TextView.class);
    target.operatingIncomeTipTv = Utils.findRequiredViewAsType(source, R.id.operating_income_tip_tv, "field 'operatingIncomeTipTv'", TextView.class);
    // Each tip icon fetches and then casts to ImageView, so an id placed on a different widget
    // class in the layout fails in castView rather than at click time.
    view = Utils.findRequiredView(source, R.id.operating_income_tip_iv, "field 'operatingIncomeTipIv' and method 'onViewClicked'");
    target.operatingIncomeTipIv = Utils.castView(view, R.id.operating_income_tip_iv, "field 'operatingIncomeTipIv'", ImageView.class);
    operatingIncomeTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Value and comparison text views are looked up only; they get no listeners and no entry in
    // the view fields, so unbind() just nulls them on the activity.
    target.operatingIncomeTv = Utils.findRequiredViewAsType(source, R.id.operating_income_tv, "field 'operatingIncomeTv'", TextView.class);
    target.operatingComparedPreviousDaysTipTv = Utils.findRequiredViewAsType(source, R.id.operating_compared_previous_days_tip_tv, "field 'operatingComparedPreviousDaysTipTv'", TextView.class);
    target.operatingComparedPreviousDaysTv = Utils.findRequiredViewAsType(source, R.id.operating_compared_previous_days_tv, "field 'operatingComparedPreviousDaysTv'", TextView.class);
    target.consumerIncomeTipTv = Utils.findRequiredViewAsType(source, R.id.consumer_income_tip_tv, "field 'consumerIncomeTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.consumer_income_tip_iv, "field 'consumerIncomeTipIv' and method 'onViewClicked'");
    target.consumerIncomeTipIv = Utils.castView(view, R.id.consumer_income_tip_iv, "field 'consumerIncomeTipIv'", ImageView.class);
    consumerIncomeTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.consumerIncomeTv = Utils.findRequiredViewAsType(source, R.id.consumer_income_tv, "field 'consumerIncomeTv'", TextView.class);
    target.consumerIncomeCompareTipTv = Utils.findRequiredViewAsType(source, R.id.consumer_income_compare_tip_tv, "field 'consumerIncomeCompareTipTv'", TextView.class);
    target.consumerIncomeCompareTv = Utils.findRequiredViewAsType(source, R.id.consumer_income_compare_tv, "field 'consumerIncomeCompareTv'", TextView.class);
    target.openCardIncomeTipTv = Utils.findRequiredViewAsType(source, R.id.open_card_income_tip_tv, "field 'openCardIncomeTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_card_income_tip_iv, "field 'openCardIncomeTipIv' and method 'onViewClicked'");
    target.openCardIncomeTipIv = Utils.castView(view, R.id.open_card_income_tip_iv, "field 'openCardIncomeTipIv'", ImageView.class);
    openCardIncomeTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.openCardIncomeTv = Utils.findRequiredViewAsType(source, R.id.open_card_income_tv, "field 'openCardIncomeTv'", TextView.class);
    target.openCardIncomeCompareTipTv = Utils.findRequiredViewAsType(source, R.id.open_card_income_compare_tip_tv, "field 'openCardIncomeCompareTipTv'", TextView.class);
    target.openCardIncomeCompareTv = Utils.findRequiredViewAsType(source, R.id.open_card_income_compare_tv, "field 'openCardIncomeCompareTv'", TextView.class);
    target.rechargeIncomeTipTv = Utils.findRequiredViewAsType(source, R.id.recharge_income_tip_tv, "field 'rechargeIncomeTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_income_tip_iv, "field 'rechargeIncomeTipIv' and method 'onViewClicked'");
    target.rechargeIncomeTipIv = Utils.castView(view, R.id.recharge_income_tip_iv, "field 'rechargeIncomeTipIv'", ImageView.class);
    rechargeIncomeTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rechargeIncomeTv = Utils.findRequiredViewAsType(source, R.id.recharge_income_tv, "field 'rechargeIncomeTv'", TextView.class);
    target.rechargeIncomeCompareTipTv = Utils.findRequiredViewAsType(source, R.id.recharge_income_compare_tip_tv, "field 'rechargeIncomeCompareTipTv'", TextView.class);
    target.rechargeIncomeCompareTv = Utils.findRequiredViewAsType(source, R.id.recharge_income_compare_tv, "field 'rechargeIncomeCompareTv'", TextView.class);
    target.refundIncomeTipTv = Utils.findRequiredViewAsType(source, R.id.refund_income_tip_tv, "field 'refundIncomeTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_income_tip_iv, "field 'refundIncomeTipIv' and method 'onViewClicked'");
    target.refundIncomeTipIv = Utils.castView(view, R.id.refund_income_tip_iv, "field 'refundIncomeTipIv'", ImageView.class);
    refundIncomeTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refundIncomeTv = Utils.findRequiredViewAsType(source, R.id.refund_income_tv, "field 'refundIncomeTv'", TextView.class);
    target.refundIncomeCompareTipTv = Utils.findRequiredViewAsType(source, R.id.refund_income_compare_tip_tv, "field 'refundIncomeCompareTipTv'", TextView.class);
    target.refundIncomeCompareTv = Utils.findRequiredViewAsType(source, R.id.refund_income_compare_tv, "field 'refundIncomeCompareTv'", TextView.class);
    target.tradingTipTv = Utils.findRequiredViewAsType(source, R.id.trading_tip_tv, "field 'tradingTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trading_tip_iv, "field 'tradingTipIv' and method 'onViewClicked'");
    target.tradingTipIv = Utils.castView(view, R.id.trading_tip_iv, "field 'tradingTipIv'", ImageView.class);
    tradingTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pie area and the per-category income rows below are bound without listeners, so taps on
    // them never reach onViewClicked through this class.
    target.pieViewLayout = Utils.findRequiredViewAsType(source, R.id.pie_view_layout, "field 'pieViewLayout'", RelativeLayout.class);
    target.stadiumIncomeTv = Utils.findRequiredViewAsType(source, R.id.stadium_income_tv, "field 'stadiumIncomeTv'", TextView.class);
    target.stadiumIncomeLayout = Utils.findRequiredViewAsType(source, R.id.stadium_income_layout, "field 'stadiumIncomeLayout'", LinearLayout.class);
    target.goodsIncomeTv = Utils.findRequiredViewAsType(source, R.id.goods_income_tv, "field 'goodsIncomeTv'", TextView.class);
    target.goodsIncomeLayout = Utils.findRequiredViewAsType(source, R.id.goods_income_layout, "field 'goodsIncomeLayout'", LinearLayout.class);
    target.coachIncomeTv = Utils.findRequiredViewAsType(source, R.id.coach_income_tv, "field 'coachIncomeTv'", TextView.class);
    target.coachIncomeLayout = Utils.findRequiredViewAsType(source, R.id.coach_income_layout, "field 'coachIncomeLayout'", LinearLayout.class);
    target.courseIncomeTv = Utils.findRequiredViewAsType(source, R.id.course_income_tv, "field 'courseIncomeTv'", TextView.class);
    target.courseIncomeLayout = Utils.findRequiredViewAsType(source, R.id.course_income_layout, "field 'courseIncomeLayout'", LinearLayout.class);
    target.matchIncomeTv = Utils.findRequiredViewAsType(source, R.id.match_income_tv, "field 'matchIncomeTv'", TextView.class);
    target.matchIncomeLayout = Utils.findRequiredViewAsType(source, R.id.match_income_layout, "field 'matchIncomeLayout'", LinearLayout.class);
    target.otherIncomeTv = Utils.findRequiredViewAsType(source, R.id.other_income_tv, "field 'otherIncomeTv'", TextView.class);
    target.otherIncomeLayout = Utils.findRequiredViewAsType(source, R.id.other_income_layout, "field 'otherIncomeLayout'", LinearLayout.class);
    target.orderSourceTipTv = Utils.findRequiredViewAsType(source, R.id.order_source_tip_tv, "field 'orderSourceTipTv'", TextView.class);
    // The order-source tip icon is wired like the income tip icons and shares the same handler and
    // debounce flag.
    view = Utils.findRequiredView(source, R.id.order_source_tip_iv, "field 'orderSourceTipIv' and method 'onViewClicked'");
    target.orderSourceTipIv = Utils.castView(view, R.id.order_source_tip_iv, "field 'orderSourceTipIv'", ImageView.class);
    orderSourceTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This layout and the two pie layouts after it are typed as LinearLayout and RelativeLayout
    // respectively; changing their tags in the layout XML requires changing these classes too.
    target.orderSourceTipLayout = Utils.findRequiredViewAsType(source, R.id.order_source_tip_layout, "field 'orderSourceTipLayout'", LinearLayout.class);
    target.onlinePieviewLayout = Utils.findRequiredViewAsType(source, R.id.online_pieview_layout, "field 'onlinePieviewLayout'", RelativeLayout.class);
    target.stadiumPieviewLayout = Utils.findRequiredViewAsType(source, R.id.stadium_pieview_layout, "field 'stadiumPieviewLayout'", RelativeLayout.class);
    target.onlineOrderNumTv = Utils.findRequiredViewAsType(source, R.id.online_order_num_tv, "field 'onlineOrderNumTv'", TextView.class);
    target.stadiumOrderNumTv = Utils.findRequiredViewAsType(source, R.id.stadium_order_num_tv, "field 'stadiumOrderNumTv'", TextView.class);
    target.memberTipTv = Utils.findRequiredViewAsType(source, R.id.member_tip_tv, "field 'memberTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_tip_iv, "field 'memberTipIv' and method 'onViewClicked'");
    target.memberTipIv = Utils.castView(view, R.id.member_tip_iv, "field 'memberTipIv'", ImageView.class);
    memberTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.memberNumTipTv = Utils.findRequiredViewAsType(source, R.id.member_num_tip_tv, "field 'memberNumTipTv'", TextView.class);
    target.memberNumTv = Utils.findRequiredViewAsType(source, R.id.member_num_tv, "field 'memberNumTv'", TextView.class);
    target.newMemberNumTipTv = Utils.findRequiredViewAsType(source, R.id.new_member_num_tip_tv, "field 'newMemberNumTipTv'", TextView.class);
    target.newMemberNumTv = Utils.findRequiredViewAsType(source, R.id.new_member_num_tv, "field 'newMemberNumTv'", TextView.class);
    target.onlineAnalysisTipTv = Utils.findRequiredViewAsType(source, R.id.online_analysis_tip_tv, "field 'onlineAnalysisTipTv'", TextView.class);
    // Wired the same way as the other tip icons; its surrounding layout on the next bound line is
    // not clickable.
    view = Utils.findRequiredView(source, R.id.online_analysis_tip_iv, "field 'onlineAnalysisTipIv' and method 'onViewClicked'");
    target.onlineAnalysisTipIv = Utils.castView(view, R.id.online_analysis_tip_iv, "field 'onlineAnalysisTipIv'", ImageView.class);
    onlineAnalysisTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.onlineAnalysisTipLayout = Utils.findRequiredViewAsType(source, R.id.online_analysis_tip_layout, "field 'onlineAnalysisTipLayout'", LinearLayout.class);
    target.lightPeopleTipTv = Utils.findRequiredViewAsType(source, R.id.light_people_tip_tv, "field 'lightPeopleTipTv'", TextView.class);
    target.lightPeopleTv = Utils.findRequiredViewAsType(source, R.id.light_people_tv, "field 'lightPeopleTv'", TextView.class);
    target.lightNumTipTv = Utils.findRequiredViewAsType(source, R.id.light_num_tip_tv, "field 'lightNumTipTv'", TextView.class);
    target.lightNumTv = Utils.findRequiredViewAsType(source, R.id.light_num_tv, "field 'lightNumTv'", TextView.class);
    target.lightNumLayout = Utils.findRequiredViewAsType(source, R.id.light_num_layout, "field 'lightNumLayout'", LinearLayout.class);
    target.placeOrderTipTv = Utils.findRequiredViewAsType(source, R.id.place_order_tip_tv, "field 'placeOrderTipTv'", TextView.class);
    target.placeOrderTv = Utils.findRequiredViewAsType(source, R.id.place_order_tv, "field 'placeOrderTv'", TextView.class);
    target.lightOrderNumTipTv = Utils.findRequiredViewAsType(source, R.id.light_order_num_tip_tv, "field 'lightOrderNumTipTv'", TextView.class);
    target.lightOrderNumTv = Utils.findRequiredViewAsType(source, R.id.light_order_num_tv, "field 'lightOrderNumTv'", TextView.class);
    target.placeOrderLayout = Utils.findRequiredViewAsType(source, R.id.place_order_layout, "field 'placeOrderLayout'", LinearLayout.class);
    // Despite sitting among text and layout views, this id is cast to ImageView and receives the
    // shared click handler, so it needs an entry in the view fields for unbind().
    view = Utils.findRequiredView(source, R.id.online_analysis_line, "field 'onlineAnalysisLine' and method 'onViewClicked'");
    target.onlineAnalysisLine = Utils.castView(view, R.id.online_analysis_line, "field 'onlineAnalysisLine'", ImageView.class);
    onlineAnalysisLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderRateTipTv = Utils.findRequiredViewAsType(source, R.id.order_rate_tip_tv, "field 'orderRateTipTv'", TextView.class);
    target.orderRateTv = Utils.findRequiredViewAsType(source, R.id.order_rate_tv, "field 'orderRateTv'", TextView.class);
    target.orderRateLayout = Utils.findRequiredViewAsType(source, R.id.order_rate_layout, "field 'orderRateLayout'", LinearLayout.class);
    // The no-network and no-data views are required like the rest, so the layout must include them
    // even when the screen has data.
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.no_data_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.no_data_tip, "field 'noDataTip'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    // The three chart fields are PieChart views from the MPAndroidChart library, found by id and
    // cast in one step; any other widget class under these ids throws here.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.onlinePie2View = Utils.findRequiredViewAsType(source, R.id.online_pie2_view, "field 'onlinePie2View'", PieChart.class);
    target.stadiumPie2View = Utils.findRequiredViewAsType(source, R.id.stadium_pie2_view, "field 'stadiumPie2View'", PieChart.class);
    target.operatingLast30Tv = Utils.findRequiredViewAsType(source, R.id.operating_last30_tv, "field 'operatingLast30Tv'", TextView.class);
    target.operatingLast30Line = Utils.findRequiredView(source, R.id.operating_last30_line, "field 'operatingLast30Line'");
    // The description lists onViewClicked twice because the listener below invokes two handlers on
    // the activity.
    view = Utils.findRequiredView(source, R.id.operating_last30_layout, "field 'operatingLast30Layout', method 'onViewClicked', and method 'onViewClicked'");
    target.operatingLast30Layout = Utils.castView(view, R.id.operating_last30_layout, "field 'operatingLast30Layout'", LinearLayout.class);
    operatingLast30LayoutView = view;
    // The last tab layout is the only view whose listener calls more than one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Runs the shared View-taking handler first, then the no-argument overload; if the first
        // throws, the second is skipped for that click.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears every reference this binding made, on the activity and on the views, and may be called
   * at most once per constructed instance.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the method keep clearing the activity's fields after this.target is nulled
    // on the next lines.
    OperatingActivity target = this.target;
    // A second call, or a call on an object whose target was never set, throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clearing so that a later unbind() call hits the check above even if
    // clearing fails midway.
    this.target = null;

    // Nulls every view field the constructor set on the activity, including the plain line views
    // and non-clickable layouts, so the activity holds no references into the old hierarchy.
    target.stickyScroll = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.topTitleTv = null;
    target.operatingYesdayTv = null;
    target.operatingYesdayLine = null;
    target.operatingYesdayLayout = null;
    target.operating7Tv = null;
    target.operating7Line = null;
    target.operating7Layout = null;
    target.operating30Tv = null;
    target.operating30Line = null;
    target.operating30Layout = null;
    target.operating90Tv = null;
    target.operating90Line = null;
    target.operating90Layout = null;
    target.operStaTimeTv = null;
    target.operatingIncomeTipTv = null;
    target.operatingIncomeTipIv = null;
    target.operatingIncomeTv = null;
    target.operatingComparedPreviousDaysTipTv = null;
    target.operatingComparedPreviousDaysTv = null;
    target.consumerIncomeTipTv = null;
    target.consumerIncomeTipIv = null;
    target.consumerIncomeTv = null;
    target.consumerIncomeCompareTipTv = null;
    target.consumerIncomeCompareTv = null;
    target.openCardIncomeTipTv = null;
    target.openCardIncomeTipIv = null;
    target.openCardIncomeTv = null;
    target.openCardIncomeCompareTipTv = null;
    target.openCardIncomeCompareTv = null;
    target.rechargeIncomeTipTv = null;
    target.rechargeIncomeTipIv = null;
    target.rechargeIncomeTv = null;
    target.rechargeIncomeCompareTipTv = null;
    target.rechargeIncomeCompareTv = null;
    target.refundIncomeTipTv = null;
    target.refundIncomeTipIv = null;
    target.refundIncomeTv = null;
    target.refundIncomeCompareTipTv = null;
    target.refundIncomeCompareTv = null;
    target.tradingTipTv = null;
    target.tradingTipIv = null;
    target.pieViewLayout = null;
    target.stadiumIncomeTv = null;
    target.stadiumIncomeLayout = null;
    target.goodsIncomeTv = null;
    target.goodsIncomeLayout = null;
    target.coachIncomeTv = null;
    target.coachIncomeLayout = null;
    target.courseIncomeTv = null;
    target.courseIncomeLayout = null;
    target.matchIncomeTv = null;
    target.matchIncomeLayout = null;
    target.otherIncomeTv = null;
    target.otherIncomeLayout = null;
    target.orderSourceTipTv = null;
    target.orderSourceTipIv = null;
    target.orderSourceTipLayout = null;
    target.onlinePieviewLayout = null;
    target.stadiumPieviewLayout = null;
    target.onlineOrderNumTv = null;
    target.stadiumOrderNumTv = null;
    target.memberTipTv = null;
    target.memberTipIv = null;
    target.memberNumTipTv = null;
    target.memberNumTv = null;
    target.newMemberNumTipTv = null;
    target.newMemberNumTv = null;
    target.onlineAnalysisTipTv = null;
    target.onlineAnalysisTipIv = null;
    target.onlineAnalysisTipLayout = null;
    target.lightPeopleTipTv = null;
    target.lightPeopleTv = null;
    target.lightNumTipTv = null;
    target.lightNumTv = null;
    target.lightNumLayout = null;
    target.placeOrderTipTv = null;
    target.placeOrderTv = null;
    target.lightOrderNumTipTv = null;
    target.lightOrderNumTv = null;
    target.placeOrderLayout = null;
    target.onlineAnalysisLine = null;
    target.orderRateTipTv = null;
    target.orderRateTv = null;
    target.orderRateLayout = null;
    target.noNetworkLayout = null;
    target.noDataIcon = null;
    target.noDataTip = null;
    target.noDataLayout = null;
    target.chart = null;
    target.onlinePie2View = null;
    target.stadiumPie2View = null;
    target.operatingLast30Tv = null;
    target.operatingLast30Line = null;
    target.operatingLast30Layout = null;

    // Removing each listener drops its captured reference to the activity, which nulling the
    // activity's fields does not do; the view field is then cleared so this object no longer holds
    // the view either.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // These views were all assigned in the constructor, so this line and those below assume
    // construction finished; after a constructor failure no instance exists to unbind.
    operatingYesdayLayoutView.setOnClickListener(null);
    operatingYesdayLayoutView = null;
    operating7LayoutView.setOnClickListener(null);
    operating7LayoutView = null;
    operating30LayoutView.setOnClickListener(null);
    operating30LayoutView = null;
    operating90LayoutView.setOnClickListener(null);
    operating90LayoutView = null;
    operatingIncomeTipIvView.setOnClickListener(null);
    operatingIncomeTipIvView = null;
    consumerIncomeTipIvView.setOnClickListener(null);
    consumerIncomeTipIvView = null;
    openCardIncomeTipIvView.setOnClickListener(null);
    openCardIncomeTipIvView = null;
    rechargeIncomeTipIvView.setOnClickListener(null);
    rechargeIncomeTipIvView = null;
    refundIncomeTipIvView.setOnClickListener(null);
    refundIncomeTipIvView = null;
    tradingTipIvView.setOnClickListener(null);
    tradingTipIvView = null;
    orderSourceTipIvView.setOnClickListener(null);
    orderSourceTipIvView = null;
    memberTipIvView.setOnClickListener(null);
    memberTipIvView = null;
    onlineAnalysisTipIvView.setOnClickListener(null);
    onlineAnalysisTipIvView = null;
    onlineAnalysisLineView.setOnClickListener(null);
    onlineAnalysisLineView = null;
    // Detaching this listener removes both handler calls set up for the last tab layout.
    operatingLast30LayoutView.setOnClickListener(null);
    operatingLast30LayoutView = null;
  }
}
