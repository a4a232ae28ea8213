/*
 * Wires an OpenCardActivity to its layout. Each required view is looked up under source and stored
 * in the matching activity field. Eight of those views also get a listener that passes taps to the
 * activity's onClick(View), so the activity must tell the taps apart by view id. unbind() undoes
 * both halves by nulling every bound field and removing the eight listeners, and it throws if
 * called again after the first time.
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
import com.misatia.uomanage.view.StickyScrollView2;

/**
 * unbind() calls setOnClickListener on each saved view without a null check, so it relies on the
 * constructor having set all eight.
 */
public class OpenCardActivity_ViewBinding implements Unbinder {
  /**
   * The only state that shows whether this binding is still live.
   */
  private OpenCardActivity target;

  /**
   * Copies of the clickable views are kept here so that unbind() can detach their listeners after
   * the activity fields have been nulled.
   */
  private View ivBackView;
  private View tvTipView;
  private View tvRechargeView;
  private View tvOpenView;
  private View tvGetmsgView;
  private View tvOpenMemberTypeView;
  private View tvOpenMemberRangeView;
  private View tvSubmitView;

  /**
   * Must run on the main thread. A missing id throws IllegalStateException naming the field, and a
   * view of the wrong class throws from castView. After a successful construction, none of the
   * bound fields is null.
   */
  @UiThread
  public OpenCardActivity_ViewBinding(OpenCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Once a tap is handled, the debouncing listener ignores further taps until a re-enable posted
    // to the main thread has run. A rapid double tap therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Display-only views are fetched and cast in one step because they need no listener.
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so the field only has to be declared as View. The same
    // applies to tvView2 and view4.
    target.tvView1 = Utils.findRequiredView(source, R.id.tv_view1, "field 'tvView1'");
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvView2 = Utils.findRequiredView(source, R.id.tv_view2, "field 'tvView2'");
    // etPhone is only fetched, while the tv_getmsg view next to it is one of the tappable ones.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getmsg, "field 'tvGetmsg' and method 'onClick'");
    target.tvGetmsg = Utils.castView(view, R.id.tv_getmsg, "field 'tvGetmsg'", TextView.class);
    tvGetmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEnableSubmit = Utils.findRequiredViewAsType(source, R.id.tv_enable_submit, "field 'tvEnableSubmit'", TextView.class);
    target.llRechargeBefore = Utils.findRequiredViewAsType(source, R.id.ll_recharge_before, "field 'llRechargeBefore'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    target.tvMemberBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_balance, "field 'tvMemberBalance'", TextView.class);
    target.tvInsideBalance = Utils.findRequiredViewAsType(source, R.id.tv_inside_balance, "field 'tvInsideBalance'", TextView.class);
    target.llRechargeAfter = Utils.findRequiredViewAsType(source, R.id.ll_recharge_after, "field 'llRechargeAfter'", LinearLayout.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    target.tvOpenInsideBalance = Utils.findRequiredViewAsType(source, R.id.tv_open_inside_balance, "field 'tvOpenInsideBalance'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tvOpenTip = Utils.findRequiredViewAsType(source, R.id.tv_open_tip, "field 'tvOpenTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_member_type, "field 'tvOpenMemberType' and method 'onClick'");
    target.tvOpenMemberType = Utils.castView(view, R.id.tv_open_member_type, "field 'tvOpenMemberType'", TextView.class);
    tvOpenMemberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The saved handle is tvOpenMemberRangeView, while the activity field is tvOpenMemberrRange.
    // Both point at the view with id tv_open_member_rang.
    view = Utils.findRequiredView(source, R.id.tv_open_member_rang, "field 'tvOpenMemberrRange' and method 'onClick'");
    target.tvOpenMemberrRange = Utils.castView(view, R.id.tv_open_member_rang, "field 'tvOpenMemberrRange'", TextView.class);
    tvOpenMemberRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to EditText, so the activity field must be declared as EditText or a supertype of it.
    target.tvOpenPay = Utils.findRequiredViewAsType(source, R.id.tv_open_pay, "field 'tvOpenPay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the ones after it, including llOpen, llAfterOpen and ll_empty, are fetched
    // without listeners.
    target.tvBeforeSubmit = Utils.findRequiredViewAsType(source, R.id.tv_before_submit, "field 'tvBeforeSubmit'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    target.llAfterOpen = Utils.findRequiredViewAsType(source, R.id.ll_after_open, "field 'llAfterOpen'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", StickyScrollView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCardActivity activity = target;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind() stops at the check above.
    target = null;

    // After these assignments, the activity instance no longer points at any of the layout's
    // views.
    activity.ivBack = null;
    activity.tvTitle = null;
    activity.ivBlack = null;
    activity.tvNotice = null;
    activity.tvTip = null;
    activity.tvRecharge = null;
    activity.tvView1 = null;
    activity.tvOpen = null;
    activity.tvView2 = null;
    activity.etPhone = null;
    activity.tvGetmsg = null;
    activity.tvEnableSubmit = null;
    activity.llRechargeBefore = null;
    activity.tvName = null;
    activity.tvPhone = null;
    activity.tvUserType = null;
    activity.tvMemberType = null;
    activity.tvMemberBalance = null;
    activity.tvInsideBalance = null;
    activity.llRechargeAfter = null;
    activity.etNickName = null;
    activity.llNickName = null;
    activity.tvOpenInsideBalance = null;
    activity.view4 = null;
    activity.tvOpenTip = null;
    activity.tvOpenMemberType = null;
    activity.tvOpenMemberrRange = null;
    activity.tvOpenPay = null;
    activity.tvSubmit = null;
    activity.tvBeforeSubmit = null;
    activity.title_tv = null;
    activity.llOpen = null;
    activity.llAfterOpen = null;
    activity.ll_empty = null;
    activity.scrollview = null;

    // Each listener captured the activity, so detaching them removes that path from the views back
    // to it. The saved handles are then nulled as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvGetmsgView.setOnClickListener(null);
    tvGetmsgView = null;
    tvOpenMemberTypeView.setOnClickListener(null);
    tvOpenMemberTypeView = null;
    tvOpenMemberRangeView.setOnClickListener(null);
    tvOpenMemberRangeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
