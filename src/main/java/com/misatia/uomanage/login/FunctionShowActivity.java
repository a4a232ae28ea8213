/*
 * Shows the entry screen whose login and register images both open LoginActivity, differing only
 * in the "type" extra ("login" or "register"). It also turns the back key into a two-press exit:
 * the first press sets exitPending and schedules an ExitResetTask on exitTimer to clear it, and a
 * second press while the flag is set finishes all activities.
 */
package com.misatia.uomanage.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;

import java.util.Timer;
import java.util.TimerTask;

public class FunctionShowActivity extends BaseActivity {

    @BindView(R.id.login_btn_iv)
    ImageView loginBtnIv;
    @BindView(R.id.register_btn_iv)
    ImageView registerBtnIv;

    /**
     * ExitResetTask runs on this timer's thread, so exitPending is volatile to make its reset
     * visible to the UI thread.
     */
    protected Timer exitTimer = new Timer();
    protected volatile boolean exitPending = false;

    // Clears the pending exit flag once the double-back window has passed.
    public class ExitResetTask extends TimerTask {

        @Override
        public void run() {
            exitPending=false;
        }

    }

    @Override
    public void initViews() {
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops any pending ExitResetTask and ends the timer thread.
        exitTimer.cancel();
        super.onDestroy();
    }

    // Back must be pressed twice within two seconds to exit the app.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back events other than ACTION_UP count, and returning true consumes them so the
        // default back handling never runs; without a pending flag the press sets it and schedules
        // the reset 2000 ms later.
        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK && event.getAction()!=KeyEvent.ACTION_UP)  {
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
                if (exitPending) {
                    MyApplication.getInstance().finishAllActivities();
                    this.finish();
                } else {
                    exitPending = true;
                    Toast.makeText(FunctionShowActivity.this, getResources().getString(R.string.msg_exit_on_back), Toast.LENGTH_SHORT).show();
                    exitTimer.schedule(new ExitResetTask(), 2000);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_function_show;
    }

    @OnClick({R.id.login_btn_iv, R.id.register_btn_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn_iv:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("type", "login");
                startActivity(intent);
                break;
            case R.id.register_btn_iv:
                Intent intent1 = new Intent(this, LoginActivity.class);
                intent1.putExtra("type", "register");
                startActivity(intent1);
                break;
        }
    }

}
