// Stand-in for Umeng push com.umeng.message.UmengMessageHandler: turns an incoming message into the
// notification to show. The base builds a plain notification from the message title and text.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /** Returns null when the message has neither title nor text to show. */
    public Notification getNotification(Context context, UMessage msg) {
        if (msg == null || (TextUtils.isEmpty(msg.title) && TextUtils.isEmpty(msg.text))) {
            return null;
        }
        return new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setAutoCancel(true)
                .build();
    }
}
