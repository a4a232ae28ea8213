// Stand-in for Umeng push's Xiaomi channel org.android.agoo.xiaomi.MiPushRegistar. The Xiaomi push service is
// not rebuilt: register() records nothing and starts nothing (the app's pushes run over Umeng's own channel).
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
