/*
 * Shows a confirmation dialog with close, cancel and OK images. Close and cancel both dismiss it,
 * while OK only calls the QuitListener's onConfirm and leaves the dialog showing.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;

public class QuitDialog extends AlertDialog {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_close_iv)
    ImageView dialogCloseIv;
    @BindView(R.id.dialog_title1)
    TextView dialogTitle1;
    @BindView(R.id.dialog_title2)
    TextView dialogTitle2;
    @BindView(R.id.dialog_cancel_iv)
    ImageView dialogCancelIv;
    @BindView(R.id.dialog_ok_iv)
    ImageView dialogOkIv;
    private QuitListener listener;

    public QuitDialog(Context context, QuitListener listener) {
        super(context, R.style.edit_member_dialog_animation);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quit);
        // Must follow setContentView, since binding looks up all six views in the dialog's window
        // and throws if any is missing.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.dialog_close_iv, R.id.dialog_cancel_iv, R.id.dialog_ok_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close_iv:
                dismiss();
                break;
            case R.id.dialog_cancel_iv:
                dismiss();
                break;
            // There is no dismiss here, so whatever onConfirm does runs while the dialog is still
            // showing.
            case R.id.dialog_ok_iv:
                listener.onConfirm();
                break;
        }
    }

    public interface QuitListener {
        void onConfirm();
    }
}
