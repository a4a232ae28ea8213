/*
 * Push message handler that leaves notification building entirely to the library default, so
 * pushes are shown in the standard style.
 */
package com.misatia.uomanage.push;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class MessageHandler extends UmengMessageHandler {

    /**
     * 沿用默认的通知样式
     */
    @Override
    public Notification getNotification(Context context, UMessage uMessage) {

        return super.getNotification(context, uMessage);

    }

}
