/*
 * Connects the fifteen views of a ChargeBackOrderListAdapter.ViewHolder to a row's views by id,
 * and clears them on unbind. Thirteen are looked up with a type check, and the two divider lines
 * are fetched as plain Views.
 */
package com.misatia.uomanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class ChargeBackOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChargeBackOrderListAdapter.ViewHolder target;

    @UiThread
    public ChargeBackOrderListAdapter$ViewHolder_ViewBinding(ChargeBackOrderListAdapter.ViewHolder target, View source) {
        this.target = target;
    
        // Each lookup throws if the id is absent or has the wrong type. order_item_layout must be
        // a LinearLayout and order_pay_layout a RelativeLayout.
        target.order_item_layout = Utils.findRequiredViewAsType(source, R.id.order_item_layout, "field 'order_item_layout'", LinearLayout.class);
        target.orderTvNumber = Utils.findRequiredViewAsType(source, R.id.order_tv_number, "field 'orderTvNumber'", TextView.class);
        target.orderTvType = Utils.findRequiredViewAsType(source, R.id.order_tv_type, "field 'orderTvType'", TextView.class);
        target.orderTvName = Utils.findRequiredViewAsType(source, R.id.order_tv_name, "field 'orderTvName'", TextView.class);
        target.orderTvPhone = Utils.findRequiredViewAsType(source, R.id.order_tv_phone, "field 'orderTvPhone'", TextView.class);
        target.orderTvStatus = Utils.findRequiredViewAsType(source, R.id.order_tv_status, "field 'orderTvStatus'", TextView.class);
        target.orderTvTime = Utils.findRequiredViewAsType(source, R.id.order_tv_time, "field 'orderTvTime'", TextView.class);
        target.order_tv_process_time = Utils.findRequiredViewAsType(source, R.id.order_tv_process_time, "field 'order_tv_process_time'", TextView.class);
        target.orderTvPrice = Utils.findRequiredViewAsType(source, R.id.order_tv_price, "field 'orderTvPrice'", TextView.class);
        target.order_tv_reason = Utils.findRequiredViewAsType(source, R.id.order_tv_reason, "field 'order_tv_reason'", TextView.class);
        target.orderTvRefute = Utils.findRequiredViewAsType(source, R.id.order_tv_refute, "field 'orderTvRefute'", TextView.class);
        target.orderTvAgree = Utils.findRequiredViewAsType(source, R.id.order_tv_agree, "field 'orderTvAgree'", TextView.class);
        target.orderPayLayout = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'orderPayLayout'", RelativeLayout.class);
        // Both divider fields are declared as View, so findRequiredView is used here with no type
        // check.
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeBackOrderListAdapter.ViewHolder target = this.target;
        // unbind works once only, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the holder with no references to the row's views.
        target.order_item_layout = null;
        target.orderTvNumber = null;
        target.orderTvType = null;
        target.orderTvName = null;
        target.orderTvPhone = null;
        target.orderTvStatus = null;
        target.orderTvTime = null;
        target.order_tv_process_time = null;
        target.orderTvPrice = null;
        target.order_tv_reason = null;
        target.orderTvRefute = null;
        target.orderTvAgree = null;
        target.orderPayLayout = null;
        target.viewLine1 = null;
        target.viewLine2 = null;
    }
}
