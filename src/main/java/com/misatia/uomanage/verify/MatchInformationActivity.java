/*
 * Hosts the application form for event-operator verification. It loads any earlier application
 * from the server, lets the user enter name, region, address and phone, gathers ID, qualification
 * and bank details from three sub-screens, and either saves or submits the whole set. onCreate
 * binds the views, fills the region picker from a bundled asset and calls fetchAuditInfo; the
 * reply status decides whether the form stays empty, is refilled, or is refilled and locked. The
 * string fields hold the current application: fillForm, onAddressChange and onActivityResult write
 * them, collectInputs copies the text views into them, and buildInfoJson turns them into the JSON
 * that submitAudit posts.
 */
package com.misatia.uomanage.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.AddressDtailsEntity;
import com.misatia.uomanage.bean.AddressModel;
import com.misatia.uomanage.bean.Data;
import com.misatia.uomanage.bean.InformationBean;
import com.misatia.uomanage.bean.ProvinceEntity;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.mine.SelectRoleActivity;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.misatia.uomanage.wheelview.AddressPicker;
import com.misatia.uomanage.wheelview.OnAddressChangeListener;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchInformationActivity extends Activity implements OnAddressChangeListener {
    @BindView(R.id.head_iv_back)
    ImageView headIvBack;
    @BindView(R.id.head_tv_right)
    TextView headTvRight;
    @BindView(R.id.head_iv_right)
    ImageView headIvRight;
    @BindView(R.id.head_tv_title)
    TextView headTvTitle;
    @BindView(R.id.info_tv_wait)
    TextView infoTvWait;
    @BindView(R.id.info_et_name)
    EditText infoEtName;
    @BindView(R.id.info_tv_city)
    TextView infoTvCity;
    @BindView(R.id.info_et_address)
    EditText infoEtAddress;
    @BindView(R.id.info_et_phone)
    EditText infoEtPhone;
    @BindView(R.id.info_iv_arrow)
    ImageView infoIvArrow;
    @BindView(R.id.info_tv_card)
    TextView infoTvCard;
    @BindView(R.id.info_tv_agreement)
    TextView infoTvAgreement;
    @BindView(R.id.info_tv_commit)
    TextView infoTvCommit;
    @BindView(R.id.info_layout_save)
    LinearLayout infoLayoutSave;
    @BindView(R.id.info_tv_save)
    TextView infoTvSave;
    /**
     * Holds this activity so the network callback in submitAudit can pass it to the toast helper.
     */
    private Context context;
    private SharedPreferences prefs;
    private ConfirmDialog exitDialog;
    /**
     * Stays null until initData runs from onCreate; the city click handler depends on it having
     * been created.
     */
    private AddressPicker addressPicker = null;

    private String name = "";//名称
    /**
     * Holds the displayed region label, which joins province, city and area. Only validateInput
     * reads it, as an emptiness check; the JSON uses the three separate parts.
     */
    private String region = "";//地区
    private String address = "";//具体地址
    private String phone = "";//联系电话
    private String province = "";//省
    private String city = "";//城市
    private String area = "";//区（县）
    private String idFront = "";//身份证正面照
    private String idReverse = "";//身份证反面照
    private String idHand = "";//手持身份证照
    private String idNum = "";//身份证号
    /**
     * These five qualification URLs come from request code 3 or from fillForm. If any of them is
     * non-empty, collectInputs sets corpFlag to "1".
     */
    private String licenceUrl = "";
    private String hireUrl = "";
    private String businessUrl = "";
    private String accountUrl = "";
    private String organUrl = "";
    private String bankUserName = "";
    private String bankNum = "";
    private String bankName = "";
    /**
     * "0" means save and "1" means commit. The click handler sets it just before submitAudit, and
     * it also chooses which success toast is shown.
     */
    private String submitType = "";
    /**
     * buildInfoJson rebuilds this before every submitAudit call, and the request sends it as the
     * jsonObject parameter.
     */
    private String infoJson = "";
    private String corpFlag = "";//有资质材料时为1，否则为0

    /**
     * Starts false and is set to true only by lockInputs; nothing in this class sets it back. It
     * controls back handling and is passed to the sub-screens as isStopOperate.
     */
    private boolean locked;
    /**
     * onCreate sets this to an empty bean. Status replies 0, 54, 60 and 61 replace it with the
     * parsed server data, which fillForm then reads.
     */
    private InformationBean information;

    /**
     * Each call builds a fresh dialog and stores it in exitDialog so the listeners can dismiss it.
     * The left button closes the whole activity; the right button only closes the dialog.
     */
    private void showCancelDialog() {
        exitDialog = new ConfirmDialog(this);
        exitDialog.setTitleText("是否取消审核？");
        exitDialog.setLeftText("是");
        exitDialog.setRightText("否");
        exitDialog.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                exitDialog.dismiss();
            }
        });
        exitDialog.setOnRightClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast. The
     * matching input is focused where one exists; region has none because it is chosen through the
     * picker. The method reads fields, not views, so collectInputs must run first.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(name)) {
            infoEtName.requestFocus();
            Toast.makeText(MatchInformationActivity.this, "请输入名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(region)) {
            Toast.makeText(MatchInformationActivity.this, "请选择地区", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            infoEtAddress.requestFocus();
            Toast.makeText(MatchInformationActivity.this, "请输入具体地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            infoEtPhone.requestFocus();
            Toast.makeText(MatchInformationActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Phone length must be between 11 and 15 characters inclusive. For example, a 10-character
        // number fails here, while 11 or 15 characters pass.
        if (!(phone.length() <= 15 && phone.length() >= 11)) {
            infoEtPhone.requestFocus();
            Toast.makeText(MatchInformationActivity.this, "请输入正确联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        // ID and bank values come only from the sub-screens or from fillForm. Qualification URLs
        // are not required at this step.
        if (TextUtils.isEmpty(idFront) || TextUtils.isEmpty(idReverse) || TextUtils.isEmpty(idHand) || TextUtils.isEmpty(idNum)) {
            Toast.makeText(MatchInformationActivity.this, "请进行身份认证", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(bankUserName) || TextUtils.isEmpty(bankNum) || TextUtils.isEmpty(bankName)) {
            Toast.makeText(MatchInformationActivity.this, "请进行银行卡绑定", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Posts the stored user id, which is "" if none is saved, and branches on the reply's status
     * string. Each branch sets which of the save row and the waiting label is visible.
     */
    private void fetchAuditInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", prefs.getString("id", ""));
        PostRequest request = EasyHttp.post("pnGetMcApplyData.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(MatchInformationActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty reply body shows nothing at all.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject object = null;
                    // If parsing fails, object stays null and the user sees the generic
                    // request-failed toast below.
                    try {
                        object = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (object != null) {
                        // Status 0 hides the save and commit row, shows the approved message,
                        // refills the form and then locks the text inputs.
                        if (object.optString("status").equals("0")) {
//                            界面不可点击，按钮显示“审核已通过”
                            String data = object.optString("data");
                            information = new Gson().fromJson(data,InformationBean.class);
                            infoLayoutSave.setVisibility(View.GONE);
                            infoTvWait.setVisibility(View.VISIBLE);
                            infoTvWait.setText("审核已通过");
                            fillForm();
                            lockInputs();
                        } else if (object.optString("status").equals("29")) {
//                            可编辑界面，显示“保存”“提交”按钮
                            infoLayoutSave.setVisibility(View.VISIBLE);
                            infoTvWait.setVisibility(View.GONE);
                        } else if (object.optString("status").equals("54") || object.optString("status").equals("61")) {
//                            可编辑界面，显示“保存”“提交”按钮，回填已有信息
                            String data = object.optString("data");
                            // fillForm reads the pg, idCard, certificate and bank parts of this
                            // parsed bean.
                            information = new Gson().fromJson(data,InformationBean.class);
                            infoLayoutSave.setVisibility(View.VISIBLE);
                            infoTvWait.setVisibility(View.GONE);
                            fillForm();
                        } else if (object.optString("status").equals("60")) {
//                            按钮显示“审核中，请耐心等待结果”，界面不可点击
                            String data = object.optString("data");
                            information = new Gson().fromJson(data,InformationBean.class);
                            infoLayoutSave.setVisibility(View.GONE);
                            infoTvWait.setVisibility(View.VISIBLE);
                            infoTvWait.setText("审核中，请耐心等待结果");
                            fillForm();
                            lockInputs();
                        } else {
                            // Any other status shows the server's msg text and leaves the layout
                            // unchanged.
                            CommonUtils.showToast(MatchInformationActivity.this, object.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(MatchInformationActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * The picker must exist before loadAddressData gives it the province list.
     */
    private void initData() {
        initAddressPicker();
        loadAddressData();
    }

    /**
     * Copies the application both into the views and into the fields. Setting province, city and
     * area here means a later submit sends them even if the picker is never reopened. For example,
     * parts "A", "B" and "C" show as "ABC".
     */
    private void fillForm() {
        InformationBean.PgBean pgBean = information.getPg();
        infoEtName.setText(pgBean.getName());
        infoTvCity.setText(pgBean.getProvince() + pgBean.getCity() + pgBean.getArea());
        province = pgBean.getProvince();
        city = pgBean.getCity();
        area = pgBean.getArea();
        infoEtAddress.setText(pgBean.getAddress());
        infoEtPhone.setText(pgBean.getPhone());

        InformationBean.CardBean cardBean = information.getIdCard();
        idFront = cardBean.getIdFront();
        idReverse = cardBean.getIdReverse();
        idHand = cardBean.getIdHand();
        idNum = cardBean.getIdNum();

        InformationBean.CertificateBean certificateBean = information.getCertificate();
        licenceUrl = certificateBean.getYyzz();
        hireUrl = certificateBean.getCgzlxy();
        businessUrl = certificateBean.getCgwtyyxy();
        accountUrl = certificateBean.getKhxkz();
        organUrl = certificateBean.getZzjgdmz();

        InformationBean.BankBean bankBean = information.getBank();
        bankUserName = bankBean.getBankUserName();
        bankNum = bankBean.getBankNum();
        bankName = bankBean.getBankName();
        // The card row shows the bound card number, or the unbound text when the number is empty.
        if (TextUtils.isEmpty(bankBean.getBankNum())) {
            infoTvCard.setText("未绑定");
        } else {
            infoTvCard.setText(bankBean.getBankNum());
        }
    }

    /**
     * The right header text opens VerifyDetailActivity through the click handler.
     */
    private void initTitleBar() {
        headTvTitle.setText("赛事运营认证");
        headTvRight.setText("查看审核");
        headTvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Registers this activity as the listener, so every pick arrives in onAddressChange.
     */
    private void initAddressPicker() {
        addressPicker = new AddressPicker(this);
        addressPicker.setOnAddressChangeListener(this);
    }

    private void loadAddressData() {
        // This local address holds the asset text and hides the form field of the same name; the
        // field is not touched here.
        String address = CommonUtils.readAssetFile(this, "address.txt");
        Gson gson = new Gson();
        AddressModel model = gson.fromJson(address, AddressModel.class);
        // Every level is null-checked. If any level is missing, the picker gets no list and no
        // preselected address. The preselection comes from the same file's Province, City and Area
        // values.
        if (model != null) {
            AddressDtailsEntity dtailsEntity = model.getResult();
            if (dtailsEntity == null) return;
            Data data = dtailsEntity.ProvinceItems;
            if (data != null) {
                List<ProvinceEntity> provinceEntities = data.Province;
                if (provinceEntities != null) {
                    addressPicker.setProvinceList(provinceEntities);
                    addressPicker.setSelectedAddress(dtailsEntity.Province, dtailsEntity.City, dtailsEntity.Area);
                }
            }
        }
    }

    /**
     * Mirrors the structure that fillForm reads. The nested beans are built with bean.new because
     * they are inner classes of InformationBean. The result is stored in infoJson rather than
     * returned, so this must run before submitAudit.
     */
    private void buildInfoJson() {
        InformationBean bean = new InformationBean();
        InformationBean.PgBean pgBean = bean.new PgBean();
        pgBean.setName(name);
        pgBean.setCity(city);
        pgBean.setProvince(province);
        pgBean.setArea(area);
        pgBean.setAddress(address);
        pgBean.setPhone(phone);
        bean.setPg(pgBean);
        InformationBean.CardBean cardBean = bean.new CardBean();
        cardBean.setIdFront(idFront);
        cardBean.setIdReverse(idReverse);
        cardBean.setIdHand(idHand);
        cardBean.setIdNum(idNum);
        bean.setIdCard(cardBean);
        InformationBean.CertificateBean certificateBean = bean.new CertificateBean();
        certificateBean.setYyzz(licenceUrl);
        certificateBean.setCgzlxy(hireUrl);
        certificateBean.setCgwtyyxy(businessUrl);
        certificateBean.setKhxkz(accountUrl);
        certificateBean.setZzjgdmz(organUrl);
        bean.setCertificate(certificateBean);
        InformationBean.BankBean bankBean = bean.new BankBean();
        bankBean.setBankUserName(bankUserName);
        bankBean.setBankNum(bankNum);
        bankBean.setBankName(bankName);
        bean.setBank(bankBean);
        infoJson = new Gson().toJson(bean);
    }

    /**
     * Only the four text inputs are read here; the other fields are already set by the sub-screens
     * or fillForm. The "" prefix and trim turn whitespace-only input into an empty string, which
     * validateInput then rejects.
     */
    private void collectInputs() {
        name = "" + infoEtName.getText().toString().trim();
        region = "" + infoTvCity.getText().toString().trim();
        address = "" + infoEtAddress.getText().toString().trim();
        phone = "" + infoEtPhone.getText().toString().trim();
        // corpFlag becomes "0" only when all five qualification URLs are empty. For example, a
        // single non-empty licence URL makes it "1".
        if (TextUtils.isEmpty(licenceUrl) && TextUtils.isEmpty(hireUrl) && TextUtils.isEmpty(businessUrl) && TextUtils.isEmpty(accountUrl) && TextUtils.isEmpty(organUrl)) {
            corpFlag = "0";
        } else {
            corpFlag = "1";
        }
    }

    /**
     * Disables only the four text inputs, and a disabled city label no longer opens the picker.
     * The ID, qualification and card screens are still opened, and they receive locked as
     * isStopOperate instead.
     */
    private void lockInputs() {
        locked = true;
        infoEtName.setEnabled(false);
        infoTvCity.setEnabled(false);
        infoEtAddress.setEnabled(false);
        infoEtPhone.setEnabled(false);
    }

    /**
     * Sends the user id, submit type, JSON and corp flag. On status 0 it opens SelectRoleActivity,
     * shows the save or commit toast and closes this screen. On any other status the form stays as
     * it is, so the user can try again.
     */
    private void submitAudit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", prefs.getString("id", ""));
        params.put("submit", submitType);
        params.put("jsonObject", infoJson);
        params.put("corp", corpFlag);
        PostRequest request = EasyHttp.post("pnSaveMatchAudit.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(MatchInformationActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (object != null) {
                        if (object.optString("status").equals("0")) {
                            Intent intent = new Intent(MatchInformationActivity.this, SelectRoleActivity.class);
                            startActivity(intent);
                            if ("0".equals(submitType)) {
                                CommonUtils.showShortToast("保存成功", context);
                            } else if ("1".equals(submitType)) {
                                CommonUtils.showShortToast("提交成功", context);
                            }
                            finish();
                        } else {
                            CommonUtils.showToast(MatchInformationActivity.this, object.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(MatchInformationActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    @Override
    public void onAddressChange(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;
        infoTvCity.setText(province + city + area);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        if (me.getAction() == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            View v = getCurrentFocus();      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isTouchOutsideEditText(v, me)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v cannot be null here, because isTouchOutsideEditText returns false for a
                    // null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
                }
            }
            return super.dispatchTouchEvent(me);
        }
        if (getWindow().superDispatchTouchEvent(me)) {
            return true;
        }
        return onTouchEvent(me);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != 0) {
            Bundle bundle;
            switch (requestCode) {
                case 3:
                    bundle = data.getExtras();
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
                    idNum = bundle.getString("idNumber");
                    break;
                case 5:
                    bundle = data.getExtras();
                    bankUserName = bundle.getString("name");
                    bankNum = bundle.getString("card");
                    bankName = bundle.getString("bank");
                    infoTvCard.setText(bankNum);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchinfo);
        prefs = MyApplication.getInstance().preferences;
        context = this;
        ButterKnife.bind(this);
        information = new InformationBean();
        initTitleBar();
        initData();
        if (CommonUtils.isNetworkAvailable(this)) {
            fetchAuditInfo();
        } else {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Back is consumed here; other keys go to the default handling. Back asks for
     * confirmation only while the form is editable.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same choice as the header back icon: confirm while editable, close at once when locked.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!locked) {
                showCancelDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each sub-screen receives the current values plus locked, and returns its results through
     * request codes 3, 4 and 5, which onActivityResult handles.
     */
    @OnClick({R.id.head_iv_back, R.id.head_tv_right, R.id.info_tv_city, R.id.info_ll_identification, R.id.info_ll_qualification, R.id.info_iv_arrow, R.id.info_tv_card, R.id.info_tv_agreement, R.id.info_tv_commit, R.id.info_tv_save})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.head_iv_back:
                if (!locked) {
                    showCancelDialog();
                } else {
                    finish();
                }
                break;
            case R.id.info_tv_city:
                addressPicker.show(view);
                break;
            case R.id.info_iv_arrow://银行卡
            case R.id.info_tv_card:
                // The arrow icon and the card label both open the bank-card screen with request
                // code 5.
                intent = new Intent(this, CardActivity.class);
                intent.putExtra("name", bankUserName);
                intent.putExtra("card", bankNum);
                intent.putExtra("bank", bankName);
                intent.putExtra("isStopOperate", locked);
                startActivityForResult(intent, 5);
                break;
            case R.id.info_ll_identification:
                intent = new Intent(this, IdentificationActivity.class);
                intent.putExtra("idPositiveUrl", idFront);
                intent.putExtra("idReverseUrl", idReverse);
                intent.putExtra("idHandUrl", idHand);
                intent.putExtra("idNumber", idNum);
                intent.putExtra("isStopOperate", locked);
                startActivityForResult(intent, 4);
                break;
            case R.id.info_ll_qualification:
                intent = new Intent(this, QualificationActivity.class);
                intent.putExtra("licenceUrl", licenceUrl);
                intent.putExtra("hireUrl", hireUrl);
                intent.putExtra("business", businessUrl);
                intent.putExtra("accountUrl", accountUrl);
                intent.putExtra("organUrl", organUrl);
                intent.putExtra("isStopOperate", locked);
                startActivityForResult(intent, 3);
                break;
            case R.id.info_tv_agreement:
                intent = new Intent(this, MyWebViewActivity.class);
                intent.putExtra("tag", "agreement");
                startActivity(intent);
                break;
            // Commit sends submit "1" only after validateInput passes.
            case R.id.info_tv_commit:
                submitType = "1";
                collectInputs();
                if (validateInput()) {
                    buildInfoJson();
                    submitAudit();
                }
                break;
            // Save sends submit "0" with whatever has been collected, without calling
            // validateInput.
            case R.id.info_tv_save:
                submitType = "0";
                collectInputs();
                buildInfoJson();
                submitAudit();
                break;
            case R.id.head_tv_right:
                intent = new Intent(this, VerifyDetailActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }

    //判断点击区域是否在输入框之外
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],//获取输入框当前的location位置
                    bottom = top + v.getHeight(),//取得整个输入框的高度
                    right = left + v.getWidth();//取得整个输入框的宽度，然后就可以判断x，y坐标了
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }
}
