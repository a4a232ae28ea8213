/*
 * Collects a venue's verification application on one screen and sends it to the server, either as
 * a draft or for review. On creation it builds the service-tag grid, the photo popup and the
 * address picker, then loads any saved application; the returned status decides whether the form
 * is filled, left editable or locked. Form fields, picker results and values returned by the
 * identity, qualification and bank screens all land in the activity's string fields. collectInput,
 * validateInput, buildSubmitJson and submitAudit then run in that order, turning those fields into
 * one Gson JSON string posted with the user id. The venue photo is uploaded on its own, and only
 * the server path it returns is kept for submission.
 */
package com.misatia.uomanage.verify;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.BuildConfig;
import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.TextTagAdapter;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.ImageUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.AddressDtailsEntity;
import com.misatia.uomanage.bean.AddressModel;
import com.misatia.uomanage.bean.Data;
import com.misatia.uomanage.bean.InformationBean;
import com.misatia.uomanage.bean.ProvinceEntity;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.mine.SelectRoleActivity;
import com.misatia.uomanage.view.MyGridView;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.misatia.uomanage.view.NormalSmartDialog;
import com.misatia.uomanage.view.OutdoorIndoorDialog;
import com.misatia.uomanage.view.HourRangeDialog;
import com.misatia.uomanage.view.SurfaceTypeDialog;
import com.misatia.uomanage.wheelview.AddressPicker;
import com.misatia.uomanage.wheelview.OnAddressChangeListener;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StadiumInformationActivity extends Activity implements OnAddressChangeListener {
    /**
     * Endpoint posted with only the user id to fetch any saved application; its status code drives
     * the form state in loadAuditData.
     */
    private static final String API_ADDRESS = "pnGetPgApplyData.do";
    /**
     * Endpoint used both for saving a draft and for submitting for review; the submit parameter
     * ("0" or "1") tells the two apart.
     */
    private static final String API_SUBMIT = "pnSavePlaygroundAudit.do";


    /**
     * Set to this activity in onCreate and used by callbacks and dialogs that need a Context.
     */
    private Context context;
    private ConfirmDialog confirmDialog;

    /**
     * Screen height in pixels, read once in onCreate and used only to size the photo area in
     * initViews.
     */
    private int screenHeight;
    @BindView(R.id.head_iv_back)
    ImageView headIvBack;
    @BindView(R.id.head_tv_title)
    TextView headTvTitle;
    @BindView(R.id.head_tv_right)
    TextView headTvRight;
    @BindView(R.id.head_iv_right)
    ImageView headIvRight;
    @BindView(R.id.head_tv_message)
    TextView headTvMessage;
    @BindView(R.id.head_right_layout)
    RelativeLayout headRightLayout;
    @BindView(R.id.info_iv_img)
    ImageView infoIvImg;
    @BindView(R.id.info_iv_add)
    ImageView infoIvAdd;
    @BindView(R.id.info_img_del)
    ImageView infoImgDel;
    @BindView(R.id.info_et_name)
    EditText infoEtName;
    @BindView(R.id.info_tv_type)
    TextView infoTvType;
    @BindView(R.id.info_tv_space)
    TextView infoTvSpace;
    @BindView(R.id.info_tv_stadium_type)
    TextView infoTvStadiumType;
    @BindView(R.id.info_tv_city)
    TextView infoTvCity;
    @BindView(R.id.info_et_address)
    EditText infoEtAddress;
    @BindView(R.id.info_et_phone)
    EditText infoEtPhone;
    @BindView(R.id.info_et_price)
    EditText infoEtPrice;
    @BindView(R.id.info_tv_time)
    TextView infoTvTime;
    @BindView(R.id.info_gridview)
    MyGridView infoGridview;
    @BindView(R.id.info_et_des)
    EditText infoEtDes;
    @BindView(R.id.info_tv_add_tip)
    TextView infoTvAddTip;
    @BindView(R.id.info_iv_arrow)
    ImageView infoIvArrow;
    @BindView(R.id.info_tv_card)
    TextView infoTvCard;
    @BindView(R.id.info_tv_commit)
    TextView infoTvCommit;
    @BindView(R.id.info_tv_save)
    TextView infoTvSave;
    @BindView(R.id.info_et_price_min)
    EditText infoEtPriceMin;
    @BindView(R.id.info_iv_arrow_down)
    ImageView infoIvArrowDown;
    @BindView(R.id.info_tv_stadium_type_1)
    TextView infoTvStadiumType1;
    @BindView(R.id.info_tv_wait)
    TextView infoTvWait;
    @BindView(R.id.info_layout_img)
    RelativeLayout infoLayoutImg;
    @BindView(R.id.info_tv_agreement)
    TextView infoTvAgreement;
    @BindView(R.id.info_layout_save)
    LinearLayout infoLayoutSave;


    /**
     * Created in initAddressPicker; its selections arrive through onAddressChanged.
     */
    private AddressPicker addressPicker = null;
    /**
     * Snapshot of the form's text, refreshed by collectInput before each save or submit. imagePath
     * is different: it holds the server-side path returned by an upload or by loaded data, never a
     * local file.
     */
    private String imagePath = "", stadiumName = "", siteType = "", spaceType = "", courtType = "",
            region = "", address = "", phone = "", price = "", minPrice = "", openHours = "", description = "";
    /**
     * Address parts kept apart from the combined region text, because the JSON carries them as
     * three fields while region is only checked for emptiness.
     */
    private String province = "", city = "", district = "";
    /**
     * Raw hour strings from the time dialog or the loaded data; buildSubmitJson strips ":00" from
     * them before sending.
     */
    private String startTime = "", endTime = "";
    /**
     * One "0"/"1" flag per service tag, index-aligned with the nine labels in initViews, the
     * getter order in fillForm and the setter order in buildSubmitJson. Reordering one of these
     * without the others sends the wrong services.
     */
    private String[] serviceFlags = {"0", "0", "0", "0", "0", "0", "0", "0", "0"};

    /**
     * Values returned by the identity screen (request code 4) or loaded from the server; all four
     * must be non-empty to submit.
     */
    private String idFront = "", idReverse = "", idHand = "", idNumber = "";
    /**
     * Qualification document paths from the qualification screen (request code 3) or loaded data;
     * at least one must be present to submit.
     */
    private String licenceUrl = "", hireUrl = "", businessUrl = "", accountUrl = "", organUrl = "";

    /**
     * Bank binding values from the card screen (request code 5) or loaded data; all three are
     * required to submit.
     */
    private String bankAccountName = "", bankCardNum = "", bankName = "";
    private SharedPreferences preferences;
    private PopupWindow popupWindow;
    /**
     * Starts as an empty bean in onCreate and is replaced by the parsed server data before
     * fillForm reads it.
     */
    private InformationBean information;
    /**
     * "1" for submit and "0" for save; set by the click handler right before submitAudit, which
     * sends it and picks the success toast from it.
     */
    private String submitType = "";
    /**
     * Becomes true once lockEditing runs. It makes back navigation skip the cancel dialog and is
     * forwarded as isStopOperate to the identity, qualification and card screens.
     */
    private boolean stopOperate;
    /**
     * Written by buildSubmitJson and read by submitAudit, so the former must run first on every
     * send.
     */
    private String jsonPayload = "";

    /**
     * Copies trimmed text from every form field into the matching string field. It must run before
     * validateInput and buildSubmitJson, which read only these fields. The region text is copied
     * only for the emptiness check; the address parts themselves come from onAddressChanged or
     * fillForm.
     */
    private void collectInput() {
        stadiumName = "" + infoEtName.getText().toString().trim();
        siteType = "" + infoTvType.getText().toString().trim();
        spaceType = "" + infoTvSpace.getText().toString().trim();
        courtType = "" + infoTvStadiumType.getText().toString().trim();
        region = "" + infoTvCity.getText().toString().trim();
        address = "" + infoEtAddress.getText().toString().trim();
        phone = "" + infoEtPhone.getText().toString().trim();
        price = "" + infoEtPrice.getText().toString().trim();
        minPrice = "" + infoEtPriceMin.getText().toString().trim();
        openHours = "" + infoTvTime.getText().toString().trim();
        description = "" + infoEtDes.getText().toString().trim();
    }

    /**
     * Opens the system picker limited to images; the chosen image returns to onActivityResult
     * under request code 2.
     */
    private void openGallery() {
        Intent getAlbum = new Intent(Intent.ACTION_PICK);
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(getAlbum, 2);
    }

    /**
     * 设置所有控件不可操作
     * 审核中或者审核已通过，不允许继续修改
     */
    private void lockEditing() {
        // Besides disabling inputs, this flag changes back handling and is passed to the child
        // screens. That covers the identity, qualification and card rows, which stay clickable
        // here.
        stopOperate = true;
        infoIvAdd.setEnabled(false);
        // Hiding the delete button's parent removes its whole container, so a locked form shows no
        // delete control even when a photo is present.
        infoImgDel.setEnabled(false);
        ((View) infoImgDel.getParent()).setVisibility(View.INVISIBLE);
        infoEtName.setEnabled(false);
        infoTvType.setEnabled(false);
        infoTvSpace.setEnabled(false);
        infoTvCity.setEnabled(false);
        infoEtAddress.setEnabled(false);
        infoEtPhone.setEnabled(false);
        infoEtPrice.setEnabled(false);
        infoEtPriceMin.setEnabled(false);
        infoTvTime.setEnabled(false);
        infoGridview.setEnabled(false);
        infoEtDes.setEnabled(false);
        infoTvStadiumType.setEnabled(false);
    }

    /**
     * Posts the user id from preferences, the save/submit flag and the JSON built by
     * buildSubmitJson. On status "0" it opens SelectRoleActivity, shows "保存成功" (saved) or "提交成功"
     * (submitted) according to submitType, and finishes this screen. An empty response body is
     * ignored without any message.
     */
    private void submitAudit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", preferences.getString("id", ""));
        params.put("submit", submitType);
        params.put("jsonObject", jsonPayload);
        LogUtils.debug("jsonObject:" + jsonPayload);
        LogUtils.debug("sssssssssssssssssssssssss");

        EasyHttp.post(API_SUBMIT).params(params).execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(StadiumInformationActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    // A body that is not JSON leaves jsonObject null, which falls through to the
                    // "请求失败" (request failed) toast below.
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            Intent intent = new Intent(StadiumInformationActivity.this, SelectRoleActivity.class);
                            startActivity(intent);
                            if ("0".equals(submitType)) {
                                CommonUtils.showShortToast("保存成功", context);
                            } else if ("1".equals(submitType)) {
                                CommonUtils.showShortToast("提交成功", context);
                            }
                            finish();
                        } else {
                            // Any other status keeps the user on the form and shows the server's
                            // msg text.
                            CommonUtils.showToast(StadiumInformationActivity.this, jsonObject.optString("msg"));
                            LogUtils.debug("4444444444444444444444444444444444");
                        }
                    } else {
                        CommonUtils.showToast(StadiumInformationActivity.this, "请求失败");
                        LogUtils.debug("333333333333333333");
                    }
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImage(Bitmap bitmap) {
        // Sends the bitmap, compressed by CommonUtils, as the "img" part named test.png, together
        // with a fixed address value of "4", while a loading dialog reading "上传中..." is shown. The
        // progress callback does nothing; only the final response matters.
        EasyHttp.post("pnUploadImg.do")
                .params("address", "4")
                .params("img", CommonUtils.compressToJpegStream(bitmap), "test.png", new com.zhouyou.http.body.ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long totalSize, long currentSize, boolean done) {

                    }
                })
        .execute(new com.zhouyou.http.callback.ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "上传中..."), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(StadiumInformationActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        // Unparsable and non-zero responses both end in the same "上传失败" (upload
                        // failed) toast and leave the current photo untouched.
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            // The data field is a server-relative path: it is joined to
                            // ApiUrls.apiBaseUrl for display but stored bare in imagePath, which
                            // is what the submission sends.
                            String url = jsonObject.optString("data");
                            Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + url,
                                    infoIvImg, R.mipmap.icon_default_loading);
                            imagePath = url;
                            // Switches the photo area from its empty "add" state to the filled
                            // state; the delete case in onViewClicked reverses these visibility
                            // changes and clears imagePath.
                            infoIvImg.setVisibility(View.VISIBLE);
                            ((View) infoImgDel.getParent()).setVisibility(View.VISIBLE);
                            infoIvAdd.setVisibility(View.INVISIBLE);
                            infoTvAddTip.setVisibility(View.INVISIBLE);
                        } else {
                            CommonUtils.showToast(StadiumInformationActivity.this, "上传失败");
                        }
                    } else {
                        CommonUtils.showToast(StadiumInformationActivity.this, "上传失败");
                    }
                }
            }
        });
    }

    /**
     * 取消审核时的弹窗
     */
    private void showCancelDialog() {
        // Asks whether to cancel the review. "是" (yes) on the left closes the screen without
        // saving; "否" (no) on the right only closes the dialog. Both back paths show it while the
        // form is still editable.
        confirmDialog = new ConfirmDialog(StadiumInformationActivity.this);
        confirmDialog.setTitleText("是否取消审核？");
        confirmDialog.setLeftText("是");
        confirmDialog.setRightText("否");
        confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setOnRightClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing a toast and, for
     * text inputs, moving focus to that field. It returns true only when every check passes. It
     * reads the snapshot fields, so collectInput must run first.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(imagePath)) {
            Toast.makeText(StadiumInformationActivity.this, "请添加场馆图片", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(stadiumName)) {
            infoEtName.requestFocus();
            Toast.makeText(StadiumInformationActivity.this, "请输入名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(siteType)) {
            Toast.makeText(StadiumInformationActivity.this, "请选择场地类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(spaceType)) {
            Toast.makeText(StadiumInformationActivity.this, "请选择球场空间类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(courtType)) {
            Toast.makeText(StadiumInformationActivity.this, "请选择球场类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(region)) {
            Toast.makeText(StadiumInformationActivity.this, "请选择地区", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            infoEtAddress.requestFocus();
            Toast.makeText(StadiumInformationActivity.this, "请输入具体地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            infoEtPhone.requestFocus();
            Toast.makeText(StadiumInformationActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The phone must be 11 to 15 characters long, inclusive: a 10-character or 16-character
        // entry is rejected, and an 11-digit number passes.
        if (phone.length() > 15 || phone.length() < 11) {
            infoEtPhone.requestFocus();
            Toast.makeText(StadiumInformationActivity.this, "请输入正确联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(price)) {
            infoEtPrice.requestFocus();
            Toast.makeText(StadiumInformationActivity.this, "请设定原价", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Prices are parsed as whole numbers, so "0" fails here while "50" passes; the same rule
        // applies to the minimum price below.
        if (Integer.parseInt(price) <= 0) {
            infoEtPrice.requestFocus();
            Toast.makeText(StadiumInformationActivity.this, "价格设定必须大于0", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(minPrice)) {
            infoEtPriceMin.requestFocus();
            Toast.makeText(StadiumInformationActivity.this, "请设定最低价", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Integer.parseInt(minPrice) <= 0) {
            infoEtPriceMin.requestFocus();
            Toast.makeText(StadiumInformationActivity.this, "价格设定必须大于0", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(openHours)) {
            Toast.makeText(StadiumInformationActivity.this, "请选择营业时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        // At least one service tag must be on; any index holding "1" is enough.
        boolean hasSelection = false;
        for (int i = 0; i < (serviceFlags.length); i++) {
            if ("1".equals(serviceFlags[i])) {
                hasSelection = true;
                break;
            }
        }
        if (!hasSelection) {
            Toast.makeText(StadiumInformationActivity.this, "请选择提供服务", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(description)) {
            infoEtDes.requestFocus();
            Toast.makeText(StadiumInformationActivity.this, "请添加场馆描述", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Identity needs all four values, unlike qualifications below, where any single document
        // is enough.
        if (TextUtils.isEmpty(idFront) || TextUtils.isEmpty(idReverse) || TextUtils.isEmpty(idHand)
                || TextUtils.isEmpty(idNumber)) {
            Toast.makeText(StadiumInformationActivity.this, "请进行身份认证", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The check fails only when all five documents are empty; a business licence alone, for
        // example, passes.
        if (TextUtils.isEmpty(licenceUrl) && TextUtils.isEmpty(hireUrl) && TextUtils.isEmpty(businessUrl)
                && TextUtils.isEmpty(accountUrl) && TextUtils.isEmpty(organUrl)) {
            Toast.makeText(StadiumInformationActivity.this, "请进行资质认证", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Bank binding needs account name, card number and bank name together.
        if (TextUtils.isEmpty(bankAccountName) || TextUtils.isEmpty(bankCardNum) || TextUtils.isEmpty(bankName)) {
            Toast.makeText(StadiumInformationActivity.this, "请进行银行卡绑定", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Fetches the user's saved application and sets the form by status. "0" fills and locks it
     * with the approved text, and "60" fills and locks it with the waiting text. "54" and "61"
     * fill it but keep it editable with the save area shown, and "29" leaves the empty form
     * editable. Any other status shows the server's message.
     */
    private void loadAuditData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", preferences.getString("id", ""));

        EasyHttp.post(API_ADDRESS).params(params).execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(StadiumInformationActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            String data = jsonObject.optString("data");
                            // Gson turns the data string into the nested bean that fillForm reads,
                            // so this assignment must precede fillForm.
                            information = new Gson().fromJson(data, InformationBean.class);
                            // The save and submit area is hidden and the status line shown, so a
                            // locked form offers no way to send again.
                            infoLayoutSave.setVisibility(View.GONE);
                            infoTvWait.setVisibility(View.VISIBLE);
                            infoTvWait.setText("审核已通过");
                            fillForm();
                            lockEditing();
                        } else if (jsonObject.optString("status").equals("29")) {
                            // No saved data is parsed in this branch: information stays the empty
                            // bean from onCreate, and fillForm is not called.
                            infoLayoutSave.setVisibility(View.VISIBLE);
                            infoTvWait.setVisibility(View.GONE);
                        } else if (jsonObject.optString("status").equals("54") || jsonObject.optString("status").equals("61")) {
                            String data = jsonObject.optString("data");
                            information = new Gson().fromJson(data, InformationBean.class);
                            infoLayoutSave.setVisibility(View.VISIBLE);
                            infoTvWait.setVisibility(View.GONE);
                            fillForm();
                        } else if (jsonObject.optString("status").equals("60")) {
                            String data = jsonObject.optString("data");
                            information = new Gson().fromJson(data, InformationBean.class);
                            infoLayoutSave.setVisibility(View.GONE);
                            infoTvWait.setVisibility(View.VISIBLE);
                            // "审核中，请耐心等待结果" reads "under review, please wait for the result";
                            // otherwise this branch does the same as status "0".
                            infoTvWait.setText("审核中，请耐心等待结果");
                            fillForm();
                            lockEditing();
                        } else {
                            CommonUtils.showToast(StadiumInformationActivity.this, jsonObject.optString("msg"));
                        }

                    } else {
                        CommonUtils.showToast(StadiumInformationActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * The picker must exist before the file data is loaded, because loadAddressFromFile hands the
     * provinces to it.
     */
    private void initAddressData() {
        initAddressPicker();
        loadAddressFromFile();
    }

    /**
     * Copies the loaded bean into the form and into the state fields that submission reads, so a
     * reloaded application can be resubmitted unchanged. It expects all five nested parts (pg,
     * service, idCard, certificate, bank) to be present in information.
     */
    private void fillForm() {

        InformationBean.PgBean pg = information.getPg();
        // The photo area switches to its filled state only when a stored path exists; otherwise
        // imagePath keeps its previous value.
        if (!TextUtils.isEmpty(pg.getPgImg())) {
            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + pg.getPgImg(),
                    infoIvImg, R.mipmap.icon_default_loading);
            infoIvImg.setVisibility(View.VISIBLE);
            ((View) infoImgDel.getParent()).setVisibility(View.VISIBLE);
            infoIvAdd.setVisibility(View.INVISIBLE);
            infoTvAddTip.setVisibility(View.INVISIBLE);
            imagePath = pg.getPgImg();
        }
        infoEtName.setText(pg.getName());
        infoTvType.setText(pg.getSiteType());
        infoTvSpace.setText(pg.getSpaceType());
        infoTvStadiumType.setText(pg.getCourtType());
        // The visible region is the three parts joined with no separator: province "A", city "B"
        // and area "C" show as "ABC".
        infoTvCity.setText(pg.getProvince() + pg.getCity() + pg.getArea());
        province = pg.getProvince();
        city = pg.getCity();
        district = pg.getArea();
        infoEtAddress.setText(pg.getAddress());
        infoEtPhone.setText(pg.getPhone());
        infoEtPrice.setText(pg.getPrice());
        infoEtPriceMin.setText(pg.getMoney());
        // Hours are stored as bare numbers, so open "8" and end "22" display as "8:00-22:00".
        // startTime and endTime keep "8" and "22", which buildSubmitJson sends unchanged because
        // they contain no ":00". The text is set when either value is present.
        if (!TextUtils.isEmpty(pg.getOpenTime()) || !TextUtils.isEmpty(pg.getEndTime())) {
            infoTvTime.setText(pg.getOpenTime() + ":00-" + pg.getEndTime() + ":00");
            startTime = pg.getOpenTime();
            endTime = pg.getEndTime();
        }
        infoEtDes.setText(pg.getDescribe());


        InformationBean.ServiceBean service = information.getService();
        // The getter order must match the tag order in initViews, since index i here is also the
        // grid position recoloured below.
        serviceFlags = new String[]{service.getWifi(), service.getEquipment(), service.getLockerRoom(),
                service.getLocker(), service.getShower(), service.getVipRoom(), service.getEquipmentShop(),
                service.getFood(), service.getParkingLot()};
        for (int i = 0; i < (serviceFlags.length); i++) {
            if ("1".equals(serviceFlags[i])) {
                // Highlights the tag at grid position i, so the grid must already have created its
                // child views by the time the response arrives.
                TextView item = (TextView) infoGridview.getChildAt(i);
                item.setTextColor(Color.parseColor("#ff6808"));
                item.setBackground(getResources().getDrawable(R.drawable.shape_tag_orange));
            } else {
                // Any value other than "1", including null, is normalized to "0", so later checks
                // and the JSON see only "0" or "1".
                serviceFlags[i] = "0";
            }

        }

        InformationBean.CardBean idCard = information.getIdCard();
        idFront = idCard.getIdFront();
        idReverse = idCard.getIdReverse();
        idHand = idCard.getIdHand();
        idNumber = idCard.getIdNum();

        InformationBean.CertificateBean certificate = information.getCertificate();
        licenceUrl = certificate.getYyzz();
        hireUrl = certificate.getCgzlxy();
        businessUrl = certificate.getCgwtyyxy();
        accountUrl = certificate.getKhxkz();
        organUrl = certificate.getZzjgdmz();

        InformationBean.BankBean bank = information.getBank();
        bankAccountName = bank.getBankUserName();
        bankCardNum = bank.getBankNum();
        bankName = bank.getBankName();
        // The card row shows the bare card number, or "未绑定" (not bound) when none is stored.
        if (TextUtils.isEmpty(bank.getBankNum())) {
            infoTvCard.setText("未绑定");
        } else {
            infoTvCard.setText(bank.getBankNum());
        }

    }


    /**
     * Builds the bottom popup once. Its album row and divider are hidden, leaving the row bound to
     * tv_pic_dialog_camera and the cancel row. Despite that resource id, the remaining row opens
     * the gallery through openGallery after checking storage permission.
     */
    private void initPermissionPopup() {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_select_pic, null);
        popupWindow = new PopupWindow(popupView);

        TextView album_tv = (TextView) popupView.findViewById(R.id.tv_pic_dialog_photo);
        View line = popupView.findViewById(R.id.tv_pic_dialog_line);
        TextView photo_tv = (TextView) popupView.findViewById(R.id.tv_pic_dialog_camera);
        TextView cancel_tv = (TextView) popupView.findViewById(R.id.tv_pic_dialog_cancel);
        album_tv.setVisibility(View.GONE);
        line.setVisibility(View.GONE);


        photo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission there are two outcomes. If the system says a
                // rationale should be shown, a toast appears and the user is sent to this app's
                // settings page. Otherwise a request with code 12 is made, and its result opens
                // the gallery in onRequestPermissionsResult.
                int permissionStatus = ContextCompat.checkSelfPermission(StadiumInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(StadiumInformationActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(StadiumInformationActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + BuildConfig.APPLICATION_ID);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(StadiumInformationActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
                    }
                } else {
                    openGallery();
                }
                // The popup is dismissed on every path, which also restores full window brightness
                // through the dismiss listener.
                popupWindow.dismiss();
            }
        });


        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setFocusable(true);                                       //激活点击
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);            //设置宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);           //设置高度
        popupWindow.setBackgroundDrawable(new BitmapDrawable());         //设置弹出窗体的背景
        popupWindow.setOutsideTouchable(true);
        // Pairs with the 0.7 dim applied when the popup opens in onViewClicked, so every way of
        // closing the popup undims the window.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        popupWindow.setAnimationStyle(R.style.take_photo_anim);            //设置弹出窗体动画效果
    }

    /**
     * Sets the header texts "场馆认证" (venue certification) and "查看审核" (view review), sizes the photo
     * area to about eight fifteenths of the screen height, and fills the service grid. Integer
     * division happens first: a 1920-pixel screen gives 1920 / 15 = 128, times 8 = 1024 pixels.
     */
    private void initViews() {
        headTvTitle.setText("场馆认证");
        headTvRight.setText("查看审核");
        headTvRight.setVisibility(View.VISIBLE);
        //设置图片框高度
        infoLayoutImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 15 * 8));

        // Label order defines each tag's index in serviceFlags and must stay aligned with fillForm
        // and buildSubmitJson.
        List<String> list = new ArrayList<>();
        list.add("WIFI");
        list.add("器材");
        list.add("更衣室");
        list.add("储存柜");
        list.add("淋浴");
        list.add("贵宾室");
        list.add("装备室");
        list.add("食品");
        list.add("停车场");
        TextTagAdapter adapter = new TextTagAdapter(StadiumInformationActivity.this, list);
        infoGridview.setAdapter(adapter);
        infoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap flips the tag's flag and swaps between the orange selected style and the
                // grey unselected style. The child is looked up by position, so the flag index and
                // the view index are the same number.
                TextView item = (TextView) parent.getChildAt(position);
                if ("1".equals(serviceFlags[position])) {
                    serviceFlags[position] = "0";
                    item.setTextColor(Color.parseColor("#999999"));
                    item.setBackground(getResources().getDrawable(R.drawable.shape_tag_gray_trans));
                } else {
                    serviceFlags[position] = "1";
                    item.setTextColor(Color.parseColor("#ff6808"));
                    item.setBackground(getResources().getDrawable(R.drawable.shape_tag_orange));
                }
            }
        });
    }

    /**
     * 初始化地址选择控件
     */
    private void initAddressPicker() {
        // Registering this activity as the listener routes every picker selection to
        // onAddressChanged.
        addressPicker = new AddressPicker(this);
        addressPicker.setOnAddressChangeListener(this);
    }

    /**
     * 加载本地地址数据
     */
    private void loadAddressFromFile() {
        // Parses the bundled assets file address.txt with Gson. Each nesting level is checked for
        // null, so a missing part leaves the picker without data instead of failing.
        String args = CommonUtils.readAssetFile(this, "address.txt");
        Gson gson = new Gson();
        AddressModel model = gson.fromJson(args, AddressModel.class);
        if (model != null) {
            AddressDtailsEntity address = model.getResult();
            if (address == null) return;
            Data data = address.ProvinceItems;
            if (data != null) {
                List<ProvinceEntity> provinces = data.Province;
                if (provinces != null) {
                    // The preset province, city and area come from the same file, not from the
                    // user's saved application.
                    addressPicker.setProvinces(provinces);
                    //默认选中省，市， 县
                    addressPicker.setSelectedAddress(address.Province, address.City, address.Area);

                }
            }
        }
    }

    /**
     * Builds the nested bean from the state fields and serializes it into jsonPayload for
     * submitAudit. It runs for both save and submit, so a draft may carry empty strings in any
     * field.
     */
    private void buildSubmitJson() {
        InformationBean bean = new InformationBean();

        // The parts are inner classes of InformationBean, hence the bean.new form.
        InformationBean.PgBean pg = bean.new PgBean();
        pg.setPgImg(imagePath);
        pg.setName(stadiumName);
        pg.setSiteType(siteType);
        pg.setSpaceType(spaceType);
        pg.setCourtType(courtType);
        pg.setCity(city);
        pg.setProvince(province);
        pg.setArea(district);
        pg.setAddress(address);
        pg.setPhone(phone);
        pg.setPrice(price);
        pg.setMoney(minPrice);
        // Removes every ":00" from the hour strings: a value such as "09:00" becomes "09", while a
        // loaded "9" stays "9".
        pg.setOpenTime(startTime.replace(":00", ""));
        pg.setEndTime(endTime.replace(":00", ""));
        pg.setDescribe(description);
        bean.setPg(pg);

        InformationBean.ServiceBean service = bean.new ServiceBean();
        // The index order here must match the nine labels in initViews.
        service.setWifi(serviceFlags[0]);
        service.setEquipment(serviceFlags[1]);
        service.setLockerRoom(serviceFlags[2]);
        service.setLocker(serviceFlags[3]);
        service.setShower(serviceFlags[4]);
        service.setVipRoom(serviceFlags[5]);
        service.setEquipmentShop(serviceFlags[6]);
        service.setFood(serviceFlags[7]);
        service.setParkingLot(serviceFlags[8]);
        bean.setService(service);


        InformationBean.CardBean card = bean.new CardBean();
        card.setIdFront(idFront);
        card.setIdReverse(idReverse);
        card.setIdHand(idHand);
        card.setIdNum(idNumber);
        bean.setIdCard(card);

        InformationBean.CertificateBean certificate = bean.new CertificateBean();
        certificate.setYyzz(licenceUrl);
        certificate.setCgzlxy(hireUrl);
        certificate.setCgwtyyxy(businessUrl);
        certificate.setKhxkz(accountUrl);
        certificate.setZzjgdmz(organUrl);
        bean.setCertificate(certificate);

        InformationBean.BankBean bank = bean.new BankBean();
        bank.setBankUserName(bankAccountName);
        bank.setBankNum(bankCardNum);
        bank.setBankName(bankName);
        bean.setBank(bank);

        jsonPayload = new Gson().toJson(bean);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. ButterKnife must bind before any view is touched, screenHeight must
        // be read before initViews uses it, and preferences must be set before loadAuditData reads
        // the user id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadium_information);
        preferences = MyApplication.getInstance().preferences;
        context = this;
        ButterKnife.bind(this);
        screenHeight = CommonUtils.getScreenHeight(this);
        // An empty bean, so information is never null before the server answers.
        information = new InformationBean();
        initViews();
        initPermissionPopup();
        initAddressData();
        // When offline, the form stays empty and editable, and no later load is attempted.
        if (CommonUtils.isNetworkAvailable(StadiumInformationActivity.this)) {
            loadAuditData();
        } else {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * One click handler for all the listed views, dispatched on the view id.
     */
    @OnClick({R.id.head_iv_back, R.id.head_tv_right, R.id.info_iv_img, R.id.info_iv_add, R.id.info_img_del,
            R.id.info_layout_img, R.id.info_tv_type, R.id.info_tv_space, R.id.info_tv_stadium_type, R.id.info_tv_city,
            R.id.info_tv_time, R.id.info_rl_identification, R.id.info_rl_qualification, R.id.info_iv_arrow,
            R.id.info_tv_card, R.id.info_tv_agreement, R.id.info_tv_commit, R.id.info_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_iv_back:
                // An editable form asks before leaving, while a locked one closes directly;
                // onKeyDown applies the same rule to the system back key.
                if (!stopOperate) {
                    showCancelDialog();
                } else {
                    finish();
                }
                break;
            case R.id.head_tv_right:
                Intent intent = new Intent(StadiumInformationActivity.this, VerifyDetailActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            // Submitting collects, validates, serializes and sends, in that order; nothing is sent
            // if validation fails.
            case R.id.info_tv_commit:
                submitType = "1";
                collectInput();
                if (validateInput()) {
                    buildSubmitJson();
                    submitAudit();
                }
                break;
            // Saving skips validation, so an incomplete draft can be stored.
            case R.id.info_tv_save:
                submitType = "0";
                collectInput();
                buildSubmitJson();
                submitAudit();
                break;
            // The add button toggles the photo popup and dims the window to 0.7 while the popup is
            // open.
            case R.id.info_iv_add:
                //打开添加场馆图片弹窗
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAtLocation(infoLayoutImg, Gravity.BOTTOM, 0, 0);
                    setWindowAlpha(0.7f);
                }
                break;
            case R.id.info_img_del:
                // Returns the photo area to its empty state and clears imagePath, so validateInput
                // will again demand a photo.
                infoIvAdd.setVisibility(View.VISIBLE);
                infoTvAddTip.setVisibility(View.VISIBLE);
                infoIvImg.setImageBitmap(null);
                infoIvImg.setImageDrawable(null);
                infoIvImg.setVisibility(View.INVISIBLE);
                ((View) infoImgDel.getParent()).setVisibility(View.INVISIBLE);
                imagePath = "";
                break;
            // Each of the three type dialogs is anchored to the bottom with the shared slide
            // animation and writes its choice straight into its TextView; collectInput later reads
            // the choice from there.
            case R.id.info_tv_type:
                //打开弹窗  选择场地类型
                com.misatia.uomanage.view.SurfaceTypeDialog surfaceTypeDialog = new SurfaceTypeDialog(context);
                Window selectTypeWindow = surfaceTypeDialog.getWindow();
                selectTypeWindow.setGravity(Gravity.BOTTOM);
                selectTypeWindow.setWindowAnimations(R.style.take_photo_anim);
                surfaceTypeDialog.show();
                surfaceTypeDialog.setAddresskListener(new com.misatia.uomanage.view.SurfaceTypeDialog.SelectionListener() {
                    @Override
                    public void onSelected(String type) {
                        infoTvType.setText(type);
                    }
                });

                break;
            case R.id.info_tv_space:
                //打开弹窗  选择空间类型
                com.misatia.uomanage.view.OutdoorIndoorDialog outdoorIndoorDialog = new OutdoorIndoorDialog(context);
                Window spaceWindow = outdoorIndoorDialog.getWindow();
                spaceWindow.setGravity(Gravity.BOTTOM);
                spaceWindow.setWindowAnimations(R.style.take_photo_anim);
                outdoorIndoorDialog.show();
                outdoorIndoorDialog.setAddresskListener(new com.misatia.uomanage.view.OutdoorIndoorDialog.SelectionListener() {
                    @Override
                    public void onSelected(String type) {
                        infoTvSpace.setText(type);
                    }
                });

                break;
            case R.id.info_tv_stadium_type:
                //打开弹窗  选择普通球场类型
                com.misatia.uomanage.view.NormalSmartDialog normalSmartDialog = new NormalSmartDialog(context);
                Window normalWindow = normalSmartDialog.getWindow();
                normalWindow.setGravity(Gravity.BOTTOM);
                normalWindow.setWindowAnimations(R.style.take_photo_anim);
                normalSmartDialog.show();
                normalSmartDialog.setAddresskListener(new com.misatia.uomanage.view.NormalSmartDialog.SelectionListener() {
                    @Override
                    public void onSelected(String type) {
                        infoTvStadiumType.setText(type);
                    }
                });

                break;
            // The picker reports back through onAddressChanged.
            case R.id.info_tv_city:
                addressPicker.show(view);
                break;
            // Keeps the dialog's start and end strings as given and displays them joined by "-";
            // buildSubmitJson later strips ":00" from them.
            case R.id.info_tv_time:
                HourRangeDialog hourRangeDialog = new HourRangeDialog(this,
                        new HourRangeDialog.RangeSelectionListener() {
                            @Override
                            public void onConfirm(String start, String end) {
                                startTime = start;
                                endTime = end;
                                infoTvTime.setText(start + "-" + end);
                            }
                        });

                Window window = hourRangeDialog.getWindow();
                window.setWindowAnimations(R.style.take_photo_anim);  //添加动画
                window.setBackgroundDrawableResource(R.color.white);
                window.setGravity(Gravity.BOTTOM);
                hourRangeDialog.showDialog();
                break;
            // The identity, qualification and card screens receive the current values and the lock
            // flag. They return updated values to onActivityResult under request codes 4, 3 and 5
            // respectively.
            case R.id.info_rl_identification:
                intent = new Intent(StadiumInformationActivity.this, IdentificationActivity.class);
                intent.putExtra("idPositiveUrl", idFront);
                intent.putExtra("idReverseUrl", idReverse);
                intent.putExtra("idHandUrl", idHand);
                intent.putExtra("idNumber", idNumber);
                intent.putExtra("isStopOperate", stopOperate);
                startActivityForResult(intent, 4);
                break;
            case R.id.info_rl_qualification:
                intent = new Intent(StadiumInformationActivity.this, QualificationActivity.class);
                intent.putExtra("licenceUrl", licenceUrl);
                intent.putExtra("hireUrl", hireUrl);
                // This key is "business", and onActivityResult reads the same key back.
                intent.putExtra("business", businessUrl);
                intent.putExtra("accountUrl", accountUrl);
                intent.putExtra("organUrl", organUrl);
                intent.putExtra("isStopOperate", stopOperate);
                startActivityForResult(intent, 3);
                break;
            case R.id.info_iv_arrow:
            case R.id.info_tv_card:
                intent = new Intent(StadiumInformationActivity.this, CardActivity.class);
                intent.putExtra("name", bankAccountName);
                intent.putExtra("card", bankCardNum);
                intent.putExtra("bank", bankName);
                intent.putExtra("isStopOperate", stopOperate);
                startActivityForResult(intent, 5);
                break;
            // Opens the web page screen with the tag "agreement".
            case R.id.info_tv_agreement:
                intent = new Intent(StadiumInformationActivity.this, MyWebViewActivity.class);
                intent.putExtra("tag", "agreement");
                startActivity(intent);
                break;
        }
    }

    /**
     * Dims or restores the whole activity window by changing its alpha: 0.7 while the photo popup
     * is open, 1.0 once it closes.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Picker callback: stores the three parts for the JSON and shows them joined as the region
     * text that collectInput copies.
     */
    @Override
    public void onAddressChanged(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
        infoTvCity.setText(province + city + district);
    }

    /**
     * On a finger-down outside the focused input field, the soft keyboard is hidden before normal
     * dispatch. Other actions follow the same steps as the default Activity dispatch: the window
     * gets the event first, and onTouchEvent runs only when nothing in the window consumed it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isEditTextTouched(v, ev)) {
                //获取InputMethodManager，隐藏软键盘
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            //必不可少，否则所有的组件都不会有TouchEvent了
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Handles results from the gallery (2), qualification (3), identity (4) and card (5) screens.
     * A result code of 0, which is Activity.RESULT_CANCELED, returns early, so a cancelled screen
     * leaves the state untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        Uri originalUri;
        // This local shadows the field of the same name. The picked file path is only used to
        // decode the bitmap, and the field changes only when the upload succeeds.
        String imagePath;
        Bitmap bitmap;
        if (resultCode == 0)
            return;
        switch (requestCode) {
            case 2:
                originalUri = data.getData();
                // When no URI comes back, the fallback is a bitmap in the "data" extra. A missing
                // extras bundle shows "获取图片失败" (failed to get image), and a missing bitmap ends
                // silently.
                if (originalUri == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        Toast.makeText(context, "获取图片失败", Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                    bitmap = (Bitmap) bundle.get("data"); // 获取返回的数据，并转换为Bitmap图片格式
                    if (bitmap == null) {
                        return;
                    } else {
                        uploadImage(bitmap);
                    }

                } else {
                    // The URI is resolved to a file path and decoded, scaled, by ImageUtils; a
                    // null bitmap ends without a message.
                    imagePath = getPathFromUri(originalUri);
                    bitmap = ImageUtils.decodeScaledBitmap(imagePath, this);
                    if (bitmap == null) {
                        return;
                    } else {
                        uploadImage(bitmap);
                    }

                }
                break;
            case 3:
                // Each child screen returns its values under the same keys this activity sent, so
                // a key renamed on one side must be renamed on the other.
                Bundle bundle = data.getExtras();
                licenceUrl = bundle.getString("licenceUrl");
                hireUrl = bundle.getString("hireUrl");
                businessUrl = bundle.getString("business");
                accountUrl = bundle.getString("accountUrl");
                organUrl = bundle.getString("organUrl");
                break;
            case 4:
                bundle = data.getExtras();
                idFront = bundle.getString("idPositiveUrl");
                idReverse = bundle.getString("idReverseUrl");
                idHand = bundle.getString("idHandUrl");
                idNumber = bundle.getString("idNumber");
                break;
            case 5:
                bundle = data.getExtras();
                bankAccountName = bundle.getString("name");
                bankCardNum = bundle.getString("card");
                bankName = bundle.getString("bank");
                // Unlike cases 3 and 4, the bank result also updates visible text: the card row
                // shows the new number.
                infoTvCard.setText(bankCardNum);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule as the header back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!stopOperate) {
                showCancelDialog();
            } else {
                finish();
            }
            // Returns true, so the back key is consumed here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 12 is the storage permission asked for from the photo popup. An empty
        // result array, which Android delivers when the request is interrupted, counts as denied
        // and shows the "no permission, cannot use the album" toast.
        switch (requestCode) {
            case 12://请求存储权限
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "亲，没有权限许可，不能使用相册哦", Toast.LENGTH_LONG).show();
                } else {
                    openGallery();
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 根据uri获取图片路径
     *
     * @param pictureUri uri
     * @return path 图片路径
     */
    public String getPathFromUri(Uri pictureUri) {
        // Resolves an image URI to a file path. For "file" URIs, the decoded path is looked up in
        // MediaStore by its DATA column; the loop keeps the last matching row, and with no match
        // the decoded path itself is returned. For "content" URIs, the DATA column is read from
        // the provider, giving null when the column or row is missing. Any other scheme yields
        // null.
        String scheme = pictureUri.getScheme();
        String path = null;
        if ("file".equals(scheme)) {
            path = pictureUri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?").append(")");
                // The selection "(_data=?)" passes the path as a selection argument rather than
                // inlining it into the query text.
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    // 获取图片路径
                    path = cur.getString(cur
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA));

                }
                cur.close();
                // The matching row id only feeds a printed content URI; it does not change the
                // returned path.
                if (index != 0) {
                    Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + uri_temp);
                }

            }
            if (path != null) {
                return path;
            }
        } else if ("content".equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(pictureUri, proj,
                    null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A negative column index means the provider does not expose DATA, and path then
                // stays null.
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(columnIndex);
                }
                cursor.close();
            }
            return path;
        }
        return null;
    }

    /**
     * Returns true only when the view is an input field and the touch lies outside its rectangle
     * in window coordinates; that is the case in which dispatchTouchEvent hides the keyboard.
     * Bounds are exclusive, so a touch exactly on an edge counts as outside.
     */
    public boolean isEditTextTouched(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] edittextCoords = {0, 0};
            view.getLocationInWindow(edittextCoords);
            int left = edittextCoords[0];
            int top = edittextCoords[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // 点击位置在输入框上时返回false，否则返回true
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            }
            return true;
        }
        return false;
    }
}
