// Stand-in for RxEasyHttp's cookie.CookieManger under its obfuscated spelling f.a_2.
package com.zhouyou.http.f;

import android.content.Context;

import com.zhouyou.http.cookie.CookieManger;

public class a_2 extends CookieManger {

    public a_2(Context context) {
        super(context);
    }
}
