// Stand-in for RxEasyHttp's request.PostRequest: a POST (form or multipart, see BaseBodyRequest),
// sent by execute(CallBack). It is the request object EasyHttp.post makes.
package com.zhouyou.http.request;

import com.zhouyou.http.callback.CallBack;

public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    public <T> void execute(CallBack<T> callBack) {
        call(callBack);
    }
}
