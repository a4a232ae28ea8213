/*
 * Hosts a four-tab screen whose bottom buttons show and hide fragments inside content_body, and
 * picks the first tab's fragment from the comma-separated role ids saved in shared preferences. A
 * popup lets the user swap that first tab at run time. initViews builds every fragment, starts
 * location updates once fine location is granted, and asks the server about a new version. It also
 * installs a static Handler that other threads use to switch tabs or report a failed download.
 * switchTab, onNewIntent, changeRole and the handler share currentTabIndex and the fragments
 * array, so none of them may run before initViews fills that array.
 */
package com.misatia.uomanage;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ApkUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.MessageDialog;
import com.misatia.uomanage.dialog.ConfirmDialog3;
import com.misatia.uomanage.fragment.FinanceFragment;
import com.misatia.uomanage.fragment.MainFragment;
import com.misatia.uomanage.fragment.MatchFragment;
import com.misatia.uomanage.fragment.MineFragment;
import com.misatia.uomanage.fragment.MinestadiumFragment;
import com.misatia.uomanage.fragment.OrderFragment;
import com.misatia.uomanage.fragment.StadiumFragment;
import com.misatia.uomanage.match.CityList2Activity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through MainActivity_ViewBinding, and null until
     * then.
     */
    @BindView(R.id.btn_stadium_home)
    Button btnStadiumHome;
    @BindView(R.id.btn_stadium)
    Button btnStadium;
    @BindView(R.id.btn_stadium_order)
    Button btnStadiumOrder;
    @BindView(R.id.btn_stadium_my)
    Button btnStadiumMy;
    @BindView(R.id.is_notice)
    ImageView isNotice;
    private MainFragment mainFragment;
    private StadiumFragment stadiumFragment;
    private OrderFragment orderFragment;
    private MineFragment mineFragment;
    private MatchFragment matchFragment;
    private MinestadiumFragment mineStadiumFragment;
    /**
     * Maps tab index to fragment. Slot 0 holds the role-dependent home fragment (mainFragment or
     * matchFragment) and is swapped by changeRole; slots 1 to 3 stay fixed.
     */
    private Fragment[] fragments;
    private int selectedTabIndex = 0; // 被点击的页签
    /**
     * Index into both fragments and tabButtons of the tab now on screen; switchTab compares
     * against it to skip a redundant transaction.
     */
    private int currentTabIndex = 0; // 当前页签

    /**
     * Only indexes 0 to 3 are ever assigned, so any tab index used with this array must stay
     * within the four fragments.
     */
    private Button tabButtons[];

    private SharedPreferences prefs;
    /**
     * Stays true until the first location fix with a usable city is saved; it gates the one-time
     * default for "selectcity".
     */
    private boolean firstLocationPending = true;
    /**
     * One role picker shared by both mine fragments: their change buttons toggle it and changeRole
     * dismisses it.
     */
    private PopupWindow popupWindow;
    /**
     * Kept after initViews so onRestoreInstanceState can repeat the same role test.
     */
    private String[] roleList;
    private String roleIds;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        prefs = MyApplication.getInstance().preferences;
        tabButtons = new Button[7];
        tabButtons[0] = btnStadiumHome;
        tabButtons[1] = btnStadium;
        tabButtons[2] = btnStadiumOrder;
        tabButtons[3] = btnStadiumMy;
        tabButtons[0].setSelected(true);
        // Every fragment is created up front so the listeners below and the fragments array can
        // refer to them; only the home fragment is added now, and switchTab adds the others the
        // first time they are shown.
        mainFragment = new MainFragment();
        matchFragment = new MatchFragment();
        stadiumFragment = new StadiumFragment();
        orderFragment = new OrderFragment();
        new FinanceFragment();
        mineFragment = new MineFragment();
        mineStadiumFragment = new MinestadiumFragment();
        // The popup is built with the full screen width and wrapped height, and the final true
        // makes it focusable.
        View roleView = getLayoutInflater().inflate(R.layout.popup_change_role, null);
        popupWindow = new PopupWindow(roleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Each role option passes its home fragment and the role-type string that changeRole saves
        // as "selectRolesType".
        roleView.findViewById(R.id.role_tv_stadium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeRole(mainFragment, "场馆运营");
            }
        });
        roleView.findViewById(R.id.role_tv_match).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeRole(matchFragment, "赛事运营");
            }
        });
        // Both mine fragments toggle the same popup, anchored at the bottom of the clicked view's
        // window.
        mineStadiumFragment.setOnMineIvChangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();

                } else {
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                }
            }
        });
        mineFragment.setOnMineIvChangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();

                } else {
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                }
            }
        });
        // With the default empty string, split yields one empty element, no id matches, and the
        // else branch below picks mainFragment.
        roleIds = prefs.getString("roleIds", "");
        String selectRolesType = prefs.getString("selectRolesType", "场馆运营");
        roleList = roleIds.split(",");
        List<String> roleidsList = Arrays.asList(roleList);
        // Match operations is chosen only when "3" or "17" is present and neither "2" nor "16" is.
        // For example, "3,5" takes this branch, while "3,2" or "" falls to the else.
        if ((roleidsList.contains("3") || roleidsList.contains("17")) && !roleidsList.contains("2") && !roleidsList.contains("16")) {
            btnStadium.setVisibility(View.GONE);
            fragments = new Fragment[]{matchFragment, stadiumFragment, orderFragment, mineStadiumFragment};
            // addFragment commits without allowing state loss, which is acceptable here because
            // initViews runs before any state is saved.
            addFragment(matchFragment);
            selectRolesType = "赛事运营";
            currentTabIndex = 0;
            tabButtons[0].setSelected(true);
            // The chosen role type is written back at once with commit, overriding whatever value
            // was read above.
            prefs.edit().putString("selectRolesType", selectRolesType).commit();

        } else {
            btnStadium.setVisibility(View.VISIBLE);
            fragments = new Fragment[]{mainFragment, stadiumFragment, orderFragment, mineStadiumFragment};
            addFragment(mainFragment);
            selectRolesType = "场馆运营";

            currentTabIndex = 0;
            tabButtons[0].setSelected(true);
            prefs.edit().putString("selectRolesType", selectRolesType).commit();

        }
        tabButtons[0].setSelected(true);
        // Location is started here only if permission is already held; otherwise
        // onRequestPermissionsResult with request code 0 performs the same setup.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        } else {
            // The listener must be registered and configureLocationClient must run before start(),
            // because the options are read when the client starts.
            locationClient = new LocationClient(getApplicationContext());
            locationListener = new LocationReceiver();
            locationClient.registerLocationListener(locationListener);
            //注册定位监听对象
            configureLocationClient();
            locationClient.start();
        }

        // Runs asynchronously; its callback may show an update dialog at any time after the screen
        // appears.
        checkUpdate();
        // Created on the main thread, so handleMessage runs there. This lets the download worker
        // thread report failure with what 9 and lets callers switch tabs with what 0 to 2.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        selectedTabIndex = 0;
                        onTabClicked1(tabButtons[0]);
                        break;
                    case 1:
                        selectedTabIndex = 1;
                        onTabClicked1(tabButtons[1]);
                        break;
                    case 2:
                        selectedTabIndex = 2;
                        onTabClicked1(tabButtons[2]);
                        break;
                    case 9:
                        Toast.makeText(getApplicationContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Feeds the launch intent through the same path as later intents, so "index" and
        // "position" extras select a tab on first start; it must follow the fragments assignment
        // above.
        onNewIntent(getIntent());
    }

    @Override
    public Resources getResources() {
        // Forces fontScale back to 1 on every lookup, so the system font-size setting never scales
        // this activity's text; the configuration is only updated when the scale differs.
        Resources res = super.getResources();
        if (res != null) {
            if (res.getConfiguration().fontScale != 1) {//非默认值
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view through
        // MainActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer drops any pending ExitTask. The location client is stopped only
        // when both it and its listener exist, since without the permission they are never
        // created.
        exitTimer.cancel();
        if (locationClient != null && locationListener != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only non-UP back events are handled, so one physical press counts once. A second press
        // while exitPending is still true, within the two-second window, exits.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (exitPending) {
                    // 两秒内再次按返回键，关闭所有Activity退出应用
                    MyApplication.getInstance().finishAllActivities();
                    finish();
                } else {
                    exitPending = true;
                    //显示提示
                    Toast.makeText(this, getResources().getString(R.string.exit_action), Toast.LENGTH_SHORT).show();
                    //2000ms 后重置退出标志
                    exitTimer.schedule(new ExitTask(), 2000);
                }
            }
            // Consuming the back key keeps the default handler from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Both extras default to 0, so a plain intent returns to the home tab; "index" must lie
        // between 0 and 3, or the fragments lookup below throws.
        int tabIndex = intent.getIntExtra("index", 0);
        int orderTab = intent.getIntExtra("position", 0);
        switchTab(tabIndex);
        // After the switch, the orders fragment receives its inner tab. For example, index 2 with
        // position 1 shows orders and calls setOrderTab(1).
        if (fragments[tabIndex] instanceof OrderFragment) {
            orderFragment.setOrderTab(orderTab);
        }

        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 0 comes from the location request in initViews, and code 3 comes from the
        // storage requests made by both update dialogs.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationClient = new LocationClient(getApplicationContext());
                    locationListener = new LocationReceiver();
                    locationClient.registerLocationListener(locationListener);
                    //注册定位监听对象
                    configureLocationClient();
                    locationClient.start();
                }
                break;

            case 3:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Once storage is granted, the download starts immediately and whichever
                    // update dialog exists is closed, so the user need not press the button again.
                    downloadApk();
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    if (forceUpdateDialog != null) {
                        forceUpdateDialog.dismiss();
                    }
                } else {
                    Toast.makeText(this, "没有权限许可，不能下载哦", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Relies on roleList from initViews; the test below is the exact negation of initViews'
        // test, so the same role ids pick the same home fragment.
        List<String> roleidsList = Arrays.asList(roleList);
        if (!(roleidsList.contains("3") || roleidsList.contains("17")) || roleidsList.contains("2") || roleidsList.contains("16")) {

            // replace removes whatever fragments content_body holds before showing the home
            // fragment, and tab 0 is highlighted again.
            ft.replace(R.id.content_body, mainFragment);
            ft.show(mainFragment).commitAllowingStateLoss();
            tabButtons[0].setSelected(true);
        } else {
            ft.replace(R.id.content_body, matchFragment);
            ft.show(matchFragment).commitAllowingStateLoss();
            tabButtons[0].setSelected(true);

        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 应用运行时，保存tab页的index
        outState.putInt("currentTabIndex", currentTabIndex);
    }

    /**
     * Runs a single transaction that hides every fragment, adds the target if it has never been
     * added, and shows it. commitAllowingStateLoss lets this run from onNewIntent or the handler
     * even after state is saved. For example, with current 0 and clicked 2, all four are hidden,
     * orderFragment is added and shown, button 0 is cleared and button 2 is selected.
     */
    private void switchTab(int clicked) {
        // 当点击的tab与当前显示的tab一样时，不作处理
        if (this.currentTabIndex != clicked) {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                ft.hide(fragments[i]);
            }
            // 显示正确的Fragment
            if (fragments[clicked].isAdded() == false) {
                ft.add(R.id.content_body, fragments[clicked]);

            }


            ft.show(fragments[clicked]).commitAllowingStateLoss();
        }

        // Clearing the old button before selecting the new one leaves the button selected even
        // when clicked equals currentTabIndex.
        tabButtons[currentTabIndex].setSelected(false);

        // 把当前tab设为选中状态
        tabButtons[clicked].setSelected(true);

        currentTabIndex = clicked;
    }

    //Activity处理延时退出
    protected Timer exitTimer = new Timer();
    //是否已按过一次返回键
    protected volatile boolean exitPending = false;

    //定位
    //切换页签及提示下载失败
    public static Handler messageHandler;
    /**
     * Static and created only once location permission is known to be granted;
     * configureLocationClient and onDestroy both act on this field.
     */
    public static LocationClient locationClient;
    public LocationReceiver locationListener;

    /**
     * 配置定位参数
     */
    private void configureLocationClient() {
        // A 3000 ms scan span asks for a fresh fix every three seconds, and each fix that
        // LocationReceiver receives rewrites the saved location. Cache is disabled so only live
        // fixes arrive; the coordinate type and service name strings are passed unchanged.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//是否打开GPS
        option.setCoorType("bd009ll");//设置返回值的坐标类型。
        option.setServiceName("com.baidu.location.service_v2.9");//设置定位服务的包名
        option.setAddrType("all");
        option.setScanSpan(3000);//设置扫描间隔，单位是毫秒
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setPriority(2);//设置定位优先级
        option.disableCache(true);//禁止启用缓存定位
        locationClient.setLocOption(option);
    }

    /**
     * 重置退出标志
     */
    public class ExitTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's thread; exitPending is volatile so the UI thread sees the reset
            // two seconds after the first back press.
            exitPending = false;
        }

    }

    /**
     * Mirrors the "needUpdate" preference; checkUpdate changes both for the optional case and the
     * "no update" case.
     */
    public static boolean updateRequired = false;
    public MessageDialog updateDialog;
    /**
     * Held so onRequestPermissionsResult can close the forced dialog after storage is granted.
     */
    private ConfirmDialog3 forceUpdateDialog;
    /**
     * A relative path set by checkUpdate before either dialog is shown; downloadApk appends it to
     * ApiUrls.apiBaseUrl.
     */
    private String downloadUrl;

    /**
     * Shows a one-button dialog that back cannot close. Without storage permission it either sends
     * the user to the app's settings or requests the permission with code 3, and the dialog stays
     * open; with permission it starts the download and closes.
     */
    private void showForceUpdateDialog(String explains) {
        final ConfirmDialog3 dialog = new ConfirmDialog3(this);
        forceUpdateDialog = dialog;
        dialog.setTitleText("版本升级");
        dialog.setMessageText(explains);
        dialog.setButtonText("确定");
        dialog.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // This returns true after an earlier denial, so the user is sent to settings;
                    // on a first request it returns false and the system prompt is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //提示用户到设置中开启存储权限
                        Toast.makeText(MainActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
                        MainActivity.this.startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    }
                } else {
                    downloadApk();
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void checkUpdate() {

        // If the lookup throws, an empty version name is still sent.
        String appVersionName = "";
        try {
            appVersionName = CommonUtils.getAppVersionName(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posts the current version name. A reply with status "0" is read by its data.forceUpdate
        // value: "0" records that an update is needed and shows the optional dialog, "63" shows
        // the forced dialog, and any other value clears the flag.
        EasyHttp.post("update/partner.do")
                .params("versionNum", appVersionName)
                .params("version", "view_version_for_android_user")

                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            // A reply that is not valid JSON leaves object null, so it is silently
                            // ignored.
                            JSONObject object = null;
                            try {
                                object = new JSONObject(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // optString returns an empty string for a missing key, so these equals
                            // calls cannot meet a null.
                            if (object != null && object.optString("status").equals("0")) {
                                JSONObject data = object.optJSONObject("data");
                                if (data != null) {
                                    if (data.optString("forceUpdate").equals("0")) {
                                        updateRequired = true;
                                        prefs.edit().putBoolean("needUpdate", true).commit();
                                        downloadUrl = data.optString("packageUrl");
                                        String explains = data.optString("explains");
                                        showNewVersionDialog(MainActivity.this, "新版本更新", explains, "忽略", "升级");
                                    } else if (data.optString("forceUpdate").equals("63")) {
                                        downloadUrl = data.optString("packageUrl");
                                        String explains = data.optString("explains");
                                        showForceUpdateDialog(explains);
                                    } else {
                                        updateRequired = false;
                                        prefs.edit().putBoolean("needUpdate", false).commit();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows a progress dialog that cannot be cancelled and passes it to ApkUtils.downloadApk on a
     * new thread. The thread waits three seconds after the download, then starts the installer.
     * Any exception posts what 9 so the handler shows the failure toast on the main thread.
     */
    private void downloadApk() {
        final ProgressDialog pd = new ProgressDialog(MainActivity.this);
        pd.setCancelable(false);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//进度条类型
        pd.setMessage("正在下载更新");
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = ApkUtils.downloadApk(ApiUrls.apiBaseUrl + downloadUrl, pd);
                    sleep(3000);
                    installApk(file);
                    pd.dismiss(); //结束掉进度条对话框
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = 9;
                    messageHandler.sendMessage(msg);
                    pd.dismiss();
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * From API 24 onward, a file Uri handed to another app throws FileUriExposedException, so a
     * Uri from ApkUtils.getApkUri is used with a temporary read grant; older versions use the file
     * Uri directly. NEW_TASK is set on both paths.
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            Uri apkUri = ApkUtils.getApkUri(MainActivity.this, file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        MainActivity.this.startActivity(intent);
    }

    //定位监听

    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Both paths dismiss the shared loading indicator; a null location only shows a toast
            // and saves nothing.
            if (location != null) {
                StringBuffer sb = new StringBuffer(256);
                // A null city is appended as the text "null", which saveLocation then rejects.
                sb.append(location.getCity());
                saveLocation(sb.toString(), location.getLatitude() + "", location.getLongitude() + "");
                CommonUtils.dismissLoading();
            } else {
                CommonUtils.showToast(MainActivity.this, "定位失败");
                CommonUtils.dismissLoading();
            }

        }

    }

    /**
     * Ignores fixes whose city is empty or the literal "null". Otherwise it stores city, lat and
     * lon, sets "selectcity" from the city without its suffix on the first accepted fix if none is
     * chosen yet, and asks an active city list screen to refresh with message 1.
     */
    public void saveLocation(String city, String lat, String lon) {
        if (!TextUtils.isEmpty(city) && !city.equals("null")) {

            //将当前定位的城市相关信息持久化
            prefs.edit()
                    .putString("city", city)
                    .putString("lat", lat)
                    .putString("lon", lon)
                    .commit();

            //首次定位时，若未选择城市则默认选中定位到的城市
            if (firstLocationPending) {
                firstLocationPending = false;
                // Read once; a city the user has already chosen is never overwritten by a location
                // fix.
                String name_code = prefs.getString("selectcity", "");


                if (TextUtils.isEmpty(name_code) || name_code == null) {
                    prefs.edit().putString("selectcity", CommonUtils.stripCitySuffix(city)).commit();
                }
            }

            //城市列表页面处于活动状态时通知其刷新
            if (CityList2Activity.isActive) {
                // handler不为null,发送消息给activity更新界面
                if (CityList2Activity.cityHandler != null) {
                    // Sent only when the list screen reports itself active and its handler exists,
                    // so no message goes to a screen that is not showing.
                    CityList2Activity.cityHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    /**
     * The right button repeats the forced dialog's storage-permission flow, and the left button
     * only closes the dialog. The dialog is kept in updateDialog so the permission callback can
     * close it too.
     */
    public void showNewVersionDialog(Context context, String title, String content, String leftBtnTxt,
                                     String rightBtnTxt) {

        updateDialog = new MessageDialog(MainActivity.this);
        updateDialog.setTitleText(title);
        updateDialog.setMessageText(content);
        updateDialog.setLeftButtonText(leftBtnTxt);
        updateDialog.setRightButtonText(rightBtnTxt);
        updateDialog.setOnRightClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //提示用户到设置中开启存储权限
                        Toast.makeText(MainActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
                        MainActivity.this.startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    }
                } else {
                    downloadApk();
                    updateDialog.dismiss();
                }
            }
        });
        updateDialog.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        updateDialog.show();
    }

    /**
     * Maps each tab button's id to its index and switches to it; ids it does not know are ignored.
     * The handler's what 0 to 2 messages also call it.
     */
    public void onTabClicked1(View view) {
        switch (view.getId()) {
            case R.id.btn_stadium_home:// 首页
                selectedTabIndex = 0;
                switchTab(0);
                break;

            case R.id.btn_stadium://场馆
                selectedTabIndex = 1;
                switchTab(1);
                break;
            case R.id.btn_stadium_order:
                selectedTabIndex = 2;
                switchTab(2);
                break;
            case R.id.btn_stadium_my:
                selectedTabIndex = 3;
                switchTab(3);
                break;

            default:
                break;

        }


    }

    /**
     * 切换角色：首页换成所选角色的页面
     */
    private void changeRole(Fragment home, String rolesType) {
        // Saves the chosen role type and shows the second tab only for mainFragment. It hides the
        // old home fragment, puts the new one into slot 0 and switches to tab 0. For example, from
        // tab 3, switchTab hides all four fragments, adds matchFragment if needed and shows it.
        popupWindow.dismiss();
        prefs.edit().putString("selectRolesType", rolesType).commit();
        btnStadium.setVisibility(home == mainFragment ? View.VISIBLE : View.GONE);
        // The old home fragment is hidden in its own transaction before slot 0 is overwritten,
        // because switchTab only hides fragments still in the array.
        getSupportFragmentManager().beginTransaction().hide(fragments[0]).commitAllowingStateLoss();
        fragments[0] = home;
        switchTab(0);
    }

    /**
     * Uses commit rather than commitAllowingStateLoss, so it is only valid before the activity has
     * saved its state, as in initViews.
     */
    private void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_body, fragment)
                .show(fragment)
                .commit();
    }


}
