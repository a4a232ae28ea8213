// Stand-in for RxEasyHttp's callback.SimpleCallBack<T>: a CallBack without extra behaviour.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
}
