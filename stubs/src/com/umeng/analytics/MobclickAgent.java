// Stand-in for Umeng analytics com.umeng.analytics.MobclickAgent: usage statistics reported to Umeng's
// servers. That service is not rebuilt, so every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onProfileSignIn(String userId) {
    }
}
