// Stand-in for RxEasyHttp's com.zhouyou.http.subsciber.IProgressDialog: gives the dialog that a
// ProgressDialogCallBack shows while its request runs.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
