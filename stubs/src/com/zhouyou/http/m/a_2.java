// Stand-in for RxEasyHttp's utils.HttpLog (obfuscated m.a_2): f(String) = i(String), an info log line,
// written when EasyHttp.debug(tag, true) switched logging on.
package com.zhouyou.http.m;

import android.util.Log;

public class a_2 {
    public static String tag = "RxEasyHttp";
    public static boolean enabled;

    public static void f(String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }
}
