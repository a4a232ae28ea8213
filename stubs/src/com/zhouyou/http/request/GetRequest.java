// Stand-in for RxEasyHttp's request.GetRequest: a GET with the params in the query.
// execute(CallBack) sends it.
package com.zhouyou.http.request;

import com.zhouyou.http.callback.CallBack;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder buildRequest(HttpUrl target) {
        HttpUrl.Builder urlBuilder = target.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(urlBuilder.build()).get();
    }

    /**
     * Returns void here; RxEasyHttp's execute(CallBack) returns a Disposable for cancelling.
     */
    public <T> void execute(CallBack<T> callBack) {
        call(callBack);
    }
}
