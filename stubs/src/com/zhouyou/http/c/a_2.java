// Stand-in for RxEasyHttp's body.ProgressResponseCallBack (obfuscated c.a_2): told how much of an
// uploaded file has been written, on the main thread.
package com.zhouyou.http.c;

public interface a_2 {
    void a(long bytesWritten, long contentLength, boolean done);
}
