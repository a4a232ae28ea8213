// Stand-in for RxEasyHttp's callback.CallBack<T>: what a request tells on the main thread. onStart
// before it is sent; then onSuccess(raw response body) and onCompleted, or onError(ApiException).
// The code overrides these under their real names and under the obfuscated ones (d = onError,
// f = onSuccess), with the error typed as any of the three ApiException spellings, so each spelling
// is declared and the defaults hand on from one to the next.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import okhttp3.Call;

public abstract class CallBack<T> {
    private volatile Call call;

    public void onStart() {
    }

    public void onCompleted() {
    }

    public void onError(ApiException e) {
        d(e);
    }

    public void d(ApiException e) {
        if (e instanceof com.zhouyou.http.g.ApiException) {
            d((com.zhouyou.http.g.ApiException) e);
        }
    }

    public void d(com.zhouyou.http.g.ApiException e) {
        if (e instanceof com.zhouyou.http.g.a_2) {
            d((com.zhouyou.http.g.a_2) e);
        }
    }

    public void d(com.zhouyou.http.g.a_2 e) {
    }

    public void onSuccess(T t) {
        f(t);
    }

    public void f(T t) {
    }

    /** Set by the request that runs this callback, so that it can be cancelled. */
    public void setCall(Call call) {
        this.call = call;
    }

    /** Cancels the running request; no further callback is delivered for it. */
    protected void cancelRequest() {
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }
}
