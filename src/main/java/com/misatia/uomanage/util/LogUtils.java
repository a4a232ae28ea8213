/*
 * Wraps Android logging behind a static level. Debug output needs logLevel of at least 2 and error
 * output at least 5, and each can use the fixed tag or one given by the caller.
 */
package com.misatia.uomanage.util;

import android.util.Log;

public class LogUtils {
    private static int logLevel;
    private static String TAG = "UOMANAGE";

    public static void debug(String msg) {
        if (logLevel >= 2)
            Log.d(TAG, msg);
    }

    public static void debugWithTag(String tag, String msg) {
        if (logLevel >= 2)
            Log.d(tag, msg);
    }

    public static void error(String msg) {
        if (logLevel >= 5)
            Log.e(TAG, msg);
    }

    public static void errorWithTag(String tag, String msg) {
        if (logLevel >= 5)
            Log.e(tag, msg);
    }
}
