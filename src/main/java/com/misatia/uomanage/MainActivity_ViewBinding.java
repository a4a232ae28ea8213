/*
 * Finds the five views MainActivity marks with @BindView inside the given source view and assigns
 * them to its fields. unbind clears those fields, and can run only once per binding.
 */
package com.misatia.uomanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and uses
    // the quoted field text in that error.
    target.btnStadiumHome = Utils.findRequiredViewAsType(source, R.id.btn_stadium_home, "field 'btnStadiumHome'", Button.class);
    target.btnStadium = Utils.findRequiredViewAsType(source, R.id.btn_stadium, "field 'btnStadium'", Button.class);
    target.btnStadiumOrder = Utils.findRequiredViewAsType(source, R.id.btn_stadium_order, "field 'btnStadiumOrder'", Button.class);
    target.btnStadiumMy = Utils.findRequiredViewAsType(source, R.id.btn_stadium_my, "field 'btnStadiumMy'", Button.class);
    target.isNotice = Utils.findRequiredViewAsType(source, R.id.is_notice, "field 'isNotice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStadiumHome = null;
    target.btnStadium = null;
    target.btnStadiumOrder = null;
    target.btnStadiumMy = null;
    target.isNotice = null;
  }
}
