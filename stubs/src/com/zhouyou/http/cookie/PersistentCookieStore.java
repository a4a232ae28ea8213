// Stand-in for RxEasyHttp's cookie.PersistentCookieStore: holds the cookies the server set, one per
// name/domain/path, until they expire. Kept for the life of the process (the app logs in again at
// every launch).
package com.zhouyou.http.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {
    private final LinkedHashMap<String, Cookie> cookies = new LinkedHashMap<>();

    synchronized void add(List<Cookie> list) {
        for (Cookie cookie : list) {
            String key = cookie.name() + "@" + cookie.domain() + cookie.path();
            cookies.remove(key);
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.put(key, cookie);
            }
        }
    }

    synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> it = cookies.values().iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() <= System.currentTimeMillis()) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized List<Cookie> getCookies() {
        return new ArrayList<>(cookies.values());
    }
}
