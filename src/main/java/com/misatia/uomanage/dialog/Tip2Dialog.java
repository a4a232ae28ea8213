/*
 * Shows a modal tip with a title, a main message and an optional second message, plus a close icon
 * and an OK icon, in the dialog_tip2 layout. The constructor only stores the texts and the
 * listener. onCreate binds the views through ButterKnife and copies each non-empty text into its
 * view, so the strings must be set before the dialog is first shown. Clicks on the two icons reach
 * onViewClicked through Tip2Dialog_ViewBinding.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;

public class Tip2Dialog extends AlertDialog {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_close_iv)
    ImageView dialogCloseIv;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_content2)
    TextView dialogContent2;
    @BindView(R.id.dialog_ok)
    ImageView dialogOk;
    //标题
    private String title = "";
    //内容
    private String content = "";


    private String content2 = "";
    private ConfirmListener listener;

    public Tip2Dialog(Context context, String title, String content, String content2,
                      ConfirmListener listener) {
        super(context, R.style.ActivityDialog);
        this.title = title;
        this.content = content;
        this.content2 = content2;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip2);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            dialogContent.setText(content);
        }
        // The second text view is made visible only here, and only for a non-empty content2; with
        // null or empty content2 its visibility stays as the layout sets it.
        if(!TextUtils.isEmpty(content2)){
            dialogContent2.setVisibility(View.VISIBLE);
            dialogContent2.setText(content2);
        }

    }

    @OnClick({R.id.dialog_close_iv, R.id.dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close_iv:
                this.dismiss();
                break;
            // OK hands control to the listener and does not dismiss the dialog itself, so closing
            // after a confirm is left to onConfirm.
            case R.id.dialog_ok:
                listener.onConfirm();
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
