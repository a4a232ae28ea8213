/*
 * Shows a QR code that a customer scans to pay an order, and polls the server until the order is
 * paid. initViews reads the extras that start packed and requests a code from uc/card/extraPay.do
 * when payMethod is "4" or "5", otherwise from partner/order/pay.do. On success the code string is
 * drawn as a bitmap and both timers restart: pollTimer calls checkPayStatus every 3 seconds, and
 * timeoutTimer asks for a fresh code after 14 minutes. A paid result cancels both timers and opens
 * PaymentOkActivity; onDestroy cancels them too.
 */
package com.misatia.uomanage.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.MainActivity;
import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CardBean;
import com.xys.libzxing.zxing.encoding.EncodingUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Set to this in initViews; the HTTP callbacks use it for toasts and for starting
     * PaymentOkActivity.
     */
    private Context context;

    private int payType;
    private String payPrice;
    /**
     * Filled from the "totalScMoney" extra and sent as serviceCharge by pay.
     */
    private String serviceCharge;
    private CardBean card;

    private String orderMainId;
    private String weuserId;
    private int type;
    private String payMethod;
    private SharedPreferences prefs;

    /**
     * Packs the arguments as extras under the same keys that initViews reads back.
     */
    public static void start(Context context,
                             int payType,
                             String payPrice,
                             String totalMemberPrice,
                             String totalScMoney,
                             CardBean card,
                             String orderMainId,
                             String weuserId,
                             int type,
                             String payMethod) {
        Intent intent = new Intent(context, PaymentCodeActivity.class);
        intent.putExtra("payType",payType);
        intent.putExtra("payPrice",payPrice);
        intent.putExtra("totalMemberPrice",totalMemberPrice);
        intent.putExtra("totalScMoney",totalScMoney);
        intent.putExtra("card",card);
        intent.putExtra("orderMainId",orderMainId);
        intent.putExtra("weuserId",weuserId);
        intent.putExtra("type",type);
        intent.putExtra("payMethod",payMethod);
        context.startActivity(intent);
    }

    /**
     * Marked for API 23 because View.setOnScrollChangeListener exists only from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        context = this;
        prefs = MyApplication.getInstance().preferences;
        // Extras that are missing leave the ints at 0 and the strings at null.
        if (getIntent()!=null){
            payType = getIntent().getIntExtra("payType",0);
            payPrice = getIntent().getStringExtra("payPrice");
            getIntent().getStringExtra("totalMemberPrice");
            serviceCharge = getIntent().getStringExtra("totalScMoney");
            card = (CardBean) getIntent().getSerializableExtra("card");
            orderMainId = getIntent().getStringExtra("orderMainId");
            weuserId = getIntent().getStringExtra("weuserId");
            type = getIntent().getIntExtra("type",0);
            payMethod = getIntent().getStringExtra("payMethod");
        }
        tvTitle.setText("收款二维码");
        tvTitle.getPaint().setFakeBoldText(true);
        // The second int is the new vertical scroll, so the title shows only past 100 px: a scroll
        // of 150 shows it, and exactly 100 hides it because the test is strict.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                if (i1>100){
                    tvTitle.setVisibility(View.VISIBLE);
                }else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        // payMethod "4" or "5" takes the card route. Null, empty or any other value falls through
        // to pay().
        if (!TextUtils.isEmpty(payMethod)&&(payMethod.equals("4")||payMethod.equals("5"))){
            extraPay(orderMainId,payMethod);
        }else {
            pay();
        }

    }

    @OnClick({R.id.iv_back,R.id.tv_refresh,R.id.tv_close})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_refresh:
                // Refresh repeats the same request, and its success handler restarts both timers,
                // so the 14-minute window begins again.
                if (!TextUtils.isEmpty(payMethod)&&(payMethod.equals("4")||payMethod.equals("5"))){
                    extraPay(orderMainId,payMethod);
                }else {
                    pay();
                }
                break;
            case R.id.tv_close:
                // Close with type 3 finishes for pay methods 4 and 5, and otherwise opens
                // MainActivity at index 1. Other types open index 2, with position 3 for type 0
                // and 2 for types 1 and 2. Any other type gets no position extra.
                if (type == 3){
                    if (!TextUtils.isEmpty(payMethod)&&(payMethod.equals("4")||payMethod.equals("5"))){
                        finish();
                    }else {
                        Intent intent = new Intent(this,MainActivity.class);
                        intent.putExtra("index",1);
                        startActivity(intent);
                    }

                }else {
                    Intent intent = new Intent(this,MainActivity.class);
                    intent.putExtra("index",2);
                    switch (type){
                        case 0:
                            intent.putExtra("position",3);
                            break;
                        case 1:
                        case 2:
                            intent.putExtra("position",2);
                            break;
                    }
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * 14*60*1000 = 840000 ms, ticking each second with nothing done per tick. When it ends it
     * requests a new code, and that request's success restarts both timers.
     */
    CountDownTimer timeoutTimer = new CountDownTimer(14 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (!TextUtils.isEmpty(payMethod)&&(payMethod.equals("4")||payMethod.equals("5"))){
                extraPay(orderMainId,payMethod);
            }else {
                pay();
            }
        }
    };

    /**
     * 3000 ms countdown. onFinish starts it again before checking, so a check runs about every 3 s
     * until a paid result, a new code request or onDestroy cancels it.
     */
    CountDownTimer pollTimer = new CountDownTimer(3 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            pollTimer.start();
            checkPayStatus();
        }
    };

    /**
     * The order counts as paid only when status is "0" and data is "1"; any other answer leaves
     * polling running. An empty body does nothing. A body that fails to parse shows a toast, and
     * so does a network error, on every poll.
     */
    private void checkPayStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderMainId", orderMainId);
        EasyHttp.post("partner/order/check.do")
                .params(map)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        CommonUtils.showToast(context,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (!TextUtils.isEmpty(data)){
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject!=null){
                                String status = jsonObject.optString("status");
                                String info = jsonObject.optString("data");
                                if (status.equals("0")&&info.equals("1")){
                                    // Both timers are cancelled before the success screen opens,
                                    // so no later poll or timeout fires behind it.
                                    timeoutTimer.cancel();
                                    pollTimer.cancel();
                                    PaymentOkActivity.start(context,type,0);
                                }
                            }else {
                                CommonUtils.showToast(context,"请求失败");
                            }
                        }
                    }
                });
    }

    // Requests the payment QR code for pay methods 4 and 5
    private void extraPay(String orderMainId,String payMethod){
        // Only the order id and payMethod are sent; the amount shown comes from the payPrice
        // extra, not from the response.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderMainId", orderMainId);
        map.put("payMethod", payMethod);
        EasyHttp.post("uc/card/extraPay.do")
                .params(map)
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this,null),true,true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        CommonUtils.showToast(context,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (!TextUtils.isEmpty(data)){
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject!=null){
                                // Stores "StadiumPayActivity" under fromActivity for any parsed
                                // response, before the status is checked; commit writes
                                // synchronously.
                                prefs.edit().putString("fromActivity","StadiumPayActivity").commit();
                                String status = jsonObject.optString("status");
                                if (status.equals("0")){
                                    JSONObject info = null;
                                    try {
                                        info = jsonObject.getJSONObject("data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (info!=null){
                                        String url = info.optString("qrCode");
                                        // The price is rounded to two places half-up: "12.345"
                                        // shows as "¥12.35" and "12" as "¥12.00".
                                        tvPay.setText("¥"+new BigDecimal(payPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
                                        // Renders the response's qrCode string as a 1000×1000
                                        // bitmap with no logo overlay.
                                        Bitmap bitmap = EncodingUtils.createQRCode(url, 1000, 1000, null);
                                        ivCode.setImageBitmap(bitmap);
                                        // Cancel-then-start restarts both countdowns from their
                                        // full length, even when they were already running.
                                        timeoutTimer.cancel();
                                        pollTimer.cancel();
                                        timeoutTimer.start();
                                        pollTimer.start();
                                    }
                                }else {
                                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }

                            }else {
                                CommonUtils.showToast(context,"请求失败");
                            }
                        }
                    }
                });
    }



    /**
     * Sends payType as text (1 becomes "1"), and sends vipId only when a card was passed and its
     * vipType is "2".
     */
    private void pay(){
        HashMap<String, String> map = new HashMap<>();
        map.put("weuserId",weuserId);
        map.put("payType",payType+"");
        if (card!=null&&card.getVipType().equals("2")){
            map.put("vipId",card.getVipId());
        }
        map.put("serviceCharge", serviceCharge);
        map.put("orderMainId",orderMainId);
        EasyHttp.post("partner/order/pay.do")
                .params(map)
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this,null),true,true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        CommonUtils.showToast(context,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (!TextUtils.isEmpty(data)){
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject!=null){
                                String status = jsonObject.optString("status");
                                if (status.equals("0")){
                                    JSONObject info = null;
                                    try {
                                        info = jsonObject.getJSONObject("data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (info!=null){
                                        // This endpoint returns qrStr and money, and the amount
                                        // shown is taken from money rather than from the payPrice
                                        // extra.
                                        String url = info.optString("qrStr");
                                        String price = info.optString("money");
                                        tvPay.setText("¥"+new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP));
                                        Bitmap bitmap = EncodingUtils.createQRCode(url, 1000, 1000, null);
                                        ivCode.setImageBitmap(bitmap);
                                        timeoutTimer.cancel();
                                        pollTimer.cancel();
                                        timeoutTimer.start();
                                        pollTimer.start();
                                    }
                                }else if (status.equals("22")){
                                    PaymentOkActivity.start(context,type,0);
                                }
                                else {
                                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                CommonUtils.showToast(context,"请求失败");
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the poll from rescheduling itself and calling checkPayStatus after
        // the screen is gone.
        timeoutTimer.cancel();
        pollTimer.cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_code;
    }
}
