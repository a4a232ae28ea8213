/*
 * Binds StadiumCustomerActivity's eight view fields from the given root and attaches a click
 * listener to the back arrow that calls the activity's no-argument onViewClicked. unbind clears
 * those fields, detaches the listener, and can be called only once. The binding keeps its own
 * reference to the back arrow so the listener can still be removed after the activity field is
 * nulled.
 */
package com.misatia.uomanage.stadium;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class StadiumCustomerActivity_ViewBinding implements Unbinder {
  private StadiumCustomerActivity target;

  private View ivBackView;

  @UiThread
  public StadiumCustomerActivity_ViewBinding(StadiumCustomerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here with the field named in the message, so a
    // layout that lacks one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.customerSearchTv = Utils.findRequiredViewAsType(source, R.id.customer_search_tv, "field 'customerSearchTv'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.no_data_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.no_data_tip, "field 'noDataTip'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StadiumCustomerActivity target = this.target;
    // Checked first so a second call fails with this message rather than with a
    // NullPointerException on ivBackView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.customerSearchTv = null;
    target.mRecyclerView = null;
    target.noNetworkLayout = null;
    target.noDataIcon = null;
    target.noDataTip = null;
    target.noDataLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
