/*
 * Shows a themed confirm dialog with an optional title, an optional message, a custom button label
 * and a close icon. The setters only store values, and onCreate reads them once when the view is
 * built, so they must be called before the dialog is first shown to take effect. The confirm
 * button runs the listener given to setOnLeftClickListener, or simply dismisses when none was set.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.misatia.uomanage.R;

public class ConfirmDialog3 extends AlertDialog{

    private Button btnConfirm;

    private ImageButton btnClose;

    private TextView tvTitle;
    private TextView tvMessage;

    /**
     * Empty defaults mean the title and message views stay hidden and the layout's own button
     * label is kept.
     */
    private String title = "";
    private String message = "";
    private String buttonText = "";

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setMessageText(String message) {
        this.message = message;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    /**
     * Read only in onCreate, so setting it after the dialog has been created does not rebind the
     * button.
     */
    private View.OnClickListener leftClickListener = null;

    public void setOnLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public ConfirmDialog3(Context context) {
        super(context, R.style.Theme_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm2);

        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMessage = (TextView) findViewById(R.id.tv_message);

        btnClose = (ImageButton) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });

        // A supplied listener replaces the dismiss behaviour entirely, so it must call dismiss
        // itself if the dialog should close on confirm.
        if (leftClickListener != null) {
            btnConfirm.setOnClickListener(leftClickListener);
        }else {
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        // A null or empty title collapses the view with GONE so it takes no space; for example,
        // setTitleText("") hides the title row.
        if (title != null && !"".equals(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (message != null && !"".equals(message)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty covers both null and the empty string, and in either case the layout's
        // default label stays in place.
        if (!TextUtils.isEmpty(buttonText)) {
            btnConfirm.setText(buttonText);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

}
