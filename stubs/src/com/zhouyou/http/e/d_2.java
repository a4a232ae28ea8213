// Stand-in for RxEasyHttp's callback.SimpleCallBack<T> under its obfuscated spelling e.d_2
// (d = onError, f = onSuccess; every caller implements f).
package com.zhouyou.http.e;

import com.zhouyou.http.callback.SimpleCallBack;

public abstract class d_2<T> extends SimpleCallBack<T> {

    @Override
    public abstract void f(T t);
}
