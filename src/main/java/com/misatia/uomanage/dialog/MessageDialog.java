/*
 * Two-button dialog with an optional title and a scrollable message, configured through setters
 * that onCreate reads once. Title and message views are hidden when their text is null or empty,
 * so the layout collapses around what is left. Buttons without a handler dismiss the dialog, and
 * buttons without text keep the layout's labels.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.misatia.uomanage.R;

/**
 * Simple message dialog with title, message body, and dual action buttons.
 */
public class MessageDialog extends AlertDialog {
    /**
     * Empty title or message means onCreate hides the matching view.
     */
    private String title = "";
    private String message = "";
    private String leftText = "";
    private String rightText = "";
    private Button leftButton;
    private Button rightButton;
    private TextView titleView;
    private TextView messageView;
    /**
     * When null, onCreate gives the button a plain dismiss action.
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    public MessageDialog(Context context) {
        super(context, R.style.Theme_dialog);
    }

    public void setLeftButtonText(String text) {
        leftText = text;
    }

    public void setMessageText(String text) {
        message = text;
    }

    public void setRightButtonText(String text) {
        rightText = text;
    }

    public void setTitleText(String text) {
        title = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which search it.
        setContentView(R.layout.dialog_message);
        leftButton = (Button) findViewById(R.id.btn_left);
        rightButton = (Button) findViewById(R.id.btn_right);
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.dialog_msg);
        //让文本框变成可以滚动的
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (leftClickListener != null) {
            leftButton.setOnClickListener(leftClickListener);
        } else {
            leftButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        if (rightClickListener != null) {
            rightButton.setOnClickListener(rightClickListener);
        } else {
            rightButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Visibility is set in both branches, so the result does not depend on the layout's
        // default.
        if (title != null && !"".equals(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (message != null && !"".equals(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }

        // Only non-empty texts replace the button labels from the layout.
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }

    }

    /**
     * Takes effect only if set before the first show.
     */
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftClickListener = listener;
    }

    /**
     * A custom handler replaces the default dismiss, so it must close the dialog itself if needed.
     */
    public void setOnRightClickListeners(View.OnClickListener listener) {
        rightClickListener = listener;
    }
}
