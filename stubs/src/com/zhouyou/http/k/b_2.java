// Stand-in for RxEasyHttp's request.BaseRequest under its obfuscated spelling k.b_2.
package com.zhouyou.http.k;

import com.zhouyou.http.request.BaseRequest;

public abstract class b_2<R extends b_2<R>> extends BaseRequest<R> {

    protected b_2(String url) {
        super(url);
    }
}
