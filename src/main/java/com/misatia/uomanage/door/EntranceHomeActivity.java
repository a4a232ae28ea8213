/*
 * Home screen for access control: four buttons each post an action code to the device endpoint,
 * and on success the returned QR code text is shown on OpenDoorActivity. Views are bound by
 * ButterKnife in onCreate, and initViews turns the right title icon into a logout button that
 * opens a confirmation dialog. A first back press shows a hint and opens a two-second window, and
 * a second press within that window closes every activity. The shared timer is cancelled in
 * onDestroy.
 */
package com.misatia.uomanage.door;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.util.CommonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门禁首页
 */
public class EntranceHomeActivity extends BaseActivity {

    @BindView(R.id.tv_opendoor)
    TextView tvOpendoor;
    @BindView(R.id.tv_turnon)
    TextView tvTurnon;
    @BindView(R.id.tv_turnoff)
    TextView tvTurnoff;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_openall)
    TextView tvOpenall;

    /**
     * One timer for the screen runs the reset tasks; once it is cancelled in onDestroy it cannot
     * schedule again.
     */
    protected Timer exitTimer = new Timer();
    /**
     * volatile because it is cleared on the timer's background thread and read on the UI thread.
     */
    protected volatile boolean backPressedOnce = false;

    private ConfirmDialog2 exitDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_entrance_home;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EntranceHomeActivity.class));
    }

    @Override
    public void initViews() {
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        ivBack.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        ivRightTitle.setVisibility(View.VISIBLE);
        ivRightTitle.setImageResource(R.drawable.icon_exit);
    }

    @OnClick({R.id.iv_right_title, R.id.tv_openall, R.id.tv_opendoor, R.id.tv_turnon, R.id.tv_turnoff})
    public void onClick(View view) {
        // Action codes sent to the server are 1 to open the door, 2 to turn the light on, 3 for
        // both and 0 to turn it off; OpenDoorActivity picks its titles from the same codes.
        switch (view.getId()) {
            case R.id.iv_right_title: //退出登录
                showExitDialog();
                break;
            case R.id.tv_openall: //开门开灯
                requestDoorAction("3");
                break;
            case R.id.tv_opendoor: //开门
                requestDoorAction("1");
                break;
            case R.id.tv_turnon: //开灯
                requestDoorAction("2");
                break;
            case R.id.tv_turnoff: //关灯
                requestDoorAction("0");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        exitTimer.cancel();
        super.onDestroy();
    }

    private void requestDoorAction(String action) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        PostRequest request = EasyHttp.post("partner/device/call.do");
        request.params(params);
        // The callback wraps a loading view created by CommonUtils for this activity while the
        // request runs.
        ProgressDialogCallBack<String> callBack = new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(EntranceHomeActivity.this, null), true, true) {

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(EntranceHomeActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty body does nothing at all, not even a toast.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    // A parse failure is only logged, so jsonObject stays null and the user sees
                    // the generic failure toast.
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null ) {
                        // A status of "0" means success, and any other status shows the server's
                        // msg text; optString returns "" when status is missing, which counts as
                        // failure.
                        if (jsonObject.optString("status").equals("0")) {
                            JSONObject jsonData = null;
                            try {
                                jsonData = jsonObject.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // When data is absent or is not an object, nothing is shown.
                            if (jsonData != null) {
                                String code = jsonData.optString("qrCode");
                                String type = jsonData.optString("action");
                                // Passes the qrCode text and the action code that was sent, so the
                                // next screen's title follows the button that was pressed.
                                OpenDoorActivity.start(EntranceHomeActivity.this, code, action);
                            }
                        } else {
                            CommonUtils.showToast(EntranceHomeActivity.this, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(EntranceHomeActivity.this, "请求失败");
                    }
                }
            }
        };
        request.execute(callBack);
    }

    /**
     * 显示退出登录提示框
     */
    private void showExitDialog() {
        // A new dialog is built on each tap; the callbacks reach it through the exitDialog field,
        // which holds this instance until the next tap.
        exitDialog = new ConfirmDialog2(EntranceHomeActivity.this, "是否确定要退出？"
                , "确定", "取消", new ConfirmDialog2.ConfirmListener() {

            @Override
            public void onConfirm() {
                exitDialog.dismiss();
            }

            // The cancel callback is the one that both dismisses the dialog and logs out;
            // onConfirm only closes it.
            @Override
            public void onCancel() {
                exitDialog.dismiss();
                MyApplication.getInstance().logout(EntranceHomeActivity.this);
            }
        });
        exitDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key-down only and consumed by returning true, so the default back
        // handling never runs; other keys go to the superclass.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() != KeyEvent.ACTION_UP)) {
            // Ignoring repeats keeps a held key from counting as the second press.
            if (event.getRepeatCount() == 0) {
                // Example: a press at t=0 sets the flag and schedules a reset for t=2000 ms; a
                // press at t=1500 ms finishes all activities, while one at t=2500 ms just shows
                // the hint again.
                if (backPressedOnce) {
                    MyApplication.getInstance().finishAllActivities();
                    finish();
                } else {
                    backPressedOnce = true;
                    Toast.makeText(EntranceHomeActivity.this, getResources().getString(R.string.exit_double_click_tips), Toast.LENGTH_SHORT).show();
                    exitTimer.schedule(new ExitResetTask(), 2000);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the Timer's thread and only clears the flag, which reopens the first-press path.
     */
    public class ExitResetTask extends TimerTask {
        @Override
        public void run() {
            backPressedOnce = false;
        }
    }

}
