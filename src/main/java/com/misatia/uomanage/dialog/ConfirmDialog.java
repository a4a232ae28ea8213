/*
 * Two-button confirmation dialog whose title, button texts and click handlers are stored by
 * setters and applied only when the dialog's content is created. A button without a handler falls
 * back to dismissing the dialog, and empty texts keep whatever the layout defines.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.misatia.uomanage.R;

/**
 * Confirmation dialog with title and dual action buttons.
 */
public class ConfirmDialog extends AlertDialog {
    /**
     * These three texts default to empty, which onCreate treats as "keep the layout's own text".
     */
    private String title = "";
    private String leftText = "";
    private String rightText = "";
    private Button leftButton;
    private Button rightButton;
    private TextView titleView;
    /**
     * Null unless set, in which case onCreate installs a plain dismiss handler instead.
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.Theme_dialog);
    }

    public void setLeftText(String text) {
        leftText = text;
    }

    public void setRightText(String text) {
        rightText = text;
    }

    public void setTitleText(String text) {
        title = text;
    }

    /**
     * onCreate runs once per dialog instance and reads the fields only here. Setters called after
     * the first show update the field but not the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        leftButton = (Button) findViewById(R.id.dialog_left);
        rightButton = (Button) findViewById(R.id.dialog_right);
        titleView = (TextView) findViewById(R.id.dialog_title);
        if (leftClickListener != null) {
            leftButton.setOnClickListener(leftClickListener);
        } else {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        if (rightClickListener != null) {
            rightButton.setOnClickListener(rightClickListener);
        } else {
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Null and empty titles are both skipped. The button checks below use TextUtils.isEmpty,
        // which also rejects both.
        if (title != null && !"".equals(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }

    }

    /**
     * A custom handler replaces the default dismiss, so it must close the dialog itself if that is
     * wanted.
     */
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftClickListener = listener;
    }

    /**
     * Same rule as the left button: once set, the right button no longer dismisses on its own.
     */
    public void setOnRightClickListeners(View.OnClickListener listener) {
        rightClickListener = listener;
    }
}
