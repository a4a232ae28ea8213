/*
 * Collects and submits an event-operator certification form: name, region, street address with
 * coordinates, phone, three ID image references and bank-card details. initViews fills name and
 * phone from preferences, builds the region picker from an asset file, then fetches any earlier
 * submission and loads it into the fields. When the "update" extra is 2, the submit controls are
 * hidden and the page is locked once that fetch succeeds. The region picker, map screen (request
 * 23), ID screen (4) and card screen (5) write into shared String fields. Submit then runs
 * initData, isTrue, initJsonObject and submitCurrentInformation in that order, and isStopOperate
 * decides whether back asks for confirmation.
 */
package com.misatia.uomanage.verify;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.AddressDtailsEntity;
import com.misatia.uomanage.bean.AddressModel;
import com.misatia.uomanage.bean.Data;
import com.misatia.uomanage.bean.InformationBean;
import com.misatia.uomanage.dialog.AreaPickerDialog;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.tierIiv.MyMapActivity;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赛事运营认证
 */

public class EventCertificationActivity extends BaseActivity {

    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.event_id_tip)
    TextView eventIdTip;
    @BindView(R.id.event_card_line)
    View eventCardLine;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;

    @BindView(R.id.event_name_tv)
    EditText eventNameTv;
    @BindView(R.id.event_eara_tv)
    TextView eventEaraTv;
    @BindView(R.id.event_address_tv)
    TextView eventAddressTv;
    @BindView(R.id.event_phone_tv)
    EditText eventPhoneTv;
    @BindView(R.id.event_id_tv)
    TextView eventIdTv;
    @BindView(R.id.event_card_tv)
    TextView eventCardTv;
    @BindView(R.id.event_card_rl)
    RelativeLayout eventCardRl;

    @BindView(R.id.event_tv_agreement)
    TextView eventTvAgreement;
    @BindView(R.id.event_agreement_line)
    View eventAgreementLine;
    @BindView(R.id.event_agreement_ll)
    LinearLayout eventAgreementLl;

    @BindView(R.id.submit_tv)
    TextView submitTv;

    @BindView(R.id.tip_ll)
    LinearLayout tipLl;

    @BindView(R.id.event_id_rl)
    RelativeLayout eventIdRl;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Snapshots of the text fields, taken by initData just before validation; area is only checked
     * for emptiness and is never put in the request body.
     */
    private String name = "";
    private String area = "";
    private String address = "";
    private String phone = "";

    /**
     * Region parts set by the picker callback or by the fetched record; district is sent as the
     * PgBean area.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Boxed values that stay null until the map result or the fetched record supplies them, and
     * are passed to PgBean unchanged.
     */
    private Double lat;//纬度
    private Double lng;//经度

    /**
     * Image references from the ID screen (request 4) or the fetched record; all three must be
     * non-empty both for isTrue and for the "已填写" label.
     */
    private String idFront = "";
    private String idReverse = "";
    private String idHand = "";
    /**
     * Bank details from the card screen (request 5) or the fetched record; isTrue requires all
     * three to be non-empty.
     */
    private String bankUserName = "";
    private String bankNum = "";
    private String bankName = "";

    /**
     * Request body built by initJsonObject and posted as the "jsonObject" parameter; it is rebuilt
     * on every submit that passes validation.
     */
    private String jsonObject = "";
    private AreaPickerDialog addressPicker;
    private Context context;
    private SharedPreferences prefs;
    /**
     * Replaced by the server's "data" object on a successful fetch; setEventDetail reads its pg,
     * idCard and bank parts.
     */
    private InformationBean information;
    /**
     * Read from the "update" extra; the value 2 hides the submit controls and makes
     * requestAuditDetailInformation lock the page.
     */
    private int updateType = 0;
    /**
     * Set only by cancleCommit; once true, back closes without the confirm dialog, and the ID and
     * card screens receive it as an extra.
     */
    private boolean isStopOperate = false;
    /**
     * Checked only by the region click, so it gates the picker and nothing else.
     */
    private boolean isRead = false;//赛事运营认证完成后，再次进入此页是否为只读，默认false，可编辑


    /**
     * 读取省市区
     */
    private void jsonAddress() {
        // The asset text is parsed by Gson into AddressModel; if parsing yields null, or the
        // result or its province list is missing, the method returns without creating
        // addressPicker.
        String address = CommonUtils.readAssetFile(this, "address.txt");
        AddressModel beans = new Gson().fromJson(address, AddressModel.class);
        if (beans != null) {
            AddressDtailsEntity addressDetailsEntity=beans.getResult();
            if(addressDetailsEntity ==null)
                return;
            Data data =addressDetailsEntity.ProvinceItems;
            if(data != null && data.Province!=null) {

                // The picker gets the province list plus the entity's province, city and area
                // data. Its listener stores the choice and shows "province  city  district" with
                // two spaces, and initData later reads that text as area.
                addressPicker = new AreaPickerDialog(context, addressDetailsEntity.ProvinceItems.Province,
                        addressDetailsEntity.Province, addressDetailsEntity.City,
                        addressDetailsEntity.Area, new AreaPickerDialog.AreaPickerListener() {
                    @Override
                    public void onRegionSelected(String province, String city, String district) {
                        EventCertificationActivity.this.province = province;
                        EventCertificationActivity.this.city = city;
                        EventCertificationActivity.this.district = district;
                        eventEaraTv.setText(EventCertificationActivity.this.province + "  " + EventCertificationActivity.this.city + "  " + EventCertificationActivity.this.district);
                        addressPicker.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        addressPicker.dismiss();
                    }
                });
            }
        }
    }

    private void isNetWorkEnableAndUpLoad() {
        // Without a network the earlier submission is not fetched, so the fields keep only the
        // preference prefill.
        if (CommonUtils.isNetworkAvailable(this)) {
            requestAuditDetailInformation();
        } else {
            Toast.makeText(context, "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    private void initJsonObject() {
        // This local shadows the information field, so the body is built fresh from the current
        // field values rather than from the fetched record. The nested beans are inner classes and
        // need an owning instance, hence information.new.
        InformationBean information = new InformationBean();

        InformationBean.PgBean pgBean = information.new PgBean();
        pgBean.setName(name);
        pgBean.setCity(city);
        pgBean.setProvince(province);
        pgBean.setArea(district);
        pgBean.setLat(lat);
        pgBean.setLng(lng);
        pgBean.setAddress(address);
        pgBean.setPhone(phone);

        information.setPg(pgBean);

        InformationBean.CardBean card = information.new CardBean();

        card.setIdFront(idFront);
        card.setIdReverse(idReverse);
        card.setIdHand(idHand);

        information.setIdCard(card);
        InformationBean.BankBean bank = information.new BankBean();
        bank.setBankUserName(bankUserName);
        bank.setBankNum(bankNum);
        bank.setBankName(bankName);

        information.setBank(bank);
        jsonObject = new Gson().toJson(information);

    }

    private void initData() {
        // The "" + prefix and trim yield a trimmed String, so a field holding only spaces becomes
        // "" and fails the emptiness checks in isTrue.
        name = "" + eventNameTv.getText().toString().trim();
        area = "" + eventEaraTv.getText().toString().trim();
        address = "" + eventAddressTv.getText().toString().trim();
        phone = "" + eventPhoneTv.getText().toString().trim();
    }

    private void setEventDetail() {
        InformationBean.PgBean pgBean = information.getPg();
        // Name and phone are copied and locked only when the record has a value; otherwise the
        // preference prefill from initViews stays as it was.
        if(!TextUtils.isEmpty(pgBean.getName())) {
            eventNameTv.setText(pgBean.getName());
            eventNameTv.setEnabled(false);//不可编辑
        }
        eventEaraTv.setText(pgBean.getProvince() + "  " + pgBean.getCity() + "  " + pgBean.getArea());
        // The parts are stored as well as displayed, so a resubmit without a new picker choice
        // sends the fetched region.
        province = pgBean.getProvince();
        city = pgBean.getCity();
        district = pgBean.getArea();

        lat = pgBean.getLat();
        lng = pgBean.getLng();

        eventAddressTv.setText(pgBean.getAddress());
        if(!TextUtils.isEmpty(pgBean.getPhone())) {
            eventPhoneTv.setText(pgBean.getPhone());
            eventPhoneTv.setEnabled(false);//不可编辑
        }

        InformationBean.CardBean cardBean = information.getIdCard();

        idFront = cardBean.getIdFront();
        idReverse = cardBean.getIdReverse();
        idHand = cardBean.getIdHand();

        // Same labelling rule as the request-4 result: any of the three references empty shows
        // "未认证".
        if (TextUtils.isEmpty(idFront) || TextUtils.isEmpty(idReverse) || TextUtils.isEmpty(idHand)) {
            eventIdTv.setText("未认证");
        } else {
            eventIdTv.setText("已填写");
        }

        InformationBean.BankBean bankBean = information.getBank();

        bankUserName = bankBean.getBankUserName();
        bankNum = bankBean.getBankNum();
        bankName = bankBean.getBankName();

        // The label shows the raw card number when one exists, otherwise "未绑定".
        if (TextUtils.isEmpty(bankBean.getBankNum())) {
            eventCardTv.setText("未绑定");
        } else {
            eventCardTv.setText(bankBean.getBankNum());
        }
    }

    private void cancleCommit() {
        // Puts the page in read-only mode: back skips confirmation, the region picker is gated
        // off, and the text inputs are disabled. The ID and card rows stay clickable but pass
        // isStopOperate to their screens.
        isStopOperate = true;
        eventNameTv.setEnabled(false);
        isRead = true;
        // Removing the compound drawables hides the dropdown arrow; the click itself is blocked
        // through isRead.
        eventEaraTv.setCompoundDrawables(null,null,null,null);//取消地区下拉框，不可点击
        eventAddressTv.setEnabled(false);
        eventPhoneTv.setEnabled(false);
        eventCardLine.setVisibility(View.VISIBLE);
    }

    private void submitCurrentInformation() {
        // Posts the body built by initJsonObject, so initJsonObject must run first or the previous
        // body is sent.
        PostRequest httpRequest = EasyHttp.post("partner/user/submitEvAudit.do");
        httpRequest.params("jsonObject", jsonObject);
        httpRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty response is ignored silently, while a body that is not JSON falls
                // through to the "请求失败" toast because jsonObject stays null.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }                if (jsonObject == null) {
                    CommonUtils.showToast(context, "请求失败");
                    return;
                }
                // Status "0" opens the result screen and passes on fromActivity from the launching
                // intent; this activity stays open. Any other status shows the server's msg.
                if (jsonObject.optString("status").equals("0")) {
                    Intent intent = new Intent(context, VerifyResultsActivity.class);
                    intent.putExtra("status", "0");
                    intent.putExtra("fromActivity", fromActivity);
                    startActivity(intent);
                } else {
                    CommonUtils.showToast(context, "" + jsonObject.optString("msg"));
                }
            }

        });
    }

    private ConfirmDialog2 cancelDialog;
    private void popwindowCancel() {
        // The confirm button finishes the activity, and the cancel button only closes the dialog.
        cancelDialog = new ConfirmDialog2(this, "是否取消审核？",
                "取消", "确认", new ConfirmDialog2.ConfirmListener() {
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

    @OnClick({R.id.iv_back, R.id.event_eara_tv, R.id.event_id_rl, R.id.event_card_rl, R.id.event_tv_agreement,
            R.id.submit_tv, R.id.event_address_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back-arrow handling mirrors onKeyDown: confirm while editable, close directly once
            // the page is locked.
            case R.id.iv_back: {
                CommonUtils.temporarilyDisableClick(view);
                if (!isStopOperate) {
                    popwindowCancel();
                } else {
                    EventCertificationActivity.this.finish();

                }
            }
            break;
            case R.id.event_eara_tv: {
                //省市区
                if (!isRead)
                    addressPicker.show();
            }
            break;
            case R.id.event_address_tv: {
                //位置查询
                CommonUtils.temporarilyDisableClick(view);
                // Three paths: when the permission is missing and the system reports an earlier
                // denial, the app settings page opens. When it is missing otherwise, it is
                // requested with code 0, which onRequestPermissionsResult handles. When it is
                // granted, the map opens with request 23.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        //定位权限已被拒绝，引导到应用设置页
                        Toast.makeText(context, "您已禁止【定位】权限，请在--设置--权限--中重新开启【定位】权限。", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The settings URI is built from a literal package name, not from
                        // getPackageName().
                        intent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                    }
                } else {
                    Intent intent = new Intent(this, MyMapActivity.class);
                    intent.putExtra("title", "详细地址");
                    startActivityForResult(intent, 23);
                }
            }
            break;
            case R.id.event_id_rl: {
                //身份证
                CommonUtils.temporarilyDisableClick(view);
                // The current references are passed along so the ID screen can show what is
                // already set, and its result returns under request 4.
                Intent intent = new Intent(context, IdentificationActivity.class);
                intent.putExtra("idPositiveUrl", idFront);
                intent.putExtra("idReverseUrl", idReverse);
                intent.putExtra("idHandUrl", idHand);
                intent.putExtra("isStopOperate", isStopOperate);
                startActivityForResult(intent, 4);
            }
            break;
            case R.id.event_card_rl: {
                //银行卡信息
                CommonUtils.temporarilyDisableClick(view);
                // The current bank values are sent to the card screen, and its result returns
                // under request 5.
                Intent intent = new Intent(context, CardActivity.class);
                intent.putExtra("name", bankUserName);
                intent.putExtra("card", bankNum);
                intent.putExtra("bank", bankName);
                intent.putExtra("isStopOperate", isStopOperate);
                startActivityForResult(intent, 5);

            }
            break;
            case R.id.event_tv_agreement: {
                //服务信息协议
                CommonUtils.temporarilyDisableClick(view);
                Intent intent = new Intent(context, MyWebViewActivity.class);
                intent.putExtra("tag", "type1");
                startActivity(intent);

            }
            break;
            case R.id.submit_tv: {
                //提交
                CommonUtils.temporarilyDisableClick(view);
                // initData must run before isTrue because isTrue reads the snapshot fields; the
                // request is built and sent only when every check passes.
                initData();
                if (isTrue()) {
                    initJsonObject();
                    submitCurrentInformation();
                }
            }
            break;
            default:
                break;
        }
    }

    private boolean isTrue() {
        // Checks run in a fixed order, and the first failure shows its toast and returns false, so
        // only one problem is reported per tap. Area gets no requestFocus because it is a picker
        // TextView.
        if(TextUtils.isEmpty(name)){
            eventNameTv.requestFocus();
            Toast.makeText(context,"请输入名称",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(area)){
            Toast.makeText(context,"请选择地区",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(address)){
            eventAddressTv.requestFocus();
            Toast.makeText(context,"请输入具体地址",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(phone)){
            eventPhoneTv.requestFocus();
            Toast.makeText(context,"请输入联系电话",Toast.LENGTH_SHORT).show();
            return false;
        }else {
            // Length limit is 11 to 15 inclusive: 10 characters are rejected, 11 and 15 pass, 16
            // are rejected. The content itself is not checked.
            if(phone.length() > 15 || phone.length() < 11){
                eventPhoneTv.requestFocus();
                Toast.makeText(context,"请输入正确联系电话",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if(TextUtils.isEmpty(idFront) || TextUtils.isEmpty(idReverse) || TextUtils.isEmpty(idHand)){
            Toast.makeText(context,"请进行身份认证",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(bankUserName) || TextUtils.isEmpty(bankNum) || TextUtils.isEmpty(bankName)){
            Toast.makeText(context,"请进行银行卡绑定",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void requestAuditDetailInformation() {
        // Sends type "2" to fetch the stored record; the response is handled in the same order as
        // in submitCurrentInformation.
        PostRequest httpRequest = EasyHttp.post("partner/user/auditDetailInfo.do");
        httpRequest.params("type", "2");
        httpRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s))
                    return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }                if (jsonObject == null) {
                    CommonUtils.showToast(context, "请求失败");
                    return;
                }
                if (jsonObject.optString("status").equals("0")) {
                    // The record is shown before the page is locked, and locking for updateType 2
                    // happens only after a successful fetch. If this request fails, that mode
                    // keeps editable fields with no submit button.
                    information = new Gson().fromJson(jsonObject.optString("data"), InformationBean.class);
                    setEventDetail();
                    if (updateType == 2) {
                        cancleCommit();
                    }
                } else {
                    CommonUtils.showToast(context, "" + jsonObject.optString("msg"));
                }
            }

        });
    }

    private String fromActivity;

    /**
     * RequiresApi M is present because View.setOnScrollChangeListener needs API 23.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        MyApplication.getInstance().addActivity(this);
        context = this;
        prefs = MyApplication.getInstance().preferences;

        // updateType defaults to 0 when the extra is missing; fromActivity may be null and is
        // passed on unchanged.
        updateType = getIntent().getIntExtra("update", 0);
        fromActivity = getIntent().getStringExtra("fromActivity");
        tvTitle.setText("赛事运营认证");
        tvTitle.getPaint().setFakeBoldText(true);//加粗

        topTitleTv.setText("赛事运营认证");
        topTitleTv.getPaint().setFakeBoldText(true);//加粗

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The header title appears only after more than 100 px of vertical scroll, so at
                // 100 or less it stays hidden.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

         // Prefill runs before the fetch, so a non-empty name or phone in the fetched record
         // replaces these values.
         String userName = prefs.getString("userName","");//用户名
         String userPhone = prefs.getString("phone","");//手机号
        if(!TextUtils.isEmpty(userName)) {
            eventNameTv.setText(userName);
            eventNameTv.setEnabled(false);
        }
        if(!TextUtils.isEmpty(userPhone)) {
            eventPhoneTv.setText(userPhone);
            eventPhoneTv.setEnabled(false);
        }

        // Starts from an empty bean so the field is non-null before any fetch completes.
        information = new InformationBean();
        if (updateType == 2) {
            eventAgreementLine.setVisibility(View.GONE);//协议线
            eventAgreementLl.setVisibility(View.GONE);//协议
            submitTv.setVisibility(View.GONE);
            tipLl.setVisibility(View.GONE);//提示信息

        }
        // The picker must exist before any region tap; the network fetch runs last because its
        // callback fills the views set up above.
        jsonAddress();
        isNetWorkEnableAndUpLoad();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result leaves all fields unchanged; the other branches rely on a
        // non-cancelled result.
        if (resultCode == Activity.RESULT_CANCELED)
            return;
        switch (requestCode) {
            case 23: {
                //地图选址
                if (data != null) {
                    // -1 is Activity.RESULT_OK. Address and coordinates are replaced, with a
                    // missing lat or lng falling back to 0. The "name" and "city" extras are only
                    // logged, and this local city shadows the field.
                    if (resultCode == -1) {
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
                        eventAddressTv.setText(address);
                    }
                }
            }
            break;
            case 4: {
                //身份证
                Bundle bundle = data.getExtras();
                idFront = bundle.getString("idPositiveUrl");
                idReverse = bundle.getString("idReverseUrl");
                idHand = bundle.getString("idHandUrl");

                if (TextUtils.isEmpty(idFront) || TextUtils.isEmpty(idReverse) || TextUtils.isEmpty(idHand)) {
                    eventIdTv.setText("未认证");
                } else {
                    eventIdTv.setText("已填写");
                }

            }
            break;
            case 5: {
                //银行卡
                Bundle bundle = data.getExtras();

                // All three bank values are replaced, and the label shows the card number
                // directly.
                bankUserName = bundle.getString("name");
                bankNum = bundle.getString("card");
                bankName = bundle.getString("bank");

                eventCardTv.setText(bankNum);

            }
            break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_certification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the default back handling never runs while
        // the page is open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果是返回键
            if (!isStopOperate) {
                popwindowCancel();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 0 matches the requestPermissions call in the address click; a grant opens the map
        // exactly as the already-granted path does.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, MyMapActivity.class);
                intent.putExtra("title", "详细地址");
                startActivityForResult(intent, 23);

            } else {
                Toast.makeText(context, "亲，没有权限许可，不能使用定位哦", Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
