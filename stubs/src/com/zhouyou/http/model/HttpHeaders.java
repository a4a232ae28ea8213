// Stand-in for RxEasyHttp's com.zhouyou.http.model.HttpHeaders: headers sent with every request
// (EasyHttp.addCommonHeaders).
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
