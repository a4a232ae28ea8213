/*
 * Displays a title, a main message and an optional second message in the dialog_tip3 layout, with
 * a close icon as the only control. The constructor stores the texts, and onCreate binds the views
 * and fills in each non-empty text. A click on the close icon is routed through
 * Tip3Dialog_ViewBinding and dismisses the dialog.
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

public class Tip3Dialog extends AlertDialog {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_close_iv)
    ImageView dialogCloseIv;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_content2)
    TextView dialogContent2;
    //标题
    private String title = "";
    //内容
    private String content = "";

    private String content2 = "";

    public Tip3Dialog(Context context, String title, String content, String content2,
                      DismissListener listener) {
        super(context, R.style.ActivityDialog);
        this.title = title;
        this.content = content;
        this.content2 = content2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip3);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            dialogContent.setText(content);
        }
        // content2 is shown only when it has text; with null or empty content2 the view keeps the
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(content2)) {
            dialogContent2.setVisibility(View.VISIBLE);
            dialogContent2.setText(content2);
        }

    }

    /**
     * Only the close icon is bound to this handler, so the switch has a single case and any other
     * id does nothing.
     */
    @OnClick({R.id.dialog_close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close_iv:
                this.dismiss();
                break;
        }
    }

    public interface DismissListener {
    }
}
