/*
 * Connects SettingActivity to its layout. It looks up seventeen required views, assigns each to
 * the matching activity field, and attaches a debouncing click listener to the eleven that forward
 * to onViewClicked. Views without a handler are found and cast in one step with
 * findRequiredViewAsType. Clickable views are found first, then cast, and also kept in a private
 * field. Those private references let unbind remove every listener after it has nulled the
 * activity's fields. The constructor runs on the UI thread, and unbind throws if called a second
 * time.
 */
package com.misatia.uomanage.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null at the start of unbind so a repeat call is detected.
   */
  private SettingActivity target;

  /**
   * Private references exist only for clickable views, so unbind can detach their listeners; views
   * without a listener need no such field.
   */
  private View viewIvBack;

  private View viewSettingChangeNameRl;

  private View viewSettingChangePasswdRl;

  private View viewSettingRlCacheClean;

  private View viewSettingRlFeedback;

  private View viewSettingRlContactUs;

  private View viewSettingPushManagementRl;

  private View viewSettingRlAboutUs;

  private View viewSettingLoginOutTv;

  private View viewSettingRlRole;

  private View viewSettingRlYinsi;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each listener forwards the clicked view itself, so onViewClicked dispatches on its id; the
    // debouncing base class drops a click that comes before the re-enable posted by an earlier
    // click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_change_name_rl, "field 'settingChangeNameRl' and method 'onViewClicked'");
    target.settingChangeNameRl = Utils.castView(view, R.id.setting_change_name_rl, "field 'settingChangeNameRl'", RelativeLayout.class);
    viewSettingChangeNameRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_passwd_rl, "field 'settingChangePasswdRl' and method 'onViewClicked'");
    target.settingChangePasswdRl = Utils.castView(view, R.id.setting_change_passwd_rl, "field 'settingChangePasswdRl'", RelativeLayout.class);
    viewSettingChangePasswdRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound here so that initViews and the cache dialog can write the size text into it.
    target.settingTvCache = Utils.findRequiredViewAsType(source, R.id.setting_tv_cache, "field 'settingTvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_rl_cache_clean, "field 'settingRlCacheClean' and method 'onViewClicked'");
    target.settingRlCacheClean = Utils.castView(view, R.id.setting_rl_cache_clean, "field 'settingRlCacheClean'", RelativeLayout.class);
    viewSettingRlCacheClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_feedback, "field 'settingRlFeedback' and method 'onViewClicked'");
    target.settingRlFeedback = Utils.castView(view, R.id.setting_rl_feedback, "field 'settingRlFeedback'", RelativeLayout.class);
    viewSettingRlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_contact_us, "field 'settingRlContactUs' and method 'onViewClicked'");
    target.settingRlContactUs = Utils.castView(view, R.id.setting_rl_contact_us, "field 'settingRlContactUs'", RelativeLayout.class);
    viewSettingRlContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_push_management_rl, "field 'settingPushManagementRl' and method 'onViewClicked'");
    target.settingPushManagementRl = Utils.castView(view, R.id.setting_push_management_rl, "field 'settingPushManagementRl'", RelativeLayout.class);
    viewSettingPushManagementRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_about_us, "field 'settingRlAboutUs' and method 'onViewClicked'");
    target.settingRlAboutUs = Utils.castView(view, R.id.setting_rl_about_us, "field 'settingRlAboutUs'", RelativeLayout.class);
    viewSettingRlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login_out_tv, "field 'settingLoginOutTv' and method 'onViewClicked'");
    target.settingLoginOutTv = Utils.castView(view, R.id.setting_login_out_tv, "field 'settingLoginOutTv'", TextView.class);
    viewSettingLoginOutTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener here; initViews attaches the scroll listener later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Always bound and clickable, even while initViews hides it; a GONE view receives no clicks.
    view = Utils.findRequiredView(source, R.id.setting_rl_role, "field 'settingRlRole' and method 'onViewClicked'");
    target.settingRlRole = Utils.castView(view, R.id.setting_rl_role, "field 'settingRlRole'", RelativeLayout.class);
    viewSettingRlRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast because the activity field is declared as View; initViews
    // only changes its visibility.
    target.settingRlRoleLine = Utils.findRequiredView(source, R.id.setting_rl_role_line, "field 'settingRlRoleLine'");
    view = Utils.findRequiredView(source, R.id.setting_rl_yinsi, "field 'settingRlYinsi' and method 'onViewClicked'");
    target.settingRlYinsi = Utils.castView(view, R.id.setting_rl_yinsi, "field 'settingRlYinsi'", RelativeLayout.class);
    viewSettingRlYinsi = view;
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
    SettingActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the listener removal below relies on the private copies,
    // not on these fields.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.topTitleTv = null;
    target.settingChangeNameRl = null;
    target.settingChangePasswdRl = null;
    target.settingTvCache = null;
    target.settingRlCacheClean = null;
    target.settingRlFeedback = null;
    target.settingRlContactUs = null;
    target.settingPushManagementRl = null;
    target.settingRlAboutUs = null;
    target.settingLoginOutTv = null;
    target.scrollView = null;
    target.settingRlRole = null;
    target.settingRlRoleLine = null;
    target.settingRlYinsi = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // call into it after unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSettingChangeNameRl.setOnClickListener(null);
    viewSettingChangeNameRl = null;
    viewSettingChangePasswdRl.setOnClickListener(null);
    viewSettingChangePasswdRl = null;
    viewSettingRlCacheClean.setOnClickListener(null);
    viewSettingRlCacheClean = null;
    viewSettingRlFeedback.setOnClickListener(null);
    viewSettingRlFeedback = null;
    viewSettingRlContactUs.setOnClickListener(null);
    viewSettingRlContactUs = null;
    viewSettingPushManagementRl.setOnClickListener(null);
    viewSettingPushManagementRl = null;
    viewSettingRlAboutUs.setOnClickListener(null);
    viewSettingRlAboutUs = null;
    viewSettingLoginOutTv.setOnClickListener(null);
    viewSettingLoginOutTv = null;
    viewSettingRlRole.setOnClickListener(null);
    viewSettingRlRole = null;
    viewSettingRlYinsi.setOnClickListener(null);
    viewSettingRlYinsi = null;
  }
}
