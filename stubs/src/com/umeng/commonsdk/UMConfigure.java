// Stand-in for Umeng common SDK com.umeng.commonsdk.UMConfigure: SDK start-up. The analytics and push
// services behind it are not rebuilt, so init only accepts the settings.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
