/*
 * Receives push notification taps through the library's click-activity path, logs the raw "body"
 * extra and parses it as JSON into a UMessage. A missing body ends the handler after logging, and
 * malformed JSON only prints a stack trace.
 */
package com.misatia.uomanage.push;

import android.content.Intent;
import android.util.Log;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengPushActivity extends UmengNotifyClickActivity {
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");

        Log.e("UmengPushActivity", "onMessage: "+body );
        if (body == null) {
            return;
        }
        try {
            new UMessage(new JSONObject(body));
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
