// Stand-in for RxEasyHttp's callback.ProgressDialogCallBack<T> under its obfuscated spelling e.c_2.
package com.zhouyou.http.e;

import com.zhouyou.http.subsciber.IProgressDialog;

public abstract class c_2<T> extends ProgressDialogCallBack<T> {

    public c_2(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        super(progressDialog, isShowProgress, isCancel);
    }
}
