/*
 * Wires a StadiumArrangeActivity to its layout. The constructor finds each required view by id
 * under source, casts it and stores it in the activity's fields. Five of these views (back icon,
 * previous, next, network reload and tip) send debounced clicks to the activity's single onClick.
 * The private View fields hold those five views so unbind can reach them again; unbind nulls the
 * activity's view fields, removes the five listeners and may run only once.
 */
package com.misatia.uomanage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.StickyScrollView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StadiumArrangeActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, and a null value is how a second unbind call
     * is detected.
     */
    private StadiumArrangeActivity target;

    /**
     * Kept only so unbind can detach the click listener later; the other private View fields below
     * follow the same pattern.
     */
    private View ivBackView;

    private View tvBeforeView;

    private View tvNextView;

    private View networkReloadView;

    private View tvTipView;

    /**
     * Must run on the UI thread. findRequiredView throws when an id is absent under source, so
     * every id used here must exist in the activity's layout; the quoted description names the
     * field in that failure message.
     */
    @UiThread
    public StadiumArrangeActivity_ViewBinding(StadiumArrangeActivity target, View source) {
        this.target = target;

        // Clickable views are fetched as a plain View first, so one reference serves both the
        // typed cast into the field and the listener below.
        View ivBackRef = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(ivBackRef, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = ivBackRef;
        // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main
        // thread, so a fast double tap reaches onClick once.
        ivBackRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views call the same onClick, which has to tell them apart by
                // the view it receives.
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View tvBeforeRef = Utils.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onClick'");
        target.tvBefore = Utils.castView(tvBeforeRef, R.id.tv_before, "field 'tvBefore'", TextView.class);
        tvBeforeView = tvBeforeRef;
        tvBeforeRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        View tvNextRef = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(tvNextRef, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = tvNextRef;
        tvNextRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.stickyScroll = Utils.findRequiredViewAsType(source, R.id.sticky_scroll, "field 'stickyScroll'", StickyScrollView2.class);
        target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        View networkReloadRef = Utils.findRequiredView(source, R.id.network_reload_tv, "field 'network_reload_tv' and method 'onClick'");
        target.network_reload_tv = Utils.castView(networkReloadRef, R.id.network_reload_tv, "field 'network_reload_tv'", TextView.class);
        networkReloadView = networkReloadRef;
        networkReloadRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvTipRef = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
        target.tvTip = Utils.castView(tvTipRef, R.id.tv_tip, "field 'tvTip'", TextView.class);
        tvTipView = tvTipRef;
        tvTipRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the check and the clearing use one reference; the field is nulled
        // before anything else, so a repeated call fails at the check below.
        StadiumArrangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvBefore = null;
        target.tvDate = null;
        target.tvNext = null;
        target.lvData = null;
        target.refreshlayout = null;
        target.stickyScroll = null;
        target.ivBlack = null;
        target.tvNotice = null;
        target.network_reload_tv = null;
        target.tvTip = null;
        target.llTitle = null;
        target.llEmpty = null;
        target.noNetworkLayout = null;

        // Removing each listener stops the view from holding an anonymous listener that refers to
        // the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvBeforeView.setOnClickListener(null);
        tvBeforeView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        networkReloadView.setOnClickListener(null);
        networkReloadView = null;
        tvTipView.setOnClickListener(null);
        tvTipView = null;
    }
}
