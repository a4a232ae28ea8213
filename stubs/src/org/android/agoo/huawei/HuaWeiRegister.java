// Stand-in for Umeng push's Huawei channel org.android.agoo.huawei.HuaWeiRegister. The Huawei push service is
// not rebuilt: register() starts nothing (the app's pushes run over Umeng's own channel).
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
