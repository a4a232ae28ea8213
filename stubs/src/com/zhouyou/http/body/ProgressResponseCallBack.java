// Stand-in for RxEasyHttp's body.ProgressResponseCallBack: told how much of an uploaded file has been
// written, on the main thread.
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
