/*
 * Collects a reply comment addressed to the user named by replyTo and hands it to a
 * CommentListener. onCreate puts replyTo into the input hint and registers the dialog for both
 * buttons. onClick either reports cancel, or checks the text and reports it. Neither path
 * dismisses the dialog here, so the listener is responsible for closing it.
 */
package com.misatia.uomanage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.TextFormatUtils;

public class CommentDialog extends Dialog implements View.OnClickListener {

    private EditText commentInput;
    private TextView cancelView;
    private TextView confirmView;

    /**
     * Used only to build the input hint, placed between a fixed prefix and suffix.
     */
    private String replyTo;

    private Context context;
    private CommentListener listener;

    public CommentDialog(Context context, String replyTo, CommentListener listener) {

        super(context, R.style.coursebuz_my_dialog2);

        this.context = context;
        this.listener = listener;
        this.replyTo = replyTo;
    }


    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_cancel:

                listener.onCancel();
                break;

            case R.id.confirm:

                // The text is not trimmed before the check; whether whitespace alone counts as
                // empty is decided by TextFormatUtils.isEmptyString.
                String comment = commentInput.getText().toString();

                if (TextFormatUtils.isEmptyString(comment)) {

                    CommonUtils.showShortToast("评论不能为空", context);
                    // Returning here skips the listener and leaves the dialog open for another
                    // try.
                    return;
                }

                listener.onCommentSubmitted(comment);

                break;

        }

    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.coursebuz_comment_dialog);

        commentInput = (EditText) findViewById(R.id.comment);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.confirm);

        commentInput.setHint("回复" + replyTo + "的用户: ");

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }


    public interface CommentListener {

        void onCommentSubmitted(String reason);
        void onCancel();
    }
}
