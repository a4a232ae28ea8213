// Stand-in for RxEasyHttp's exception.ApiException under the package-obfuscated spelling g.ApiException.
package com.zhouyou.http.g;

public class ApiException extends com.zhouyou.http.exception.ApiException {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
