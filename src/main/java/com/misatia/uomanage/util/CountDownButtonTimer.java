/*
 * Turns a TextView into a countdown button. During each tick it shows the seconds left and stays
 * unclickable, and when the timer finishes it restores the text, clickability and background; the
 * caller begins the countdown with start().
 */
package com.misatia.uomanage.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.misatia.uomanage.R;

public class CountDownButtonTimer extends CountDownTimer {

    private TextView button;

    public CountDownButtonTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long l) {
        button.setClickable(false);//设置按钮为不可点击
        // l is the number of milliseconds left, so integer division gives whole seconds; for
        // example, 59400 shows 59.
        button.setText("已发送(" + l / 1000 + ")s");//设置倒计时时间

        button.setBackgroundResource(R.drawable.find_pwd_send_text);//设置倒计时中的背景

    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setClickable(true);//重新获得点击
        button.setBackgroundResource(R.drawable.find_pwd_send);//还原背景
    }

}
