// Stand-in for RxEasyHttp's callback.CallBack<T>: what a request tells on the main thread. onStart
// before it is sent; then onSuccess(raw response body) and onCompleted, or onError(ApiException).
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
    }

    public abstract void onSuccess(T t);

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
