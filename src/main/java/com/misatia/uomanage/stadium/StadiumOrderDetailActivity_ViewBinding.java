/*
 * Binds the views of the stadium order detail screen to fields of a StadiumOrderDetailActivity,
 * and sends clicks on eight of them to that activity's single onViewClicked handler. The
 * constructor finds each view by resource id inside the given source view, casts it to the field's
 * type and stores it on the target. Clickable views are also kept in this object's own fields.
 * unbind must run after the constructor and only once: it nulls every target field, detaches the
 * click listeners from the kept views and drops its own references. If a required view is missing
 * from the layout, construction fails instead of leaving a null field.
 */
package com.misatia.uomanage.stadium;

import com.misatia.uomanage.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder so the owner can release all bindings with one unbind call.
 */
public class StadiumOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; it is non-null from construction until unbind, where null
     * marks the bindings as cleared.
     */
    private StadiumOrderDetailActivity target;
    /**
     * Each of these eight fields keeps one clickable view, so unbind can detach its listener even
     * after the matching target field is null. The listener captures the final target, so a
     * listener left attached keeps the activity reachable from the view.
     */
    private View ivBackView;
    private View tvRightTitleView;
    private View orderDelTvView;
    private View orderPayTvView;
    private View orderSubmitTvView;
    private View addNoteTvView;
    private View orderRefusedTvView;
    private View orderPassTvView;

    /**
     * Must run on the UI thread. Each lookup throws if its id is absent from source or the view
     * has the wrong type, and the error message names the field and method.
     */
    @UiThread
    public StadiumOrderDetailActivity_ViewBinding(final StadiumOrderDetailActivity target, View source) {
        this.target = target;
        // findRequiredView returns the untyped view, which is needed both for the cast field and
        // for attaching the listener. The description string appears in the error if the id is
        // missing.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // DebouncingOnClickListener drops repeated clicks in quick succession, so a fast double
        // tap does not run the handler twice. The handler gets the tapped view v, which is how one
        // method can serve all eight views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as ivBack. Adding a clickable view needs a kept field, a listener here and
        // a detach step in unbind.
        view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onViewClicked'");
        target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
        this.tvRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one step and are not kept in this
        // object, because unbind only needs to null the target field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_del_tv, "field 'orderDelTv' and method 'onViewClicked'");
        target.orderDelTv = Utils.castView(view, R.id.order_del_tv, "field 'orderDelTv'", TextView.class);
        this.orderDelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_pay_tv, "field 'orderPayTv' and method 'onViewClicked'");
        target.orderPayTv = Utils.castView(view, R.id.order_pay_tv, "field 'orderPayTv'", TextView.class);
        this.orderPayTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name and the id pay_lauout must match the activity and the layout exactly as
        // spelled, or the lookup fails.
        target.payLauout = Utils.findRequiredViewAsType(source, R.id.pay_lauout, "field 'payLauout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.order_submit_tv, "field 'orderSubmitTv' and method 'onViewClicked'");
        target.orderSubmitTv = Utils.castView(view, R.id.order_submit_tv, "field 'orderSubmitTv'", TextView.class);
        this.orderSubmitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
        target.orderPayStatusIv = Utils.findRequiredViewAsType(source, R.id.order_pay_status_iv, "field 'orderPayStatusIv'", ImageView.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_note_tv, "field 'addNoteTv' and method 'onViewClicked'");
        target.addNoteTv = Utils.castView(view, R.id.add_note_tv, "field 'addNoteTv'", TextView.class);
        this.addNoteTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderNoteTv = Utils.findRequiredViewAsType(source, R.id.order_note_tv, "field 'orderNoteTv'", TextView.class);
        target.orderBookingTipTv = Utils.findRequiredViewAsType(source, R.id.order_booking_tip_tv, "field 'orderBookingTipTv'", TextView.class);
        target.orderBookingLayout = Utils.findRequiredViewAsType(source, R.id.order_booking_layout, "field 'orderBookingLayout'", LinearLayout.class);
        target.orderPayInfoTv = Utils.findRequiredViewAsType(source, R.id.order_pay_info_tv, "field 'orderPayInfoTv'", TextView.class);
        target.orderPlayPriceTv = Utils.findRequiredViewAsType(source, R.id.order_play_price_tv, "field 'orderPlayPriceTv'", TextView.class);
        target.orderCoachPriceTv = Utils.findRequiredViewAsType(source, R.id.order_coach_price_tv, "field 'orderCoachPriceTv'", TextView.class);
        target.orderServicePriceTv = Utils.findRequiredViewAsType(source, R.id.order_service_price_tv, "field 'orderServicePriceTv'", TextView.class);
        target.orderPayPriceTv = Utils.findRequiredViewAsType(source, R.id.order_pay_price_tv, "field 'orderPayPriceTv'", TextView.class);
        target.orderTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.order_total_price_tv, "field 'orderTotalPriceTv'", TextView.class);
        target.orderUserInfoTv = Utils.findRequiredViewAsType(source, R.id.order_user_info_tv, "field 'orderUserInfoTv'", TextView.class);
        target.orderUserNameTv = Utils.findRequiredViewAsType(source, R.id.order_user_name_tv, "field 'orderUserNameTv'", TextView.class);
        target.orderUserMemberTv = Utils.findRequiredViewAsType(source, R.id.order_user_member_tv, "field 'orderUserMemberTv'", TextView.class);
        target.orderUserClassTv = Utils.findRequiredViewAsType(source, R.id.order_user_class_tv, "field 'orderUserClassTv'", TextView.class);
        target.orderUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_user_phone_tv, "field 'orderUserPhoneTv'", TextView.class);
        target.orderOtherInfoTv = Utils.findRequiredViewAsType(source, R.id.order_other_info_tv, "field 'orderOtherInfoTv'", TextView.class);
        target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
        target.orderCreatTimeTv = Utils.findRequiredViewAsType(source, R.id.order_creat_time_tv, "field 'orderCreatTimeTv'", TextView.class);
        target.orderPayStatusTv = Utils.findRequiredViewAsType(source, R.id.order_pay_status_tv, "field 'orderPayStatusTv'", TextView.class);
        target.orderPayTypeTv = Utils.findRequiredViewAsType(source, R.id.order_pay_type_tv, "field 'orderPayTypeTv'", TextView.class);
        target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
        // Unlike the other ids, this one is scroll_View with a capital V, and it must match the
        // layout exactly.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_View, "field 'scrollView'", ScrollView.class);
        // orderRefusedTv and orderPassTv are the last two clickable views, and each has a kept
        // field that unbind clears.
        view = Utils.findRequiredView(source, R.id.order_refused_tv, "field 'orderRefusedTv' and method 'onViewClicked'");
        target.orderRefusedTv = Utils.castView(view, R.id.order_refused_tv, "field 'orderRefusedTv'", TextView.class);
        this.orderRefusedTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_pass_tv, "field 'orderPassTv' and method 'onViewClicked'");
        target.orderPassTv = Utils.castView(view, R.id.order_pass_tv, "field 'orderPassTv'", TextView.class);
        this.orderPassTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.payPassLauout = Utils.findRequiredViewAsType(source, R.id.pay_pass_lauout, "field 'payPassLauout'", LinearLayout.class);
        target.orderFirstSingleTv = Utils.findRequiredViewAsType(source, R.id.order_first_single_tv, "field 'orderFirstSingleTv'", TextView.class);
        target.firstSingleLayout = Utils.findRequiredViewAsType(source, R.id.first_single_layout, "field 'firstSingleLayout'", LinearLayout.class);
        target.orderGoodsCostTv = Utils.findRequiredViewAsType(source, R.id.order_goods_cost_tv, "field 'orderGoodsCostTv'", TextView.class);
        target.goodsCostLayout = Utils.findRequiredViewAsType(source, R.id.goods_cost_layout, "field 'goodsCostLayout'", LinearLayout.class);
        target.orderLightPriceTv = Utils.findRequiredViewAsType(source, R.id.order_light_price_tv, "field 'orderLightPriceTv'", TextView.class);
        target.lightPriceLayout = Utils.findRequiredViewAsType(source, R.id.light_price_layout, "field 'lightPriceLayout'", LinearLayout.class);
        target.tvXianCoast = Utils.findRequiredViewAsType(source, R.id.tv_xian_coast, "field 'tvXianCoast'", TextView.class);
        target.llXian = Utils.findRequiredViewAsType(source, R.id.ll_xian, "field 'llXian'", LinearLayout.class);
        // Every field assigned above must also be nulled in unbind, or the activity keeps
        // references to its views after unbinding.
        target.tvXianName = Utils.findRequiredViewAsType(source, R.id.tv_xian_name, "field 'tvXianName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method keep clearing the activity's fields after this.target is
        // set to null.
        StadiumOrderDetailActivity target = this.target;
        // Example: the first unbind sets this.target to null, so a second call reaches this check
        // and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the activity's references to its views. Activity code that
        // reads these fields after unbind gets null.
        target.ivBack = null;
        target.tvRightTitle = null;
        target.tvTitle = null;
        target.orderDelTv = null;
        target.orderPayTv = null;
        target.payLauout = null;
        target.orderSubmitTv = null;
        target.bottomLayout = null;
        target.orderStatusTv = null;
        target.orderPayStatusIv = null;
        target.orderNumTv = null;
        target.addNoteTv = null;
        target.orderNoteTv = null;
        target.orderBookingTipTv = null;
        target.orderBookingLayout = null;
        target.orderPayInfoTv = null;
        target.orderPlayPriceTv = null;
        target.orderCoachPriceTv = null;
        target.orderServicePriceTv = null;
        target.orderPayPriceTv = null;
        target.orderTotalPriceTv = null;
        target.orderUserInfoTv = null;
        target.orderUserNameTv = null;
        target.orderUserMemberTv = null;
        target.orderUserClassTv = null;
        target.orderUserPhoneTv = null;
        target.orderOtherInfoTv = null;
        target.orderTypeTv = null;
        target.orderCreatTimeTv = null;
        target.orderPayStatusTv = null;
        target.orderPayTypeTv = null;
        target.topTitleTv = null;
        target.scrollView = null;
        target.orderRefusedTv = null;
        target.orderPassTv = null;
        target.payPassLauout = null;
        target.orderFirstSingleTv = null;
        target.firstSingleLayout = null;
        target.orderGoodsCostTv = null;
        target.goodsCostLayout = null;
        target.orderLightPriceTv = null;
        target.lightPriceLayout = null;
        target.tvXianCoast = null;
        target.llXian = null;
        target.tvXianName = null;
        // Setting the listener to null removes the anonymous listener, and with it the captured
        // target, from the view; then the kept view is cleared too.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvRightTitleView.setOnClickListener(null);
        this.tvRightTitleView = null;
        this.orderDelTvView.setOnClickListener(null);
        this.orderDelTvView = null;
        this.orderPayTvView.setOnClickListener(null);
        this.orderPayTvView = null;
        this.orderSubmitTvView.setOnClickListener(null);
        this.orderSubmitTvView = null;
        this.addNoteTvView.setOnClickListener(null);
        this.addNoteTvView = null;
        this.orderRefusedTvView.setOnClickListener(null);
        this.orderRefusedTvView = null;
        this.orderPassTvView.setOnClickListener(null);
        this.orderPassTvView = null;
    }
}
