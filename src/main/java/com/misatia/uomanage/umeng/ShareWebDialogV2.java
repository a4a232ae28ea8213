/*
 * Passes the activity, the web content and the dialog_share_web_v2 layout to ShareWebDialog; it
 * only changes which layout is supplied.
 */
package com.misatia.uomanage.umeng;

import android.app.Activity;

import com.misatia.uomanage.R;
import com.umeng.socialize.media.UMWeb;

/**
 * 底部分享框（只有微信好友、朋友圈）
 */
public class ShareWebDialogV2 extends ShareWebDialog {

    public ShareWebDialogV2(Activity activity, UMWeb web) {
        super(activity, web, R.layout.dialog_share_web_v2);
    }
}
