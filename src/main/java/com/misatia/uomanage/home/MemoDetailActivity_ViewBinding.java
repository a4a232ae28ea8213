/*
 * Butter Knife binding for MemoDetailActivity: the constructor looks up eight views in the
 * inflated layout and assigns them to the activity's fields. ivBack and ivRight each get a
 * debouncing listener that forwards to the activity's single onClick(View), which tells them apart
 * by id. The other six views are only looked up and type-checked. unbind() nulls every field,
 * removes both listeners through references the binding keeps itself, and throws if called again.
 */
package com.misatia.uomanage.home;

import com.misatia.uomanage.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MemoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind() clears it, and a second unbind() checks this to throw
     * instead of running twice.
     */
    private MemoDetailActivity target;
    /**
     * These two saved views let unbind() detach the listeners after the activity's own fields are
     * already null.
     */
    private View ivBackView;
    private View ivRightView;

    @UiThread
    public MemoDetailActivity_ViewBinding(MemoDetailActivity target, View source) {
        this.target = target;
        // Fails immediately if the layout has no ivBack; the message names the field and the
        // onClick method.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // The debouncing wrapper keeps a quick double tap from finishing or opening the menu
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        // The same view variable is reused for the second clickable view; its listener also calls
        // onClick, which then sees the ivRight id.
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        this.ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        // The remaining views carry no click handling; a missing id or a wrong widget class throws
        // here at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // ll_root is bound to the activity even though MemoDetailActivity's own code does not read
        // it.
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemoDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so that any later unbind() throws IllegalStateException.
        this.target = null;
        target.ivBack = null;
        target.ivRight = null;
        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvDate = null;
        target.ll_root = null;
        // Both listeners are removed through the saved references, because target.ivBack and
        // target.ivRight are already null.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivRightView.setOnClickListener(null);
        this.ivRightView = null;
    }
}
