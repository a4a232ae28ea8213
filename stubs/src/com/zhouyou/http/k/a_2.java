// Stand-in for RxEasyHttp's request.BaseBodyRequest under its obfuscated spelling k.a_2.
package com.zhouyou.http.k;

import com.zhouyou.http.request.BaseBodyRequest;

public abstract class a_2<R extends a_2<R>> extends BaseBodyRequest<R> {

    protected a_2(String url) {
        super(url);
    }
}
