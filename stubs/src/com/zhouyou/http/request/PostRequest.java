// Stand-in for RxEasyHttp's request.PostRequest: a POST (form or multipart, see BaseBodyRequest).
// execute(CallBack) and its obfuscated spelling n(CallBack) send it. It extends k.a_2
// (BaseBodyRequest's obfuscated spelling) so that one request object is also a k.a_2.
package com.zhouyou.http.request;

import com.zhouyou.http.callback.CallBack;

public abstract class PostRequest<R extends PostRequest<R>> extends com.zhouyou.http.k.a_2<R> {

    protected PostRequest(String url) {
        super(url);
    }

    public <T> void execute(CallBack<T> callBack) {
        call(callBack);
    }

    public <T> void n(CallBack<T> callBack) {
        call(callBack);
    }
}
