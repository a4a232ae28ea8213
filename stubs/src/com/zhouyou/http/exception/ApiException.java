// Stand-in for RxEasyHttp's com.zhouyou.http.exception.ApiException: the error a request hands to
// CallBack.onError (network failure or HTTP error), with a message for the user.
package com.zhouyou.http.exception;

public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
