/*
 * Connects AddMemoActivity's seven view fields to views under a root view, sends clicks on the
 * back icon and the active submit button to its onClick, and undoes both in unbind. The
 * constructor throws at the first missing or mistyped id. Both clickable views are also kept here,
 * so their listeners can be removed after the activity's fields are nulled. A second unbind
 * throws.
 */
package com.misatia.uomanage.home;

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

public class AddMemoActivity_ViewBinding implements Unbinder {
    private AddMemoActivity target;

    private View ivBackView;
    private View tvSubmitView;

    @UiThread
    public AddMemoActivity_ViewBinding(final AddMemoActivity target, View source) {
        this.target = target;

        // A missing or mistyped view throws here with the field's name. tvSubmitGray gets no
        // listener, so the gray button does nothing when tapped.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // Debounced, so repeated taps on submit before the main thread runs again reach onClick
        // once; the activity's submitting flag covers slower repeats.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSubmitGray = Utils.findRequiredViewAsType(source, R.id.tv_submit_gray, "field 'tvSubmitGray'", TextView.class);
        target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.noNetworkLayout, "field 'noNetworkLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMemoActivity target = this.target;
        // Because target is nulled before anything is cleared, any repeated unbind fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etContent = null;
        target.tvNum = null;
        target.tvSubmit = null;
        target.tvSubmitGray = null;
        target.noNetworkLayout = null;

        // Listeners are removed through the saved views, since the activity's fields are already
        // null here.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
