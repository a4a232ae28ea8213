/*
 * Form screen for requesting a partner role. initViews fills name and phone from preferences,
 * starts location updates once fine-location permission is held (asking for it otherwise), loads a
 * province/city picker from a bundled JSON asset and fetches the user's existing audit info.
 * roleType, set from that response or from the role dialog, decides whether the stadium-name field
 * is editable, whether submission requires it, and which certification screen opens after a
 * successful submit. Each location fix is written to shared preferences and an active city list
 * screen is told to refresh; the back key either finishes or applies a press-twice-to-exit rule.
 */
package com.misatia.uomanage.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.AddressDtailsEntity;
import com.misatia.uomanage.bean.AddressModel;
import com.misatia.uomanage.bean.Data;
import com.misatia.uomanage.bean.ProvinceEntity;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.dialog.FieldOrderDialog;
import com.misatia.uomanage.match.CityList2Activity;
import com.misatia.uomanage.verify.EventCertificationActivity;
import com.misatia.uomanage.verify.SiteCertificationActivity;
import com.misatia.uomanage.wheelview.AddressPicker;
import com.misatia.uomanage.wheelview.OnAddressChangeListener;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyInActivity extends BaseActivity {

    @BindView(R.id.apply_name_tv)
    TextView applyNameTv;
    @BindView(R.id.apply_phone_tv)
    TextView applyPhoneTv;
    @BindView(R.id.apply_role_tv)
    TextView applyRoleTv;
    @BindView(R.id.apply_province_tv)
    EditText applyProvinceTv;
    @BindView(R.id.apply_city_tv)
    EditText applyCityTv;
    @BindView(R.id.apply_address_tv)
    EditText applyAddressTv;
    @BindView(R.id.apply_submit_tv)
    TextView applySubmitTv;
    @BindView(R.id.apply_stadium_name_tv)
    EditText applyStadiumNameTv;

    private Context context;
    private SharedPreferences prefs;
    private FieldOrderDialog roleDialog;//选择角色弹窗
    private String roleType;//运营还是赛事，1场馆，2赛事

    /**
     * Set together by the address picker callback with the last chosen province, city and area.
     */
    private String province;
    private String area;
    private String city;
    /**
     * Intent extra from the launching screen; when it equals RoleActivity the back key just
     * finishes this screen instead of using the double-press exit.
     */
    private String fromActivity;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    private AddressPicker addressPicker = null;

    /**
     * Static, so all instances of this activity share one client, which is replaced each time
     * location is started.
     */
    public static LocationClient locationClient;
    public BaiduLocationReceiver locationListener;

    /**
     * True until the first accepted location fix; only that fix may seed the selectcity preference
     * in saveLocation.
     */
    private boolean locateOnce = true;
    @BindView(R.id.login_out_tv)
    TextView loginOutTv;
    private ConfirmDialog2 logoutDialog;//退出登录dialog

    //用于退出判断
    protected Timer timer = new Timer();
    /**
     * Set by the first back press and cleared 2000 ms later by ExitResetTask, which runs on the
     * timer's thread; volatile so the UI thread sees that write.
     */
    protected volatile boolean exitPending = false;

    /**
     * Posts to the audit info endpoint. With status "0" and a data object, it fills name, phone
     * and stadium name and sets roleType: type "1" enables the stadium-name field, type "2" clears
     * and disables it, and any other type leaves label and field unchanged. An empty body does
     * nothing, unparsable JSON shows a generic failure toast and any other status shows the
     * server's msg.
     */
    private void loadAuditInfo() {
        String url = "partner/user/auditInfo.do";
        EasyHttp.post(url)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        CommonUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            // A parse failure leaves jsonObject null, which leads to the generic
                            // failure toast below instead of an exception.
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                // optString yields an empty string when status is missing, so such
                                // a response is treated as a failure and shows msg.
                                if (jsonObject.optString("status").equals("0")) {
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    if (data != null) {
                                        applyNameTv.setText(data.optString("name"));
                                        applyPhoneTv.setText(data.optString("phone"));
                                        applyStadiumNameTv.setText(data.optString("pgName"));
                                        // Overwrites any role already picked in the role dialog,
                                        // because the server reply may arrive after the user has
                                        // chosen.
                                        roleType = data.optString("type");
                                        if (!TextUtils.isEmpty(roleType) && roleType.equals("1")) {
                                            applyRoleTv.setText("场馆运营");
                                            applyStadiumNameTv.setEnabled(true);
                                        } else if (!TextUtils.isEmpty(roleType) && roleType.equals("2")) {
                                            applyRoleTv.setText("赛事运营");
                                            applyStadiumNameTv.setText("");
                                            applyStadiumNameTv.setEnabled(false);
                                        }
                                    }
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
     * 初始化省市区选择
     */
    private void initAddressSelector() {
        // The picker must exist before loadAddressData hands it province data, so the order of
        // these two calls matters.
        initAddressPicker();
        loadAddressData();
    }

    /**
     * Configures the static locationClient; it is called only after the client is created and
     * before start(). setScanSpan(3000) makes the client report repeatedly rather than once, which
     * is why saveLocation limits its first-fix work with locateOnce, and address details are
     * requested so a fix can carry a city.
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd009ll");// 设置坐标类型
        option.setServiceName("com.baidu.location.service_v2.9");
        option.setAddrType("all");
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setPriority(2);
        option.disableCache(true);
        locationClient.setLocOption(option);
    }

    /**
     * Creates the picker and records every selection in province, city and area; only province and
     * city are written into their EditTexts.
     */
    private void initAddressPicker() {
        // 初始化地址选择器
        addressPicker = new AddressPicker(this);
        // 设置地址选择监听器
        addressPicker.setOnAddressChangeListener(new OnAddressChangeListener() {
            @Override
            public void onAddressChange(String province, String city, String area) {
                ApplyInActivity.this.province = province;
                ApplyInActivity.this.city = city;
                ApplyInActivity.this.area = area;
                applyProvinceTv.setText(province);
                applyCityTv.setText(city);
            }
        });
    }

    /**
     * Reads address.txt from assets and parses it with Gson into AddressModel. A null at result,
     * ProvinceItems or Province returns early and leaves the picker without data; otherwise the
     * province list is set and the default province, city and area from the same file are
     * preselected.
     */
    private void loadAddressData() {
        String addressLocation = "address.txt";
        String addressStr = CommonUtils.readAssetFile(this, addressLocation);
        Gson gson = new Gson();
        AddressModel addressModel = gson.fromJson(addressStr, AddressModel.class);
        if (addressModel == null) return;
        AddressDtailsEntity result = addressModel.getResult();
        if (result == null) return;
        Data provinceItems = result.ProvinceItems;
        if (provinceItems == null) return;
        List<ProvinceEntity> address = provinceItems.Province;
        if (address == null) return;
        addressPicker.setProvinceData(address);
        addressPicker.setDefaultAddress(result.Province, result.City, result.Area);
    }


    /**
     * Builds a new confirm dialog on each call; confirming logs out through MyApplication, and
     * both buttons dismiss the dialog.
     */
    private void showLogoutDialog() {
        logoutDialog = new ConfirmDialog2(this, "您确定要注销吗？", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                MyApplication.getInstance().logout(ApplyInActivity.this);
                logoutDialog.dismiss();
            }

            @Override
            public void onCancel() {
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }

    /**
     * 提交申请信息
     *
     * @param pgName
     * @param name
     * @param phone
     * @param stadiumName
     */
    private void submitAudit(final String pgName, String name, String phone, final String stadiumName) {
        // Posts pgName and the current roleType while a loading dialog from CommonUtils is shown.
        // On status "0", role "1" opens SiteCertificationActivity carrying pgName and any other
        // role opens EventCertificationActivity; failures show toasts as in loadAuditInfo.
        String url = "partner/user/submitAudit.do";
        PostRequest postRequest = EasyHttp.post(url);
        postRequest.params("pgName", pgName);
        postRequest.params("type", roleType);
        postRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(ApiException e) {
                // The superclass call lets the progress callback handle its loading dialog before
                // the error toast is shown.
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            // roleType was checked non-empty in onViewClicked before this request
                            // was sent.
                            if (roleType.equals("1")) {
                                Intent intent = new Intent(context, SiteCertificationActivity.class);
                                intent.putExtra("pgName", pgName);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(context, EventCertificationActivity.class));
                            }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer drops any pending ExitResetTask. The location client is stopped
        // only when both it and the listener are set, so its callbacks stop reaching this screen
        // once it is destroyed.
        timer.cancel();
        if (locationClient != null && locationListener != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_in;
    }

    @Override
    public void initViews() {
        MyApplication.getInstance().addActivity(this);
        // context and prefs must be set here, before the location and network callbacks that use
        // them can fire.
        context = this;
        prefs = MyApplication.getInstance().preferences;
        fromActivity = getIntent().getStringExtra("fromActivity");
        topTitleTv.getPaint().setFakeBoldText(true);
        String userName = prefs.getString("userName", "");
        String phone = prefs.getString("phone", "");
        // Stored values prefill the form; loadAuditInfo may overwrite them when the server
        // replies.
        if (!TextUtils.isEmpty(userName))
            applyNameTv.setText(userName);
        if (!TextUtils.isEmpty(phone))
            applyPhoneTv.setText(phone);
        //检查是否有定位权限，没有则申请
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0 is matched in onRequestPermissionsResult, which starts location only
            // if the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        } else {
            // 定位地址
            locationClient = new LocationClient(getApplicationContext());
            // Same start order as in onRequestPermissionsResult: create the client, register the
            // listener, set options, then start.
            locationListener = new BaiduLocationReceiver();
            locationClient.registerLocationListener(locationListener);
            setLocationOption();
            locationClient.start();
        }
        //省市区选择信息
        initAddressSelector();
        //获取申请信息
        loadAuditInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back on key down and returns true to consume it, so the default finish does not
        // run. When opened from RoleActivity it just finishes; otherwise the first press sets
        // exitPending, shows a toast and schedules a reset after 2000 ms, and a second press
        // inside that window finishes all activities. Example: presses at 0 ms and 1500 ms exit;
        // presses at 0 ms and 2500 ms each only show the toast.
        if (event.getKeyCode() == KeyEvent
                .KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (!TextUtils.isEmpty(fromActivity) && fromActivity.equals("RoleActivity")) {
                    finish();
                } else {
                    if (exitPending) {
                        MyApplication.getInstance().finishAllActivities();
                        finish();
                    } else {
                        exitPending = true;
                        Toast.makeText(this, getResources().getString(R.string.exit_system), Toast.LENGTH_SHORT).show();
                        timer.schedule(new ExitResetTask(), 2000);
                    }
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the Timer's own thread, which is why the flag it clears is volatile.
     */
    public class ExitResetTask extends TimerTask {
        @Override
        public void run() {
            exitPending = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 0, the location request, is handled. If permission is granted,
        // location starts the same way as in initViews; if it is denied, a toast is shown and no
        // client is created here.
        if (requestCode == 0) {
            // 定位地址
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 地址查询
                locationClient = new LocationClient(getApplicationContext());
                locationListener = new BaiduLocationReceiver();
                locationClient.registerLocationListener(locationListener);
                setLocationOption();
                locationClient.start();
            } else {
                Toast.makeText(context, "没有权限许可，不能定位", Toast.LENGTH_LONG).show();
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * One handler for five views. Province and city open the same picker, submit validates before
     * calling submitAudit, the role item opens a two-option dialog and logout opens the confirm
     * dialog.
     */
    @OnClick({R.id.login_out_tv, R.id.apply_role_tv, R.id.apply_province_tv, R.id.apply_city_tv, R.id.apply_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_city_tv:
                addressPicker.showPicker(view);
                break;
            case R.id.apply_province_tv:
                addressPicker.showPicker(view);
                break;
            case R.id.apply_submit_tv:
                String applyStadiumNameStr = applyStadiumNameTv.getText().toString().trim();
                String nameStr = applyStadiumNameTv.getText().toString().trim();
                String phoneStr = applyStadiumNameTv.getText().toString().trim();
                String stadiumNameStr = applyStadiumNameTv.getText().toString().trim();

                // Example: role "2" with an empty stadium name passes both checks and submits an
                // empty pgName; role "1" with an empty name stops at the second toast.
                if (TextUtils.isEmpty(roleType)) {
                    CommonUtils.showToast(context, "请选择运营角色");
                    return;
                }
                if (roleType.equals("1") && TextUtils.isEmpty(applyStadiumNameStr)) {
                    CommonUtils.showToast(context, "请输入场馆名称");
                    return;
                }
                submitAudit(applyStadiumNameStr, nameStr, phoneStr, stadiumNameStr);
                break;
            case R.id.apply_role_tv:
                // A new dialog is built on each tap. Option 1 sets role "1" and enables the
                // stadium-name field; option 2 sets role "2" and clears and disables it, matching
                // how loadAuditInfo handles the two types.
                roleDialog = new FieldOrderDialog(context, "选择运营角色", "场馆运营", "赛事运营");
                roleDialog.setOnTV_1_ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        roleDialog.dismiss();
                        roleType = "1";
                        applyRoleTv.setText("场馆运营");
                        applyStadiumNameTv.setEnabled(true);
                    }
                });
                roleDialog.setOnTV_2_ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        roleDialog.dismiss();
                        roleType = "2";
                        applyRoleTv.setText("赛事运营");
                        applyStadiumNameTv.setText("");
                        applyStadiumNameTv.setEnabled(false);
                    }
                });
                roleDialog.show();
                break;
            case R.id.login_out_tv:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Receives each fix from locationClient. It passes the city, latitude and longitude as strings
     * to saveLocation, and the loading indicator is dismissed whether or not a fix arrived.
     */
    public class BaiduLocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                StringBuffer sb = new StringBuffer(256);
                // Appending a null city writes the text "null", which saveLocation rejects.
                sb.append(location.getCity());
                saveLocation(sb.toString(), location.getLatitude() + "", location.getLongitude() + "");
                CommonUtils.dismissLoading();
            } else {
                CommonUtils.showToast(context, "定位失败");
                CommonUtils.dismissLoading();
            }
        }
    }

    /**
     * 储存位置信息
     *
     * @param newCity
     * @param lat
     * @param lon
     */
    public void saveLocation(String newCity, String lat, String lon) {
        // Rejects an empty city and the literal "null" that a fix without a city produces;
        // otherwise city, lat and lon are committed synchronously.
        if (!TextUtils.isEmpty(newCity) && !newCity.equals("null")) {
            String city = newCity;
            prefs.edit().putString("city", city)
                    .putString("lat", lat).putString("lon", lon).commit();
            // Only the first accepted fix can seed selectcity, and only when no city has been
            // selected yet; in that case the city is saved after stripCitySuffix.
            if (locateOnce) {
                locateOnce = false;
                String selectCity = prefs.getString("selectcity", "");
                if (!TextUtils.isEmpty(selectCity) && selectCity != null) {
                } else {
                    //还没有选择城市的时候，保存定位到的城市
                    city = CommonUtils.stripCitySuffix(city);
                    prefs.edit().putString("selectcity", city).commit();
                }
            }
            // 如果市选择开启，刷新
            if (CityList2Activity.isActive) {
                // Message 1 goes to the city list's handler only while that screen reports itself
                // active and its handler is set.
                Handler handler = CityList2Activity.cityHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        }
    }
}
