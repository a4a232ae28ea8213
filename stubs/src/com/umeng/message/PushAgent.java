// Stand-in for Umeng push com.umeng.message.PushAgent: one per app, holds the notification settings and
// handlers. The push service (Umeng's servers) is not rebuilt: register never gets a device token and
// reports a failure on the main thread.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private boolean notificationOnForeground = true;
    private int notificationPlaySound;
    private int displayNotificationNumber;
    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void setNotificaitonOnForeground(boolean onForeground) {
        notificationOnForeground = onForeground;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("push is not available", "no device token");
            }
        });
    }

    /** App-start statistics for push; nothing to report without the service. */
    public void onAppStart() {
    }
}
