/*
 * Shows a title, a message and an OK button in the dialog_tip layout. Callers set the texts and an
 * optional OK listener through setters before showing the dialog. onCreate reads these values
 * once, so setter calls made after the dialog has been created do not change what it shows.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;

public class TipDialog extends AlertDialog {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_ok)
    TextView dialogOk;
    //标题
    private String title = "";
    //内容
    private String content = "";


    public TipDialog(Context context) {
        super(context, R.style.ActivityDialog);
    }

    public void setContentText(String content) {
        this.content = content;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            dialogContent.setText(content);
        }
        // Without a custom listener, OK just dismisses the dialog. A supplied listener replaces
        // that default, so it must dismiss the dialog itself if that is wanted.
        if (okClickListener != null) {
            dialogOk.setOnClickListener(okClickListener);
        } else {
            dialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TipDialog.this.dismiss();
                }
            });
        }

    }

    private View.OnClickListener okClickListener;

    /**
     * This takes effect only if it is called before the dialog is first shown, because onCreate is
     * where the listener is attached.
     */
    public void setOkClickListener(View.OnClickListener listener) {
        this.okClickListener = listener;

    }

}
