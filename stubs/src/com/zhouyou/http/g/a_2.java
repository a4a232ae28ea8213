// Stand-in for RxEasyHttp's exception.ApiException under the obfuscated spelling g.a_2. Requests create
// this class, so an error reaches every spelling of onError/d that callers override.
package com.zhouyou.http.g;

public class a_2 extends ApiException {

    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
