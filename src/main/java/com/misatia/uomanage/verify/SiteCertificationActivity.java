/*
 * Runs a form where a partner fills in a venue for audit and submits it. The form covers the venue
 * photo, name, surface, indoor or outdoor space, court type, region, map address, phone, two
 * prices, opening hours, services and description, plus three sub-forms for ID images,
 * qualification documents and a bank card. initViews reads the intent extras, sets up the inputs
 * and the region picker, then fetches any earlier audit record, which fillFormFromInfo copies into
 * both the views and the backing fields. Picker choices and sub-form results come in through
 * onViewClicked and onActivityResult and update those fields. Submitting calls readInputFields,
 * validateInput, buildSubmitJson and submitAudit in that order, and update mode 2 makes the page
 * read-only.
 */
package com.misatia.uomanage.verify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.DecimalInputFilter;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.ImageUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.AddressDtailsEntity;
import com.misatia.uomanage.bean.AddressModel;
import com.misatia.uomanage.bean.Data;
import com.misatia.uomanage.bean.InformationBean;
import com.misatia.uomanage.bean.InformationBean.BankBean;
import com.misatia.uomanage.bean.InformationBean.CardBean;
import com.misatia.uomanage.bean.InformationBean.CertificateBean;
import com.misatia.uomanage.bean.InformationBean.PgBean;
import com.misatia.uomanage.dialog.AreaPickerDialog;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.tierIiv.MyMapActivity;
import com.misatia.uomanage.view.BottomActionDialog;
import com.misatia.uomanage.view.HourRangeDialog;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.google.gson.Gson;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:场地认证页面
 */

public class SiteCertificationActivity extends BaseActivity {

    /**
     * Bottom sheet with the gallery option. showPhotoSourceDialog creates a new one on every tap
     * of the add-photo button and keeps it here so its click listeners can dismiss it.
     */
    private BottomActionDialog photoSourceDialog;
    /**
     * Venue name from the intent extra pgName. When it is non-empty it fills the name field before
     * the server record arrives, and fillFormFromInfo later overwrites that field with the
     * record's name.
     */
    private String pgName;
    private ConfirmDialog2 cancelDialog;
    /**
     * Region picker that loadAddressData builds from the bundled address.txt asset. It stays null
     * when the asset gives no result or no province list.
     */
    private AreaPickerDialog addressPickerDialog;
    /**
     * Audit record parsed from the server response. fillFormFromInfo is the only reader.
     */
    private InformationBean auditInfo;
    /**
     * Relative image path from the upload endpoint or the audit record. For display it is prefixed
     * with ApiUrls.APK_BASE_URL, and it is sent without the prefix. An empty value means there is
     * no photo, and validateInput rejects that.
     */
    private String pgImg = "";
    /**
     * This field and the text fields after it are snapshots of the form. Only readInputFields
     * refreshes them from the views, just before validation, and an empty string means the field
     * is not filled in.
     */
    private String siteName = "";
    private String siteType = "";
    private String spaceType = "";
    private String courtType = "";
    /**
     * Used only to check that the region label is non-empty. The region sent to the server comes
     * from province, city and district, not from this text.
     */
    private String region = "";
    /**
     * Besides readInputFields, the map result (request 23) and fillFormFromInfo also set this
     * field directly.
     */
    private String address = "";
    /**
     * Coordinates from the map picker or the audit record. They are boxed, so they stay null until
     * one of those two sets them, and buildSubmitJson passes them to the venue bean as they are.
     * The map result uses 0 when an extra is missing.
     */
    private Double lat;
    private Double lng;
    private String phone = "";
    /**
     * Decimal strings read from the two price inputs. validateInput parses each one and requires
     * it to be above zero. buildSubmitJson sends price under price and lowestPrice under money.
     */
    private String price = "";
    private String lowestPrice = "";
    private String businessTime = "";
    private String describe = "";
    /**
     * Region parts set by the picker callback or loaded from the record. They are sent separately,
     * and district goes out under the area key.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Hours chosen in HourRangeDialog or loaded from the record. buildSubmitJson removes every
     * ':00' before sending. fillFormFromInfo adds ':00' to the loaded values when it shows them.
     */
    private String openTime = "";
    private String endTime = "";
    /**
     * Display labels. Label i belongs to flag i in serviceFlags, and refreshServiceText joins the
     * labels of the flags that are set into the summary row.
     */
    private String[] serviceNames = {"WIFI", "器材", "更衣室", "储存柜", "淋浴", "贵宾室", "装备室", "食品", "停车场"};
    /**
     * One '1' or '0' per service, switched by the nine service buttons in onViewClicked. The index
     * order must stay the same in serviceNames, the button cases, the setter order in
     * buildSubmitJson and the array rebuilt in fillFormFromInfo. At least one '1' is needed to
     * submit.
     */
    private String[] serviceFlags = {"0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * ID image URLs from the identification sub-form (request 4) or the record. validateInput
     * requires all three to be non-empty.
     */
    private String idFront = "";
    private String idReverse = "";
    private String idHand = "";
    /**
     * Qualification document URLs from request 3 or the record. Validation needs at least one of
     * the five to be non-empty.
     */
    private String licenceUrl = "";
    private String hireUrl = "";
    private String businessUrl = "";
    private String accountUrl = "";
    private String organUrl = "";
    /**
     * Card holder, card number and bank name from request 5 or the record. Validation requires all
     * three.
     */
    private String bankUserName = "";
    private String bankNum = "";
    private String bankName = "";
    /**
     * Gson JSON of the whole form. buildSubmitJson writes it and submitAudit posts it, so it must
     * be rebuilt right before each submit.
     */
    private String submitJson;
    /**
     * Value of the intent extra update, default 0. Only the value 2 changes behavior: it hides the
     * submit controls at start-up and locks the form once the record has loaded.
     */
    private int updateMode = 0;
    /**
     * Handed on unchanged to VerifyResultsActivity after a successful submit.
     */
    private String fromActivity;
    /**
     * Becomes true when lockEditing runs. After that, back closes the page without asking, and the
     * three sub-forms receive the value as isStopOperate.
     */
    private boolean stopOperate = false;
    /**
     * Each of these six flags stops one row's tap in onViewClicked. Type, space and court stop
     * their option panels from opening or closing, address stops the region picker, time stops the
     * hours dialog, and service stops the service panel. lockEditing sets all six together.
     */
    private boolean typeLocked = false;
    private boolean spaceLocked = false;
    private boolean courtLocked = false;
    private boolean addressLocked = false;
    private boolean timeLocked = false;
    private boolean serviceLocked = false;
    /**
     * ButterKnife binds these views in onCreate. Taps on most of them reach onViewClicked.
     */
    @BindView(R.id.ll_tip)
    LinearLayout tipLl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.site_iv_add)
    ImageView siteIvAdd;
    @BindView(R.id.site_img_del)
    ImageView siteImgDel;
    @BindView(R.id.info_layout_img)
    RelativeLayout infoLayoutImg;
    @BindView(R.id.site_iv_img)
    ImageView siteIvImg;
    @BindView(R.id.site_tv_add_tip)
    TextView siteTvAddTip;
    @BindView(R.id.site_name_tv)
    EditText siteNameTv;
    /**
     * The text of this label, the space label and the court-type label is the chosen option.
     * readInputFields reads it back, so the shown text is what gets submitted. The matching panel
     * below each label holds the option buttons.
     */
    @BindView(R.id.site_type_tv)
    TextView siteTypeTv;
    @BindView(R.id.site_type_ll)
    LinearLayout siteTypeLl;
    @BindView(R.id.site_clay_tv)
    TextView siteClayTv;
    @BindView(R.id.site_hard_tv)
    TextView siteHardTv;
    @BindView(R.id.site_grass_tv)
    TextView siteGrassTv;
    @BindView(R.id.site_carpet_tv)
    TextView siteCarpetTv;
    @BindView(R.id.site_space_tv)
    TextView siteSpaceTv;
    @BindView(R.id.site_space_ll)
    LinearLayout siteSpaceLl;
    @BindView(R.id.site_outdoor_tv)
    TextView siteOutdoorTv;
    @BindView(R.id.site_indoor_tv)
    TextView siteIndoorTv;
    @BindView(R.id.site_stadium_type_tv)
    TextView siteStadiumTypeTv;
    @BindView(R.id.site_stadium_type_ll)
    LinearLayout siteStadiumTypeLl;
    @BindView(R.id.site_ordinary_tv)
    TextView siteOrdinaryTv;
    @BindView(R.id.site_smart_tv)
    TextView siteSmartTv;
    /**
     * Region label in the form province, two spaces, city, two spaces, district. It is written by
     * the picker callback and by fillFormFromInfo.
     */
    @BindView(R.id.site_eara_tv)
    TextView siteEaraTv;
    @BindView(R.id.site_address_tv)
    TextView siteAddressTv;
    @BindView(R.id.site_phone_tv)
    EditText sitePhoneTv;
    @BindView(R.id.site_price_tv)
    EditText sitePriceTv;
    @BindView(R.id.site_lowest_price_tv)
    EditText siteLowestPriceTv;
    @BindView(R.id.site_business_time_tv)
    TextView siteBusinessTimeTv;
    @BindView(R.id.site_service_tv)
    TextView siteServiceTv;
    @BindView(R.id.site_service_ll)
    LinearLayout siteServiceLl;
    @BindView(R.id.site_wifi_tv)
    TextView siteWifiTv;
    @BindView(R.id.site_kit_tv)
    TextView siteKitTv;
    @BindView(R.id.site_dressing_tv)
    TextView siteDressingTv;
    @BindView(R.id.site_storage_tv)
    TextView siteStorageTv;
    @BindView(R.id.site_shower_tv)
    TextView siteShowerTv;
    @BindView(R.id.site_vip_tv)
    TextView siteVipTv;
    @BindView(R.id.site_equipment_tv)
    TextView siteEquipmentTv;
    @BindView(R.id.site_food_tv)
    TextView siteFoodTv;
    @BindView(R.id.site_parking_tv)
    TextView siteParkingTv;
    @BindView(R.id.site_desc_tv)
    EditText siteDescTv;
    /**
     * Status labels for the three sub-form rows. They are updated from both the record and the
     * sub-form results.
     */
    @BindView(R.id.site_id_tv)
    TextView siteIdTv;
    @BindView(R.id.site_qualifi_tv)
    TextView siteQualifiTv;
    @BindView(R.id.site_card_tv)
    TextView siteCardTv;
    @BindView(R.id.site_id_rl)
    RelativeLayout siteIdRl;
    @BindView(R.id.site_qualifi_rl)
    RelativeLayout siteQualifiRl;
    @BindView(R.id.site_card_rl)
    RelativeLayout siteCardRl;
    @BindView(R.id.site_tv_agreement)
    TextView siteTvAgreement;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.event_agreement_ll)
    LinearLayout eventAgreementLl;
    @BindView(R.id.event_agreement_line)
    View eventAgreementLine;
    @BindView(R.id.site_id_tip)
    TextView siteIdTip;
    /**
     * Set to this activity at the start of initViews. It is used for toasts, dialogs and intents
     * from then on.
     */
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_certification;
    }

    /**
     * Asks whether to give up the audit. Confirming finishes the activity and all entered values
     * are lost, and both buttons close the dialog. The back key and the back icon open it only
     * while stopOperate is false.
     */
    private void showCancelDialog() {
        cancelDialog = new ConfirmDialog2(SiteCertificationActivity.this, "是否取消审核？", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
                cancelDialog.dismiss();
            }

            @Override
            public void onCancel() {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * 输入性校验
     *
     * @return 是否校验通过
     */
    private boolean validateInput() {
        // Checks run in form order and stop at the first failure. Each failure shows its own
        // toast, and text inputs also get the focus. Only the snapshot fields are read, so
        // readInputFields must run first, or the checks see stale values.
        if (TextUtils.isEmpty(pgImg)) {
            Toast.makeText(context, "请添加场馆图片", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(siteName)) {
            siteNameTv.requestFocus();
            Toast.makeText(context, "请输入名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(siteType)) {
            Toast.makeText(context, "请选择场地类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(spaceType)) {
            Toast.makeText(context, "请选择球场空间类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(courtType)) {
            Toast.makeText(context, "请选择球场类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(region)) {
            Toast.makeText(context, "请选择地区", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            siteAddressTv.requestFocus();
            Toast.makeText(context, "请选择具体地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            sitePhoneTv.requestFocus();
            Toast.makeText(context, "请输入联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only the length is checked, not the characters. The trimmed text must be 11 to 15
        // characters long, so an 11-digit number passes, 10 digits fail and 16 fail.
        if (phone.length() > 15 || phone.length() < 11) {
            sitePhoneTv.requestFocus();
            Toast.makeText(context, "请输入正确联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(price)) {
            sitePriceTv.requestFocus();
            Toast.makeText(context, "请设定原价", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // parseDouble of '0.00' gives 0.0, which is rejected, while '0.01' passes. initViews
            // adds DecimalInputFilter to this input.
            if (Double.parseDouble(price) <= 0) {
                sitePriceTv.requestFocus();
                Toast.makeText(context, "价格设定必须大于0", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (TextUtils.isEmpty(lowestPrice)) {
            siteLowestPriceTv.requestFocus();
            Toast.makeText(context, "请设定最低价", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Same rule as the original price: the lowest price must parse to more than zero. The
            // two prices are not compared with each other.
            if (Double.parseDouble(lowestPrice) <= 0) {
                siteLowestPriceTv.requestFocus();
                Toast.makeText(context, "价格设定必须大于0", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (TextUtils.isEmpty(businessTime)) {
            Toast.makeText(context, "请选择营业时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Looks for any '1' and stops at the first one. An array of only '0' values fails the
        // check.
        boolean serviceFlag = false;
        for (int i = 0; i < serviceFlags.length; i++) {
            if ("1".equals(serviceFlags[i])) {
                serviceFlag = true;
                break;
            }
        }
        if (!serviceFlag) {
            Toast.makeText(context, "请选择提供服务", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(describe)) {
            siteDescTv.requestFocus();
            Toast.makeText(context, "请添加场馆描述", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The ID check needs all three images. One missing image is enough to fail.
        if (TextUtils.isEmpty(idFront) || TextUtils.isEmpty(idReverse) || TextUtils.isEmpty(idHand)) {
            Toast.makeText(context, "请进行身份认证", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The qualification check passes with just one of the five documents, unlike the ID and
        // bank checks, which need every part.
        if (TextUtils.isEmpty(licenceUrl) && TextUtils.isEmpty(hireUrl) && TextUtils.isEmpty(businessUrl)
                && TextUtils.isEmpty(accountUrl) && TextUtils.isEmpty(organUrl)) {
            Toast.makeText(context, "请进行资质认证", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(bankUserName) || TextUtils.isEmpty(bankNum) || TextUtils.isEmpty(bankName)) {
            Toast.makeText(context, "请进行银行卡绑定", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Posts type 1 to the audit detail endpoint. On status '0' it parses data into auditInfo,
     * fills the form, and locks it in mode 2. Any other status shows the server's msg. A body that
     * is not JSON shows a generic failure, and an empty body is ignored without a message.
     */
    private void loadAuditInfo() {
        PostRequest request = com.zhouyou.http.EasyHttp.post("partner/user/auditDetailInfo.do");
        request.params("type", "1");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // optString returns an empty string when status is missing, so only an
                        // explicit '0' counts as success.
                        if (jsonObject.optString("status").equals("0")) {
                            Gson gson = new Gson();
                            auditInfo = gson.fromJson(jsonObject.optString("data"), InformationBean.class);
                            fillFormFromInfo();
                            // Locking must come after filling. fillFormFromInfo shows the
                            // delete-photo control when an image exists, and lockEditing then
                            // hides it again.
                            if (updateMode == 2) {
                                lockEditing();
                            }
                        } else {
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Reads the address.txt asset and parses it with Gson into an AddressModel. It then builds the
     * region picker from the province list and the Province, City and Area collections. It returns
     * with no picker when the model, its result or the province list is missing.
     */
    private void loadAddressData() {
        String jsonStr = CommonUtils.readAssetFile(this, "address.txt");
        Gson gson = new Gson();
        AddressModel addressModel = gson.fromJson(jsonStr, AddressModel.class);
        if (addressModel != null) {
            if (addressModel.getResult() == null) {
                return;
            }
            AddressDtailsEntity result = addressModel.getResult();
            Data provincelist = result.ProvinceItems;
            if (provincelist == null || provincelist.Province == null) {
                return;
            }
            addressPickerDialog = new AreaPickerDialog(context, result.ProvinceItems.Province, result.Province,
                    result.City, result.Area, new AreaPickerDialog.AreaPickerListener() {
                @Override
                public void onRegionSelected(String province, String city, String district) {
                    // The activity fields are qualified with the outer class because the callback
                    // parameters have the same names.
                    SiteCertificationActivity.this.province = province;
                    SiteCertificationActivity.this.city = city;
                    SiteCertificationActivity.this.district = district;
                    // Joins the parts with two spaces, the same layout fillFormFromInfo uses,
                    // which makes the region label non-empty for validation.
                    siteEaraTv.setText(SiteCertificationActivity.this.province + "  " + SiteCertificationActivity.this.city + "  " + SiteCertificationActivity.this.district);
                    addressPickerDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    addressPickerDialog.dismiss();
                }
            });
        }
    }

    /**
     * Fetches the audit record only when CommonUtils reports a network connection. Otherwise it
     * shows one long toast, the form stays blank, and nothing retries.
     */
    private void checkNetworkAndLoad() {
        if (CommonUtils.isNetworkAvailable(this)) {
            loadAuditInfo();
        } else {
            Toast.makeText(context, "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the snapshot fields into a new InformationBean made of five inner beans: venue,
     * service, ID card, certificate and bank. The beans are inner classes, so each is created
     * through the outer instance. The Gson JSON is stored in submitJson.
     */
    private void buildSubmitJson() {
        InformationBean informationBean = new InformationBean();
        //场馆信息
        InformationBean.PgBean pgBean = informationBean.new PgBean();
        // pgImg is the bare relative path, as returned by the upload or kept from the record.
        pgBean.setPgImg(pgImg);
        pgBean.setName(siteName);
        pgBean.setSiteType(siteType);
        pgBean.setSpaceType(spaceType);
        pgBean.setCourtType(courtType);
        // The region parts and coordinates come from the pickers, not from the label text.
        pgBean.setCity(city);
        pgBean.setProvince(province);
        pgBean.setArea(district);
        pgBean.setAddress(address);
        pgBean.setLat(lat);
        pgBean.setLng(lng);
        pgBean.setPhone(phone);
        pgBean.setPrice(price);
        // lowestPrice is sent under the money key. fillFormFromInfo loads money back into the
        // lowest-price input, so the two stay matched.
        pgBean.setMoney(lowestPrice);
        // Removes every ':00'. For example, '08:00' is sent as '08' and '22:00' as '22', while a
        // value like '10:30' is sent unchanged.
        pgBean.setOpenTime(openTime.replace(":00", ""));
        pgBean.setEndTime(endTime.replace(":00", ""));
        pgBean.setDescribe(describe);
        informationBean.setPg(pgBean);
        //服务信息
        InformationBean.ServiceBean serviceBean = informationBean.new ServiceBean();
        // This setter order decides which flag goes to which service key, so it must match
        // serviceNames and the service button cases.
        serviceBean.setWifi(serviceFlags[0]);
        serviceBean.setEquipment(serviceFlags[1]);
        serviceBean.setLockerRoom(serviceFlags[2]);
        serviceBean.setLocker(serviceFlags[3]);
        serviceBean.setShower(serviceFlags[4]);
        serviceBean.setVipRoom(serviceFlags[5]);
        serviceBean.setEquipmentShop(serviceFlags[6]);
        serviceBean.setFood(serviceFlags[7]);
        serviceBean.setParkingLot(serviceFlags[8]);
        informationBean.setService(serviceBean);
        //身份认证信息
        InformationBean.CardBean cardBean = informationBean.new CardBean();
        // These are the values from request 4 or the record, not files; nothing is uploaded here.
        cardBean.setIdFront(idFront);
        cardBean.setIdReverse(idReverse);
        cardBean.setIdHand(idHand);
        informationBean.setIdCard(cardBean);
        //资质信息
        InformationBean.CertificateBean certificateBean = informationBean.new CertificateBean();
        // The five certificate fields are sent even when empty. Validation only required one of
        // them.
        certificateBean.setYyzz(licenceUrl);
        certificateBean.setCgzlxy(hireUrl);
        certificateBean.setCgwtyyxy(businessUrl);
        certificateBean.setKhxkz(accountUrl);
        certificateBean.setZzjgdmz(organUrl);
        informationBean.setCertificate(certificateBean);
        //银行卡信息
        InformationBean.BankBean bankBean = informationBean.new BankBean();
        bankBean.setBankUserName(bankUserName);
        bankBean.setBankNum(bankNum);
        bankBean.setBankName(bankName);
        informationBean.setBank(bankBean);

        Gson gson = new Gson();
        // The result is kept in submitJson rather than returned, and submitAudit reads it from
        // there.
        submitJson = gson.toJson(informationBean);
    }

    /**
     * Copies the trimmed text of each input and selection label into its snapshot field.
     * getText().toString() does not return null, so adding an empty string changes nothing. This
     * must run before validateInput and buildSubmitJson, which read only the snapshots.
     */
    private void readInputFields() {
        siteName = siteNameTv.getText().toString().trim() + "";
        siteType = siteTypeTv.getText().toString().trim() + "";
        spaceType = siteSpaceTv.getText().toString().trim() + "";
        courtType = siteStadiumTypeTv.getText().toString().trim() + "";
        region = siteEaraTv.getText().toString().trim() + "";
        address = siteAddressTv.getText().toString().trim() + "";
        phone = sitePhoneTv.getText().toString().trim() + "";
        price = sitePriceTv.getText().toString().trim() + "";
        lowestPrice = siteLowestPriceTv.getText().toString().trim() + "";
        businessTime = siteBusinessTimeTv.getText().toString().trim() + "";
        describe = siteDescTv.getText().toString().trim() + "";
    }

    /**
     * Opens the system picker for images in external media storage. The choice comes back to
     * onActivityResult with request code 2.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Copies a loaded record into the views and backing fields. It sets each selection label and
     * selects the matching option button, fills the text inputs, rebuilds serviceFlags from the
     * service bean, and sets the ID, qualification and bank status labels. A stored value that
     * matches no option sets the label but selects no button. It expects the pg, idCard,
     * certificate and bank beans to be present. Only the service bean is checked for null.
     */
    @SuppressLint("SetTextI18n")
    private void fillFormFromInfo() {
        PgBean pg = auditInfo.getPg();
        //场馆信息
        if (!TextUtils.isEmpty(pg.getPgImg())) {
            ImageLoaderUtils.displayImage(context, ApiUrls.APK_BASE_URL + pg.getPgImg(), siteIvImg, R.drawable.default_img);
            siteIvImg.setVisibility(View.VISIBLE);
            ((View) siteImgDel.getParent()).setVisibility(View.VISIBLE);
            siteIvAdd.setVisibility(View.INVISIBLE);
            siteTvAddTip.setVisibility(View.INVISIBLE);
            pgImg = pg.getPgImg();
        }
        // This replaces the name that initViews filled in from pgName.
        siteNameTv.setText(pg.getName());
        siteTypeTv.setText(pg.getSiteType());
        if (!TextUtils.isEmpty(pg.getSiteType()) && pg.getSiteType().equals("红土")) {
            siteClayTv.setSelected(true);
            siteHardTv.setSelected(false);
            siteGrassTv.setSelected(false);
            siteCarpetTv.setSelected(false);
        } else if (!TextUtils.isEmpty(pg.getSiteType()) && pg.getSiteType().equals("硬地")) {
            siteClayTv.setSelected(false);
            siteHardTv.setSelected(true);
            siteGrassTv.setSelected(false);
            siteCarpetTv.setSelected(false);
        } else if (!TextUtils.isEmpty(pg.getSiteType()) && pg.getSiteType().equals("草地")) {
            siteClayTv.setSelected(false);
            siteHardTv.setSelected(false);
            siteGrassTv.setSelected(true);
            siteCarpetTv.setSelected(false);
        } else if (!TextUtils.isEmpty(pg.getSiteType()) && pg.getSiteType().equals("地毯")) {
            siteClayTv.setSelected(false);
            siteHardTv.setSelected(false);
            siteGrassTv.setSelected(false);
            siteCarpetTv.setSelected(true);
        }
        siteSpaceTv.setText(pg.getSpaceType());
        if (!TextUtils.isEmpty(pg.getSpaceType()) && pg.getSpaceType().equals("室外")) {
            siteOutdoorTv.setSelected(true);
            siteIndoorTv.setSelected(false);
        } else if (!TextUtils.isEmpty(pg.getSpaceType()) && pg.getSpaceType().equals("室内")) {
            siteOutdoorTv.setSelected(false);
            siteIndoorTv.setSelected(true);
        }
        siteStadiumTypeTv.setText(pg.getCourtType());
        if (!TextUtils.isEmpty(pg.getCourtType()) && pg.getCourtType().equals("普通")) {
            siteOrdinaryTv.setSelected(true);
            siteSmartTv.setSelected(false);
        } else if (!TextUtils.isEmpty(pg.getCourtType()) && pg.getCourtType().equals("智能")) {
            siteOrdinaryTv.setSelected(false);
            siteSmartTv.setSelected(true);
        }
        // Uses the same two-space layout as the picker callback, so the label looks the same
        // whichever way the region was set.
        siteEaraTv.setText(pg.getProvince() + "  " + pg.getCity() + "  " + pg.getArea());
        province = pg.getProvince();
        city = pg.getCity();
        district = pg.getArea();
        address = pg.getAddress();
        lat = pg.getLat();
        lng = pg.getLng();
        siteAddressTv.setText(pg.getAddress());
        sitePhoneTv.setText(pg.getPhone());
        sitePriceTv.setText(pg.getPrice());
        siteLowestPriceTv.setText(pg.getMoney());
        // Either stored time being present is enough to fill the label. Values get ':00' added for
        // display, so stored '8' and '22' show as '8:00-22:00'.
        if (!TextUtils.isEmpty(pg.getOpenTime()) || !TextUtils.isEmpty(pg.getEndTime())) {
            siteBusinessTimeTv.setText(pg.getOpenTime() + ":00-" + pg.getEndTime() + ":00");
            openTime = pg.getOpenTime();
            endTime = pg.getEndTime();
        }
        siteDescTv.setText(pg.getDescribe());
        //服务信息
        InformationBean.ServiceBean serviceBean = auditInfo.getService();
        if (serviceBean != null) {
            String wifi = serviceBean.getWifi();
            if (!TextUtils.isEmpty(wifi) && wifi.equals("1")) {
                siteWifiTv.setSelected(true);
            } else {
                siteWifiTv.setSelected(false);
            }
            String equipment = serviceBean.getEquipment();
            if (!TextUtils.isEmpty(equipment) && equipment.equals("1")) {
                siteKitTv.setSelected(true);
            } else {
                siteKitTv.setSelected(false);
            }
            String lockerRoom = serviceBean.getLockerRoom();
            if (!TextUtils.isEmpty(lockerRoom) && lockerRoom.equals("1")) {
                siteDressingTv.setSelected(true);
            } else {
                siteDressingTv.setSelected(false);
            }
            String locker = serviceBean.getLocker();
            if (!TextUtils.isEmpty(locker) && locker.equals("1")) {
                siteStorageTv.setSelected(true);
            } else {
                siteStorageTv.setSelected(false);
            }
            String shower = serviceBean.getShower();
            if (!TextUtils.isEmpty(shower) && shower.equals("1")) {
                siteShowerTv.setSelected(true);
            } else {
                siteShowerTv.setSelected(false);
            }
            String vipRoom = serviceBean.getVipRoom();
            if (!TextUtils.isEmpty(vipRoom) && vipRoom.equals("1")) {
                siteVipTv.setSelected(true);
            } else {
                siteVipTv.setSelected(false);
            }
            String equipmentShop = serviceBean.getEquipmentShop();
            if (!TextUtils.isEmpty(equipmentShop) && equipmentShop.equals("1")) {
                siteEquipmentTv.setSelected(true);
            } else {
                siteEquipmentTv.setSelected(false);
            }
            String food = serviceBean.getFood();
            if (!TextUtils.isEmpty(food) && food.equals("1")) {
                siteFoodTv.setSelected(true);
            } else {
                siteFoodTv.setSelected(false);
            }
            String parkingLot = serviceBean.getParkingLot();
            if (!TextUtils.isEmpty(parkingLot) && parkingLot.equals("1")) {
                siteParkingTv.setSelected(true);
            } else {
                siteParkingTv.setSelected(false);
            }
            // Replaces the array with the raw server values, which may be null or other strings.
            // refreshServiceText runs right after and turns anything but '1' into '0', so later
            // taps can call equals on every entry.
            serviceFlags = new String[]{wifi, equipment, lockerRoom, locker, shower, vipRoom, equipmentShop, food, parkingLot};
            refreshServiceText();
        }
        //身份认证信息
        CardBean PnIdCard = auditInfo.getIdCard();
        idFront = PnIdCard.getIdFront();
        idReverse = PnIdCard.getIdReverse();
        idHand = PnIdCard.getIdHand();
        // The ID row counts as filled only when all three images are present, the same rule
        // validateInput uses.
        if (!TextUtils.isEmpty(idFront) && !TextUtils.isEmpty(idReverse) && !TextUtils.isEmpty(idHand)) {
            siteIdTv.setText("已填写");
        } else {
            siteIdTv.setText("未认证");
        }
        //资质信息
        CertificateBean certificateBean = auditInfo.getCertificate();
        licenceUrl = certificateBean.getYyzz();
        hireUrl = certificateBean.getCgzlxy();
        businessUrl = certificateBean.getCgwtyyxy();
        accountUrl = certificateBean.getKhxkz();
        organUrl = certificateBean.getZzjgdmz();
        // The qualification row counts as filled when any one document is present, matching the
        // one-of-five validation rule.
        if (!TextUtils.isEmpty(licenceUrl) || !TextUtils.isEmpty(hireUrl) || !TextUtils.isEmpty(businessUrl)
                || !TextUtils.isEmpty(accountUrl) || !TextUtils.isEmpty(organUrl)) {
            siteQualifiTv.setText("已填写");
        } else {
            siteQualifiTv.setText("未认证");
        }
        //银行卡信息
        BankBean bankBean = auditInfo.getBank();
        bankUserName = bankBean.getBankUserName();
        bankNum = bankBean.getBankNum();
        bankName = bankBean.getBankName();
        // When a card number is stored, the bank row shows the number itself, as onActivityResult
        // also does for request 5.
        if (TextUtils.isEmpty(bankBean.getBankNum())) {
            siteCardTv.setText("未绑定");
        } else {
            siteCardTv.setText(bankBean.getBankNum());
        }
    }

    /**
     * Builds the service summary by joining the labels of the set flags with '/'. For example,
     * flags set at indexes 0 and 4 give label 0, a slash, then label 4, and no set flags give an
     * empty summary. It also turns every flag that is not '1', including null, into '0', so
     * entries are either '0' or '1' afterwards.
     */
    private void refreshServiceText() {
        String text = "";
        for (int i = 0; i < serviceFlags.length; i++) {
            if (!TextUtils.isEmpty(serviceFlags[i]) && serviceFlags[i].equals("1")) {
                if (TextUtils.isEmpty(text)) {
                    text = serviceNames[i];
                } else {
                    text += "/" + serviceNames[i];
                }
            } else {
                serviceFlags[i] = "0";
            }
        }
        siteServiceTv.setText(text);
    }

    /**
     * Builds a bottom sheet with one action and a close entry. The action checks storage
     * permission before opening the gallery. The second listener only dismisses the sheet.
     */
    private void showPhotoSourceDialog() {
        photoSourceDialog = new BottomActionDialog(context, "从手机相册选择", "", "");
        photoSourceDialog.setOnTitle_1_ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three cases. If permission is granted, the gallery opens. If
                // permission is denied and the system reports a rationale, the app's settings page
                // opens. Otherwise permission is requested with code 12, and
                // onRequestPermissionsResult opens the gallery when it is granted.
                if (ContextCompat.checkSelfPermission(SiteCertificationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {   //是否有存储权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(SiteCertificationActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//是否申请过权限（选择了拒绝）返回true，否则返回false
                        //但没有勾选“不再提醒”
                        Toast.makeText(context, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI makes the settings screen open the details page for
                        // this application.
                        intent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
                        startActivity(intent);
                    } else {//第一次申请权限
                        ActivityCompat.requestPermissions(SiteCertificationActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
                    }
                } else {
                    pickImageFromGallery();
                }
                // The sheet is dismissed in every branch, after the chosen action has started.
                photoSourceDialog.dismiss();
            }
        });
        photoSourceDialog.setOnTitle_2_ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoSourceDialog.dismiss();
            }
        });
        photoSourceDialog.show();
    }

    /**
     * Read-only mode for update mode 2. It disables the photo and text inputs, hides the delete
     * control, and removes the fold arrows from the expandable rows. It also sets all six lock
     * flags so those rows ignore taps. The sub-form rows stay tappable and receive stopOperate
     * instead.
     */
    private void lockEditing() {
        stopOperate = true;
        siteIvAdd.setEnabled(false);
        siteImgDel.setEnabled(false);
        ((View) siteImgDel.getParent()).setVisibility(View.INVISIBLE);
        siteNameTv.setEnabled(false);
        siteAddressTv.setEnabled(false);
        sitePhoneTv.setEnabled(false);
        sitePriceTv.setEnabled(false);
        siteLowestPriceTv.setEnabled(false);
        siteDescTv.setEnabled(false);
        // Passing nulls removes the arrow drawables, so locked rows no longer look expandable.
        siteTypeTv.setCompoundDrawables(null, null, null, null);
        siteSpaceTv.setCompoundDrawables(null, null, null, null);
        siteStadiumTypeTv.setCompoundDrawables(null, null, null, null);
        siteEaraTv.setCompoundDrawables(null, null, null, null);
        siteBusinessTimeTv.setCompoundDrawables(null, null, null, null);
        siteServiceTv.setCompoundDrawables(null, null, null, null);
        typeLocked = true;
        spaceLocked = true;
        courtLocked = true;
        addressLocked = true;
        timeLocked = true;
        serviceLocked = true;
    }

    /**
     * Posts submitJson as the jsonObject parameter while a loading dialog is shown. On status '0'
     * it opens VerifyResultsActivity with status '0' and fromActivity; this activity is not
     * finished here. Other statuses show the server's msg.
     */
    private void submitAudit() {
        PostRequest request = com.zhouyou.http.EasyHttp.post("partner/user/submitPgAudit.do");
        request.params("jsonObject", submitJson);
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "提交中..."), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // The base callback's error handling runs before the error toast is shown.
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // As in loadAuditInfo, only an explicit status '0' counts as success,
                        // because optString gives an empty string when the key is missing.
                        if (jsonObject.optString("status").equals("0")) {
                            Intent intent = new Intent(context, VerifyResultsActivity.class);
                            intent.putExtra("status", "0");
                            intent.putExtra("fromActivity", fromActivity);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Compresses the bitmap with CommonUtils and posts it as the img part, together with a fixed
     * address parameter, while a loading dialog is shown. The progress listener is empty. On
     * status '0' the returned path becomes pgImg and the image replaces the add button. Any other
     * outcome shows an upload failure toast.
     */
    private void uploadImage(Bitmap bitmap) {
        PostRequest request = com.zhouyou.http.EasyHttp.post("pnUploadImg.do");
        request.params("address", "4");
        request.params("img", CommonUtils.compressToJpegStream(bitmap), "test.png",
                new com.zhouyou.http.body.ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long currentSize, long totalSize, boolean done) {
                    }
                });
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "上传中..."), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            // data is a relative path. The image URL for display gets the
                            // APK_BASE_URL prefix, but pgImg keeps the bare path, which is what
                            // gets submitted.
                            String url = jsonObject.optString("data");
                            ImageLoaderUtils.displayImage(context, ApiUrls.APK_BASE_URL + url, siteIvImg, R.drawable.default_img);
                            pgImg = url;
                            siteIvImg.setVisibility(View.VISIBLE);
                            ((View) siteImgDel.getParent()).setVisibility(View.VISIBLE);
                            siteIvAdd.setVisibility(View.INVISIBLE);
                            siteTvAddTip.setVisibility(View.INVISIBLE);
                        } else {
                            CommonUtils.showToast(context, "上传失败");
                        }
                    } else {
                        CommonUtils.showToast(context, "上传失败");
                    }
                }
            }
        });
    }

    /**
     * Turns a picked image URI into a file path that can be decoded. For a file URI it decodes the
     * path and looks it up in MediaStore by its data column, keeping the data value of the last
     * matching row, or the decoded path if no row matches. For a content URI it reads the data
     * column of the first row. Any other scheme, or a content query with no cursor or no such
     * column, returns null.
     */
    public String getPathFromUri(Uri uri) {
        String imagePath = null;
        if ("file".equals(uri.getScheme())) {
            imagePath = uri.getEncodedPath();
            if (imagePath != null) {
                imagePath = Uri.decode(imagePath);
                ContentResolver cr = this.getContentResolver();
                StringBuffer buff = new StringBuffer();
                String str = MediaStore.Images.ImageColumns.DATA;
                // Builds the selection '(_data=?)' and binds the path as an argument, so the path
                // is never placed in the query text.
                buff.append("(").append(str).append("=").append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{imagePath}, null);
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    imagePath = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (imagePath != null) {
                return imagePath;
            }
        } else if ("content".equals(uri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A negative column index means the provider does not expose a data column. The
                // path then stays null.
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    imagePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }
        return imagePath;
    }

    /**
     * Needs API 23 because View.setOnScrollChangeListener exists only from that level. It uses the
     * bound views, so it must run after ButterKnife.bind. It registers the activity with the
     * application, reads the pgName, update and fromActivity extras, limits the description to
     * three lines, builds the region picker, hides the submit controls in mode 2, and starts the
     * record fetch last.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        MyApplication.getInstance().addActivity(this);
        context = this;
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        pgName = getIntent().getStringExtra("pgName");
        updateMode = getIntent().getIntExtra("update", 0);
        fromActivity = getIntent().getStringExtra("fromActivity");
        tvTitle.setText("场馆运营认证");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("场馆运营认证");
        topTitleTv.getPaint().setFakeBoldText(true);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the compact title once the page has scrolled more than 100 pixels: scrollY
                // 101 shows it, and 100 or less hides it.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The same filter array is shared by both price inputs.
        InputFilter[] filters = {new DecimalInputFilter()};
        sitePriceTv.setFilters(filters);
        siteLowestPriceTv.setFilters(filters);
        siteDescTv.addTextChangedListener(new TextWatcher() {

            CharSequence text = null;
            private int lineCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text without the characters just inserted. For example, if s is
                // 'ab\nc' after inserting '\nc' at start 2 with count 2, text becomes 'ab'.
                text = new StringBuilder(s).delete(start, count + start).toString();
                lineCount = siteDescTv.getLineCount();
                // When a fourth line appears, the text goes back to its state before the insertion
                // and the cursor moves to its end. The setText call fires this watcher again, this
                // time with the shorter text.
                if (lineCount >= 4) {
                    Toast.makeText(context, "最多只能输入三行", Toast.LENGTH_SHORT).show();
                    int tempSelection = text.length();
                    siteDescTv.setText(text.toString());
                    siteDescTv.setSelection(tempSelection);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A name passed in the intent fills the field now. A loaded record overwrites it later.
        if (!TextUtils.isEmpty(pgName)) {
            siteNameTv.setText(pgName);
        }
        // The picker must exist before the region row is tapped, so it is built during set-up.
        loadAddressData();

        // Mode 2 hides the agreement row, its divider, the submit button and the tip before the
        // record arrives. The rest of the locking waits for loadAuditInfo.
        if (updateMode == 2) {
            eventAgreementLine.setVisibility(View.GONE);
            eventAgreementLl.setVisibility(View.GONE);
            submitTv.setVisibility(View.GONE);
            tipLl.setVisibility(View.GONE);
        }

        checkNetworkAndLoad();
    }

    /**
     * Routes results by request code: 5 is the bank card, 4 the ID images, 3 the qualification
     * documents, 2 the gallery image and 23 the map address. A result code of 0, which is
     * RESULT_CANCELED, returns at once, so a cancelled sub-form keeps the earlier values.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0) {
            return;
        }
        Bundle bundle;
        switch (requestCode) {
            case 5:
                // Each sub-form returns its extras under the same keys this activity sent it in
                // onViewClicked. For example, card and bank come back for request 5.
                bundle = data.getExtras();
                bankUserName = bundle.getString("name");
                bankNum = bundle.getString("card");
                bankName = bundle.getString("bank");
                siteCardTv.setText(bankNum);
                break;
            case 4:
                bundle = data.getExtras();
                idFront = bundle.getString("idPositiveUrl");
                idReverse = bundle.getString("idReverseUrl");
                idHand = bundle.getString("idHandUrl");
                // The label uses the same all-three rule as fillFormFromInfo and validateInput.
                if (!TextUtils.isEmpty(idFront) && !TextUtils.isEmpty(idReverse) && !TextUtils.isEmpty(idHand)) {
                    siteIdTv.setText("已填写");
                } else {
                    siteIdTv.setText("未认证");
                }
                break;
            case 3:
                bundle = data.getExtras();
                licenceUrl = bundle.getString("licenceUrl");
                hireUrl = bundle.getString("hireUrl");
                businessUrl = bundle.getString("business");
                accountUrl = bundle.getString("accountUrl");
                organUrl = bundle.getString("organUrl");
                // The label uses the same any-one-of-five rule as fillFormFromInfo and
                // validateInput.
                if (!TextUtils.isEmpty(licenceUrl) || !TextUtils.isEmpty(hireUrl) || !TextUtils.isEmpty(businessUrl)
                        || !TextUtils.isEmpty(accountUrl) || !TextUtils.isEmpty(organUrl)) {
                    siteQualifiTv.setText("已填写");
                } else {
                    siteQualifiTv.setText("未认证");
                }
                break;
            case 2:
                // The picker may return a URI, or no URI with a bitmap in the data extra. Both
                // paths end in uploadImage, and a null bitmap is dropped without a message.
                Uri uri = data.getData();
                if (uri == null) {
                    bundle = data.getExtras();
                    if (bundle != null) {
                        Bitmap bitmap = (Bitmap) bundle.get("data");
                        if (bitmap != null) {
                            uploadImage(bitmap);
                        }
                    } else {
                        Toast.makeText(context, "获取图片失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    String path = getPathFromUri(uri);
                    // The path from getPathFromUri is handed to the ImageUtils decoder, and only a
                    // non-null bitmap is uploaded.
                    Bitmap bitmap = ImageUtils.decodeScaledBitmap(path, this);
                    if (bitmap != null) {
                        uploadImage(bitmap);
                    }
                }
                break;
            // Map result. It is applied only when data exists and the result is RESULT_OK, and
            // missing coordinates become 0. Only the address is shown and stored. The place name
            // and city are just logged, so the region fields do not change.
            case 23:
                if (data != null) {
                    if (resultCode == RESULT_OK) {
                        String address_name = data.getStringExtra("name");
                        address = data.getStringExtra("address");
                        lat = data.getDoubleExtra("lat", 0);
                        lng = data.getDoubleExtra("lng", 0);
                        String city = data.getStringExtra("city");
                        LogUtils.error("address_name=====" + address_name);
                        LogUtils.error("stadiumAddress=====" + address);
                        LogUtils.error("address_lat=====" + lat);
                        LogUtils.error("address_lng=====" + lng);
                        LogUtils.error("city=====" + city);
                        siteAddressTv.setText(address);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs first, then ButterKnife binds the view fields and the click
        // handler to this activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(SiteCertificationActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works like the back icon. An editable page asks through showCancelDialog, and a
        // locked page finishes at once.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!stopOperate) {
                    showCancelDialog();
                } else {
                    finish();
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // Back is reported as handled; other keys go to the default handling above.
        return true;
    }

    /**
     * Request 0 comes from the address row (location) and request 12 from the photo sheet
     * (storage). A first grant result of 0, which is PERMISSION_GRANTED, resumes the action that
     * asked. An empty result or a denial shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:     // 定位
                //如果申请权限被拒，这里其实可以进行友好用户提示
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    Intent intent = new Intent(this, MyMapActivity.class);
                    intent.putExtra("title", "详细地址");
                    startActivityForResult(intent, 23);
                } else {
                    Toast.makeText(context, "亲，没有权限许可，不能使用定位哦", Toast.LENGTH_LONG).show();
                }
                break;
            case 12:     // 存储
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    pickImageFromGallery();
                } else {
                    Toast.makeText(context, "亲，没有权限许可，不能使用相册哦", Toast.LENGTH_LONG).show();
                }
                break;
        }
        // Results are still passed on to the superclass after handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * One click handler for every bound control. Rows that open another screen or a permission
     * flow first call temporarilyDisableClick on the tapped view. Expandable rows open or close
     * their option panel unless locked. Option buttons write their label into the row and make
     * themselves the only selected option. Service buttons flip their flag and refresh the
     * summary.
     */
    @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables"})
    @OnClick({R.id.iv_back, R.id.site_iv_add, R.id.site_img_del, R.id.site_type_tv, R.id.site_clay_tv,
            R.id.site_hard_tv, R.id.site_grass_tv, R.id.site_carpet_tv, R.id.site_space_tv, R.id.site_outdoor_tv,
            R.id.site_indoor_tv, R.id.site_stadium_type_tv, R.id.site_ordinary_tv, R.id.site_smart_tv,
            R.id.site_eara_tv, R.id.site_business_time_tv, R.id.site_service_tv, R.id.submit_tv, R.id.site_wifi_tv,
            R.id.site_kit_tv, R.id.site_dressing_tv, R.id.site_storage_tv, R.id.site_shower_tv, R.id.site_vip_tv,
            R.id.site_equipment_tv, R.id.site_food_tv, R.id.site_parking_tv,
            R.id.site_id_rl, R.id.site_qualifi_rl, R.id.site_card_rl, R.id.site_tv_agreement,
            R.id.site_address_tv})
    public void onViewClicked(View view) {
        Drawable drawable;
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.temporarilyDisableClick(view);
                if (!stopOperate) {
                    showCancelDialog();
                } else {
                    finish();
                }
                break;
            case R.id.site_address_tv:
                CommonUtils.temporarilyDisableClick(view);
                // Location permission uses the same three-way flow as storage. The request uses
                // code 0, and a grant opens the map picker with request code 23.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {   //是否有定位权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {//是否申请过权限（选择了拒绝）返回true，否则返回false
                        //但没有勾选“不再提醒”
                        Toast.makeText(context, "您已禁止【定位】权限，请在--设置--权限--中重新开启【定位】权限。", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
                        startActivity(intent);
                    } else {//第一次申请权限
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                    }
                } else {
                    Intent intent = new Intent(this, MyMapActivity.class);
                    intent.putExtra("title", "详细地址");
                    startActivityForResult(intent, 23);
                }
                break;
            case R.id.site_iv_add:
                showPhotoSourceDialog();
                break;
            case R.id.site_img_del:
                // Clears both the bitmap and the drawable, brings back the add button and tip, and
                // empties pgImg so validation asks for a new photo.
                siteIvAdd.setVisibility(View.VISIBLE);
                siteTvAddTip.setVisibility(View.VISIBLE);
                siteIvImg.setImageBitmap(null);
                siteIvImg.setImageDrawable(null);
                siteIvImg.setVisibility(View.INVISIBLE);
                ((View) siteImgDel.getParent()).setVisibility(View.INVISIBLE);
                pgImg = "";
                break;
            case R.id.site_type_tv:
                if (!typeLocked) {
                    // If the panel is visible, the tap closes it and shows the unfold arrow;
                    // otherwise it opens it. setBounds is required because setCompoundDrawables
                    // draws nothing without bounds, unlike its WithIntrinsicBounds variant.
                    if (siteTypeLl.getVisibility() == View.VISIBLE) {
                        drawable = getResources().getDrawable(R.drawable.icon_unfold);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        siteTypeTv.setCompoundDrawables(null, null, drawable, null);
                        siteTypeLl.setVisibility(View.GONE);
                    } else {
                        drawable = getResources().getDrawable(R.drawable.icon_fold);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        siteTypeTv.setCompoundDrawables(null, null, drawable, null);
                        siteTypeLl.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.site_clay_tv:
                // The option taps do not check typeLocked. The text set here is what
                // readInputFields submits as the site type.
                siteTypeTv.setText("红土");
                siteClayTv.setSelected(true);
                siteHardTv.setSelected(false);
                siteGrassTv.setSelected(false);
                siteCarpetTv.setSelected(false);
                break;
            case R.id.site_hard_tv:
                siteTypeTv.setText("硬地");
                siteClayTv.setSelected(false);
                siteHardTv.setSelected(true);
                siteGrassTv.setSelected(false);
                siteCarpetTv.setSelected(false);
                break;
            case R.id.site_grass_tv:
                siteTypeTv.setText("草地");
                siteClayTv.setSelected(false);
                siteHardTv.setSelected(false);
                siteGrassTv.setSelected(true);
                siteCarpetTv.setSelected(false);
                break;
            case R.id.site_carpet_tv:
                siteTypeTv.setText("地毯");
                siteClayTv.setSelected(false);
                siteHardTv.setSelected(false);
                siteGrassTv.setSelected(false);
                siteCarpetTv.setSelected(true);
                break;
            case R.id.site_space_tv:
                if (!spaceLocked) {
                    if (siteSpaceLl.getVisibility() == View.VISIBLE) {
                        drawable = getResources().getDrawable(R.drawable.icon_unfold);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        siteSpaceTv.setCompoundDrawables(null, null, drawable, null);
                        siteSpaceLl.setVisibility(View.GONE);
                    } else {
                        drawable = getResources().getDrawable(R.drawable.icon_fold);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        siteSpaceTv.setCompoundDrawables(null, null, drawable, null);
                        siteSpaceLl.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.site_outdoor_tv:
                // Setting the label text is what records the choice. The selected states only
                // change how the two buttons look.
                siteSpaceTv.setText("室外");
                siteOutdoorTv.setSelected(true);
                siteIndoorTv.setSelected(false);
                break;
            case R.id.site_indoor_tv:
                siteSpaceTv.setText("室内");
                siteOutdoorTv.setSelected(false);
                siteIndoorTv.setSelected(true);
                break;
            case R.id.site_stadium_type_tv:
                if (!courtLocked) {
                    if (siteStadiumTypeLl.getVisibility() == View.VISIBLE) {
                        drawable = getResources().getDrawable(R.drawable.icon_unfold);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        siteStadiumTypeTv.setCompoundDrawables(null, null, drawable, null);
                        siteStadiumTypeLl.setVisibility(View.GONE);
                    } else {
                        drawable = getResources().getDrawable(R.drawable.icon_fold);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        siteStadiumTypeTv.setCompoundDrawables(null, null, drawable, null);
                        siteStadiumTypeLl.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.site_ordinary_tv:
                // Court type works the same way: the label text is the submitted value.
                siteStadiumTypeTv.setText("普通");
                siteOrdinaryTv.setSelected(true);
                siteSmartTv.setSelected(false);
                break;
            case R.id.site_smart_tv:
                siteStadiumTypeTv.setText("智能");
                siteOrdinaryTv.setSelected(false);
                siteSmartTv.setSelected(true);
                break;
            case R.id.site_eara_tv:
                if (!addressLocked) {
                    // Built in loadAddressData during initViews. The picker callback fills the
                    // region fields.
                    addressPickerDialog.show();
                }
                break;
            case R.id.site_business_time_tv:
                if (!timeLocked) {
                    // The callback stores both times and shows them joined by ' - '. For example,
                    // the dialog returning '08:00' and '22:00' shows '08:00 - 22:00', and
                    // buildSubmitJson later sends '08' and '22'.
                    HourRangeDialog dialog = new HourRangeDialog(context, new HourRangeDialog.RangeSelectionListener() {
                        @Override
                        public void onConfirm(String openTime, String endTime) {
                            SiteCertificationActivity.this.openTime = openTime;
                            SiteCertificationActivity.this.endTime = endTime;
                            siteBusinessTimeTv.setText(openTime + " - " + endTime);
                        }
                    });
                    // Sets the window animation, background and bottom gravity before showing the
                    // dialog.
                    Window window = dialog.getWindow();
                    window.setWindowAnimations(R.style.AlertDialogAnimation);//设置弹窗动画
                    window.setBackgroundDrawableResource(R.drawable.system_dialogbg_02);
                    window.setGravity(Gravity.BOTTOM);
                    dialog.showDialog();
                }
                break;
            case R.id.site_service_tv:
                if (!serviceLocked) {
                    if (siteServiceLl.getVisibility() == View.VISIBLE) {
                        drawable = getResources().getDrawable(R.drawable.icon_unfold);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        siteServiceTv.setCompoundDrawables(null, null, drawable, null);
                        siteServiceLl.setVisibility(View.GONE);
                    } else {
                        drawable = getResources().getDrawable(R.drawable.icon_fold);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        siteServiceTv.setCompoundDrawables(null, null, drawable, null);
                        siteServiceLl.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.site_wifi_tv:
                // equals('0') relies on each entry being '0' or '1'. The initial array and
                // refreshServiceText ensure this.
                if (serviceFlags[0].equals("0")) {
                    serviceFlags[0] = "1";
                    siteWifiTv.setSelected(true);
                } else {
                    serviceFlags[0] = "0";
                    siteWifiTv.setSelected(false);
                }
                refreshServiceText();
                break;
            case R.id.site_kit_tv:
                if (serviceFlags[1].equals("0")) {
                    serviceFlags[1] = "1";
                    siteKitTv.setSelected(true);
                } else {
                    serviceFlags[1] = "0";
                    siteKitTv.setSelected(false);
                }
                refreshServiceText();
                break;
            case R.id.site_dressing_tv:
                if (serviceFlags[2].equals("0")) {
                    serviceFlags[2] = "1";
                    siteDressingTv.setSelected(true);
                } else {
                    serviceFlags[2] = "0";
                    siteDressingTv.setSelected(false);
                }
                refreshServiceText();
                break;
            case R.id.site_storage_tv:
                if (serviceFlags[3].equals("0")) {
                    serviceFlags[3] = "1";
                    siteStorageTv.setSelected(true);
                } else {
                    serviceFlags[3] = "0";
                    siteStorageTv.setSelected(false);
                }
                refreshServiceText();
                break;
            case R.id.site_shower_tv:
                if (serviceFlags[4].equals("0")) {
                    serviceFlags[4] = "1";
                    siteShowerTv.setSelected(true);
                } else {
                    serviceFlags[4] = "0";
                    siteShowerTv.setSelected(false);
                }
                refreshServiceText();
                break;
            case R.id.site_vip_tv:
                if (serviceFlags[5].equals("0")) {
                    serviceFlags[5] = "1";
                    siteVipTv.setSelected(true);
                } else {
                    serviceFlags[5] = "0";
                    siteVipTv.setSelected(false);
                }
                refreshServiceText();
                break;
            case R.id.site_equipment_tv:
                if (serviceFlags[6].equals("0")) {
                    serviceFlags[6] = "1";
                    siteEquipmentTv.setSelected(true);
                } else {
                    serviceFlags[6] = "0";
                    siteEquipmentTv.setSelected(false);
                }
                refreshServiceText();
                break;
            case R.id.site_food_tv:
                if (serviceFlags[7].equals("0")) {
                    serviceFlags[7] = "1";
                    siteFoodTv.setSelected(true);
                } else {
                    serviceFlags[7] = "0";
                    siteFoodTv.setSelected(false);
                }
                refreshServiceText();
                break;
            case R.id.site_parking_tv:
                if (serviceFlags[8].equals("0")) {
                    serviceFlags[8] = "1";
                    siteParkingTv.setSelected(true);
                } else {
                    serviceFlags[8] = "0";
                    siteParkingTv.setSelected(false);
                }
                refreshServiceText();
                break;
            case R.id.site_id_rl:
                CommonUtils.temporarilyDisableClick(view);
                // Passes the current ID URLs and the lock state as isStopOperate. The result comes
                // back with request code 4.
                Intent intent4 = new Intent(context, IdentificationActivity.class);
                intent4.putExtra("idPositiveUrl", idFront);
                intent4.putExtra("idReverseUrl", idReverse);
                intent4.putExtra("idHandUrl", idHand);
                intent4.putExtra("isStopOperate", stopOperate);
                startActivityForResult(intent4, 4);
                break;
            case R.id.site_qualifi_rl:
                CommonUtils.temporarilyDisableClick(view);
                // Passes the five document URLs under the keys that request 3 reads back,
                // including business for businessUrl.
                Intent intent3 = new Intent(context, QualificationActivity.class);
                intent3.putExtra("licenceUrl", licenceUrl);
                intent3.putExtra("hireUrl", hireUrl);
                intent3.putExtra("business", businessUrl);
                intent3.putExtra("accountUrl", accountUrl);
                intent3.putExtra("organUrl", organUrl);
                intent3.putExtra("isStopOperate", stopOperate);
                startActivityForResult(intent3, 3);
                break;
            case R.id.site_card_rl:
                CommonUtils.temporarilyDisableClick(view);
                // Passes the current card details and the lock state. The result comes back with
                // request code 5.
                Intent intent2 = new Intent(context, CardActivity.class);
                intent2.putExtra("name", bankUserName);
                intent2.putExtra("card", bankNum);
                intent2.putExtra("bank", bankName);
                intent2.putExtra("isStopOperate", stopOperate);
                startActivityForResult(intent2, 5);
                break;
            case R.id.site_tv_agreement:
                CommonUtils.temporarilyDisableClick(view);
                // Opens the agreement page in the web view screen, selected by the tag type1.
                Intent intent1 = new Intent(context, MyWebViewActivity.class);
                intent1.putExtra("tag", "type1");
                startActivity(intent1);
                break;
            case R.id.submit_tv:
                CommonUtils.temporarilyDisableClick(view);
                // Submit order: snapshot the inputs, validate them, serialize, then post.
                // validateInput stops the chain on the first missing or invalid value.
                readInputFields();

                if (validateInput()) {
                    buildSubmitJson();
                    submitAudit();
                }
                break;
        }
    }
}
