/*
 * Handles taps on push notifications that carry a custom action by logging the message's custom
 * payload at error level; nothing else is done.
 */
package com.misatia.uomanage.push;

import android.content.Context;
import android.util.Log;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class NotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Log.e("UmengPushActivity", "dealWithCustomAction: "+msg.custom );

    }

}
