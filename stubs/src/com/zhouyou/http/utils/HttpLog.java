// Stand-in for RxEasyHttp's utils.HttpLog: i(String) writes an info log line when
// EasyHttp.debug(tag, true) switched logging on.
package com.zhouyou.http.utils;

import android.util.Log;

public class HttpLog {
    public static String tag = "RxEasyHttp";
    public static boolean enabled;

    public static void i(String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }
}
