/*
 * Butter Knife binding for MemberRangeActivity: the constructor looks up five views in the
 * inflated layout and stores them in the activity. Only ivBack gets a debouncing click listener,
 * which calls the activity's onClick. unbind() clears the activity's fields, removes that listener
 * and must be called only once.
 */
package com.misatia.uomanage.home;

import com.misatia.uomanage.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MemberRangeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); that null is how a repeated unbind() is detected and rejected.
     */
    private MemberRangeActivity target;
    /**
     * Kept separately so unbind() can remove the listener after the activity's ivBack field has
     * been set to null.
     */
    private View ivBackView;

    @UiThread
    public MemberRangeActivity_ViewBinding(MemberRangeActivity target, View source) {
        this.target = target;
        // Throws if the layout lacks ivBack; the message names the field and its click method.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on back calls finish()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        // These four views are only looked up and type-checked; a missing id or a wrong widget
        // class fails at bind time.
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberRangeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so any later unbind() call throws
        // IllegalStateException.
        this.target = null;
        target.ivBack = null;
        target.tvRightTitle = null;
        target.ivRight = null;
        target.tvTitle = null;
        target.lvData = null;
        // The listener is removed through the saved reference because target.ivBack is already
        // null here.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
