// Stand-in for Umeng Share com.umeng.socialize.utils.Log: the SDK's log helper, written to android.util.Log.
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
