package com.misatia.uomanage.stadium;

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
 * Binds the activity's view fields and click handlers from one layout root and clears them all in
 * unbind(). One instance serves one target and cannot be reused after unbind().
 */
public class StadiumOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null here means the bindings are already cleared. That is the state unbind() checks.
     */
    private StadiumOrderDetailActivity target;
    /**
     * Kept only for views that got a click listener, so unbind() can detach those listeners. Plain
     * fields need no such copy.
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
     * Must run on the UI thread. Every lookup is required, so a view missing from source or of the
     * wrong type throws. Fields bound before that point stay set.
     */
    @UiThread
    public StadiumOrderDetailActivity_ViewBinding(final StadiumOrderDetailActivity target, View source) {
        this.target = target;
        // The quoted text only appears in the error when the view is missing. It names both the
        // field and the handler that depend on this view.
        View view = Utils.findRequiredView(source, 2131166063, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, 2131166063, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // A second click that arrives before the main looper re-enables clicks is ignored. The
        // flag is shared by all debouncing listeners, so rapid taps across buttons reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight clickable views call this one handler, which has to tell them apart by
                // the view it is given.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131166970, "field 'tvRightTitle' and method 'onViewClicked'");
        target.tvRightTitle = Utils.castView(view, 2131166970, "field 'tvRightTitle'", TextView.class);
        this.tvRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view only shows data and gets no listener, so unbind() just nulls the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131166972, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, 2131166435, "field 'orderDelTv' and method 'onViewClicked'");
        target.orderDelTv = Utils.castView(view, 2131166435, "field 'orderDelTv'", TextView.class);
        this.orderDelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131166449, "field 'orderPayTv' and method 'onViewClicked'");
        target.orderPayTv = Utils.castView(view, 2131166449, "field 'orderPayTv'", TextView.class);
        this.orderPayTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name must match the activity's field exactly, spelling included. Renaming one
        // means renaming both.
        target.payLauout = Utils.findRequiredViewAsType(source, 2131166513, "field 'payLauout'", LinearLayout.class);
        view = Utils.findRequiredView(source, 2131166462, "field 'orderSubmitTv' and method 'onViewClicked'");
        target.orderSubmitTv = Utils.castView(view, 2131166462, "field 'orderSubmitTv'", TextView.class);
        this.orderSubmitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, 2131165345, "field 'bottomLayout'", LinearLayout.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, 2131166461, "field 'orderStatusTv'", TextView.class);
        target.orderPayStatusIv = Utils.findRequiredViewAsType(source, 2131166447, "field 'orderPayStatusIv'", ImageView.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, 2131166441, "field 'orderNumTv'", TextView.class);
        view = Utils.findRequiredView(source, 2131165228, "field 'addNoteTv' and method 'onViewClicked'");
        target.addNoteTv = Utils.castView(view, 2131165228, "field 'addNoteTv'", TextView.class);
        this.addNoteTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderNoteTv = Utils.findRequiredViewAsType(source, 2131166440, "field 'orderNoteTv'", TextView.class);
        target.orderBookingTipTv = Utils.findRequiredViewAsType(source, 2131166432, "field 'orderBookingTipTv'", TextView.class);
        target.orderBookingLayout = Utils.findRequiredViewAsType(source, 2131166431, "field 'orderBookingLayout'", LinearLayout.class);
        target.orderPayInfoTv = Utils.findRequiredViewAsType(source, 2131166444, "field 'orderPayInfoTv'", TextView.class);
        target.orderPlayPriceTv = Utils.findRequiredViewAsType(source, 2131166451, "field 'orderPlayPriceTv'", TextView.class);
        target.orderCoachPriceTv = Utils.findRequiredViewAsType(source, 2131166433, "field 'orderCoachPriceTv'", TextView.class);
        target.orderServicePriceTv = Utils.findRequiredViewAsType(source, 2131166456, "field 'orderServicePriceTv'", TextView.class);
        target.orderPayPriceTv = Utils.findRequiredViewAsType(source, 2131166446, "field 'orderPayPriceTv'", TextView.class);
        target.orderTotalPriceTv = Utils.findRequiredViewAsType(source, 2131166463, "field 'orderTotalPriceTv'", TextView.class);
        target.orderUserInfoTv = Utils.findRequiredViewAsType(source, 2131166491, "field 'orderUserInfoTv'", TextView.class);
        target.orderUserNameTv = Utils.findRequiredViewAsType(source, 2131166493, "field 'orderUserNameTv'", TextView.class);
        target.orderUserMemberTv = Utils.findRequiredViewAsType(source, 2131166492, "field 'orderUserMemberTv'", TextView.class);
        target.orderUserClassTv = Utils.findRequiredViewAsType(source, 2131166490, "field 'orderUserClassTv'", TextView.class);
        target.orderUserPhoneTv = Utils.findRequiredViewAsType(source, 2131166494, "field 'orderUserPhoneTv'", TextView.class);
        target.orderOtherInfoTv = Utils.findRequiredViewAsType(source, 2131166442, "field 'orderOtherInfoTv'", TextView.class);
        target.orderTypeTv = Utils.findRequiredViewAsType(source, 2131166489, "field 'orderTypeTv'", TextView.class);
        target.orderCreatTimeTv = Utils.findRequiredViewAsType(source, 2131166434, "field 'orderCreatTimeTv'", TextView.class);
        target.orderPayStatusTv = Utils.findRequiredViewAsType(source, 2131166448, "field 'orderPayStatusTv'", TextView.class);
        target.orderPayTypeTv = Utils.findRequiredViewAsType(source, 2131166450, "field 'orderPayTypeTv'", TextView.class);
        target.topTitleTv = Utils.findRequiredViewAsType(source, 2131166954, "field 'topTitleTv'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, 2131166672, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, 2131166455, "field 'orderRefusedTv' and method 'onViewClicked'");
        target.orderRefusedTv = Utils.castView(view, 2131166455, "field 'orderRefusedTv'", TextView.class);
        this.orderRefusedTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131166443, "field 'orderPassTv' and method 'onViewClicked'");
        target.orderPassTv = Utils.castView(view, 2131166443, "field 'orderPassTv'", TextView.class);
        this.orderPassTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.payPassLauout = Utils.findRequiredViewAsType(source, 2131166518, "field 'payPassLauout'", LinearLayout.class);
        target.orderFirstSingleTv = Utils.findRequiredViewAsType(source, 2131166436, "field 'orderFirstSingleTv'", TextView.class);
        target.firstSingleLayout = Utils.findRequiredViewAsType(source, 2131165722, "field 'firstSingleLayout'", LinearLayout.class);
        target.orderGoodsCostTv = Utils.findRequiredViewAsType(source, 2131166437, "field 'orderGoodsCostTv'", TextView.class);
        target.goodsCostLayout = Utils.findRequiredViewAsType(source, 2131165735, "field 'goodsCostLayout'", LinearLayout.class);
        target.orderLightPriceTv = Utils.findRequiredViewAsType(source, 2131166439, "field 'orderLightPriceTv'", TextView.class);
        target.lightPriceLayout = Utils.findRequiredViewAsType(source, 2131166116, "field 'lightPriceLayout'", LinearLayout.class);
        target.tvXianCoast = Utils.findRequiredViewAsType(source, 2131167228, "field 'tvXianCoast'", TextView.class);
        target.llXian = Utils.findRequiredViewAsType(source, 2131166212, "field 'llXian'", LinearLayout.class);
        target.tvXianName = Utils.findRequiredViewAsType(source, 2131167229, "field 'tvXianName'", TextView.class);
    }

    /**
     * Call once on the UI thread when the views are no longer needed. A second call throws.
     * Subclasses that override must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        StadiumOrderDetailActivity target = this.target;
        // Fails fast on a repeated unbind instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard trips on any later call. The local copy is used
        // for the rest of this method.
        this.target = null;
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
        // Detaching matters because the anonymous listeners hold the activity. If a view outlives
        // the activity, it would otherwise keep the activity reachable.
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
