/*
 * Static helpers shared by the app's screens: toasts, network checks, an SMS code request through
 * EasyHttp, loading dialogs, window and keyboard tweaks, package queries, asset reading, unit
 * conversion, distance, bitmaps and date text. The only shared state is loadingDialog. showLoading
 * replaces it and dismissLoading clears it, so at most one such dialog is tracked at a time. Most
 * date helpers send text through parseDateTime, which tries three patterns in turn, and then
 * through format. On unparseable text they return a fallback rather than throwing. Several methods
 * are aliases, some with the arguments swapped.
 */
package com.misatia.uomanage.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.Toast;

import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.view.LoadingAlertDialog;
import com.misatia.uomanage.view.LoadingDialog;
import com.misatia.uomanage.wxapi.SignUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.subsciber.IProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具：提示、网络、加载框、日期、尺寸、图片、键盘、防重复点击、assets 读取
 */
public class CommonUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1; Calendar.SUNDAY is 1, so index 0 is Sunday.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * showLoading 打开的加载框
     */
    private static Dialog loadingDialog;

    // ---------------- 提示 ----------------

    /**
     * 短提示
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast with the arguments in the other order; showMessage below forwards the same
     * way.
     */
    public static void showShortToast(String msg, Context context) {
        showToast(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        showToast(context, msg);
    }

    /**
     * 长提示
     */
    public static void showLongToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void logDebug(String msg) {
        LogUtils.debug(msg);
    }

    // ---------------- 网络 ----------------

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null system service is reported as no network.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, which also yields false.
        return info != null && info.isConnected();
    }

    /**
     * 地址能否访问（返回 200），需在子线程调用
     */
    public static boolean isUrlReachable(String urlString) {
        // Null or empty addresses return false before any connection is opened.
        if (TextUtils.isEmpty(urlString)) {
            return false;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlString).openConnection();
            // Connect and read each wait up to 5000 ms, so an unresponsive host fails after a
            // bounded time instead of blocking the calling thread forever.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Only status 200 counts as reachable; codes such as 404 or 500, a malformed URL, a
            // timeout or any I/O error all give false.
            return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, including exceptions, so the connection is always released once
            // it was opened.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 发送短信验证码
     *
     * @param phone 手机号（含区号前缀）
     * @param reset "1" 为找回密码，空串为注册
     */
    public static void sendVerifyCode(final Activity activity, String phone, String reset) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // reset is sent only when non-empty, so a registration request carries just the phone
        // parameter.
        if (!TextUtils.isEmpty(reset)) {
            params.put("reset", reset);
        }
        PostRequest request = EasyHttp.post("sendSms/partner.do");
        request.params(params);
        request.headers("sign", SignUtils.sign(phone, ""));
        // The dialog from createLoadingCallback, with the text 发送中..., is handed to the progress
        // callback for the duration of the request.
        request.execute(new ProgressDialogCallBack<String>(createLoadingCallback(activity, "发送中..."), true, true) {
            @Override
            public void onError(ApiException e) {
                // The base class's error handling runs before the error message is toasted.
                super.onError(e);
                showToast(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty body or invalid JSON leaves jsonObject null, which leads to the 请求失败
                // toast.
                JSONObject jsonObject = null;
                if (!TextUtils.isEmpty(s)) {
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (jsonObject == null) {
                    showToast(activity, "请求失败");
                } else if (jsonObject.optString("status").equals("0")) {
                    showToast(activity, "发送成功");
                } else {
                    showToast(activity, jsonObject.optString("msg"));
                }
            }
        });
    }

    // ---------------- 加载框 ----------------

    /**
     * 网络请求回调用的加载框
     *
     * @param message 提示文字，可为 null
     */
    public static IProgressDialog createLoadingCallback(final Context context, final String message) {
        // Each getDialog call builds a new LoadingAlertDialog; message may be null.
        return new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return LoadingAlertDialog.create(context, message, true);
            }
        };
    }

    /**
     * Alias of createLoadingCallback, as is getProgressDialog below.
     */
    public static IProgressDialog createProgressDialog(Context context, String message) {
        return createLoadingCallback(context, message);
    }

    public static IProgressDialog getProgressDialog(Context context, String message) {
        return createLoadingCallback(context, message);
    }

    /**
     * 显示加载框（同一时间只有一个）
     */
    public static void showLoading(Activity activity, String message, boolean cancelable) {
        // Closing the previous dialog first keeps only one tracked. A second showLoading therefore
        // never leaves an earlier dialog on screen with no reference to close it.
        dismissLoading();
        // Showing a dialog on a finishing activity can fail, so nothing is shown and loadingDialog
        // stays null after the dismiss above.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        loadingDialog = LoadingDialog.create(activity, cancelable).setMessage(message);
        loadingDialog.show();
    }

    /**
     * 关闭 showLoading 打开的加载框
     */
    public static void dismissLoading() {
        if (loadingDialog != null) {
            // dismiss can throw when the dialog's window is already detached; the error is only
            // logged.
            if (loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared even when dismiss failed, so the next showLoading starts fresh.
            loadingDialog = null;
        }
    }

    // ---------------- 页面 ----------------

    /**
     * 页面创建时登记（加入应用的页面栈）
     */
    public static void initActivity(Activity activity) {
        // Without an application instance the activity is simply not registered.
        if (MyApplication.getInstance() != null) {
            MyApplication.getInstance().addActivity(activity);
        }
    }

    /**
     * 页面关闭：收起还开着的加载框
     */
    public static void onActivityClose() {
        // Only the dialog opened by showLoading is closed; dialogs from createLoadingCallback are
        // not tracked here.
        dismissLoading();
    }

    /**
     * 状态栏透明，内容延伸到状态栏下（在 setContentView 前调用）
     */
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // From Lollipop on, the translucent flag is cleared and the content is laid out under the
        // status bar with stable insets. The window is also marked to draw the bar background,
        // which setStatusBarColor needs before its transparent colour takes effect. Older versions
        // only get the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 收起软键盘
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // No-op when the view is null, because the window token comes from the view.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 短时间内禁止再次点击，防止连点
     */
    public static void temporarilyDisableClick(final View view) {
        if (view == null) {
            return;
        }
        // The earlier clickable state is restored rather than forcing true, so a view that was
        // already unclickable stays so after the 1000 ms delay.
        final boolean clickable = view.isClickable();
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(clickable);
            }
        }, 1000);
    }

    // ---------------- 应用信息 ----------------

    /**
     * 当前版本名
     */
    public static String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        // NameNotFoundException is passed to the caller rather than handled here.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, which is
            // reported as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeChatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    /**
     * 读取 assets 下的文本文件，失败返回空串
     */
    public static String readAssetFile(Context context, String fileName) {
        // Reads in 4096-byte chunks until read returns -1, then decodes the bytes as UTF-8. Any
        // IOException, including a missing asset, returns an empty string. The stream is closed in
        // finally, and close errors are only logged.
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // ---------------- 尺寸 ----------------

    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28; at density 1.5 it gives 15.5, which truncates to
        // 15.
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 两点间距离（米）
     */
    public static double calculateDistanceMeters(double lat1, double lng1, double lat2, double lng2) {
        // Haversine distance on a sphere of radius 6378137 m. Two points one degree of latitude
        // apart on the same meridian give a = 0.0174533 rad and b = 0, so s = a and the result is
        // about 111319 m.
        double earthRadius = 6378137.0;
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * earthRadius;
    }

    // ---------------- 图片 ----------------

    /**
     * 压缩为 JPEG，返回可上传的流
     */
    public static InputStream compressToJpegStream(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 JPEG. The whole encoded image is held in memory and then wrapped as a stream;
        // the source bitmap is left as it is.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    /**
     * 图片转字节（PNG）
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * 读取照片的旋转角度
     */
    public static int getImageRotationDegrees(String path) {
        try {
            // The ExifInterface constructor throws IOException for a file it cannot read, which
            // gives 0.
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to degrees; mirrored orientations, normal and a
            // missing tag all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Null or 0 degrees returns the same instance. Otherwise a new bitmap is returned and the
        // caller still owns the original.
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 rotation swaps the sides, so a 400x300 bitmap comes back as 300x400; true
        // turns on filtering while transforming.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * ScrollView 全部内容截图
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        int height = 0;
        // The bitmap height is the sum of all child heights, so it covers the scrolled content and
        // not just the visible part.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // Both sides are at least 1 because Bitmap.createBitmap rejects a zero width or height,
        // which happens before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white first so transparent areas of the views come out white in the capture.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    // ---------------- 字符串 ----------------

    public static boolean isNumeric(String str) {
        // Needs one or more ASCII digits; null, "", "-1" and "1.5" all give false.
        return str != null && str.matches("[0-9]+");
    }

    /**
     * 去掉城市名末尾的"市"，如 深圳市 -> 深圳
     */
    public static String stripCitySuffix(String city) {
        // Only one trailing 市 is removed; null is returned as null.
        if (city != null && city.endsWith("市")) {
            return city.substring(0, city.length() - 1);
        }
        return city;
    }

    // ---------------- 日期 ----------------

    /**
     * 依次按 yyyy-MM-dd HH:mm:ss / yyyy-MM-dd HH:mm / yyyy-MM-dd 解析
     */
    private static Date parseDateTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Longest pattern first: SimpleDateFormat.parse ignores trailing text, so trying
        // yyyy-MM-dd first would accept full date-time text and drop its time. Text with hours and
        // minutes but no seconds fails the first pattern and matches the second.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", DATE_TIME_FORMAT, DATE_FORMAT};
        for (String pattern : patterns) {
            // A new formatter on each attempt, because SimpleDateFormat keeps mutable state and is
            // not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
            // rolling them into the next year.
            format.setLenient(false);
            try {
                return format.parse(text.trim());
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 把日期时间文本改成另一种格式，解析不了时原样返回
     */
    private static String reformat(String text, String pattern) {
        Date date = parseDateTime(text);
        // Null becomes an empty string, and unparseable text is returned unchanged.
        return date == null ? (text == null ? "" : text) : format(date, pattern);
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return format(new Date(), DATE_FORMAT);
    }

    /**
     * 现在 yyyy-MM-dd HH:mm
     */
    public static String getCurrentDateTime() {
        return format(new Date(), DATE_TIME_FORMAT);
    }

    /**
     * 日期加减天数，yyyy-MM-dd
     */
    public static String addDays(String date, int days) {
        // Accepts any of the three input shapes but always outputs a date without time. Negative
        // days move backwards, and Calendar carries the change across month and year ends.
        // Unparseable input is returned unchanged, or as an empty string for null.
        Date parsed = parseDateTime(date);
        if (parsed == null) {
            return date == null ? "" : date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(parsed);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTime(), DATE_FORMAT);
    }

    /**
     * 日期时间加减天数，yyyy-MM-dd HH:mm
     */
    public static String addDaysToDateTime(String dateTime, int days) {
        // The time of day is kept; for input without a time it is 00:00.
        Date parsed = parseDateTime(dateTime);
        if (parsed == null) {
            return dateTime == null ? "" : dateTime;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(parsed);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTime(), DATE_TIME_FORMAT);
    }

    /**
     * 日期时间加减小时，yyyy-MM-dd HH:mm
     */
    public static String addHoursToDateTime(String dateTime, int hours) {
        Date parsed = parseDateTime(dateTime);
        if (parsed == null) {
            return dateTime == null ? "" : dateTime;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(parsed);
        // Hours past midnight roll into the next day's date; a negative count moves back across
        // days the same way.
        c.add(Calendar.HOUR_OF_DAY, hours);
        return format(c.getTime(), DATE_TIME_FORMAT);
    }

    /**
     * 时刻加分钟数，如 ("09:00", "90") -> "10:30"
     */
    public static String addMinutesToTime(String time, String minutes) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(time));
            // The minute text is parsed as a double and truncated, so "90.9" adds 90. Only HH:mm
            // is printed, so the result wraps past midnight: "23:30" plus "60" gives "00:30". Any
            // failure, such as null or bad text, returns time unchanged.
            c.add(Calendar.MINUTE, (int) Double.parseDouble(minutes));
            return format.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * 比较两个日期时间：a 早于 b 返回 -1，相同返回 0，晚于返回 1
     */
    public static int compareDateTimes(String a, String b) {
        Date d1 = parseDateTime(a);
        Date d2 = parseDateTime(b);
        // Unparseable text on either side gives 0, which cannot be told apart from two equal
        // values.
        if (d1 == null || d2 == null) {
            return 0;
        }
        return Integer.signum(d1.compareTo(d2));
    }

    /**
     * 从给定日期起连续 7 天，yyyy-MM-dd
     */
    public static List<String> getWeekDates(String date) {
        List<String> dates = new ArrayList<>();
        // Each entry comes from addDays, so for unparseable input all seven entries are that same
        // text.
        for (int i = 0; i < 7; i++) {
            dates.add(addDays(date, i));
        }
        return dates;
    }

    /**
     * 该日期所在周的周一，yyyy-MM-dd
     */
    public static String getMondayOfWeek(String date) {
        Date parsed = parseDateTime(date);
        if (parsed == null) {
            return date == null ? "" : date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(parsed);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, with Monday = 2. A Wednesday (4) gets
        // 2 - 4 = -2. Sunday gets -6, so a week runs Monday to Sunday and Sunday belongs to the
        // week before it.
        int offset = dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek;
        c.add(Calendar.DAY_OF_MONTH, offset);
        return format(c.getTime(), DATE_FORMAT);
    }

    /**
     * 本月第一天
     */
    public static String getFirstDayOfThisMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c.getTime(), DATE_FORMAT);
    }

    /**
     * 上月第一天
     */
    public static String getFirstDayOfPreviousMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 moved back one month is always the 1st of that month; January rolls back to
        // December of the previous year.
        c.add(Calendar.MONTH, -1);
        return format(c.getTime(), DATE_FORMAT);
    }

    /**
     * 上月最后一天
     */
    public static String getLastDayOfPreviousMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // One day before the 1st is the last day of the previous month, whatever its length from
        // 28 to 31.
        c.add(Calendar.DAY_OF_MONTH, -1);
        return format(c.getTime(), DATE_FORMAT);
    }

    /**
     * yyyy-MM-dd 解析为日期
     */
    public static Date parseDate(String date) {
        // Also accepts the two date-time shapes that parseDateTime tries, and returns null when
        // none matches.
        return parseDateTime(date);
    }

    /**
     * 星期几，如 周一
     */
    public static String getWeekdayFromDate(Date date) {
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekdayFromString(String dateTime) {
        return getWeekdayFromDate(parseDateTime(dateTime));
    }

    /**
     * 日期时间文本转秒数
     */
    public static long parseDateTimeToSeconds(String dateTime) {
        Date date = parseDateTime(dateTime);
        // Seconds since the epoch, with the text read in the device's default time zone;
        // unparseable text gives 0.
        return date == null ? 0 : date.getTime() / 1000;
    }

    /**
     * 秒数转 MM月dd日
     */
    public static String formatTimestampAsMonthDay(long seconds) {
        // seconds is a long, so the multiplication by 1000 is done in long arithmetic.
        return format(new Date(seconds * 1000), "MM月dd日");
    }

    /**
     * yyyy-MM-dd
     */
    public static String toDateOnly(String dateTime) {
        return reformat(dateTime, DATE_FORMAT);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String toMinuteDateTime(String dateTime) {
        return reformat(dateTime, DATE_TIME_FORMAT);
    }

    /**
     * MM月dd日
     */
    public static String toMonthDay(String date) {
        // Like the other reformat wrappers here, unparseable input comes back unchanged.
        return reformat(date, "MM月dd日");
    }

    /**
     * MM-dd
     */
    public static String toMonthDayDash(String date) {
        return reformat(date, "MM-dd");
    }

    /**
     * yyyy/MM/dd
     */
    public static String toSlashDate(String dateTime) {
        return reformat(dateTime, "yyyy/MM/dd");
    }

    /**
     * yyyy/MM/dd HH:mm
     */
    public static String toSlashMinuteDate(String dateTime) {
        return reformat(dateTime, "yyyy/MM/dd HH:mm");
    }
}
