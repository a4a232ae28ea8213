// Stand-in for RxEasyHttp's callback.ProgressDialogCallBack<T> under the package-obfuscated spelling
// e.ProgressDialogCallBack, whose callers override the obfuscated names (d = onError, f = onSuccess).
package com.zhouyou.http.e;

import com.zhouyou.http.subsciber.IProgressDialog;

public abstract class ProgressDialogCallBack<T> extends com.zhouyou.http.callback.ProgressDialogCallBack<T> {

    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        super(progressDialog, isShowProgress, isCancel);
    }

    @Override
    public void onSuccess(T t) {
        f(t);
    }

    @Override
    public abstract void f(T t);
}
