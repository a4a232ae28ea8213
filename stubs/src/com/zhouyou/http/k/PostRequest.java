// Stand-in for RxEasyHttp's request.PostRequest under the package-obfuscated spelling k.PostRequest.
// It is the request object EasyHttp.post/x make, so it is also every other spelling the code assigns
// it to (request.BaseRequest, k.b_2, k.a_2, request.PostRequest, k.d_2).
package com.zhouyou.http.k;

public class PostRequest extends d_2<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }
}
