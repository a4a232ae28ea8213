/*
 * Fills the four view fields of a verify-list row holder by id on construction and sets them to
 * null again in unbind. The findRequired helpers throw when the id is missing or the view has the
 * wrong type, and the description string names the field in that error.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class VerifyListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a null value marks the bindings as already cleared.
     */
    private VerifyListAdapter.ViewHolder target;

    @UiThread
    public VerifyListAdapter$ViewHolder_ViewBinding(VerifyListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemTvData = Utils.findRequiredViewAsType(source, R.id.item_tv_data, "field 'itemTvData'", TextView.class);
        target.itemTvResult = Utils.findRequiredViewAsType(source, R.id.item_tv_result, "field 'itemTvResult'", TextView.class);
        target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
        target.itemTvReason = Utils.findRequiredViewAsType(source, R.id.item_tv_reason, "field 'itemTvReason'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VerifyListAdapter.ViewHolder target = this.target;
        // A second unbind call fails here with IllegalStateException rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the holder's references to the row's views.
        target.itemTvData = null;
        target.itemTvResult = null;
        target.itemLine = null;
        target.itemTvReason = null;
    }
}
