/*
 * Wires SignRecordActivity's fields to the views under a given source view, and detaches them
 * again. The constructor looks up each id, checks its type and stores it in the activity. Four
 * views (iv_back, tv_right_title, sign_month_tv and sign_pay_tv) also get a debounced listener
 * that calls the activity's onViewClicked with the clicked view, and those four are kept here as
 * well. unbind reverses this once: it nulls every activity field, removes the four listeners and
 * drops this object's references, and a second call throws.
 */
package com.misatia.uomanage.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SignRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener from the iv_back view; the three View fields
   * below exist for the same reason.
   */
  private View ivBackView;

  private View tvRightTitleView;

  private View signMonthTvView;

  private View signPayTvView;

  /**
   * Touches views and installs listeners, so it must run on the main thread. Every lookup is
   * required: a missing id or a view of another type makes the Utils call throw, and the quoted
   * text names the field and handler in that error.
   */
  @UiThread
  public SignRecordActivity_ViewBinding(final SignRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the untyped
    // view in a local so it can also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener captures target, so the view holds the activity until unbind clears it. The
    // debouncing base drops repeat clicks that arrive before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so one onViewClicked handler can serve all four ids.
        target.onViewClicked(v);
      }
    });
    // Views without a click binding are looked up and cast in one step and are not kept here,
    // because unbind only needs to null the activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.signNameTv = Utils.findRequiredViewAsType(source, R.id.sign_name_tv, "field 'signNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_month_tv, "field 'signMonthTv' and method 'onViewClicked'");
    target.signMonthTv = Utils.castView(view, R.id.sign_month_tv, "field 'signMonthTv'", TextView.class);
    signMonthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signPriceTv = Utils.findRequiredViewAsType(source, R.id.sign_price_tv, "field 'signPriceTv'", TextView.class);
    target.signNoPayTv = Utils.findRequiredViewAsType(source, R.id.sign_no_pay_tv, "field 'signNoPayTv'", TextView.class);
    target.signPayedTv = Utils.findRequiredViewAsType(source, R.id.sign_payed_tv, "field 'signPayedTv'", TextView.class);
    target.scrollList = Utils.findRequiredViewAsType(source, R.id.scroll_list, "field 'scrollList'", ListViewForScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_pay_tv, "field 'signPayTv' and method 'onViewClicked'");
    target.signPayTv = Utils.castView(view, R.id.sign_pay_tv, "field 'signPayTv'", TextView.class);
    signPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.no_data_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.no_data_tip, "field 'noDataTip'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling this.target so the fields can still be cleared. A
    // second call finds null and throws IllegalStateException.
    SignRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds its views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.topTitleTv = null;
    target.signNameTv = null;
    target.signMonthTv = null;
    target.signPriceTv = null;
    target.signNoPayTv = null;
    target.signPayedTv = null;
    target.scrollList = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.signPayTv = null;
    target.noNetworkLayout = null;
    target.noDataIcon = null;
    target.noDataTip = null;
    target.noDataLayout = null;

    // Removing each listener breaks the view-to-activity reference captured in its anonymous
    // class. These fields are non-null here because the constructor throws before finishing if any
    // lookup fails.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    signMonthTvView.setOnClickListener(null);
    signMonthTvView = null;
    signPayTvView.setOnClickListener(null);
    signPayTvView = null;
  }
}
