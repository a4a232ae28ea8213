/*
 * Connects the four text views of an ActiveAdapter.ViewHolder to views found by id in an inflated
 * row, and clears those references again on unbind. The constructor does all the lookups, and a
 * binding can be unbound once only.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class ActiveAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ActiveAdapter.ViewHolder target;

    @UiThread
    public ActiveAdapter$ViewHolder_ViewBinding(ActiveAdapter.ViewHolder target, View source) {
        this.target = target;
    
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not
        // a TextView, so the row layout must contain all four ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiveAdapter.ViewHolder target = this.target;
        // A second unbind is refused because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.tvArea = null;
        target.tvPerson = null;
    }
}
