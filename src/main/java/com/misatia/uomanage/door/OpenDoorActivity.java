/*
 * Shows a QR code for a door or light action and lets the user request a fresh one after it
 * expires. The code text and the action arrive in the starting Intent; initViews picks the title
 * from the action, draws the code as a 1000×1000 bitmap and starts a one-minute countdown. When
 * the countdown ends, the tip changes to an expiry notice and the refresh button appears. Refresh
 * posts the same action again and, on success, redraws the code and restarts the countdown;
 * onDestroy cancels the countdown.
 */
package com.misatia.uomanage.door;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.util.CommonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码显示
 */
public class OpenDoorActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    private String code;
    private String type;

    /**
     * 1 * 60 * 1000 = 60000 ms in total, with a tick every 1000 ms; only onFinish does anything.
     */
    CountDownTimer countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            tvTip.setText("二维码已失效，请刷新");
            tvRefresh.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Sends the same request as EntranceHomeActivity, but updates this screen in place instead of
     * opening a new one.
     */
    private void requestQrCode(String action) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        PostRequest request = EasyHttp.post("partner/device/call.do");
        request.params(params);
        ProgressDialogCallBack<String> callBack = new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(OpenDoorActivity.this, null), true, true) {

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(OpenDoorActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty response changes nothing, so the refresh button stays visible and the
                // user can try again.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            JSONObject jsonData = null;
                            try {
                                jsonData = jsonObject.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The countdown is restarted and refresh is hidden before the new
                            // bitmap replaces the old image.
                            if (jsonData != null) {
                                countDownTimer.start();
                                tvTip.setText("此二维码1分钟内有效，请注意操作时间");
                                tvRefresh.setVisibility(View.GONE);
                                String code = jsonData.optString("qrCode");
                                String type = jsonData.optString("action");
                                Bitmap mBitmap = com.xys.libzxing.zxing.encoding.EncodingUtils.createQRCode(code, 1000, 1000, null);
                                ivCode.setImageBitmap(mBitmap);
                            }
                        } else {
                            CommonUtils.showToast(OpenDoorActivity.this, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(OpenDoorActivity.this, "请求失败");
                    }
                }
            }
        };
        request.execute(callBack);
    }

    /**
     * Callers pass the action code as type; initViews reads both extras back under the keys "code"
     * and "type".
     */
    public static void start(Context context, String code, String type) {
        Intent intent = new Intent(context, OpenDoorActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_door;
    }

    @Override
    public void initViews() {
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        code = getIntent().getStringExtra("code");
        type = getIntent().getStringExtra("type");
        // type must be non-null because equals is called on it. Codes 1, 2 and 3 get their own
        // labels, while 0 and any other value fall through to the light-off labels.
        if (type.equals("1")) {
            tvTitle.setText("开门");
            tv_code.setText("开门码");
        } else if (type.equals("2")) {
            tvTitle.setText("开灯");
            tv_code.setText("开灯码");
        } else if (type.equals("3")) {
            tvTitle.setText("开门开灯");
            tv_code.setText("开门开灯码");
        } else {
            tvTitle.setText("关灯");
            tv_code.setText("关灯");
        }
        Bitmap mBitmap = com.xys.libzxing.zxing.encoding.EncodingUtils.createQRCode(code, 1000, 1000, null);
        ivCode.setImageBitmap(mBitmap);
        // The countdown starts only after the first code has been drawn.
        countDownTimer.start();
    }

    @OnClick({R.id.iv_back, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_refresh:
                // Refresh reuses the action taken from the Intent.
                requestQrCode(type);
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
        // Cancelling stops onFinish from touching views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
