/*
 * Binds a ValidationDialog's fields to views in a given view tree and routes clicks on the close,
 * reset and OK views to its onViewClicked. The constructor fills the target's fields and keeps the
 * three clickable views so unbind can later detach their listeners. unbind clears every bound
 * field and may be called only once per binding.
 */
package com.misatia.uomanage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * View binding for validation code dialog — binds image and input fields.
 */
public class ValidationDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a second call and throw.
     */
    private ValidationDialog target;

    private View dialogCloseView;   //关闭按钮
    private View dialogResetView;   //重置按钮
    private View tvOkView;          //确认按钮

    @UiThread
    public ValidationDialog_ViewBinding(ValidationDialog target, View source) {
        this.target = target;

        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        // The required lookups throw, naming the field, if the id is not found in source. castView
        // does the same when the view has the wrong type.
        View view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onViewClicked'");
        target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
        dialogCloseView = view;

        // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
        // onViewClicked once. All three clickable views share that one handler, which tells them
        // apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.dialogBitmap = Utils.findRequiredViewAsType(source, R.id.dialog_bitmap, "field 'dialogBitmap'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.dialog_reset, "field 'dialogReset' and method 'onViewClicked'");
        target.dialogReset = Utils.castView(view1, R.id.dialog_reset, "field 'dialogReset'", TextView.class);
        dialogResetView = view1;

        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // viewLine is bound as a plain View and gets no click listener.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");

        View view2 = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view2, R.id.tv_ok, "field 'tvOk'", TextView.class);

        tvOkView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is taken because the field is nulled before the target's fields are
        // cleared.
        ValidationDialog t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so that any later unbind call throws instead of running again.
        target = null;
        t.dialogTitle = null;
        t.dialogClose = null;
        t.dialogBitmap = null;
        t.dialogReset = null;
        t.etCode = null;
        t.viewLine = null;
        t.tvOk = null;

        // Removing the listeners drops their references to the captured dialog target before the
        // view references are cleared.
        dialogCloseView.setOnClickListener(null);
        dialogCloseView = null;

        dialogResetView.setOnClickListener(null);
        dialogResetView = null;

        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
