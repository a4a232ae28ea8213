/*
 * Binds the views of a SiteCertificationActivity layout to that activity's fields, and routes
 * clicks on the interactive ones back to the activity. The constructor looks up each view in the
 * source hierarchy by resource id and casts it to the field's declared widget type. For 32 of
 * those views it also attaches a debounced click listener that calls target.onViewClicked, and
 * keeps its own reference to that view. unbind later removes those listeners and nulls every field
 * on both objects. The constructor runs first; unbind may run only once afterwards, because a
 * second call finds target already null and throws.
 */
package com.misatia.uomanage.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

/**
 * Holds the activity and the clickable views between binding and unbinding, so the listeners can
 * be detached even after the activity's own fields have been cleared.
 */
public class SiteCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private SiteCertificationActivity target;

  /**
   * Each View field from here down holds the same object that was assigned to the matching
   * activity field. It lets unbind reach the view to remove its listener after the activity's
   * field is already null.
   */
  private View ivBackView;

  private View siteIvAddView;

  private View siteImgDelView;

  /**
   * Holds the view behind siteTypeTv; the binding's field names do not always match the activity's
   * (siteTypeView here, siteAgreementView for siteTvAgreement, siteIdRowView for siteIdRl).
   */
  private View siteTypeView;

  private View siteClayView;

  private View siteHardView;

  private View siteGrassView;

  private View siteCarpetView;

  private View siteSpaceView;

  private View siteOutdoorView;

  private View siteIndoorView;

  private View siteEaraView;

  private View siteAddressView;

  private View siteBusinessTimeView;

  private View siteServiceView;

  private View siteWifiView;

  private View siteKitView;

  private View siteDressingView;

  private View siteStorageView;

  private View siteShowerView;

  private View siteVipView;

  private View siteEquipmentView;

  private View siteFoodView;

  private View siteParkingView;

  /**
   * Holds the same view as the activity's siteTvAgreement field, kept under a shorter name.
   */
  private View siteAgreementView;

  private View submitView;

  private View siteStadiumTypeView;

  private View siteOrdinaryView;

  private View siteSmartView;

  /**
   * The last three fields hold whole RelativeLayout rows rather than text views, so a tap anywhere
   * in the row reaches onViewClicked.
   */
  private View siteIdRowView;

  private View siteQualifiRowView;

  private View siteCardRowView;

  /**
   * Must be called on the UI thread. If any id is absent from source, or a view is not of the
   * expected class, the Butter Knife Utils helpers throw IllegalStateException, and the quoted
   * description names the field in that message. A throw partway leaves earlier activity fields
   * set and no binding object to unbind them.
   */
  @UiThread
  public SiteCertificationActivity_ViewBinding(SiteCertificationActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, because each one must be both cast into the activity field
    // and kept in this binding's own field.
    View view;
    // Two-step pattern: findRequiredView returns a plain View, castView checks and casts it for
    // the activity field, and the uncast view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener calls doClick only when its debounce gate is open. In the Butter
    // Knife library that gate is shared by all such listeners, so a quick second tap on this or
    // any other bound view can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the constructor parameter target, not this.target, so the call does not depend on
        // the binding's field. All 32 listeners call this same method, so onViewClicked must tell
        // views apart by clickedView, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does lookup and cast in one
    // call and keeps no reference in this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.siteIvImg = Utils.findRequiredViewAsType(source, R.id.site_iv_img, "field 'siteIvImg'", ImageView.class);
    // Same find, cast, keep and listen sequence as the back button, repeated for each clickable
    // view below.
    view = Utils.findRequiredView(source, R.id.site_iv_add, "field 'siteIvAdd' and method 'onViewClicked'");
    target.siteIvAdd = Utils.castView(view, R.id.site_iv_add, "field 'siteIvAdd'", ImageView.class);
    siteIvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A text view with no listener, found and cast only.
    target.siteTvAddTip = Utils.findRequiredViewAsType(source, R.id.site_tv_add_tip, "field 'siteTvAddTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.site_img_del, "field 'siteImgDel' and method 'onViewClicked'");
    target.siteImgDel = Utils.castView(view, R.id.site_img_del, "field 'siteImgDel'", ImageView.class);
    siteImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as RelativeLayout; a view of another class at this id throws during binding.
    target.infoLayoutImg = Utils.findRequiredViewAsType(source, R.id.info_layout_img, "field 'infoLayoutImg'", RelativeLayout.class);
    // EditText fields have no listener; the activity reads or sets their text directly.
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.site_name_tv, "field 'siteNameTv'", EditText.class);
    // The activity field is siteTypeTv but the kept reference is siteTypeView, and unbind uses
    // that name.
    view = Utils.findRequiredView(source, R.id.site_type_tv, "field 'siteTypeTv' and method 'onViewClicked'");
    target.siteTypeTv = Utils.castView(view, R.id.site_type_tv, "field 'siteTypeTv'", TextView.class);
    siteTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Clay, hard, grass and carpet each get their own listener instance, and all reach the single
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.site_clay_tv, "field 'siteClayTv' and method 'onViewClicked'");
    target.siteClayTv = Utils.castView(view, R.id.site_clay_tv, "field 'siteClayTv'", TextView.class);
    siteClayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_hard_tv, "field 'siteHardTv' and method 'onViewClicked'");
    target.siteHardTv = Utils.castView(view, R.id.site_hard_tv, "field 'siteHardTv'", TextView.class);
    siteHardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_grass_tv, "field 'siteGrassTv' and method 'onViewClicked'");
    target.siteGrassTv = Utils.castView(view, R.id.site_grass_tv, "field 'siteGrassTv'", TextView.class);
    siteGrassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_carpet_tv, "field 'siteCarpetTv' and method 'onViewClicked'");
    target.siteCarpetTv = Utils.castView(view, R.id.site_carpet_tv, "field 'siteCarpetTv'", TextView.class);
    siteCarpetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The LinearLayout containers are bound only as types, with no listener.
    target.siteTypeLl = Utils.findRequiredViewAsType(source, R.id.site_type_ll, "field 'siteTypeLl'", LinearLayout.class);
    // Space, outdoor and indoor follow the same per-view listener pattern.
    view = Utils.findRequiredView(source, R.id.site_space_tv, "field 'siteSpaceTv' and method 'onViewClicked'");
    target.siteSpaceTv = Utils.castView(view, R.id.site_space_tv, "field 'siteSpaceTv'", TextView.class);
    siteSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_outdoor_tv, "field 'siteOutdoorTv' and method 'onViewClicked'");
    target.siteOutdoorTv = Utils.castView(view, R.id.site_outdoor_tv, "field 'siteOutdoorTv'", TextView.class);
    siteOutdoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_indoor_tv, "field 'siteIndoorTv' and method 'onViewClicked'");
    target.siteIndoorTv = Utils.castView(view, R.id.site_indoor_tv, "field 'siteIndoorTv'", TextView.class);
    siteIndoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.siteSpaceLl = Utils.findRequiredViewAsType(source, R.id.site_space_ll, "field 'siteSpaceLl'", LinearLayout.class);
    // The id and field use the spelling "eara"; the layout resource must use that exact id or
    // binding throws.
    view = Utils.findRequiredView(source, R.id.site_eara_tv, "field 'siteEaraTv' and method 'onViewClicked'");
    target.siteEaraTv = Utils.castView(view, R.id.site_eara_tv, "field 'siteEaraTv'", TextView.class);
    siteEaraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Clickable like the other text views.
    view = Utils.findRequiredView(source, R.id.site_address_tv, "field 'siteAddressTv' and method 'onViewClicked'");
    target.siteAddressTv = Utils.castView(view, R.id.site_address_tv, "field 'siteAddressTv'", TextView.class);
    siteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Phone, price and lowest price are EditText inputs bound without listeners. The cast to
    // EditText fails if the layout uses a plain TextView at these ids.
    target.sitePhoneTv = Utils.findRequiredViewAsType(source, R.id.site_phone_tv, "field 'sitePhoneTv'", EditText.class);
    target.sitePriceTv = Utils.findRequiredViewAsType(source, R.id.site_price_tv, "field 'sitePriceTv'", EditText.class);
    target.siteLowestPriceTv = Utils.findRequiredViewAsType(source, R.id.site_lowest_price_tv, "field 'siteLowestPriceTv'", EditText.class);
    // Business time is a clickable TextView, not an editable field.
    view = Utils.findRequiredView(source, R.id.site_business_time_tv, "field 'siteBusinessTimeTv' and method 'onViewClicked'");
    target.siteBusinessTimeTv = Utils.castView(view, R.id.site_business_time_tv, "field 'siteBusinessTimeTv'", TextView.class);
    siteBusinessTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Service and each amenity below (wifi, kit, dressing, storage, shower, vip, equipment, food,
    // parking) get separate listener registrations. Each is kept in its own field so unbind can
    // remove all of them.
    view = Utils.findRequiredView(source, R.id.site_service_tv, "field 'siteServiceTv' and method 'onViewClicked'");
    target.siteServiceTv = Utils.castView(view, R.id.site_service_tv, "field 'siteServiceTv'", TextView.class);
    siteServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_wifi_tv, "field 'siteWifiTv' and method 'onViewClicked'");
    target.siteWifiTv = Utils.castView(view, R.id.site_wifi_tv, "field 'siteWifiTv'", TextView.class);
    siteWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_kit_tv, "field 'siteKitTv' and method 'onViewClicked'");
    target.siteKitTv = Utils.castView(view, R.id.site_kit_tv, "field 'siteKitTv'", TextView.class);
    siteKitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_dressing_tv, "field 'siteDressingTv' and method 'onViewClicked'");
    target.siteDressingTv = Utils.castView(view, R.id.site_dressing_tv, "field 'siteDressingTv'", TextView.class);
    siteDressingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_storage_tv, "field 'siteStorageTv' and method 'onViewClicked'");
    target.siteStorageTv = Utils.castView(view, R.id.site_storage_tv, "field 'siteStorageTv'", TextView.class);
    siteStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_shower_tv, "field 'siteShowerTv' and method 'onViewClicked'");
    target.siteShowerTv = Utils.castView(view, R.id.site_shower_tv, "field 'siteShowerTv'", TextView.class);
    siteShowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_vip_tv, "field 'siteVipTv' and method 'onViewClicked'");
    target.siteVipTv = Utils.castView(view, R.id.site_vip_tv, "field 'siteVipTv'", TextView.class);
    siteVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_equipment_tv, "field 'siteEquipmentTv' and method 'onViewClicked'");
    target.siteEquipmentTv = Utils.castView(view, R.id.site_equipment_tv, "field 'siteEquipmentTv'", TextView.class);
    siteEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_food_tv, "field 'siteFoodTv' and method 'onViewClicked'");
    target.siteFoodTv = Utils.castView(view, R.id.site_food_tv, "field 'siteFoodTv'", TextView.class);
    siteFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_parking_tv, "field 'siteParkingTv' and method 'onViewClicked'");
    target.siteParkingTv = Utils.castView(view, R.id.site_parking_tv, "field 'siteParkingTv'", TextView.class);
    siteParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The container, the description input and the three text views below are bound without
    // listeners.
    target.siteServiceLl = Utils.findRequiredViewAsType(source, R.id.site_service_ll, "field 'siteServiceLl'", LinearLayout.class);
    target.siteDescTv = Utils.findRequiredViewAsType(source, R.id.site_desc_tv, "field 'siteDescTv'", EditText.class);
    target.siteIdTip = Utils.findRequiredViewAsType(source, R.id.site_id_tip, "field 'siteIdTip'", TextView.class);
    target.siteQualifiTv = Utils.findRequiredViewAsType(source, R.id.site_qualifi_tv, "field 'siteQualifiTv'", TextView.class);
    target.siteCardTv = Utils.findRequiredViewAsType(source, R.id.site_card_tv, "field 'siteCardTv'", TextView.class);
    // The agreement text view is clickable and kept in siteAgreementView.
    view = Utils.findRequiredView(source, R.id.site_tv_agreement, "field 'siteTvAgreement' and method 'onViewClicked'");
    target.siteTvAgreement = Utils.castView(view, R.id.site_tv_agreement, "field 'siteTvAgreement'", TextView.class);
    siteAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The submit view sends its taps through the same onViewClicked handler as every other
    // clickable view, so that handler must recognise it by clickedView.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The scroll container is bound as ScrollView; no listener is attached.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The stadium type, ordinary and smart views follow the same clickable pattern.
    view = Utils.findRequiredView(source, R.id.site_stadium_type_tv, "field 'siteStadiumTypeTv' and method 'onViewClicked'");
    target.siteStadiumTypeTv = Utils.castView(view, R.id.site_stadium_type_tv, "field 'siteStadiumTypeTv'", TextView.class);
    siteStadiumTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_ordinary_tv, "field 'siteOrdinaryTv' and method 'onViewClicked'");
    target.siteOrdinaryTv = Utils.castView(view, R.id.site_ordinary_tv, "field 'siteOrdinaryTv'", TextView.class);
    siteOrdinaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_smart_tv, "field 'siteSmartTv' and method 'onViewClicked'");
    target.siteSmartTv = Utils.castView(view, R.id.site_smart_tv, "field 'siteSmartTv'", TextView.class);
    siteSmartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound only as a type, like the other LinearLayout containers.
    target.siteStadiumTypeLl = Utils.findRequiredViewAsType(source, R.id.site_stadium_type_ll, "field 'siteStadiumTypeLl'", LinearLayout.class);
    // The plain text view in the id row; the row itself, bound next, takes the click.
    target.siteIdTv = Utils.findRequiredViewAsType(source, R.id.site_id_tv, "field 'siteIdTv'", TextView.class);
    // Whole rows are cast to RelativeLayout and given listeners, so clickedView for these taps is
    // the row, not a text view inside it.
    view = Utils.findRequiredView(source, R.id.site_id_rl, "field 'siteIdRl' and method 'onViewClicked'");
    target.siteIdRl = Utils.castView(view, R.id.site_id_rl, "field 'siteIdRl'", RelativeLayout.class);
    siteIdRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_qualifi_rl, "field 'siteQualifiRl' and method 'onViewClicked'");
    target.siteQualifiRl = Utils.castView(view, R.id.site_qualifi_rl, "field 'siteQualifiRl'", RelativeLayout.class);
    siteQualifiRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_card_rl, "field 'siteCardRl' and method 'onViewClicked'");
    target.siteCardRl = Utils.castView(view, R.id.site_card_rl, "field 'siteCardRl'", RelativeLayout.class);
    siteCardRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last three lookups attach no listener.
    target.eventAgreementLl = Utils.findRequiredViewAsType(source, R.id.event_agreement_ll, "field 'eventAgreementLl'", LinearLayout.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
    // Bound with findRequiredView alone, with no cast, so any view class at this id is accepted.
    target.eventAgreementLine = Utils.findRequiredView(source, R.id.event_agreement_line, "field 'eventAgreementLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    SiteCertificationActivity target = this.target;
    // Calling unbind a second time reaches this check with a null target and throws, so callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call throws at the guard instead of repeating the
    // work.
    this.target = null;

    // Nulls all 54 view fields set in the constructor, so the activity no longer references the
    // view hierarchy.
    target.ivBack = null;
    target.tvTitle = null;
    target.topTitleTv = null;
    target.siteIvImg = null;
    target.siteIvAdd = null;
    target.siteTvAddTip = null;
    target.siteImgDel = null;
    target.infoLayoutImg = null;
    target.siteNameTv = null;
    target.siteTypeTv = null;
    target.siteClayTv = null;
    target.siteHardTv = null;
    target.siteGrassTv = null;
    target.siteCarpetTv = null;
    target.siteTypeLl = null;
    target.siteSpaceTv = null;
    target.siteOutdoorTv = null;
    target.siteIndoorTv = null;
    target.siteSpaceLl = null;
    target.siteEaraTv = null;
    target.siteAddressTv = null;
    target.sitePhoneTv = null;
    target.sitePriceTv = null;
    target.siteLowestPriceTv = null;
    target.siteBusinessTimeTv = null;
    target.siteServiceTv = null;
    target.siteWifiTv = null;
    target.siteKitTv = null;
    target.siteDressingTv = null;
    target.siteStorageTv = null;
    target.siteShowerTv = null;
    target.siteVipTv = null;
    target.siteEquipmentTv = null;
    target.siteFoodTv = null;
    target.siteParkingTv = null;
    target.siteServiceLl = null;
    target.siteDescTv = null;
    target.siteIdTip = null;
    target.siteQualifiTv = null;
    target.siteCardTv = null;
    target.siteTvAgreement = null;
    target.submitTv = null;
    target.scrollView = null;
    target.siteStadiumTypeTv = null;
    target.siteOrdinaryTv = null;
    target.siteSmartTv = null;
    target.siteStadiumTypeLl = null;
    target.siteIdTv = null;
    target.siteIdRl = null;
    target.siteQualifiRl = null;
    target.siteCardRl = null;
    target.eventAgreementLl = null;
    target.tipLl = null;
    target.eventAgreementLine = null;

    // Listeners are removed through the binding's own references because the activity fields were
    // nulled above. This removes the listener objects that point at the activity, and then drops
    // this binding's reference to each view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    siteIvAddView.setOnClickListener(null);
    siteIvAddView = null;
    siteImgDelView.setOnClickListener(null);
    siteImgDelView = null;
    // Uses siteTypeView, which holds the same view the activity knew as siteTypeTv.
    siteTypeView.setOnClickListener(null);
    siteTypeView = null;
    siteClayView.setOnClickListener(null);
    siteClayView = null;
    siteHardView.setOnClickListener(null);
    siteHardView = null;
    siteGrassView.setOnClickListener(null);
    siteGrassView = null;
    siteCarpetView.setOnClickListener(null);
    siteCarpetView = null;
    siteSpaceView.setOnClickListener(null);
    siteSpaceView = null;
    siteOutdoorView.setOnClickListener(null);
    siteOutdoorView = null;
    siteIndoorView.setOnClickListener(null);
    siteIndoorView = null;
    siteEaraView.setOnClickListener(null);
    siteEaraView = null;
    siteAddressView.setOnClickListener(null);
    siteAddressView = null;
    siteBusinessTimeView.setOnClickListener(null);
    siteBusinessTimeView = null;
    siteServiceView.setOnClickListener(null);
    siteServiceView = null;
    siteWifiView.setOnClickListener(null);
    siteWifiView = null;
    siteKitView.setOnClickListener(null);
    siteKitView = null;
    siteDressingView.setOnClickListener(null);
    siteDressingView = null;
    siteStorageView.setOnClickListener(null);
    siteStorageView = null;
    siteShowerView.setOnClickListener(null);
    siteShowerView = null;
    siteVipView.setOnClickListener(null);
    siteVipView = null;
    siteEquipmentView.setOnClickListener(null);
    siteEquipmentView = null;
    siteFoodView.setOnClickListener(null);
    siteFoodView = null;
    siteParkingView.setOnClickListener(null);
    siteParkingView = null;
    // siteAgreementView holds the view the activity knew as siteTvAgreement.
    siteAgreementView.setOnClickListener(null);
    siteAgreementView = null;
    // Once its listener is removed, a tap on submit no longer reaches onViewClicked.
    submitView.setOnClickListener(null);
    submitView = null;
    siteStadiumTypeView.setOnClickListener(null);
    siteStadiumTypeView = null;
    siteOrdinaryView.setOnClickListener(null);
    siteOrdinaryView = null;
    siteSmartView.setOnClickListener(null);
    siteSmartView = null;
    // The three row views are cleared last, matching the order in which they were bound.
    siteIdRowView.setOnClickListener(null);
    siteIdRowView = null;
    siteQualifiRowView.setOnClickListener(null);
    siteQualifiRowView = null;
    siteCardRowView.setOnClickListener(null);
    siteCardRowView = null;
  }
}
