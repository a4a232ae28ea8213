/*
 * Connects SelectRoleActivity to its layout. The constructor looks up four required views by id
 * and assigns them to the activity's fields. It sends each view's clicks to the activity's single
 * onViewClicked handler through a debouncing listener. It also keeps a second reference to each
 * clickable view, so unbind can still detach the listeners after the activity's fields are
 * cleared. The constructor runs on the UI thread before any click, and unbind may be called only
 * once per instance.
 */
package com.misatia.uomanage.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private SelectRoleActivity target;

  private View viewRoleIvSetting;

  private View viewRoleTvStadium;

  private View viewRoleTvMatch;

  private View viewRoleTvCoach;

  @UiThread
  public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted description names the
    // field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.role_iv_setting, "field 'roleIvSetting' and method 'onViewClicked'");
    target.roleIvSetting = Utils.castView(view, R.id.role_iv_setting, "field 'roleIvSetting'", ImageView.class);
    viewRoleIvSetting = view;
    // All four views share one handler, so onViewClicked must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.role_tv_stadium, "field 'roleTvStadium' and method 'onViewClicked'");
    target.roleTvStadium = Utils.castView(view, R.id.role_tv_stadium, "field 'roleTvStadium'", TextView.class);
    viewRoleTvStadium = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.role_tv_match, "field 'roleTvMatch' and method 'onViewClicked'");
    target.roleTvMatch = Utils.castView(view, R.id.role_tv_match, "field 'roleTvMatch'", TextView.class);
    viewRoleTvMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.role_tv_coach, "field 'roleTvCoach' and method 'onViewClicked'");
    target.roleTvCoach = Utils.castView(view, R.id.role_tv_coach, "field 'roleTvCoach'", TextView.class);
    viewRoleTvCoach = view;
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
    SelectRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call fails at the check above instead of touching
    // released views.
    this.target = null;

    target.roleIvSetting = null;
    target.roleTvStadium = null;
    target.roleTvMatch = null;
    target.roleTvCoach = null;

    // Uses the views kept by the constructor because the target's fields were just set to null;
    // removing each listener drops its captured reference to the activity.
    viewRoleIvSetting.setOnClickListener(null);
    viewRoleIvSetting = null;
    viewRoleTvStadium.setOnClickListener(null);
    viewRoleTvStadium = null;
    viewRoleTvMatch.setOnClickListener(null);
    viewRoleTvMatch = null;
    viewRoleTvCoach.setOnClickListener(null);
    viewRoleTvCoach = null;
  }
}
