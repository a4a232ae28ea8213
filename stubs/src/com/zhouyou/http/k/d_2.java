// Stand-in for RxEasyHttp's request.PostRequest under its obfuscated spelling k.d_2.
package com.zhouyou.http.k;

import com.zhouyou.http.request.PostRequest;

public abstract class d_2<R extends d_2<R>> extends PostRequest<R> {

    protected d_2(String url) {
        super(url);
    }
}
