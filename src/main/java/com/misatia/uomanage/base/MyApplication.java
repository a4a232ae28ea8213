/*
 * Holds process-wide state for the app. onCreate sets a static singleton and opens the shared
 * preferences file that stores the logged-in user and the push device token. It then starts
 * sharing, push registration, the map SDK, the EasyHttp client and the image loader. A weakly held
 * set of live activities lets finishAllActivities close them all. login hands the credentials to
 * requestLogin, which saves the returned user and a cookie and signals the login or launch
 * screen's handler. logout wipes the saved user and restarts the task at the login screen.
 */
package com.misatia.uomanage.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.misatia.uomanage.LaunchActivity;
import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.bean.UserBean;
import com.misatia.uomanage.login.LoginActivity;
import com.misatia.uomanage.push.MessageHandler;
import com.misatia.uomanage.push.NotificationClickHandler;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import okhttp3.Cookie;

import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {

  /**
   * Set in onCreate and used by logout's error toast; it stays null before that.
   */
  private static Context appContext;

  //使用applicaiton全局管理activity
  private static MyApplication instance;
  // Weakly held, so a destroyed activity does not stay in memory.
  private Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

  /**
   * Stays null until onCreate opens the "Diretor" file. saveUserInfo, clearUserInfo and the push
   * registration callback write to it.
   */
  public SharedPreferences preferences;

  public MyApplication() {
    // Runs in the constructor, so the platform keys are set before onCreate calls UMShareAPI.get.
    PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
    PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
  }


  /**
   * activity入栈
   */
  public void addActivity(Activity activity) {
    // The set is backed by a WeakHashMap, so adding the same activity twice keeps one entry, and
    // an entry disappears once its activity is garbage collected.
    activities.add(activity);
  }

  /**
   * 遍历所有Activity并finish
   */
  public void finishAllActivities() {
    for (Activity activity : activities) {
      // finish only asks each activity to close, and the set is not emptied here.
      activity.finish();
    }
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installs the secondary dex files as soon as a base context exists, before onCreate loads
    // classes that may live in them.
    MultiDex.install(this);
  }

  /**
   * 单例模式，只有一个实例
   *
   * @return MyApplication
   */
  public static MyApplication getInstance() {
    // Returns null until onCreate has run, and BaseActivity.onCreate depends on it being set.
    return instance;
  }

  public void clearUserInfo() {
    // Keys are overwritten with "" rather than removed, so readers get "" and not their own
    // defaults. "channelId" is not touched, so the push token survives a logout. commit writes
    // synchronously.
    preferences.edit().putString("id", "").putString("phone", "").putString("userName", "")
            .putString("password", "").putString("pgId", "").putString("head", "")
            .putString("roleIds", "").putString("permissions", "").putString("imId", "").putString("imName", "")
            .putString("cookieName", "").putString("cookieValue", "").putString("applyType", "")
            .putString("checkStatus", "").putString("rejectReason", "").putString("pgName", "")
            .commit();
  }

  public void saveUserInfo(Context context, UserBean data, String phone, String password, String cookieName, String cookieValue) {

    String roleId = "";

    String[] roleIds = data.getRoleIds();
    LogUtils.error("roleIds=======" + roleIds);
    // Joins the roles with commas, so {"a","b","c"} becomes "a,b,c". A null or empty array leaves
    // "".
    if (roleIds != null && roleIds.length > 0) {
      for (int i = 0; i < roleIds.length; i++) {
        if (i == 0) {
          roleId = roleIds[i];
        } else {
          roleId = roleId + "," + roleIds[i];
        }
      }
    }
    LogUtils.error("roleId_=======" + roleId);

    String permissions_ = "";
    String[] permissions = data.getPermissions();
    // Permissions are joined the same way as the roles.
    if (permissions != null && permissions.length > 0) {
      for (int i = 0; i < permissions.length; i++) {
        if (i == 0) {
          permissions_ = permissions[i];
        } else {
          permissions_ = permissions_ + "," + permissions[i];
        }
      }
    }
    // Writes every field in one synchronous commit, with the cookie pair supplied by the caller.
    preferences.edit().putString("id", data.getId()).putString("phone", phone)
            .putString("userName", data.getName()).putString("password", password)
            .putString("pgId", data.getPgId()).putString("head", data.getHead())
            .putString("roleIds", roleId).putString("permissions", permissions_)
            .putString("imId", data.getImId()).putString("imName", data.getImName())
            .putString("cookieName", cookieName).putString("cookieValue", cookieValue)
            .putString("applyType", data.getApplyType()).putString("checkStatus", data.getCheckStatus())
            .putString("rejectReason", data.getRejectReason()).putString("pgName", data.getPgName())
            .commit();
  }

  /**
   * 初始化全局上下文对象
   */
  @Override
  public void onCreate() {
    MultiDex.install(this);
    super.onCreate();
    appContext = this.getApplicationContext();

    instance = this;
    // Must come before initPush, because the registration callback writes "channelId" into these
    // preferences.
    preferences = getSharedPreferences("Diretor", Context.MODE_PRIVATE);

    UMShareAPI.get(this);
    initPush();
    //地图
    SDKInitializer.initialize(getApplicationContext());

    //初始化Http请求
    initHttp();

    //UIL
    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
    // Shows the same drawable when an image URI is empty or the load fails.
    builder.showImageForEmptyUri(R.drawable.loading_bg);
    builder.showImageOnFail(R.drawable.loading_bg);
    builder.cacheInMemory(true);
    builder.cacheOnDisk(true);

    DisplayImageOptions defaultOptions = builder.build();

    ImageLoaderConfiguration.Builder builder2 = new ImageLoaderConfiguration.Builder(this.getApplicationContext());
    builder2.defaultDisplayImageOptions(defaultOptions);
    // Caps the disk cache at 50 * 1024 * 1024 = 52,428,800 bytes and at most 100 files.
    builder2.diskCacheSize(50 * 1024 * 1024);
    builder2.diskCacheFileCount(100);
    ImageLoaderConfiguration configuration = builder2.build();
    ImageLoader.getInstance().init(configuration);
  }

  private void initHttp() {
    // init must come before getInstance is configured below.
    EasyHttp.init(this);
    String apiBaseUrl = ApiUrls.apiBaseUrl;

    //全局公共头
    HttpHeaders headers = new HttpHeaders();
    // Common header sent with every request, added at the end of this method.
    headers.put("platform", "0");

    EasyHttp easyHttp = EasyHttp.getInstance();
    easyHttp.debug("RxEasyHttp", false);
    // Each timeout is 60 * 1000 = 60,000 ms.
    easyHttp.setReadTimeOut(60 * 1000);
    easyHttp.setWriteTimeOut(60 * 1000);

    // Retries a failed request up to 3 times, with a 500 ms delay and a 500 ms increase step.
    easyHttp.setConnectTimeout(60 * 1000).setRetryCount(3).setRetryDelay(500).setRetryIncreaseDelay(500);
    // Relative paths such as "login/partner.do" resolve against this base URL. The cookie store
    // holds the session cookies that requestLogin reads back after a successful login.
    easyHttp.setBaseUrl(apiBaseUrl)//全局设置基础url
            .setCacheDiskConverter(new SerializableDiskConverter())
            .setCacheMaxSize(50 * 1024 * 1024)
            .setCacheVersion(1)
            .setHostnameVerifier(new UnsafeHostnameVerifier(apiBaseUrl))
            .setCookieStore(new com.zhouyou.http.cookie.CookieManger(this))
            .setCertificates();
    easyHttp
            .addCommonHeaders(headers
            );
  }


  /**
   * 初始化推送服务
   */
  private void initPush() {

    //友盟初始化
    UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
    PushAgent mPushAgent = PushAgent.getInstance(this);
    //关闭前台提示
    mPushAgent.setNotificaitonOnForeground(false);
    mPushAgent.setNotificationPlaySound(1);
    mPushAgent.setDisplayNotificationNumber(1);
    //点击通知的回调处理
    mPushAgent.setNotificationClickHandler(new NotificationClickHandler());
    mPushAgent.setMessageHandler(new MessageHandler());

    mPushAgent.register(new IUmengRegisterCallback() {

      @Override
      public void onSuccess(String deviceToken) {
        //注册成功会返回device token
        Log.i("TAG", "注册成功：deviceToken：-------->  " + deviceToken);
        // The token arrives asynchronously, so a login sent before registration succeeds passes ""
        // as channelId.
        preferences.edit().putString("channelId", deviceToken).commit();

      }

      @Override
      public void onFailure(String s, String s1) {
        // A failure is only logged, so "channelId" keeps its earlier value or stays missing.
        Log.e("TAG", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
      }
    });

    // 小米通道
    MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
    // 华为通道
    HuaWeiRegister.register(this);
  }

  public void login(Activity activity, String user_name, String password, String source) {
    HashMap<String, String> params = new HashMap<>();
    params.put("loginName", user_name);
    params.put("password", password);
    params.put("channelId", preferences.getString("channelId", ""));
    params.put("deviceType", "3");
    // requestLogin builds and sends its own parameter map.
    requestLogin(activity, user_name, password, source);
  }

  public void logout(final Activity activity) {
    EasyHttp.post("partner/logout.do").execute(new SimpleCallBack<String>() {
      @Override
      public void onError(ApiException e) {
        CommonUtils.showToast(MyApplication.appContext, e.getMessage());
      }

      @Override
      public void onSuccess(String result) {
        // A null result shows "请求失败" and leaves the stored user in place.
        if (result != null) {
          MyApplication.getInstance().clearUserInfo();
          Intent intent = new Intent(activity, LoginActivity.class);
          // NEW_TASK lets startActivity be called from the application context. CLEAR_TASK removes
          // the existing back stack, so Back cannot return to logged-in screens.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
          Toast.makeText(activity, "您已经成功注销", Toast.LENGTH_SHORT).show();
        } else {
          CommonUtils.showToast(activity, "请求失败");
        }
      }
    });

  }


  /**
   * 只信任基础地址中包含的主机名
   */
  public class UnsafeHostnameVerifier implements HostnameVerifier {
    private String hostName;

    public UnsafeHostnameVerifier(String hostName) {
      // Holds the full base URL; baseHost takes the host out of it for comparison.
      this.hostName = hostName;
      com.zhouyou.http.utils.HttpLog.i("###############　UnSafeHostnameVerifier " + hostName);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
      com.zhouyou.http.utils.HttpLog.i("############### verify " + hostname + " " + hostName);
      // Accepts only when three things hold: the base URL is non-empty, the hostname equals the
      // base host ignoring case, and the platform's default verifier also accepts the session for
      // that hostname.
      if (hostName != null && !"".equals(hostName) && hostname != null
              && hostname.equalsIgnoreCase(baseHost())
              && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
        return true;
      } else {
        return false;
      }
    }

    private String baseHost() {
      String host = Uri.parse(hostName).getHost();
      // If Uri parsing finds no host, for example in a string without a scheme, the whole stored
      // string is compared instead.
      return host != null ? host : hostName;
    }
  }

  private void sendLoginFailure(String source) {
    // Message 2 is the failure signal. It goes to LoginActivity's static handler when source is
    // exactly "LoginActivity", and to LaunchActivity's handler otherwise, including when source is
    // null.
    if (source != null && source.equals("LoginActivity")) {
      LoginActivity.loginHandler.sendEmptyMessage(2);
    } else {
      LaunchActivity.routeHandler.sendEmptyMessage(2);
    }
  }

  private void requestLogin(final Activity activity, final String user, final String pwd, final String source) {
    HashMap<String, String> params = new HashMap<>();
    params.put("loginName", user);
    params.put("password", pwd);
    params.put("channelId", preferences.getString("channelId", ""));
    params.put("deviceType", "3");

    EasyHttp.post("login/partner.do").params(params)
            .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(activity, " 正在登录..."), false, true) {

              @Override
              public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(activity, e.getMessage());
              }


              @Override
              public void onSuccess(String jsonObject) {
                String cookieName = "";
                String cookieValue = "";
                // Takes the name and value of the first cookie in the shared store. If the store
                // is empty, both are saved as "".
                List<Cookie> cookies = EasyHttp.getCookieJar().getCookieStore().getCookies();
                if (cookies != null && cookies.size() > 0) {
                  cookieName = cookies.get(0).name();
                  cookieValue = cookies.get(0).value();
                }

                //返回的结果
                if (!TextUtils.isEmpty(jsonObject)) {
                  JSONObject object = null;
                  try {
                    // A parse failure leaves object null, which leads to the network-failure
                    // branch below.
                    object = new JSONObject(jsonObject);
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                  if (object != null) {
                    try {
                      // Status "0" is the success branch. A missing "status" key throws
                      // JSONException, which clears the user and signals failure.
                      if (object.getString("status").equals("0")) {

                        MobclickAgent.onProfileSignIn(user);

                        // optString returns "" when "data" is absent.
                        String data = object.optString("data");
                        Gson gson = new Gson();
                        UserBean info = gson.fromJson(data, UserBean.class);

                        info.getImName();

                        // The user is saved before message 1 is sent, so the receiving screen can
                        // read the stored values.
                        saveUserInfo(activity, info, user, pwd, cookieName, cookieValue);
                        if (source != null && source.equals("LoginActivity")) {
                          LoginActivity.loginHandler.sendEmptyMessage(1);
                        } else {
                          LaunchActivity.routeHandler.sendEmptyMessage(1);
                        }
                      } else {
                        if (source != null && source.equals("LoginActivity")) {
                          //登录失败
                          LoginActivity.loginHandler.sendEmptyMessage(2);
                        } else {
                          LaunchActivity.routeHandler.sendEmptyMessage(2);
                        }
                        // Shows the server's "msg" text and then wipes any previously stored user.
                        CommonUtils.showToast(activity, object.optString("msg"));

                        MyApplication.getInstance().clearUserInfo();
                      }
                    } catch (JSONException e) {
                      MyApplication.getInstance().clearUserInfo();
                      e.printStackTrace();
                      sendLoginFailure(source);
                    }
                  } else {
                    //登录失败
                    sendLoginFailure(source);
                    CommonUtils.showToast(activity, "登录失败,请检查网络");
                  }
                } else {
                  // An empty response body signals failure without a toast.
                  sendLoginFailure(source);
                }
              }
            });
  }
}
