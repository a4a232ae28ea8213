/*
 * Connects TimeTableFragment's view fields to views found under a root view, routes clicks on five
 * of those views to the fragment's onClick, and undoes both in unbind. The constructor looks up
 * each id with ButterKnife's Utils, which throws if a required view is missing or has the wrong
 * type, and assigns the result to the fragment. For each clickable view it also keeps the view in
 * a private field. Those private fields let unbind detach the listeners after the fragment's own
 * fields have been nulled. unbind may run only once per binding; a second call throws.
 */
package com.misatia.uomanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.ListViewForScrollView;

public class TimeTableFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null value here marks the binding as
     * already cleared.
     */
    private TimeTableFragment target;

    /**
     * Each of these five fields holds a view that has a click listener, kept apart from the
     * fragment's fields so unbind can still reach it; each is set in the constructor and nulled in
     * unbind.
     */
    private View llYearView;
    private View tvLastWeekView;
    private View tvWeekView;
    private View tvNextWeekView;
    private View networkReloadView;

    /**
     * Must run on the UI thread. Every id must resolve under source, or construction throws
     * partway, leaving the fields assigned before the failing lookup already set on the fragment.
     */
    @UiThread
    public TimeTableFragment_ViewBinding(final TimeTableFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
        // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the
        // untyped view for the listener; the description names both the field and the method, so a
        // failed lookup reports which binding needed it.
        View view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onClick'");
        target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
        llYearView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread runs
        // again, so a double tap calls onClick once; onClick gets the clicked view and has to tell
        // the five sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListViewForScrollView.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
        target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
        target.lvClassHours = Utils.findRequiredViewAsType(source, R.id.lv_class_hours, "field 'lvClassHours'", ListViewForScrollView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        // The last-week, week and next-week labels forward to the same onClick as the year
        // selector.
        view = Utils.findRequiredView(source, R.id.tv_last_week, "field 'tvLastWeek' and method 'onClick'");
        target.tvLastWeek = Utils.castView(view, R.id.tv_last_week, "field 'tvLastWeek'", TextView.class);
        tvLastWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
        target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        tvWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_week, "field 'tvNextWeek' and method 'onClick'");
        target.tvNextWeek = Utils.castView(view, R.id.tv_next_week, "field 'tvNextWeek'", TextView.class);
        tvNextWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The reload label also forwards to onClick, so onClick's id checks must cover all five
        // clickable ids.
        view = Utils.findRequiredView(source, R.id.networkReloadTv, "field 'networkReloadTv' and method 'onClick'");
        target.networkReloadTv = Utils.castView(view, R.id.networkReloadTv, "field 'networkReloadTv'", TextView.class);
        networkReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining empty-state views are bound as fields only, with no listener.
        target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.noNetworkLayout, "field 'noNetworkLayout'", LinearLayout.class);
        target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.noDataIcon, "field 'noDataIcon'", ImageView.class);
        target.noDataTip = Utils.findRequiredViewAsType(source, R.id.noDataTip, "field 'noDataTip'", TextView.class);
        target.noDataTipInfo = Utils.findRequiredViewAsType(source, R.id.noDataTipInfo, "field 'noDataTipInfo'", TextView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeTableFragment target = this.target;
        // Copying target to a local and nulling the field first makes a second unbind fail at
        // once, before any field is touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the view hierarchy, so the
        // views can be collected while the fragment object lives on.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRightTitle = null;
        target.llYear = null;
        target.titleLayout = null;
        target.lvData = null;
        target.mHorizontalScrollView = null;
        target.tvClassTime = null;
        target.lvClassHours = null;
        target.tvYear = null;
        target.tvLastWeek = null;
        target.tvWeek = null;
        target.tvNextWeek = null;
        target.networkReloadTv = null;
        target.noNetworkLayout = null;
        target.noDataIcon = null;
        target.noDataTip = null;
        target.noDataTipInfo = null;
        target.noDataLayout = null;

        // Listeners are removed through the saved views because target.llYear and the other fields
        // are already null at this point; removing them also drops each anonymous listener's
        // reference to the fragment.
        llYearView.setOnClickListener(null);
        llYearView = null;
        tvLastWeekView.setOnClickListener(null);
        tvLastWeekView = null;
        tvWeekView.setOnClickListener(null);
        tvWeekView = null;
        tvNextWeekView.setOnClickListener(null);
        tvNextWeekView = null;
        networkReloadView.setOnClickListener(null);
        networkReloadView = null;
    }
}
