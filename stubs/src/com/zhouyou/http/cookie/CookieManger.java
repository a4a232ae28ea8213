// Stand-in for RxEasyHttp's cookie.CookieManger: the okhttp3 cookie jar that keeps the cookies the
// server sets (the session cookie) and sends them back.
package com.zhouyou.http.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManger implements CookieJar {
    private final PersistentCookieStore cookieStore = new PersistentCookieStore();

    public CookieManger(Context context) {
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.add(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }

    public PersistentCookieStore getCookieStore() {
        return cookieStore;
    }
}
