/*
 * Shows the result of a payment and sends the user back into MainActivity. start passes type and
 * status as extras. initViews fills in the success texts and then replaces them for status 1 or 2,
 * which also hides the home button. onClick and the back key choose MainActivity's index and
 * position extras from type and status. PaymentCodeActivity opens it with status 0.
 */
package com.misatia.uomanage.home;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.MainActivity;
import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;

public class PaymentOkActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_homeback)
    TextView tvHomeback;

    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Both values come from the intent and default to 0. A status other than 1 or 2 keeps the
     * success layout and opens orders from tv_order.
     */
    private int type;
    private int status;

    /**
     * Packs the two ints under the keys that initViews reads back.
     */
    public static void start(Context context,int type,int status) {
        Intent intent = new Intent(context, PaymentOkActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // The title is set before status is read; statuses 1 and 2 replace it below.
        tvTitle.setText("支付成功");
        tvTitle.getPaint().setFakeBoldText(true);
        type = getIntent().getIntExtra("type",0);
        status = getIntent().getIntExtra("status",0);
        // Type 3 labels the second button 查看场地, and onClick sends that button to index 1 instead
        // of 0.
        if (type == 3){
            tvHomeback.setText("查看场地");
        }else {
            tvHomeback.setText("返回首页");
        }
        if (status == 1){//失败
            tvTitle.setText("支付失败");
            iv_status.setImageResource(R.mipmap.pay_status);
            tv_status.setText("操作失败");
            tvOrder.setText("重新支付");
            tvHomeback.setVisibility(View.GONE);

        }else if (status == 2){//超时
            tvTitle.setText("支付超时");
            iv_status.setImageResource(R.mipmap.pay_status);
            tv_status.setText("操作超时");
            tvOrder.setText("重新支付");
            tvHomeback.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_order,R.id.tv_homeback})
    public void onClick(View view){
        CommonUtils.temporarilyDisableClick(view);
        switch (view.getId()){
            case R.id.iv_back:
                //主页
                Intent intent = new Intent(this,MainActivity.class);
                intent.putExtra("index",0);
                startActivity(intent);
                break;
            case R.id.tv_order:
                Intent intent1 = new Intent(this,MainActivity.class);
                // Status 0 opens the orders. For statuses 1 and 2 the button reads 重新支付 and
                // closes this screen. Positions: type 0 gives 3, types 1 and 2 give 2, type 3 gives
                // 1.
                if (status == 0){
                    intent1.putExtra("index",2);
                    switch (type){
                        case 0:
                            intent1.putExtra("position",3);
                            break;
                        case 1:
                        case 2:
                            intent1.putExtra("position",2);
                            break;
                        case 3:
                            intent1.putExtra("position",1);
                            break;
                    }
                    startActivity(intent1);
                } else {
                    // 重新支付: back to the screen that took the payment
                    finish();
                }
                break;
            case R.id.tv_homeback:
                // The extra is index 1 for type 3 and 0 for every other type, matching the label
                // that initViews set.
                Intent intent2 = new Intent(this,MainActivity.class);
                if (type == 3){
                    intent2.putExtra("index",1);
                }else {
                    intent2.putExtra("index",0);
                }

                startActivity(intent2);
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity with no index extra and is consumed. Other keys reach the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_ok;
    }
}
