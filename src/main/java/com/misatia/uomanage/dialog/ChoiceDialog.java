/*
 * Shows a title and a message with cancel and confirm buttons, and forwards whichever button is
 * pressed to a ChoiceListener. The constructor only stores the texts and the listener. They are
 * written into the views in onCreate once the layout is set, so different texts need a new
 * instance. The dialog never dismisses itself, so the listener decides when to close it.
 */
package com.misatia.uomanage.dialog;

import com.misatia.uomanage.R;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ChoiceDialog extends AlertDialog implements View.OnClickListener {
    private TextView titleView;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView messageView;
    private String titleText;
    private String messageText;
    private String confirmText;
    private String cancelText;
    private ChoiceListener listener;

    public ChoiceDialog(Context context, String title, String message, String cancelText, String confirmText, ChoiceListener listener) {
        super(context, R.style.AlertDialogTheme);
        this.titleText = title;
        this.messageText = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled. Clicks from any other view fall to default and are
        // ignored.
        switch (v.getId()) {
            case R.id.tv_confirm:

                listener.onConfirm();

                break;
            case R.id.tv_cancel:

                listener.onCancel();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_content);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
        titleView.setText(titleText);
        messageView.setText(messageText);
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * onCancel fires only for the cancel button, not when the dialog is closed in other ways.
     */
    public interface ChoiceListener {
        void onConfirm();

        void onCancel();
    }
}
