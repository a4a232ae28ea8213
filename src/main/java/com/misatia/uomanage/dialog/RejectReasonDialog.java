/*
 * Asks for a rejection reason, with caller-supplied labels on the cancel and confirm buttons.
 * Cancel is reported straight away. Confirm trims the text and reports it only when non-empty;
 * otherwise a toast prompts for input and the dialog stays. Neither path dismisses the dialog.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;

public class RejectReasonDialog extends AlertDialog implements View.OnClickListener {

    private EditText reasonInput;
    private TextView cancelView;
    private TextView confirmView;

    private String cancelText;
    private String confirmText;

    private Context context;
    private RejectReasonListener listener;

    public RejectReasonDialog(Context context, String cancelText, String confirmText, RejectReasonListener listener) {

        super(context, R.style.coursebuz_my_dialog2);

        this.context = context;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }


    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_cancel:

                listener.onCancel();
                break;

            case R.id.confirm:

                // Trimming makes whitespace-only input count as empty and strips the reported
                // reason, e.g. " late " becomes "late".
                String reason = reasonInput.getText().toString().trim();

                if (TextUtils.isEmpty(reason)) {

                    CommonUtils.showToast(context, "请输入拒绝原因");
                    return;
                }

                listener.onReasonSubmitted(reason);


                break;

        }

    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.coursebuz_reject_reason_dialog);
        // AlertDialog sets these flags when its content has no view that accepts text at setup.
        // Clearing them lets the soft keyboard open for the EditText in this custom layout.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        reasonInput = (EditText) findViewById(R.id.reason);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.confirm);

        cancelView.setText(cancelText);
        confirmView.setText(confirmText);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }




    public interface RejectReasonListener {

        void onReasonSubmitted(String reason);
        void onCancel();
    }
}
