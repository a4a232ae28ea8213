/*
 * Connects an ApplyInActivity to its layout. Each required view is found by id under source and
 * cast into the activity's field. The logout, province, city, submit and role views send debounced
 * clicks to onViewClicked. These clickable views are also kept in private fields so unbind can
 * null the activity's view fields, remove those listeners and reject a second call.
 */
package com.misatia.uomanage.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class ApplyInActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; a null value means the bindings were already cleared.
     */
    private ApplyInActivity target;

    private View loginOutView;

    private View applyProvinceView;

    private View applyCityView;

    private View applySubmitView;

    private View applyRoleView;

    /**
     * Must run on the UI thread with source holding every id below, since findRequiredView throws
     * when an id is missing; the quoted text names the field in that failure message.
     */
    @UiThread
    public ApplyInActivity_ViewBinding(ApplyInActivity target, View source) {
        this.target = target;

        // Fetched as a plain View so one reference serves both the cast into loginOutTv and the
        // listener.
        View loginOutRef = Utils.findRequiredView(source, R.id.login_out_tv, "field 'loginOutTv' and method 'onViewClicked'");
        target.loginOutTv = Utils.castView(loginOutRef, R.id.login_out_tv, "field 'loginOutTv'", TextView.class);
        loginOutView = loginOutRef;
        // The debouncing listener ignores repeat taps until the main thread re-enables it, so a
        // fast double tap on submit calls onViewClicked once and sends one request.
        loginOutRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.applyStadiumNameTv = Utils.findRequiredViewAsType(source, R.id.apply_stadium_name_tv, "field 'applyStadiumNameTv'", EditText.class);
        target.applyNameTv = Utils.findRequiredViewAsType(source, R.id.apply_name_tv, "field 'applyNameTv'", TextView.class);
        target.applyPhoneTv = Utils.findRequiredViewAsType(source, R.id.apply_phone_tv, "field 'applyPhoneTv'", TextView.class);
        // The province and city EditTexts also take click listeners, so a tap on either opens the
        // address picker through onViewClicked.
        View provinceRef = Utils.findRequiredView(source, R.id.apply_province_tv, "field 'applyProvinceTv' and method 'onViewClicked'");
        target.applyProvinceTv = Utils.castView(provinceRef, R.id.apply_province_tv, "field 'applyProvinceTv'", EditText.class);
        applyProvinceView = provinceRef;
        provinceRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View cityRef = Utils.findRequiredView(source, R.id.apply_city_tv, "field 'applyCityTv' and method 'onViewClicked'");
        target.applyCityTv = Utils.castView(cityRef, R.id.apply_city_tv, "field 'applyCityTv'", EditText.class);
        applyCityView = cityRef;
        cityRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.applyAddressTv = Utils.findRequiredViewAsType(source, R.id.apply_address_tv, "field 'applyAddressTv'", EditText.class);
        View submitRef = Utils.findRequiredView(source, R.id.apply_submit_tv, "field 'applySubmitTv' and method 'onViewClicked'");
        target.applySubmitTv = Utils.castView(submitRef, R.id.apply_submit_tv, "field 'applySubmitTv'", TextView.class);
        applySubmitView = submitRef;
        submitRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View roleRef = Utils.findRequiredView(source, R.id.apply_role_tv, "field 'applyRoleTv' and method 'onViewClicked'");
        target.applyRoleTv = Utils.castView(roleRef, R.id.apply_role_tv, "field 'applyRoleTv'", TextView.class);
        applyRoleView = roleRef;
        roleRef.setOnClickListener(new DebouncingOnClickListener() {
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
        // A local copy lets the field be nulled first, so a repeated unbind fails at the check
        // below.
        ApplyInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginOutTv = null;
        target.applyStadiumNameTv = null;
        target.applyNameTv = null;
        target.applyPhoneTv = null;
        target.applyProvinceTv = null;
        target.applyCityTv = null;
        target.applyAddressTv = null;
        target.applySubmitTv = null;
        target.applyRoleTv = null;
        target.topTitleTv = null;

        // Removing each listener stops the view from holding an anonymous listener that refers to
        // the activity; the view field is then dropped.
        loginOutView.setOnClickListener(null);
        loginOutView = null;
        applyProvinceView.setOnClickListener(null);
        applyProvinceView = null;
        applyCityView.setOnClickListener(null);
        applyCityView = null;
        applySubmitView.setOnClickListener(null);
        applySubmitView = null;
        applyRoleView.setOnClickListener(null);
        applyRoleView = null;
    }
}
