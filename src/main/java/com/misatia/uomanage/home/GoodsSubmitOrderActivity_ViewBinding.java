/*
 * Butter Knife binding for GoodsSubmitOrderActivity: the constructor looks up each view in the
 * source tree and stores it in the activity's fields, and unbind() undoes this when the screen is
 * torn down. Four views are clickable: ivBack, tv_getmsg, tv_confirm and network_reload_tv. For
 * each of them the binding also keeps its own reference and attaches a debouncing listener that
 * forwards to the activity's single onClick(View), so onClick must tell them apart by view id. The
 * constructor must run on the UI thread after the layout is inflated, and unbind() may run only
 * once.
 */
package com.misatia.uomanage.home;

import com.misatia.uomanage.R;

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

import com.misatia.uomanage.view.ListViewForScrollView;

public class GoodsSubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() sets it to null, so a second unbind() call can detect that
     * the bindings were already cleared.
     */
    private GoodsSubmitOrderActivity target;
    /**
     * The binding keeps its own reference to each clickable view so unbind() can still remove the
     * listener after the activity's fields have been set to null.
     */
    private View ivBackView;
    private View tvGetmsgView;
    private View tvConfirmView;
    private View network_reload_tvView;

    @UiThread
    public GoodsSubmitOrderActivity_ViewBinding(GoodsSubmitOrderActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the layout has no view with this id; the description string
        // names both the field and the click method in that error.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        // castView checks that the found view really is an ImageView before it is stored, and
        // fails with the same field description if it is not.
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before they reach the
        // activity, so a double tap yields one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        // The views from here on are only looked up and typed; they get no listener unless the
        // lookup description mentions onClick.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_getmsg, "field 'tvGetmsg' and method 'onClick'");
        target.tvGetmsg = Utils.castView(view, R.id.tv_getmsg, "field 'tvGetmsg'", TextView.class);
        this.tvGetmsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        // view1 is stored as a plain View, so no type cast is checked for it.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", TextView.class);
        target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nickName, "field 'llNickName'", LinearLayout.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_userType, "field 'tvUserType'", TextView.class);
        target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_memberType, "field 'tvMemberType'", TextView.class);
        target.tvMemberBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_balance, "field 'tvMemberBalance'", TextView.class);
        target.tvInsideBalance = Utils.findRequiredViewAsType(source, R.id.tv_inside_balance, "field 'tvInsideBalance'", TextView.class);
        target.llAfterGet = Utils.findRequiredViewAsType(source, R.id.ll_after_get, "field 'llAfterGet'", LinearLayout.class);
        // The layout must use ListViewForScrollView for lv_data; a plain ListView there fails the
        // type check at bind time.
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListViewForScrollView.class);
        target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
        target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        // The confirm button is bound like the other clickable views, and its clicks also arrive
        // at the shared onClick.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", LinearLayout.class);
        target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
        // The reload text in the no-network layout is the fourth view that is routed to onClick.
        view = Utils.findRequiredView(source, R.id.network_reload_tv, "field 'network_reload_tv' and method 'onClick'");
        target.network_reload_tv = Utils.castView(view, R.id.network_reload_tv, "field 'network_reload_tv'", TextView.class);
        this.network_reload_tvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copy the target to a local so the field can be cleared first and the local used to null
        // the activity's view fields.
        GoodsSubmitOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before the rest of the work means a later unbind() throws even if
        // this call stops partway.
        this.target = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvNotice = null;
        target.etPhone = null;
        target.tvGetmsg = null;
        target.view1 = null;
        target.etNickName = null;
        target.llNickName = null;
        target.tvUserType = null;
        target.tvMemberType = null;
        target.tvMemberBalance = null;
        target.tvInsideBalance = null;
        target.llAfterGet = null;
        target.lvData = null;
        target.tvSumPrice = null;
        target.tvServicePrice = null;
        target.tvOrderPrice = null;
        target.tvConfirm = null;
        target.scrollView = null;
        target.balanceLayout = null;
        target.noNetworkLayout = null;
        target.network_reload_tv = null;
        // Detach the click listeners through the saved view references, since the activity's
        // fields are already null at this point.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvGetmsgView.setOnClickListener(null);
        this.tvGetmsgView = null;
        this.tvConfirmView.setOnClickListener(null);
        this.tvConfirmView = null;
        this.network_reload_tvView.setOnClickListener(null);
        this.network_reload_tvView = null;
    }
}
