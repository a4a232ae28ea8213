/*
 * Shows the detail of one order and, for some order types, lets the user start, approve or refuse
 * a refund. start() puts the page index and order id into the Intent, and initViews reads them
 * back. The index picks which layout section to show and which of the three detail endpoints to
 * post to. Each endpoint's callback parses the JSON reply, turns its "data" string into an
 * OrderDetailBean and hands it to the matching set*Data method, which fills the views. The refund
 * actions go through confirmation dialogs to refund() or processRefund(), and the screen closes
 * once the server reports success.
 */
package com.misatia.uomanage.order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.GoodsOrderDetailAdapter;
import com.misatia.uomanage.util.TextFormatUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.OrderDetailBean;
import com.misatia.uomanage.bean.RecordInfoBean;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.dialog.RejectReasonDialog;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 订单详情
 * */
public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_watch)
    TextView tv_watch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_othter_bottom)
    TextView tv_othter_bottom;
    @BindView(R.id.lv_data)
    ListViewForScrollView lvData;
    @BindView(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_phone)
    TextView tvGoodsPhone;
    @BindView(R.id.tv_goods_service)
    TextView tvGoodsService;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.ll_goods_order)
    LinearLayout llGoodsOrder;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_phone)
    TextView tvMemberPhone;
    @BindView(R.id.ll_pay_money)
    LinearLayout llPayMoney;
    @BindView(R.id.tv_member_type)
    TextView tvMemberType;
    @BindView(R.id.tv_member_order_type)
    TextView tvMemberOrderType;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.ll_mamber_order)
    LinearLayout llMamberOrder;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_type)
    TextView tvClassType;
    @BindView(R.id.tv_class_username)
    TextView tvClassUsername;
    @BindView(R.id.tv_class_phone)
    TextView tvClassPhone;
    @BindView(R.id.tv_class_sex)
    TextView tvClassSex;
    @BindView(R.id.tv_class_age)
    TextView tvClassAge;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_class_order)
    LinearLayout llClassOrder;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_match_group)
    TextView tvMatchGroup;
    @BindView(R.id.tv_match_name)
    TextView tvMatchName;
    @BindView(R.id.tv_match_project)
    TextView tvMatchProject;
    @BindView(R.id.tv_match_username)
    TextView tvMatchUsername;
    @BindView(R.id.tv_match_phone)
    TextView tvMatchPhone;
    @BindView(R.id.tv_match_type)
    TextView tvMatchType;
    @BindView(R.id.ll_match_order)
    LinearLayout llMatchOrder;
    @BindView(R.id.order_pass_tv)
    TextView orderPassTv;
    @BindView(R.id.order_refused_tv)
    TextView orderRefusedTv;
    @BindView(R.id.pay_pass_layout)
    LinearLayout payPassLauout;
    @BindView(R.id.tv_oder_submit)
    TextView tvOderSubmit;
    @BindView(R.id.ll_order_submit)
    LinearLayout ll_order_submit;


    /**
     * Only way shown to pass the two extras that initViews reads back. pageIndex selects the order
     * type: 0 member, 1 goods, 2 course, 3 and 5 match, 4 activity. Any other value shows no
     * section and sends no request.
     */
    public static void start(Context context, int pageIndex, String orderId) {
        Intent starter = new Intent(context, OrderDetailActivity.class);
        starter.putExtra("index", pageIndex);
        starter.putExtra("orderMainId", orderId);
        context.startActivity(starter);
    }

    /**
     * Page index from the Intent. It picks the layout in initViews and the field labels in
     * setOtherData, and it is passed on to ApplyListActivity.
     */
    private int index;
    /**
     * Order id sent as the "orderMainId" parameter to every request in this class, and forwarded
     * to ApplyListActivity.
     */
    private String orderMainId;
    private Context context;
    /**
     * Backing list of goodsAdapter; both are created only for index 1, the only path that calls
     * setGoodsData.
     */
    private ArrayList<RecordInfoBean> recordList;
    private GoodsOrderDetailAdapter goodsAdapter;
    /**
     * Shared by the agree-refund and start-refund dialogs. Their listeners read this field at
     * click time to dismiss the dialog that is currently showing.
     */
    private ConfirmDialog2 confirmDialog;
    private RejectReasonDialog inputDialog;
    /**
     * Shared preferences from the application instance, read at the end of setOtherData to hide
     * the refund action buttons.
     */
    private SharedPreferences prefs;

    /**
     * The scroll listener set below uses View.OnScrollChangeListener, which exists only from API
     * 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        prefs = MyApplication.getInstance().preferences;
        context = this;
        // A missing "index" extra falls back to 0, so the page then behaves as a member order.
        index = getIntent().getIntExtra("index", 0);
        orderMainId = getIntent().getStringExtra("orderMainId");

        // Each case makes one section visible, sets both title views and fires one asynchronous
        // request. The views stay at their layout defaults until the matching set*Data method runs
        // in the callback.
        switch (index) {
            case 0:
                //会员
                llMamberOrder.setVisibility(View.VISIBLE);
                tvTitle.setText("会员订单详情");
                title_tv.setText("会员订单详情");
                requestMemberOrderDetail();
                break;
            case 1:
                //商品
                llGoodsOrder.setVisibility(View.VISIBLE);
                llPayMoney.setVisibility(View.GONE);
                tvGoodsPhone.setVisibility(View.VISIBLE);
                tvTitle.setText("商品订单详情");
                title_tv.setText("商品订单详情");
                recordList = new ArrayList<>();
                goodsAdapter = new GoodsOrderDetailAdapter(this, recordList);
                lvData.setAdapter(goodsAdapter);
                requestGoodsOrderDetail();
                break;
            case 2:
                //课程
                tv_othter_bottom.setVisibility(View.VISIBLE);
                llClassOrder.setVisibility(View.VISIBLE);
                tvTitle.setText("课程订单详情");
                title_tv.setText("课程订单详情");
                tv_othter_bottom.setText("请登录Acme后台查看报名以及安排课表");
                requestOtherOrderDetail();
                break;
            // Indexes 3 and 5 share the match section and endpoint. setOtherData tells them apart
            // to choose which bean fields fill the group and project rows.
            case 3:
            case 5:
                //赛事
                tv_othter_bottom.setVisibility(View.VISIBLE);
                llMatchOrder.setVisibility(View.VISIBLE);
                tvTitle.setText("赛事订单详情");
                title_tv.setText("赛事订单详情");
                tv_othter_bottom.setText("请登录Acme后台查看更多赛事信息");
                requestOtherOrderDetail();
                break;
            // Activity orders reuse the match section with different labels, and both the bottom
            // hint and the watch button are hidden.
            case 4:
                //活动
                tv_othter_bottom.setVisibility(View.GONE);
                llMatchOrder.setVisibility(View.VISIBLE);
                tvTitle.setText("活动订单详情");
                title_tv.setText("活动订单详情");
                tv_watch.setVisibility(View.GONE);
                requestOtherOrderDetail();
                break;
        }
        tvTitle.getPaint().setFakeBoldText(true);

        // The toolbar title shows only after the content has scrolled past 100 pixels and hides
        // again above that point. INVISIBLE keeps its space in the layout.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Fills the goods section. Needs recordList and goodsAdapter, which initViews creates only for
     * index 1.
     */
    private void setGoodsData(OrderDetailBean orderDetailBean) {

        tvOrderNumber.setText("订单编号: " + orderDetailBean.orderMainNo);
        // Appends to the list the adapter already holds, so notifyDataSetChanged redraws with the
        // new rows without setting a new adapter.
        recordList.addAll(orderDetailBean.recordInfo);
        goodsAdapter.notifyDataSetChanged();

        Log.i("TAG", "setGoodsData: " + (orderDetailBean.discountPrice + orderDetailBean.serviceCharge));

        // The price row depends on which total the amount paid matches. With totalAmount 100,
        // discountPrice 80 and serviceCharge 5, a payAmount of 105 takes this branch, and 85 takes
        // the next one, which shows 100 struck through and 80 as the price. If discount and total
        // are equal, this first branch wins.
        if (orderDetailBean.payAmount == (orderDetailBean.totalAmount + orderDetailBean.serviceCharge)) {
            tvPrice.setVisibility(View.GONE);
            tvGoodsPrice.setText("¥" + TextFormatUtils.formatMoney(orderDetailBean.totalAmount));
            tvGoodsSum.setText("实付金额: ¥" + TextFormatUtils.formatMoney(orderDetailBean.payAmount));
        } else if (orderDetailBean.payAmount == (orderDetailBean.discountPrice + orderDetailBean.serviceCharge)) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrice.setText("¥" + TextFormatUtils.formatMoney(orderDetailBean.totalAmount));
            tvGoodsPrice.setText("¥" + TextFormatUtils.formatMoney(orderDetailBean.discountPrice));
            tvGoodsSum.setText("实付金额: ¥" + TextFormatUtils.formatMoney(orderDetailBean.payAmount));
        } else {
            tvPrice.setVisibility(View.GONE);
            tvGoodsPrice.setText("¥" + TextFormatUtils.formatMoney(orderDetailBean.totalAmount));
            tvGoodsSum.setText("实付金额: ¥" + TextFormatUtils.formatMoney(orderDetailBean.payAmount));
        }

        tvGoodsService.setText("¥" + TextFormatUtils.formatMoney(orderDetailBean.serviceCharge));
        if (TextFormatUtils.isEmptyString(orderDetailBean.phone)) {
            tvGoodsPhone.setText("手机号码: --");
        } else {
            tvGoodsPhone.setText("手机号码: " + orderDetailBean.phone);
        }
        // A payType not listed leaves the pay-method text as the layout default.
        switch (orderDetailBean.payType) {
            case 0:
                tvPayMethod.setText("支付方式: Inside余额");
                break;
            case 1:
                tvPayMethod.setText("支付方式: 微信");
                break;
            case 2:
                tvPayMethod.setText("支付方式: 支付宝");
                break;
            case 3:
                tvPayMethod.setText("支付方式: 会员卡");
                break;
            case 4:
                tvPayMethod.setText("支付方式: 现金");
                break;
            case 5:
                tvPayMethod.setText("支付方式: 银行卡");
                break;
            case 6:
                tvPayMethod.setText("支付方式: 签单");
                break;
            case 7:
                tvPayMethod.setText("支付方式: 月结");
                break;
            case 11:
                tvPayMethod.setText("支付方式: 十周年尊享卡");
                break;

        }
        tvCreateTime.setText("创建时间: " + orderDetailBean.createTime);
        // This switch runs after the pay-type switch, so a cancelled order (10) overwrites the pay
        // method with "--". Other statuses leave the status text and icon unchanged.
        switch (orderDetailBean.payStatus) {
            case 1:
                tvOrderStatus.setText("订单待支付");
                ivStatus.setImageResource(R.drawable.other_order_waiting);
                break;
            case 5:
                tvOrderStatus.setText("订单已完成");
                ivStatus.setImageResource(R.drawable.other_order_close);
                break;
            case 10:
                tvPayMethod.setText("支付方式: --");
                tvOrderStatus.setText("订单已取消");
                ivStatus.setImageResource(R.drawable.other_order_close);
                break;
        }
        // Any isPay value other than 0 counts as paid.
        if (orderDetailBean.isPay == 0) {
            tvPayStatus.setText("支付状态: 未支付");
        } else {
            tvPayStatus.setText("支付状态: 已支付");
        }
    }

    /**
     * Fills the member section, with the same pay-type and status mapping as the goods path but no
     * price comparison.
     */
    private void setMemberData(OrderDetailBean orderDetailBean) {
        tvOrderNumber.setText("订单编号: " + orderDetailBean.orderMainNo);
        tvMemberName.setText("用户名称: " + orderDetailBean.vipName);
        tvMemberPhone.setText("手机号码: " + orderDetailBean.phone);
        // Only order types 1 (card opening) and 3 (top-up) set a label; other values leave the
        // layout default.
        if (orderDetailBean.orderType == 1) {
            tvMemberOrderType.setText("订单类型: 会员开卡");
        } else if (orderDetailBean.orderType == 3) {
            tvMemberOrderType.setText("订单类型: 会员充值");
        }
        tvMemberType.setText("会员类型: " + orderDetailBean.vipClass);
        tvPayMoney.setText("¥" + TextFormatUtils.formatMoney(orderDetailBean.payAmount));
        switch (orderDetailBean.payType) {
            case 0:
                tvPayMethod.setText("支付方式: Inside余额");
                break;
            case 1:
                tvPayMethod.setText("支付方式: 微信");
                break;
            case 2:
                tvPayMethod.setText("支付方式: 支付宝");
                break;
            case 3:
                tvPayMethod.setText("支付方式: 会员卡");
                break;
            case 4:
                tvPayMethod.setText("支付方式: 现金");
                break;
            case 5:
                tvPayMethod.setText("支付方式: 银行卡");
                break;
            case 6:
                tvPayMethod.setText("支付方式: 签单");
                break;
            case 7:
                tvPayMethod.setText("支付方式: 月结");
                break;
            case 11:
                tvPayMethod.setText("支付方式: 十周年尊享卡");
                break;
        }
        tvCreateTime.setText("创建时间: " + orderDetailBean.createTime);
        switch (orderDetailBean.payStatus) {
            case 1:
                tvOrderStatus.setText("订单待支付");
                ivStatus.setImageResource(R.drawable.other_order_waiting);
                break;
            case 5:
                tvOrderStatus.setText("订单已完成");
                ivStatus.setImageResource(R.drawable.other_order_close);
                break;
            case 10:
                tvOrderStatus.setText("订单已取消");
                tvPayMethod.setText("支付方式: --");
                ivStatus.setImageResource(R.drawable.other_order_close);
                break;
        }
        if (orderDetailBean.isPay == 0) {
            tvPayStatus.setText("支付状态: 未支付");
        } else {
            tvPayStatus.setText("支付状态: 已支付");
        }
    }

    /**
     * Shared by indexes 2 to 5. The index-specific rows are set first, then the common money, pay
     * method, status and paid flag. The role check runs last so it can override visibility set by
     * the status switch.
     */
    private void setOtherData(OrderDetailBean orderDetailBean) {
        tvOrderNumber.setText("订单编号: " + orderDetailBean.orderMainNo);
        if (index == 2) {
            tvClassName.setText("课程名称: " + orderDetailBean.courseName);
            tvClassType.setText("课程类型: " + orderDetailBean.courseType);
            tvClassUsername.setText("球员姓名: " + orderDetailBean.player);
            tvClassPhone.setText("电话号码: " + orderDetailBean.phone);
            tvClassSex.setText("性         别: " + orderDetailBean.sex);
            // An age of -1 is shown as "--" instead of the number.
            if (orderDetailBean.age == -1) {
                tvClassAge.setText("年         龄: --");
            } else {
                tvClassAge.setText("年         龄: " + orderDetailBean.age);
            }
        } else if (index == 3 || index == 5) {
            tv_watch.setVisibility(View.VISIBLE);
            if (index == 3) {
                tvMatchGroup.setText("组别名称: " + orderDetailBean.teamName);
                tvMatchProject.setText("比赛项目: " + orderDetailBean.matchItem);
            } else {
                tvMatchGroup.setText("比赛级别: " + orderDetailBean.matchLevel);
                tvMatchProject.setText("比赛项目: " + orderDetailBean.matchPtype);
            }
            tvMatchName.setText("赛事名称: " + orderDetailBean.matchName);
            tvMatchUsername.setText("球员姓名: " + orderDetailBean.player);
            tvMatchPhone.setText("电话号码: " + orderDetailBean.phone);
            switch (orderDetailBean.matchType) {
                case 1:
                    tvMatchType.setText("比赛类型: 单项赛");
                    break;
                case 2:
                    tvMatchType.setText("比赛类型: 团体赛");
                    break;
                case 3:
                    tvMatchType.setText("比赛类型: 少儿赛");
                    break;
            }
        } else if (index == 4) {
            tvMatchName.setText("活动名称: " + orderDetailBean.activityName);
            tvMatchUsername.setText("活动类型: " + orderDetailBean.activityType);
            tvMatchPhone.setText("姓名: " + orderDetailBean.userName);
            tvMatchType.setText("电话: " + orderDetailBean.phone);
            tvMatchProject.setText("性别: " + orderDetailBean.sex);
            tvMatchGroup.setVisibility(View.GONE);
        }
        tvPayMoney.setText("¥" + TextFormatUtils.formatMoney(orderDetailBean.payAmount));
        switch (orderDetailBean.payType) {
            case 0:
                tvPayMethod.setText("支付方式: Inside余额");
                break;
            case 1:
                tvPayMethod.setText("支付方式: 微信");
                break;
            case 2:
                tvPayMethod.setText("支付方式: 支付宝");
                break;
            case 3:
                tvPayMethod.setText("支付方式: 会员卡");
                break;
            case 4:
                tvPayMethod.setText("支付方式: 现金");
                break;
            case 5:
                tvPayMethod.setText("支付方式: 银行卡");
                break;
            case 6:
                tvPayMethod.setText("支付方式: 签单");
                break;
            case 7:
                tvPayMethod.setText("支付方式: 月结");
                break;
            case 11:
                tvPayMethod.setText("支付方式: 十周年尊享卡");
                break;
            // Pay type 99 exists only on this path and shows the label with no method name.
            case 99:
                tvPayMethod.setText("支付方式: ");
                break;
        }
        tvCreateTime.setText("创建时间: " + orderDetailBean.createTime);
        switch (orderDetailBean.payStatus) {
            case 1:
                tvOrderStatus.setText("订单待支付");
                ivStatus.setImageResource(R.drawable.other_order_waiting);
                break;
            // Waiting-to-consume orders of index 3 or 4 show the start-refund button in place of
            // the bottom hint. Status 6 (refund requested) shows the approve/refuse layout only
            // for index 4.
            case 3:
                tvOrderStatus.setText("订单待消费");
                ivStatus.setImageResource(R.drawable.other_order_waiting);
                if (index == 4 || index == 3) {
                    tvOderSubmit.setVisibility(View.VISIBLE);
                    tv_othter_bottom.setVisibility(View.GONE);
                }
                break;
            case 5:
                tvOrderStatus.setText("订单已完成");
                ivStatus.setImageResource(R.drawable.other_order_close);
                break;
            case 6:
                tvOrderStatus.setText("退款申请中");
                ivStatus.setImageResource(R.drawable.other_order_refund);
                if (index == 4) {
                    payPassLauout.setVisibility(View.VISIBLE);
                    tv_othter_bottom.setVisibility(View.GONE);
                }
                break;
            case 7:
                tvOrderStatus.setText("订单申请退款");
                ivStatus.setImageResource(R.drawable.other_order_refund);
                break;
            case 8:
                tvOrderStatus.setText("订单已退款");
                ivStatus.setImageResource(R.drawable.other_order_close);
                break;
            case 9:
                tvOrderStatus.setText("订单退款失败");
                ivStatus.setImageResource(R.drawable.other_order_waiting);
                break;
            case 10:
                tvPayMethod.setText("支付方式: --");
                tvOrderStatus.setText("订单已取消");
                ivStatus.setImageResource(R.drawable.other_order_close);
                break;
        }
        if (orderDetailBean.isPay == 0) {
            tvPayStatus.setText("支付状态: 未支付");
        } else {
            tvPayStatus.setText("支付状态: 已支付");
        }
        // Substring test on the stored "roleIds" string, defaulting to empty when the key is
        // absent. On a match it hides both refund action areas even if the status switch above
        // just made them visible.
        if (prefs.getString("roleIds", "").contains("22")) {
            payPassLauout.setVisibility(View.GONE);
            ll_order_submit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * One handler for the clicks bound by ButterKnife. The three actions that lead to a server
     * call first pass their view to CommonUtils.temporarilyDisableClick.
     */
    @OnClick({R.id.iv_back, R.id.tv_watch, R.id.tv_oder_submit, R.id.order_refused_tv, R.id.order_pass_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_oder_submit:
                //发起退款
                CommonUtils.temporarilyDisableClick(view);
                showRefundDialog();
                break;
            case R.id.order_refused_tv:
                CommonUtils.temporarilyDisableClick(view);
                showRefuseDialog();
                break;
            case R.id.order_pass_tv:
                CommonUtils.temporarilyDisableClick(view);
                showAgreeRefundDialog();
                break;
            // Opens the application list for this order, passing the same index and order id this
            // page was started with.
            case R.id.tv_watch:
                Intent intent = new Intent(this, ApplyListActivity.class);
                intent.putExtra("index", index);
                intent.putExtra("orderMainId", orderMainId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 发起退款
     */
    private void refund(String orderMainId) {
        // Posts the order id to the refund endpoint behind a progress dialog. A reply whose
        // "status" is "0" toasts success and closes the page. Another status toasts the server's
        // "msg", unparseable JSON toasts a generic failure, and an empty reply does nothing.
        // onError keeps the base handling before showing the error message.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderMainId", orderMainId);
        PostRequest httpRequest = EasyHttp.post("partner/order/refund.do");
        httpRequest.params(map);
        httpRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(OrderDetailActivity.this, null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String status = jsonObject.optString("status");
                        if (status.equals("0")) {
                            CommonUtils.showToast(context, "发起退款成功");
                            finish();
                        } else {
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }

            }
        });
    }

    /**
     * 退款申请同意或拒绝
     */
    private void processRefund(String orderMainId, String explains, String type) {
        // Same request and reply handling as refund(), with the decision in "type": "1" comes from
        // the refuse dialog with the typed reason, and "2" from the agree dialog with empty
        // explains.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderMainId", orderMainId);
        map.put("explains", explains);
        map.put("type", type);
        PostRequest httpRequest = EasyHttp.post("partner/order/processRefund.do");
        httpRequest.params(map);
        httpRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(OrderDetailActivity.this, null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String status = jsonObject.optString("status");
                        if (status.equals("0")) {
                            CommonUtils.showToast(context, "处理成功");
                            finish();
                        } else {
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * 拒绝退款弹窗
     */
    private void showRefuseDialog() {
        // The reason typed in the dialog is sent as "explains" with type "1"; either button
        // dismisses the dialog through the inputDialog field.
        inputDialog = new RejectReasonDialog(context, "取消", "确认", new RejectReasonDialog.RejectReasonListener() {
            @Override
            public void onReasonSubmitted(String reason) {
                processRefund(orderMainId, reason, "1");
                inputDialog.dismiss();
            }

            @Override
            public void onCancel() {
                inputDialog.dismiss();
            }
        });
        inputDialog.setView(new EditText(context));
        inputDialog.show();
    }

    /**
     * 同意退款弹窗
     */
    private void showAgreeRefundDialog() {
        // Confirming sends type "2" with no explanation. The request starts before the dialog is
        // dismissed, and the dialog itself does not wait for the reply.
        confirmDialog = new ConfirmDialog2(context, "您将通过对方的退款申请吗？完成后将关闭本订单？"
                , "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                processRefund(orderMainId, "", "2");
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 发起退款确认弹窗
     */
    private void showRefundDialog() {

        // Only confirming calls refund(); cancelling just dismisses the dialog.
        confirmDialog = new ConfirmDialog2(context, "发起退款后将不可撤销，请问您确定吗？退款完成后，该订单将自动关闭？"
                , "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                refund(orderMainId);
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Loads goods order detail without a progress dialog. A "status" of "0" parses the "data"
     * string with Gson and fills the goods section. Any other status toasts the server message,
     * unparseable JSON toasts a failure, and an empty reply changes nothing.
     */
    private void requestGoodsOrderDetail() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderMainId", orderMainId);
        PostRequest httpRequest = EasyHttp.post("partner/goods/orderDetail.do");
        httpRequest.params(paramsMap);
        httpRequest.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(OrderDetailActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String status = jsonObject.optString("status");
                        if (status.equals("0")) {
                            String data = jsonObject.optString("data");
                            OrderDetailBean orderDetailBean = new Gson().fromJson(data, new TypeToken<OrderDetailBean>() {
                            }.getType());
                            setGoodsData(orderDetailBean);
                        } else {
                            CommonUtils.showToast(OrderDetailActivity.this, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(OrderDetailActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Same flow as requestGoodsOrderDetail against the member endpoint, ending in setMemberData.
     */
    private void requestMemberOrderDetail() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderMainId", orderMainId);
        PostRequest httpRequest = EasyHttp.post("partner/member/orderDetail.do");
        httpRequest.params(paramsMap);
        httpRequest.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(OrderDetailActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String status = jsonObject.optString("status");
                        if (status.equals("0")) {
                            String data = jsonObject.optString("data");
                            OrderDetailBean orderDetailBean = new Gson().fromJson(data, new TypeToken<OrderDetailBean>() {
                            }.getType());
                            setMemberData(orderDetailBean);
                        } else {
                            CommonUtils.showToast(OrderDetailActivity.this, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(OrderDetailActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Serves indexes 2 to 5 with one endpoint. setOtherData then uses the stored index to decide
     * which section rows to fill.
     */
    private void requestOtherOrderDetail() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderMainId", orderMainId);
        PostRequest httpRequest = EasyHttp.post("partner/order/otherDetail.do");
        httpRequest.params(paramsMap);
        httpRequest.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(OrderDetailActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String status = jsonObject.optString("status");
                        if (status.equals("0")) {
                            String data = jsonObject.optString("data");
                            OrderDetailBean orderDetailBean = new Gson().fromJson(data, new TypeToken<OrderDetailBean>() {
                            }.getType());
                            setOtherData(orderDetailBean);
                        } else {
                            CommonUtils.showToast(OrderDetailActivity.this, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(OrderDetailActivity.this, "请求失败");
                    }
                }
            }
        });
    }
}
