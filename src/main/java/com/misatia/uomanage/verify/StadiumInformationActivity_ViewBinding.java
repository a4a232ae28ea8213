/*
 * Binds the views of a stadium information screen to fields of StadiumInformationActivity and
 * sends clicks on eighteen of them to its single onViewClicked method. The constructor looks up
 * each view in the given source tree by id and casts it to the field's type. For each clickable
 * view it also keeps the view in a private field and attaches a debouncing listener. unbind
 * reverses all of this: it nulls the activity fields, detaches every stored listener and drops the
 * stored views. It may run only once per binding.
 */
package com.misatia.uomanage.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.MyGridView;

/**
 * Each view field below holds a view that received a click listener and is kept only so unbind can
 * remove that listener; views bound without a click handler are not stored here.
 */
public class StadiumInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it, and unbind clears it and uses its null
   * check to detect a second call.
   */
  private StadiumInformationActivity target;

  private View view2131165742;

  private View view2131165747;

  private View view2131165798;

  private View view2131165795;

  private View view2131165794;

  private View view2131165799;

  private View view2131165825;

  private View view2131165819;

  private View view2131165809;

  private View view2131165823;

  private View view2131165796;

  private View view2131165808;

  private View view2131165807;

  private View view2131165811;

  private View view2131165818;

  private View view2131165821;

  private View view2131165803;

  private View view2131165804;

  /**
   * Must run on the UI thread with source as an inflated tree that contains every listed id. The
   * ButterKnife Utils helpers throw IllegalStateException when an id is missing or the view has
   * another type. A layout change that drops or retypes any of these views therefore fails at bind
   * time rather than later.
   */
  @UiThread
  public StadiumInformationActivity_ViewBinding(final StadiumInformationActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once, then cast into its
    // field and given a listener, so each id is looked up a single time.
    View view;
    // The description string is used only in the exception message when the view is missing, and
    // it names both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.head_iv_back, "field 'headIvBack' and method 'onViewClicked'");
    target.headIvBack = Utils.castView(view, R.id.head_iv_back, "field 'headIvBack'", ImageView.class);
    view2131165742 = view;
    // Every listener forwards to the same target.onViewClicked, which receives the clicked view
    // and so can tell the views apart. DebouncingOnClickListener drops further clicks until the
    // main thread has handled the current one, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captured target is the final constructor parameter, not the field. Clearing
        // this.target in unbind does not stop these callbacks; only removing the listener does.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a view
    // field.
    target.headTvTitle = Utils.findRequiredViewAsType(source, R.id.head_tv_title, "field 'headTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_tv_right, "field 'headTvRight' and method 'onViewClicked'");
    target.headTvRight = Utils.castView(view, R.id.head_tv_right, "field 'headTvRight'", TextView.class);
    view2131165747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTvMessage = Utils.findRequiredViewAsType(source, R.id.head_tv_message, "field 'headTvMessage'", TextView.class);
    target.headRightLayout = Utils.findRequiredViewAsType(source, R.id.head_right_layout, "field 'headRightLayout'", RelativeLayout.class);
    target.headIvRight = Utils.findRequiredViewAsType(source, R.id.head_iv_right, "field 'headIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.info_iv_img, "field 'infoIvImg' and method 'onViewClicked'");
    target.infoIvImg = Utils.castView(view, R.id.info_iv_img, "field 'infoIvImg'", ImageView.class);
    view2131165798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_iv_add, "field 'infoIvAdd' and method 'onViewClicked'");
    target.infoIvAdd = Utils.castView(view, R.id.info_iv_add, "field 'infoIvAdd'", ImageView.class);
    view2131165795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoTvAddTip = Utils.findRequiredViewAsType(source, R.id.info_tv_add_tip, "field 'infoTvAddTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_img_del, "field 'infoImgDel' and method 'onViewClicked'");
    target.infoImgDel = Utils.castView(view, R.id.info_img_del, "field 'infoImgDel'", ImageView.class);
    view2131165794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole image container is clickable, as are the image, add and delete icons bound above;
    // all of them reach the same handler.
    view = Utils.findRequiredView(source, R.id.info_layout_img, "field 'infoLayoutImg' and method 'onViewClicked'");
    target.infoLayoutImg = Utils.castView(view, R.id.info_layout_img, "field 'infoLayoutImg'", RelativeLayout.class);
    view2131165799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoEtName = Utils.findRequiredViewAsType(source, R.id.info_et_name, "field 'infoEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.info_tv_type, "field 'infoTvType' and method 'onViewClicked'");
    target.infoTvType = Utils.castView(view, R.id.info_tv_type, "field 'infoTvType'", TextView.class);
    view2131165825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_space, "field 'infoTvSpace' and method 'onViewClicked'");
    target.infoTvSpace = Utils.castView(view, R.id.info_tv_space, "field 'infoTvSpace'", TextView.class);
    view2131165819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_city, "field 'infoTvCity' and method 'onViewClicked'");
    target.infoTvCity = Utils.castView(view, R.id.info_tv_city, "field 'infoTvCity'", TextView.class);
    view2131165809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoEtAddress = Utils.findRequiredViewAsType(source, R.id.info_et_address, "field 'infoEtAddress'", EditText.class);
    target.infoEtPhone = Utils.findRequiredViewAsType(source, R.id.info_et_phone, "field 'infoEtPhone'", EditText.class);
    target.infoEtPrice = Utils.findRequiredViewAsType(source, R.id.info_et_price, "field 'infoEtPrice'", EditText.class);
    target.infoEtPriceMin = Utils.findRequiredViewAsType(source, R.id.info_et_price_min, "field 'infoEtPriceMin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.info_tv_time, "field 'infoTvTime' and method 'onViewClicked'");
    target.infoTvTime = Utils.castView(view, R.id.info_tv_time, "field 'infoTvTime'", TextView.class);
    view2131165823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast check requires the layout to use MyGridView or a subclass of it at this id.
    target.infoGridview = Utils.findRequiredViewAsType(source, R.id.info_gridview, "field 'infoGridview'", MyGridView.class);
    target.infoEtDes = Utils.findRequiredViewAsType(source, R.id.info_et_des, "field 'infoEtDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.info_iv_arrow, "field 'infoIvArrow' and method 'onViewClicked'");
    target.infoIvArrow = Utils.castView(view, R.id.info_iv_arrow, "field 'infoIvArrow'", ImageView.class);
    view2131165796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_card, "field 'infoTvCard' and method 'onViewClicked'");
    target.infoTvCard = Utils.castView(view, R.id.info_tv_card, "field 'infoTvCard'", TextView.class);
    view2131165808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_agreement, "field 'infoTvAgreement' and method 'onViewClicked'");
    target.infoTvAgreement = Utils.castView(view, R.id.info_tv_agreement, "field 'infoTvAgreement'", TextView.class);
    view2131165807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_commit, "field 'infoTvCommit' and method 'onViewClicked'");
    target.infoTvCommit = Utils.castView(view, R.id.info_tv_commit, "field 'infoTvCommit'", TextView.class);
    view2131165811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_save, "field 'infoTvSave' and method 'onViewClicked'");
    target.infoTvSave = Utils.castView(view, R.id.info_tv_save, "field 'infoTvSave'", TextView.class);
    view2131165818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoLayoutSave = Utils.findRequiredViewAsType(source, R.id.info_layout_save, "field 'infoLayoutSave'", LinearLayout.class);
    target.infoTvWait = Utils.findRequiredViewAsType(source, R.id.info_tv_wait, "field 'infoTvWait'", TextView.class);
    target.infoTvStadiumType1 = Utils.findRequiredViewAsType(source, R.id.info_tv_stadium_type1, "field 'infoTvStadiumType1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_tv_stadium_type, "field 'infoTvStadiumType' and method 'onViewClicked'");
    target.infoTvStadiumType = Utils.castView(view, R.id.info_tv_stadium_type, "field 'infoTvStadiumType'", TextView.class);
    view2131165821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoIvArrowDown = Utils.findRequiredViewAsType(source, R.id.info_iv_arrow_down, "field 'infoIvArrowDown'", ImageView.class);
    // This layout and the next are bound only for clicks: the activity has no field for them, so
    // the view is stored solely for unbinding and the description names just the method.
    view = Utils.findRequiredView(source, R.id.info_layout_stadium_type, "method 'onViewClicked'");
    view2131165803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_layout_stadium_type1, "method 'onViewClicked'");
    view2131165804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because the first call clears target. The local
   * copy lets the method keep working on the activity after the field is nulled. Subclasses
   * overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    StadiumInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after unbind; any
    // later access to these fields in the activity sees null.
    target.headIvBack = null;
    target.headTvTitle = null;
    target.headTvRight = null;
    target.headTvMessage = null;
    target.headRightLayout = null;
    target.headIvRight = null;
    target.infoIvImg = null;
    target.infoIvAdd = null;
    target.infoTvAddTip = null;
    target.infoImgDel = null;
    target.infoLayoutImg = null;
    target.infoEtName = null;
    target.infoTvType = null;
    target.infoTvSpace = null;
    target.infoTvCity = null;
    target.infoEtAddress = null;
    target.infoEtPhone = null;
    target.infoEtPrice = null;
    target.infoEtPriceMin = null;
    target.infoTvTime = null;
    target.infoGridview = null;
    target.infoEtDes = null;
    target.infoIvArrow = null;
    target.infoTvCard = null;
    target.infoTvAgreement = null;
    target.infoTvCommit = null;
    target.infoTvSave = null;
    target.infoLayoutSave = null;
    target.infoTvWait = null;
    target.infoTvStadiumType1 = null;
    target.infoTvStadiumType = null;
    target.infoIvArrowDown = null;

    // Removing each listener releases the anonymous listener, which holds the activity through the
    // captured constructor parameter; the stored view reference is then dropped too.
    view2131165742.setOnClickListener(null);
    view2131165742 = null;
    view2131165747.setOnClickListener(null);
    view2131165747 = null;
    view2131165798.setOnClickListener(null);
    view2131165798 = null;
    view2131165795.setOnClickListener(null);
    view2131165795 = null;
    view2131165794.setOnClickListener(null);
    view2131165794 = null;
    view2131165799.setOnClickListener(null);
    view2131165799 = null;
    view2131165825.setOnClickListener(null);
    view2131165825 = null;
    view2131165819.setOnClickListener(null);
    view2131165819 = null;
    view2131165809.setOnClickListener(null);
    view2131165809 = null;
    view2131165823.setOnClickListener(null);
    view2131165823 = null;
    view2131165796.setOnClickListener(null);
    view2131165796 = null;
    view2131165808.setOnClickListener(null);
    view2131165808 = null;
    view2131165807.setOnClickListener(null);
    view2131165807 = null;
    view2131165811.setOnClickListener(null);
    view2131165811 = null;
    view2131165818.setOnClickListener(null);
    view2131165818 = null;
    view2131165821.setOnClickListener(null);
    view2131165821 = null;
    view2131165803.setOnClickListener(null);
    view2131165803 = null;
    view2131165804.setOnClickListener(null);
    view2131165804 = null;
  }
}
