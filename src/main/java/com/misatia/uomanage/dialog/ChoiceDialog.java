package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Same pattern as ConfirmDialog2, plus a message line. The listener is called on each click, the
 * dialog stays open, and the listener must be non-null.
 */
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
        super(context, 2131558567);
        this.titleText = title;
        this.messageText = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Id bound to confirmButton in onCreate.
            case 2131167030:

                listener.onConfirm();

                break;
            case 2131166995:

                listener.onCancel();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131296440);
        titleView = findViewById(2131167194);
        messageView = findViewById(2131167031);
        cancelButton = findViewById(2131166995);
        confirmButton = findViewById(2131167030);
        // All four texts are copied from the constructor arguments at creation only.
        titleView.setText(titleText);
        messageView.setText(messageText);
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public interface ChoiceListener {
        void onConfirm();

        void onCancel();
    }
}
