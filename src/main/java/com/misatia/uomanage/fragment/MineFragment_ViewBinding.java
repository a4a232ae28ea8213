/*
 * Binds MineFragment's annotated fields to views in the inflated layout and wires seven clickable
 * views to its onViewClicked. Each of those seven views is kept in its own field, so unbind can
 * detach its listener; the rest are only assigned into the fragment. Construction must happen on
 * the UI thread with the fragment's root view. unbind clears every bound fragment field and
 * detaches the listeners, and a second call throws.
 */
package com.misatia.uomanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Views that carry a click binding are retained here only so their listeners can be removed in
   * unbind.
   */
  private View settingView;

  private View editView;

  private View userIconView;

  private View allOrderView;

  private View paymentView;

  private View consumeView;

  private View consumedView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a field only, with no click handler; MineFragment attaches its own listener to this
    // view after binding.
    target.mineIvChange = Utils.findRequiredViewAsType(source, R.id.mine_iv_change, "field 'mineIvChange'", ImageView.class);
    // A required lookup fails with the quoted description when the id is absent from the layout,
    // so every bound id must exist in frag_mine.
    view = Utils.findRequiredView(source, R.id.mine_iv_setting, "field 'mineIvSetting' and method 'onViewClicked'");
    target.mineIvSetting = Utils.castView(view, R.id.mine_iv_setting, "field 'mineIvSetting'", ImageView.class);
    settingView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap starts at most one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_iv_edit, "field 'mineIvEdit' and method 'onViewClicked'");
    target.mineIvEdit = Utils.castView(view, R.id.mine_iv_edit, "field 'mineIvEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_iv_user_icon, "field 'mineIvUserIcon' and method 'onViewClicked'");
    target.mineIvUserIcon = Utils.castView(view, R.id.mine_iv_user_icon, "field 'mineIvUserIcon'", CircleImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound only as fields and get no listener, so unbind needs no reference to
    // them beyond nulling the fragment fields.
    target.mineIvIdentification = Utils.findRequiredViewAsType(source, R.id.mine_iv_identification, "field 'mineIvIdentification'", ImageView.class);
    target.mineTvUsername = Utils.findRequiredViewAsType(source, R.id.mine_tv_user_name, "field 'mineTvUsername'", TextView.class);
    target.mineTvRole = Utils.findRequiredViewAsType(source, R.id.mine_tv_user_role, "field 'mineTvRole'", TextView.class);
    target.mineTvCity = Utils.findRequiredViewAsType(source, R.id.mine_tv_city, "field 'mineTvCity'", TextView.class);
    target.mineTvSignature = Utils.findRequiredViewAsType(source, R.id.mine_tv_signature, "field 'mineTvSignature'", TextView.class);
    target.mineTvPaymentNum = Utils.findRequiredViewAsType(source, R.id.mine_tv_payment_num, "field 'mineTvPaymentNum'", TextView.class);
    target.mineTvConsumeNum = Utils.findRequiredViewAsType(source, R.id.mine_tv_consume_num, "field 'mineTvConsumeNum'", TextView.class);
    target.mineTvConsumedNum = Utils.findRequiredViewAsType(source, R.id.mine_tv_consumed_num, "field 'mineTvConsumedNum'", TextView.class);
    target.mineTvMatchNum = Utils.findRequiredViewAsType(source, R.id.mine_tv_match_num, "field 'mineTvMatchNum'", TextView.class);
    target.mineTvPersonNum = Utils.findRequiredViewAsType(source, R.id.mine_tv_person_num, "field 'mineTvPersonNum'", TextView.class);
    target.matchLayout = Utils.findRequiredViewAsType(source, R.id.match_layout, "field 'matchLayout'", LinearLayout.class);
    target.mineTvType = Utils.findRequiredViewAsType(source, R.id.mine_tv_type, "field 'mineTvType'", TextView.class);
    // Order rows have a click binding but no field in the fragment, so this binding class is the
    // only holder of the reference.
    view = Utils.findRequiredView(source, R.id.mine_ll_all_order, "method 'onViewClicked'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_payment, "method 'onViewClicked'");
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_consume, "method 'onViewClicked'");
    consumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_consumed, "method 'onViewClicked'");
    consumedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A repeated unbind throws here rather than silently nulling views that may belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is captured in a local and cleared before the fields are reset, so the check
    // above fires on any later call.
    this.target = null;

    // Nulling the fragment's fields is what makes its null checks on mineTvPaymentNum detect a
    // destroyed view.
    target.mineIvChange = null;
    target.mineIvSetting = null;
    target.mineIvEdit = null;
    target.mineIvUserIcon = null;
    target.mineIvIdentification = null;
    target.mineTvUsername = null;
    target.mineTvRole = null;
    target.mineTvCity = null;
    target.mineTvSignature = null;
    target.mineTvPaymentNum = null;
    target.mineTvConsumeNum = null;
    target.mineTvConsumedNum = null;
    target.mineTvMatchNum = null;
    target.mineTvPersonNum = null;
    target.matchLayout = null;
    target.mineTvType = null;

    // The anonymous listeners hold the fragment; removing them breaks that link from the views
    // before the references are dropped.
    settingView.setOnClickListener(null);
    settingView = null;
    editView.setOnClickListener(null);
    editView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    consumeView.setOnClickListener(null);
    consumeView = null;
    consumedView.setOnClickListener(null);
    consumedView = null;
  }
}
