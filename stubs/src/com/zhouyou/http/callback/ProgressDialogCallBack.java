// Stand-in for RxEasyHttp's callback.ProgressDialogCallBack<T>: shows the dialog its IProgressDialog
// gives while the request runs (if isShowProgress) and dismisses it on success or in onError (callers
// call super.onError). If isCancel, the dialog can be cancelled, and cancelling it cancels the request.
package com.zhouyou.http.callback;

import android.app.Dialog;
import android.content.DialogInterface;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final IProgressDialog progressDialog;
    private final boolean isShowProgress;
    private final boolean isCancel;
    private Dialog dialog;

    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        this.progressDialog = progressDialog;
        this.isShowProgress = isShowProgress;
        this.isCancel = isCancel;
    }

    @Override
    public void onStart() {
        if (!isShowProgress || progressDialog == null) {
            return;
        }
        if (dialog == null) {
            dialog = progressDialog.getDialog();
            if (dialog == null) {
                return;
            }
            dialog.setCancelable(isCancel);
            if (isCancel) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        cancelRequest();
                    }
                });
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(ApiException e) {
        dismissProgress();
        super.onError(e);
    }

    @Override
    public abstract void onSuccess(T t);
}
