/*
 * Connects DailySheetActivity's annotated view fields to the views under a given root. The
 * constructor looks up each id and assigns the cast result straight into the activity's fields,
 * and unbind later sets them back to null. The pair is one-shot: binding fills every field at
 * once, and unbind may run only once per instance, because it drops its target reference before
 * clearing the fields.
 */
package com.misatia.uomanage.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

/**
 * Implements ButterKnife's Unbinder, so this object is the handle a caller keeps in order to
 * release the views later.
 */
public class DailySheetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind clears it, and a null value here
   * is how a second unbind is detected.
   */
  private DailySheetActivity target;

  @UiThread
  public DailySheetActivity_ViewBinding(DailySheetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent under source,
    // putting the quoted field text into its message. It also fails when the view found is not of
    // the requested class, so each id here must match both the layout and the field type.
    target.headIvBack = Utils.findRequiredViewAsType(source, R.id.head_iv_back, "field 'headIvBack'", ImageView.class);
    target.headTvTitle = Utils.findRequiredViewAsType(source, R.id.head_tv_title, "field 'headTvTitle'", TextView.class);
    target.headTvRight = Utils.findRequiredViewAsType(source, R.id.head_tv_right, "field 'headTvRight'", TextView.class);
    target.headTvRight1 = Utils.findRequiredViewAsType(source, R.id.head_tv_right1, "field 'headTvRight1'", TextView.class);
    target.headTvMessage = Utils.findRequiredViewAsType(source, R.id.head_tv_message, "field 'headTvMessage'", TextView.class);
    target.headRightLayout = Utils.findRequiredViewAsType(source, R.id.head_right_layout, "field 'headRightLayout'", RelativeLayout.class);
    target.headIvRight = Utils.findRequiredViewAsType(source, R.id.head_iv_right, "field 'headIvRight'", ImageView.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    // The sheet views are bound the same way as the header views. Each assignment is an
    // independent lookup, so their order has no effect.
    target.sheetTvDay = Utils.findRequiredViewAsType(source, R.id.sheet_tv_day, "field 'sheetTvDay'", TextView.class);
    target.sheetTvStadiumNum = Utils.findRequiredViewAsType(source, R.id.sheet_tv_stadium_num, "field 'sheetTvStadiumNum'", TextView.class);
    target.sheetTvStadiumBanlance = Utils.findRequiredViewAsType(source, R.id.sheet_tv_stadium_banlance, "field 'sheetTvStadiumBanlance'", TextView.class);
    target.sheetTvCourseNum = Utils.findRequiredViewAsType(source, R.id.sheet_tv_course_num, "field 'sheetTvCourseNum'", TextView.class);
    target.sheetTvCourseBanlance = Utils.findRequiredViewAsType(source, R.id.sheet_tv_course_banlance, "field 'sheetTvCourseBanlance'", TextView.class);
    target.sheetTvMatchNum = Utils.findRequiredViewAsType(source, R.id.sheet_tv_match_num, "field 'sheetTvMatchNum'", TextView.class);
    target.sheetTvMatchBanlance = Utils.findRequiredViewAsType(source, R.id.sheet_tv_match_banlance, "field 'sheetTvMatchBanlance'", TextView.class);
    target.sheetTvShopNum = Utils.findRequiredViewAsType(source, R.id.sheet_tv_shop_num, "field 'sheetTvShopNum'", TextView.class);
    target.sheetTvShopBanlance = Utils.findRequiredViewAsType(source, R.id.sheet_tv_shop_banlance, "field 'sheetTvShopBanlance'", TextView.class);
    target.sheetTvSumNum = Utils.findRequiredViewAsType(source, R.id.sheet_tv_sum_num, "field 'sheetTvSumNum'", TextView.class);
    target.sheetTvSumBanlance = Utils.findRequiredViewAsType(source, R.id.sheet_tv_sum_banlance, "field 'sheetTvSumBanlance'", TextView.class);
    // The chargeback views use separate ids ending in _back, so they never alias the order-table
    // views bound above.
    target.sheetTvStadiumNumBack = Utils.findRequiredViewAsType(source, R.id.sheet_tv_stadium_num_back, "field 'sheetTvStadiumNumBack'", TextView.class);
    target.sheetTvStadiumBanlanceBack = Utils.findRequiredViewAsType(source, R.id.sheet_tv_stadium_banlance_back, "field 'sheetTvStadiumBanlanceBack'", TextView.class);
    target.sheetTvCourseNumBack = Utils.findRequiredViewAsType(source, R.id.sheet_tv_course_num_back, "field 'sheetTvCourseNumBack'", TextView.class);
    target.sheetTvCourseBanlanceBack = Utils.findRequiredViewAsType(source, R.id.sheet_tv_course_banlance_back, "field 'sheetTvCourseBanlanceBack'", TextView.class);
    target.sheetTvMatchNumBack = Utils.findRequiredViewAsType(source, R.id.sheet_tv_match_num_back, "field 'sheetTvMatchNumBack'", TextView.class);
    target.sheetTvMatchBanlanceBack = Utils.findRequiredViewAsType(source, R.id.sheet_tv_match_banlance_back, "field 'sheetTvMatchBanlanceBack'", TextView.class);
    target.sheetTvShopNumBack = Utils.findRequiredViewAsType(source, R.id.sheet_tv_shop_num_back, "field 'sheetTvShopNumBack'", TextView.class);
    target.sheetTvShopBanlanceBack = Utils.findRequiredViewAsType(source, R.id.sheet_tv_shop_banlance_back, "field 'sheetTvShopBanlanceBack'", TextView.class);
    target.sheetTvSumNumBack = Utils.findRequiredViewAsType(source, R.id.sheet_tv_sum_num_back, "field 'sheetTvSumNumBack'", TextView.class);
    target.sheetTvSumBack = Utils.findRequiredViewAsType(source, R.id.sheet_tv_sum_back, "field 'sheetTvSumBack'", TextView.class);
    target.sheetTvSum = Utils.findRequiredViewAsType(source, R.id.sheet_tv_sum, "field 'sheetTvSum'", TextView.class);
    target.sheetTvVipNum = Utils.findRequiredViewAsType(source, R.id.sheet_tv_vip_num, "field 'sheetTvVipNum'", TextView.class);
    target.sheetTvVipBanlance = Utils.findRequiredViewAsType(source, R.id.sheet_tv_vip_banlance, "field 'sheetTvVipBanlance'", TextView.class);
    target.sheetTvWechatNum = Utils.findRequiredViewAsType(source, R.id.sheet_tv_wechat_num, "field 'sheetTvWechatNum'", TextView.class);
    target.sheetTvWechatBanlance = Utils.findRequiredViewAsType(source, R.id.sheet_tv_wechat_banlance, "field 'sheetTvWechatBanlance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local lets the method null this.target before touching the
    // activity, so a repeated call sees null and throws instead of clearing twice.
    DailySheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; after this, any call on
    // them from the activity throws NullPointerException.
    target.headIvBack = null;
    target.headTvTitle = null;
    target.headTvRight = null;
    target.headTvRight1 = null;
    target.headTvMessage = null;
    target.headRightLayout = null;
    target.headIvRight = null;
    target.noNetworkLayout = null;
    target.sheetTvDay = null;
    target.sheetTvStadiumNum = null;
    target.sheetTvStadiumBanlance = null;
    target.sheetTvCourseNum = null;
    target.sheetTvCourseBanlance = null;
    target.sheetTvMatchNum = null;
    target.sheetTvMatchBanlance = null;
    target.sheetTvShopNum = null;
    target.sheetTvShopBanlance = null;
    target.sheetTvSumNum = null;
    target.sheetTvSumBanlance = null;
    target.sheetTvStadiumNumBack = null;
    target.sheetTvStadiumBanlanceBack = null;
    target.sheetTvCourseNumBack = null;
    target.sheetTvCourseBanlanceBack = null;
    target.sheetTvMatchNumBack = null;
    target.sheetTvMatchBanlanceBack = null;
    target.sheetTvShopNumBack = null;
    target.sheetTvShopBanlanceBack = null;
    target.sheetTvSumNumBack = null;
    target.sheetTvSumBack = null;
    target.sheetTvSum = null;
    target.sheetTvVipNum = null;
    target.sheetTvVipBanlance = null;
    target.sheetTvWechatNum = null;
    target.sheetTvWechatBanlance = null;
  }
}
