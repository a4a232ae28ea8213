/*
 * Shows the details of one match order, identified by the "orderMainId" intent extra. onCreate
 * binds the annotated views, sets up the header and, when the network is available, posts that id
 * to pnFieldOrderDetails.do. A reply with status "0" is parsed with Gson into detailBean, and
 * showOrderDetail turns its code fields into text labels and lists the registrants.
 */
package com.misatia.uomanage.mine;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MatchOrderDetailBean;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchOrderDetailActivity extends Activity {
    @BindView(R.id.head_iv_back)
    ImageView headIvBack;
    @BindView(R.id.head_tv_title)
    TextView headTvTitle;
    @BindView(R.id.order_tv_ordernumber)
    TextView orderTvOrdernumber;
    @BindView(R.id.order_tv_order_state)
    TextView orderTvOrderState;
    @BindView(R.id.order_tv_order_name)
    TextView orderTvOrderName;
    @BindView(R.id.order_tv_pay_method)
    TextView orderTvPayMethod;
    @BindView(R.id.order_tv_account)
    TextView orderTvAccount;
    @BindView(R.id.order_tv_order_total)
    TextView orderTvOrderTotal;
    @BindView(R.id.order_tv_register_time)
    TextView orderTvRegisterTime;
    /**
     * Holds one inflated item_order_entry row per registrant.
     */
    @BindView(R.id.order_tv_container)
    LinearLayout orderTvContainer; // 报名人列表
    @BindView(R.id.order_tv_match_type)
    TextView orderTvMatchType;
    @BindView(R.id.order_tv_match_item)
    TextView orderTvMatchItem;
    @BindView(R.id.order_tv_match_group_name)
    TextView orderTvMatchGroupName;
    @BindView(R.id.ordet_layout_match_group)
    LinearLayout ordetLayoutMatchGroup;
    @BindView(R.id.ordet_line_match_group)
    View ordetLineMatchGroup;

    /**
     * Read from the intent in onCreate and sent unchanged as the request parameter; it may be null
     * if the extra is absent.
     */
    private String orderMainId;

    private MatchOrderDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_order_detail);
        SharedPreferences prefs = MyApplication.getInstance().preferences;
        orderMainId = getIntent().getStringExtra("orderMainId");
        // Binding must come after setContentView, because the views are looked up in the content
        // view, and before initHeader, which uses headIvBack and headTvTitle.
        ButterKnife.bind(this);
        initHeader();
        // 判断网络连接设置
        if(CommonUtils.isNetworkAvailable(this)){
            requestOrderDetail();
        } else {
            CommonUtils.showToast(this, "请检查网络连接");
        }

    }

    private void requestOrderDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderMainId", orderMainId);
        PostRequest request = EasyHttp.post("pnFieldOrderDetails.do");
        request.params(map);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(MatchOrderDetailActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty body is ignored. Bad JSON shows "请求失败", and a non-zero status shows the
                // server's "msg".
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            detailBean= new Gson().fromJson(jsonObject.optString("data"), MatchOrderDetailBean.class);
                            // The detail is only rendered when Gson produces a bean from the
                            // "data" string.
                            if(detailBean != null){
                                showOrderDetail();
                            }
                        }else {
                            Toast.makeText(MatchOrderDetailActivity.this,jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();

                        }
                    }else{
                        CommonUtils.showToast(MatchOrderDetailActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Copies detailBean into the bound views; it must only run after detailBean has been set.
     */
    private void showOrderDetail() {
        orderTvOrdernumber.setText(detailBean.getOrderMainNo());
        orderTvOrderName.setText(detailBean.getUserName());
        orderTvAccount.setText(detailBean.getUcAccount());
        orderTvRegisterTime.setText(detailBean.getCreateTime());
        // The total is shown as the string value with a "¥" prefix.
        orderTvOrderTotal.setText("¥"+detailBean.getTotalAmount());
        orderTvMatchItem.setText(detailBean.getmMold());

        // Maps payStatus codes to labels: "3" and "9" both show 待消费, and any code not listed
        // leaves the previous text in place.
        String payStatus = detailBean.getPayStatus();
        if("1".equals(payStatus)){
            orderTvOrderState.setText("待付款");
        }else if("3".equals(payStatus)){
            orderTvOrderState.setText("待消费");
        }else if("5".equals(payStatus)){
            orderTvOrderState.setText("已消费");
        }else if("6".equals(payStatus)){
            orderTvOrderState.setText("待审核");
        }else if("7".equals(payStatus)){
            orderTvOrderState.setText("退款中");
        }else if("8".equals(payStatus)){
            orderTvOrderState.setText("已退款");
        }else if("9".equals(payStatus)){
            orderTvOrderState.setText("待消费");
        }else if("10".equals(payStatus)){
            orderTvOrderState.setText("已取消");
        }

        // Maps payMethod codes to labels; codes other than 0, 1, 2, 4, 5 and 6 leave the field
        // unchanged.
        String payMethod = detailBean.getPayMethod();
        if("0".equals(payMethod)){
            orderTvPayMethod.setText("余额支付");
        }else if("1".equals(payMethod)){
            orderTvPayMethod.setText("微信支付");
        }else if("2".equals(payMethod)){
            orderTvPayMethod.setText("支付宝支付");
        }else if("4".equals(payMethod)){
            orderTvPayMethod.setText("现金支付");
        }else if("6".equals(payMethod)){
            orderTvPayMethod.setText("签单支付");
        }else if("5".equals(payMethod)){
            orderTvPayMethod.setText("银行卡支付");
        }

        String main_type = detailBean.getMain_type();
        String matchType = detailBean.getMatchType();
        // A null, empty or non-"1" main_type takes the 常规赛 branch; only "1" takes the 分级赛 branch.
        if(TextUtils.isEmpty(main_type)||!main_type.equals("1")){
            // 常规赛
            if("1".equals(matchType)){
                orderTvMatchType.setText("常规赛-单项赛");
            }else if("2".equals(matchType)){
                orderTvMatchType.setText("常规赛-团体赛");
            }else if("3".equals(matchType)){
                orderTvMatchType.setText("常规赛-少儿赛");
            }
        }else{
            // 分级赛
            if("7".equals(payStatus)){
                orderTvOrderState.setText("部分退款");
            }
            if("1".equals(matchType)){
                orderTvMatchType.setText("分级赛-单项赛");
            }else if("2".equals(matchType)){
                orderTvMatchType.setText("分级赛-团体赛");
            }else if("3".equals(matchType)){
                orderTvMatchType.setText("分级赛-少儿赛");
            }
        }

        // 不为空时显示团体赛队伍名
        if(TextUtils.isEmpty(detailBean.getGroupName())){
            ordetLayoutMatchGroup.setVisibility(View.GONE);
            ordetLineMatchGroup.setVisibility(View.GONE);
        }else{
            ordetLayoutMatchGroup.setVisibility(View.VISIBLE);
            ordetLineMatchGroup.setVisibility(View.VISIBLE);
            orderTvMatchGroupName.setText(detailBean.getGroupName());
        }
        // 布局报名人
        List<MatchOrderDetailBean.NpBean> npList = detailBean.getNpList();
        // Old rows are cleared first so that rendering again does not duplicate registrants.
        orderTvContainer.removeAllViews();
        if(npList != null && npList.size() > 0){
            for(int i=0;i<npList.size();i++){
                MatchOrderDetailBean.NpBean npBean = npList.get(i);
                // Inflated with no parent, so the row root's layout params are not applied;
                // addView on the LinearLayout gives it default params.
                View entryView = LayoutInflater.from(this).inflate(R.layout.item_order_entry, null);
                TextView nameText = entryView.findViewById(R.id.item_entry_name);
                TextView phoneText = entryView.findViewById(R.id.item_entry_phone);
                nameText.setText(npBean.getMrName());
                phoneText.setText(npBean.getMrPhone());
                orderTvContainer.addView(entryView);
            }
        }
    }

    private void initHeader() {
        headIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headTvTitle.setText("订单详情");
    }
}
