// Stand-in for RxEasyHttp's request.BaseRequest<R>: a request to a URL relative to the base URL
// (absolute URLs are used as given) with its params and headers. It runs on okhttp3 and tells the
// CallBack on the main thread: the raw response body on success, an ApiException with a message on
// network failure or HTTP error. params(Map) and params(key, value) add params, headers(key, value) a header.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.HttpLog;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return self();
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return self();
    }

    /** The okhttp3 request for the resolved URL (method, params, body). */
    protected abstract Request.Builder buildRequest(HttpUrl target) throws IOException;

    /** Posts to Android's main thread. */
    protected static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    protected static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            postToMain(runnable);
        }
    }

    protected <T> void call(final CallBack<T> callBack) {
        final EasyHttp http = EasyHttp.getInstance();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        final Request request;
        try {
            HttpUrl target = http.resolve(url);
            if (target == null) {
                throw new IOException("无效的请求地址：" + url);
            }
            Request.Builder builder = buildRequest(target);
            for (Map.Entry<String, String> entry : http.commonHeaders().entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
            request = builder.build();
        } catch (IOException | IllegalArgumentException e) {
            deliverError(null, callBack, e.getMessage(), e);
            return;
        }
        HttpLog.i("--> " + request.method() + " " + request.url());
        Call call = http.client().newCall(request);
        callBack.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpLog.i("<-- " + request.url() + " failed: " + e);
                deliverError(call, callBack, e instanceof InterruptedIOException ? "网络连接超时" : "网络连接失败", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    deliverError(call, callBack, "网络连接失败", e);
                    return;
                }
                HttpLog.i("<-- " + response.code() + " " + request.url() + " " + body);
                if (!response.isSuccessful()) {
                    deliverError(call, callBack, "请求失败（HTTP " + response.code() + "）", null);
                    return;
                }
                deliverSuccess(call, callBack, body);
            }
        });
    }

    private static <T> void deliverError(final Call call, final CallBack<T> callBack, final String message, final Throwable cause) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                callBack.onError(new ApiException(message, cause));
            }
        });
    }

    private static <T> void deliverSuccess(final Call call, final CallBack<T> callBack, final String body) {
        postToMain(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                // Unlike RxEasyHttp, which converts the response into T, this stub casts the raw
                // body string to T unchecked. A callback declared for any type other than String
                // therefore throws ClassCastException here, on the main thread, when its onSuccess
                // is called.
                callBack.onSuccess((T) body);
                callBack.onCompleted();
            }
        });
    }
}
