/*
 * Centered message dialog whose content text and confirm action are supplied before it is shown.
 * onCreate copies the stored fields into the views when the dialog is created, so setters called
 * after creation do not change what is displayed.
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
 * 消息提示
 */
public class MessageDialog2 extends AlertDialog {


    private Button confirmButton;
    private View.OnClickListener leftClickListener;
    private TextView titleView, contentView;
    /**
     * Both start empty. Each text view is made visible only when its text is non-empty; otherwise
     * it keeps the visibility the layout gives it.
     */
    private String title = "", content = "";

    public MessageDialog2(Context context) {
        super(context, R.style.MyDialogStyleCenter);

    }

    public void setContentText(String content) {
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        // Without a custom listener, the confirm button just dismisses the dialog. A custom
        // listener replaces that, so it has to dismiss the dialog itself if that is wanted.
        if (leftClickListener != null) {
            confirmButton.setOnClickListener(leftClickListener);
        } else {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        if (title != null && !"".equals(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }
    }

    public void setOnLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }
}
