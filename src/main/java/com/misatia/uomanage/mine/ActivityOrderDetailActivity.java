/*
 * Shows one venue consumption order. onCreate reads the order id from the launching intent, finds
 * the views and, if the network is reachable, posts the id to the order-details endpoint. A
 * successful reply is parsed into a StadiumOrderDetailBean kept in orderDetail, and
 * bindOrderDetail copies its fields onto the screen, hiding optional rows that have no value.
 * Failures end in a toast rather than an exception. initViews must run before the request, because
 * the callback writes to the view fields it assigns.
 */
package com.misatia.uomanage.mine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.StadiumOrderDetailBean;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 场馆消费订单详情
 */
public class ActivityOrderDetailActivity extends AppCompatActivity {

    private TextView titleTv, userNameTv, totalAmountTv, payStatusTv, createTimeTv, orderMainNoTv,
            phoneTv, remarksTv, payMethodTv;
    private LinearLayout orderMainNoLayout, remarksLayout, payMethodLayout;
    /**
     * Order id from the intent extra "orderMainId"; it is the only parameter sent with the
     * request.
     */
    private String orderMainId;
    /**
     * Last successfully parsed detail; bindOrderDetail reads from it and is called only when it is
     * non-null.
     */
    private StadiumOrderDetailBean orderDetail;

    /**
     * 获取场馆消费订单详情
     */
    private void requestOrderDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderMainId", orderMainId);
        PostRequest request = EasyHttp.post("pnFieldOrderDetails.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String response) {
                // An empty body is ignored with no message; only a non-empty body that fails to
                // parse reaches the "request failed" toast below.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    // A parse error is only logged, which leaves jsonObject null so the else
                    // branch reports the failure.
                    try {
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String status = jsonObject.optString("status");
                        // Status "0" marks success, and the "data" field, read as a string, is
                        // handed to Gson; any other status shows the server's "msg" text.
                        if (status.equals("0")) {
                            orderDetail = new Gson().fromJson(jsonObject.optString("data"), StadiumOrderDetailBean.class);
                            if (orderDetail != null) {
                                bindOrderDetail();
                            }
                        } else {
                            Toast.makeText(ActivityOrderDetailActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CommonUtils.showToast(ActivityOrderDetailActivity.this, "请求失败");
                    }
                }
            }

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(ActivityOrderDetailActivity.this, e.getMessage());
            }

        });
    }

    private void bindOrderDetail() {
        titleTv.setText(orderDetail.getTitle());
        userNameTv.setText(orderDetail.getUserName());
        // Payment method, order number and remarks follow one rule: the row is shown only for a
        // non-null, non-empty value, and otherwise the whole layout is hidden.
        if (orderDetail.getPayMethod() != null && !"".equals(orderDetail.getPayMethod())) {
            payMethodLayout.setVisibility(View.VISIBLE);
            payMethodTv.setText(orderDetail.getPayMethod());
        } else {
            payMethodLayout.setVisibility(View.GONE);
        }
        // Phone is handled differently: this method never hides its row, and it reads "none" (无)
        // when the value is empty.
        if (TextUtils.isEmpty(orderDetail.getPhone())) {
            phoneTv.setText("无");
        } else {
            phoneTv.setText(orderDetail.getPhone());
        }
        if (orderDetail.getOrderMainNo() != null && !"".equals(orderDetail.getOrderMainNo())) {
            orderMainNoLayout.setVisibility(View.VISIBLE);
            orderMainNoTv.setText(orderDetail.getOrderMainNo());
        } else {
            orderMainNoLayout.setVisibility(View.GONE);
            // Clearing the text as well as hiding the layout keeps a number from an earlier bind
            // off the view if the row is shown again.
            orderMainNoTv.setText("");
        }
        createTimeTv.setText(orderDetail.getCreateTime());
        // Pay status codes map to labels: 1 pending payment, 3 and 9 both awaiting use, 5 used, 6
        // pending review, 7 refunding, 8 refunded, 10 expired. A code outside this set, for
        // example "4", matches no branch and leaves whatever text the view already had.
        if (orderDetail.getPayStatus() != null && !"".equals(orderDetail.getPayStatus())) {
            if (orderDetail.getPayStatus().equals("1")) {
                payStatusTv.setText("待付款");
            } else if (orderDetail.getPayStatus().equals("3")) {
                payStatusTv.setText("待消费");
            } else if (orderDetail.getPayStatus().equals("5")) {
                payStatusTv.setText("已消费");
            } else if (orderDetail.getPayStatus().equals("6")) {
                payStatusTv.setText("待审核");
            } else if (orderDetail.getPayStatus().equals("7")) {
                payStatusTv.setText("退款中");
            } else if (orderDetail.getPayStatus().equals("8")) {
                payStatusTv.setText("已退款");
            } else if (orderDetail.getPayStatus().equals("9")) {
                payStatusTv.setText("待消费");
            } else if (orderDetail.getPayStatus().equals("10")) {
                payStatusTv.setText("已失效");
            }
        }
        // The amount is concatenated unchanged after the yuan sign, so a total of 120.5 shows as
        // "¥ 120.5".
        totalAmountTv.setText("¥ " + orderDetail.getTotalAmount());
        if (orderDetail.getRemarks() != null && !"".equals(orderDetail.getRemarks())) {
            remarksLayout.setVisibility(View.VISIBLE);
            remarksTv.setText(orderDetail.getRemarks());
        } else {
            remarksLayout.setVisibility(View.GONE);
            remarksTv.setText("");
        }
    }

    private void initViews() {
        ImageView ivBack = findViewById(R.id.head_iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.head_tv_title);
        tvTitle.setText("订单详情");
        //订单标题
        titleTv = findViewById(R.id.id_course_choice_name_tv);
        //客户姓名
        userNameTv = findViewById(R.id.name_tv);
        //手机号
        phoneTv = findViewById(R.id.phone_tv);
        //消费单号
        orderMainNoTv = findViewById(R.id.order_no_tv);
        orderMainNoLayout = findViewById(R.id.order_no_layout);
        //创建时间
        createTimeTv = findViewById(R.id.add_time_tv);
        //订单状态
        payStatusTv = findViewById(R.id.order_status_tv);
        //订单总金额
        totalAmountTv = findViewById(R.id.id_course_choice_price_tv);
        //备注
        remarksTv = findViewById(R.id.remarks_tv);
        remarksLayout = findViewById(R.id.remarks_layout);
        //支付方式
        payMethodLayout = findViewById(R.id.pay_method_layout);
        payMethodTv = findViewById(R.id.pay_method_tv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_u_s_activity_order_detail);
        SharedPreferences sp = MyApplication.getInstance().preferences;
        orderMainId = getIntent().getStringExtra("orderMainId");
        initViews();
        // Without a connection the request is skipped and the fields keep their layout defaults.
        if (CommonUtils.isNetworkAvailable(ActivityOrderDetailActivity.this)) {
            requestOrderDetail();
        } else {
            CommonUtils.showToast(ActivityOrderDetailActivity.this, "请检查网络连接");
        }
    }
}
