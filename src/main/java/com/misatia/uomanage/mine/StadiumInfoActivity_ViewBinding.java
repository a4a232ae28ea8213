/*
 * Connects a StadiumInfoActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id in the given source view, casts it to the field's
 * type and writes it straight into the activity's fields, so those fields cannot be private. Six
 * of the views also get click listeners that all forward the clicked view to the activity's
 * onViewClicked. Those six are also kept in this object's own fields so that unbind can detach
 * their listeners. unbind clears every activity field and listener, and it can run only once per
 * binding.
 */
package com.misatia.uomanage.mine;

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
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.StickyScrollView2;

public class StadiumInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is also how a second
   * unbind call is detected.
   */
  private StadiumInfoActivity target;

  /**
   * Kept only so that unbind can remove the back button's click listener. The other five View
   * fields below exist for the same reason.
   */
  private View ivBackView;

  private View tvTitleView;

  private View stadiumInfoLayoutView;

  private View managementLayoutView;

  private View stadimInfoOpenLayoutView;

  private View stadimInfoOpenIvView;

  @UiThread
  public StadiumInfoActivity_ViewBinding(final StadiumInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler because this view serves both.
    // findRequiredView returns it untyped, so it can be stored as a plain View for unbinding and
    // cast separately for the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable step has run,
    // so a fast double tap calls onViewClicked only once. The title, both section layouts and both
    // open-status views below follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no click handling are found and cast in one call. Nothing is kept in this
    // object for them because there is no listener to remove later.
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.stadiumInfo2Tv = Utils.findRequiredViewAsType(source, R.id.stadium_info2_tv, "field 'stadiumInfo2Tv'", TextView.class);
    // Stored as a plain View, so any view class at this id is accepted. The management line below
    // is handled the same way.
    target.stadiumInfoLine = Utils.findRequiredView(source, R.id.stadium_info_line, "field 'stadiumInfoLine'");
    view = Utils.findRequiredView(source, R.id.stadium_info_layout, "field 'stadiumInfoLayout' and method 'onViewClicked'");
    target.stadiumInfoLayout = Utils.castView(view, R.id.stadium_info_layout, "field 'stadiumInfoLayout'", LinearLayout.class);
    stadiumInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.management2Tv = Utils.findRequiredViewAsType(source, R.id.management2_tv, "field 'management2Tv'", TextView.class);
    target.managementLine = Utils.findRequiredView(source, R.id.management_line, "field 'managementLine'");
    view = Utils.findRequiredView(source, R.id.management_layout, "field 'managementLayout' and method 'onViewClicked'");
    target.managementLayout = Utils.castView(view, R.id.management_layout, "field 'managementLayout'", LinearLayout.class);
    managementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollListTipLayout = Utils.findRequiredViewAsType(source, R.id.scroll_list_tip_layout, "field 'scrollListTipLayout'", LinearLayout.class);
    // ListViewForScrollView and StickyScrollView2 are app view classes, and the cast throws if the
    // layout places a different class at these ids.
    target.scrollList = Utils.findRequiredViewAsType(source, R.id.scroll_list, "field 'scrollList'", ListViewForScrollView.class);
    target.stadimInfoOpenTipTv = Utils.findRequiredViewAsType(source, R.id.stadim_info_open_tip_tv, "field 'stadimInfoOpenTipTv'", TextView.class);
    target.stadimInfoOpenStatusTv = Utils.findRequiredViewAsType(source, R.id.stadim_info_open_status_tv, "field 'stadimInfoOpenStatusTv'", TextView.class);
    target.stadimInfoBgLayout = Utils.findRequiredViewAsType(source, R.id.stadim_info_bg_layout, "field 'stadimInfoBgLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stadim_info_open_layout, "field 'stadimInfoOpenLayout' and method 'onViewClicked'");
    target.stadimInfoOpenLayout = Utils.castView(view, R.id.stadim_info_open_layout, "field 'stadimInfoOpenLayout'", LinearLayout.class);
    stadimInfoOpenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stadimInfoOpenOnStatusTv = Utils.findRequiredViewAsType(source, R.id.stadim_info_open_on_status_tv, "field 'stadimInfoOpenOnStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stadim_info_open_iv, "field 'stadimInfoOpenIv' and method 'onViewClicked'");
    target.stadimInfoOpenIv = Utils.castView(view, R.id.stadim_info_open_iv, "field 'stadimInfoOpenIv'", ImageView.class);
    stadimInfoOpenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stadimInfoOpenOnLayout = Utils.findRequiredViewAsType(source, R.id.stadim_info_open_on_layout, "field 'stadimInfoOpenOnLayout'", LinearLayout.class);
    target.stadiumNameTv = Utils.findRequiredViewAsType(source, R.id.stadium_name_tv, "field 'stadiumNameTv'", TextView.class);
    target.stadiumTypeTv = Utils.findRequiredViewAsType(source, R.id.stadium_type_tv, "field 'stadiumTypeTv'", TextView.class);
    target.stadiumPlayTypeTv = Utils.findRequiredViewAsType(source, R.id.stadium_play_type_tv, "field 'stadiumPlayTypeTv'", TextView.class);
    target.stadiumProvincesTv = Utils.findRequiredViewAsType(source, R.id.stadium_provinces_tv, "field 'stadiumProvincesTv'", TextView.class);
    target.stadiumPriceTv = Utils.findRequiredViewAsType(source, R.id.stadium_price_tv, "field 'stadiumPriceTv'", TextView.class);
    target.stadiumTelTv = Utils.findRequiredViewAsType(source, R.id.stadium_tel_tv, "field 'stadiumTelTv'", TextView.class);
    target.stadiumTimeTv = Utils.findRequiredViewAsType(source, R.id.stadium_time_tv, "field 'stadiumTimeTv'", TextView.class);
    target.stadiumInfoOpenLayout = Utils.findRequiredViewAsType(source, R.id.stadium_info_open_layout, "field 'stadiumInfoOpenLayout'", LinearLayout.class);
    target.stadiumInfoTip = Utils.findRequiredViewAsType(source, R.id.stadium_info_tip, "field 'stadiumInfoTip'", TextView.class);
    target.stickyScroll = Utils.findRequiredViewAsType(source, R.id.sticky_scroll, "field 'stickyScroll'", StickyScrollView2.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.no_data_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.no_data_tip, "field 'noDataTip'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    StadiumInfoActivity target = this.target;
    // On a second call the field is already null, so this throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.titleTv = null;
    target.stadiumInfo2Tv = null;
    target.stadiumInfoLine = null;
    target.stadiumInfoLayout = null;
    target.management2Tv = null;
    target.managementLine = null;
    target.managementLayout = null;
    target.scrollListTipLayout = null;
    target.scrollList = null;
    target.stadimInfoOpenTipTv = null;
    target.stadimInfoOpenStatusTv = null;
    target.stadimInfoBgLayout = null;
    target.stadimInfoOpenLayout = null;
    target.stadimInfoOpenOnStatusTv = null;
    target.stadimInfoOpenIv = null;
    target.stadimInfoOpenOnLayout = null;
    target.stadiumNameTv = null;
    target.stadiumTypeTv = null;
    target.stadiumPlayTypeTv = null;
    target.stadiumProvincesTv = null;
    target.stadiumPriceTv = null;
    target.stadiumTelTv = null;
    target.stadiumTimeTv = null;
    target.stadiumInfoOpenLayout = null;
    target.stadiumInfoTip = null;
    target.stickyScroll = null;
    target.noNetworkLayout = null;
    target.noDataIcon = null;
    target.noDataTip = null;
    target.noDataLayout = null;

    // Listeners are removed through the views stored here, not through the activity fields that
    // were just nulled. Each stored view is then cleared as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    stadiumInfoLayoutView.setOnClickListener(null);
    stadiumInfoLayoutView = null;
    managementLayoutView.setOnClickListener(null);
    managementLayoutView = null;
    stadimInfoOpenLayoutView.setOnClickListener(null);
    stadimInfoOpenLayoutView = null;
    stadimInfoOpenIvView.setOnClickListener(null);
    stadimInfoOpenIvView = null;
  }
}
