/*
 * Bottom-sheet dialog offering sharing targets for one UMWeb link through the Umeng ShareAction
 * API. onCreate inflates the chosen layout, pins the window to the bottom at full width, and wires
 * the buttons it finds. A tap shares to the platform mapped from the button id, and any tap,
 * cancel included, then dismisses the dialog. The protected constructor lets a subclass supply a
 * different layout with only some of the buttons.
 */
package com.misatia.uomanage.umeng;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.misatia.uomanage.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 底部分享框：选择平台后把网页链接交给友盟分享
 */
public class ShareWebDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private UMWeb web;
    private int layoutId;

    public ShareWebDialog(Activity activity, UMWeb web) {
        this(activity, web, R.layout.dialog_share_web);
    }

    protected ShareWebDialog(Activity activity, UMWeb web, int layoutId) {
        // The activity doubles as the Dialog's context and later as the ShareAction host.
        super(activity, R.style.MyDialogStyleBottom);
        this.activity = activity;
        this.web = web;
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        Window window = getWindow();
        // Layout params are read back, changed and set again, because changing the returned object
        // alone does not update the window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        setClickListener(R.id.share_text_friends);
        setClickListener(R.id.share_text_wx);
        setClickListener(R.id.share_text_qzone);
        setClickListener(R.id.share_text_wb);
        setClickListener(R.id.tv_cancel);
    }

    /**
     * 布局里有的按钮才设置
     */
    private void setClickListener(int id) {
        // Ids missing from a smaller layout are skipped instead of causing a null dereference.
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids are mapped as the code has them: share_text_friends goes to WEIXIN and
        // share_text_wx to WEIXIN_CIRCLE.
        if (id == R.id.share_text_friends) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.share_text_wx) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.share_text_qzone) {
            share(SHARE_MEDIA.QZONE);
        } else if (id == R.id.share_text_wb) {
            share(SHARE_MEDIA.SINA);
        }
        // Reached for every button, so tv_cancel, which matches no branch, simply closes the
        // dialog.
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        // The share runs with the activity as host, after which the dialog closes.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(platform)
                .share();
    }
}
