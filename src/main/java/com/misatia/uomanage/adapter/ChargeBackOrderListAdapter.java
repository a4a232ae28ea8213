/*
 * Lists refund orders and lets an operator approve or reject the ones awaiting review. getView
 * fills each row from the role saved under "selectRolesType" and from the order's type, pay status
 * and pay method. It also wires three click handlers: approve opens a confirm dialog that calls
 * submitRefund, reject opens RejectReasonActivity with the order id, and tapping the row opens a
 * detail screen. submitRefund posts to payRefund.do. When the reply has status "0", it removes the
 * matching order from the shared list and redraws the rows.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.OrderBean;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.mine.ActivityOrderDetailActivity;
import com.misatia.uomanage.mine.RejectReasonActivity;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;
import com.misatia.uomanage.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款订单列表适配器
 */
public class ChargeBackOrderListAdapter extends BaseAdapter {
    /**
     * Shared with the caller. submitRefund removes entries from this list, and getCount and
     * getView read it.
     */
    private List<OrderBean> orders;
    /**
     * Read on every getView call to choose the labels for the current role.
     */
    private SharedPreferences prefs;
    Context context;
    /**
     * Sent as "explains" with every refund request. Nothing in this class assigns it after
     * initialisation, so the value sent is the empty string.
     */
    private String explains = "";
    /**
     * Replaced each time approve is tapped. The dialog's button listeners read this field, so they
     * dismiss the most recently created dialog.
     */
    ConfirmDialog dialog;

    public ChargeBackOrderListAdapter(List<OrderBean> orders, Activity context) {
        this.orders = orders;
        this.context = context;

        prefs = MyApplication.getInstance()
                .preferences;

        LayoutInflater mInflater = LayoutInflater.from(this.context);
    }

    /**
     * 提交退款审核结果
     *
     * @param cbId 退单id
     * @param type 2-同意
     */
    final void submitRefund(final String cbId, String type) {
        // The request body carries exactly three keys: the refund id, the review type and the
        // explanation text.
        HashMap<String, String> params = new HashMap<>();
        params.put("cbId", cbId);
        params.put("type", type);
        params.put("explains", explains);

        com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("payRefund.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            // A network or API failure shows its message in a toast and leaves the list unchanged.
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty response body is dropped without any toast.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject object = null;
                    // If the body does not parse, object stays null and the user sees "请求失败".
                    try {
                        object = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (object != null) {
                        // Status "0" is treated as success. Any other status shows the server's
                        // msg field.
                        if (object.optString("status")
                                .equals("0")) {
                            if (orders != null && orders.size() > 0) {
                                // Matches entries on getId against cbId and removes the matching
                                // order, so the reviewed refund leaves the list once
                                // notifyDataSetChanged redraws it.
                                for (int i = 0; i < orders.size(); i++) {
                                    OrderBean orderBean = orders.get(i);
                                    if (orderBean.getId().equals(cbId)) {
                                        orders.remove(orderBean);
                                    }
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            CommonUtils.showToast(context, object.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycling works as in ActiveAdapter: inflate and tag the holder the first time, and read
        // the holder from the tag afterwards.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listeners created below can capture this row's order.
        final OrderBean order = orders.get(position);
        viewHolder.orderTvNumber.setText("订单编号：" + order.getOrderMainNo());
        String is_back = order.getIs_back();//1为线下预订
        {//1、赛事运营2、场馆运营
            // The saved role chooses the labels. Event operation shows the event name and signup
            // time and hides the type. Venue operation branches on orderType. If the role or the
            // order type matches none of these cases, the name, time and type views are not set in
            // this call.
            if ("赛事运营".equals(prefs.getString(
                    "selectRolesType", ""))) {
                viewHolder.orderTvName.setText("赛  事  名：" + order.getUserName());
                viewHolder.orderTvTime.setText("报名时间：" + CommonUtils.toMinuteDateTime(order.getCreateTime()));
                viewHolder.orderTvType.setVisibility(View.GONE);

            } else if ("场馆运营".equals(prefs.getString(
                    "selectRolesType", ""))) {
                String orderType = order.getOrderType();
                if ("3".equals(orderType)) {//活动订单
                    viewHolder.orderTvName.setText("活动名称：" + order.getUserName());
                    viewHolder.orderTvTime.setText("报名时间：" + CommonUtils.toMinuteDateTime(order.getCreateTime()));
                    viewHolder.orderTvType.setVisibility(View.GONE);
                } else if ("14".equals(orderType)) {//场地预订
                    viewHolder.orderTvName.setText("姓        名：" + order.getUserName());
                    viewHolder.orderTvTime.setText("预订时间：" + CommonUtils.toMinuteDateTime(order.getCreateTime()));
                    viewHolder.orderTvType.setVisibility(View.VISIBLE);
                    if ("1".equals(is_back)) {
                        viewHolder.orderTvType.setText("线下预订");
                    } else {
                        viewHolder.orderTvType.setText("线上预订");
                    }
                }
            }
        }
        // The phone line is hidden when the order has no phone.
        if (TextUtils.isEmpty(order.getPhone())) {
            viewHolder.orderTvPhone.setVisibility(View.GONE);
        } else {
            viewHolder.orderTvPhone.setVisibility(View.VISIBLE);
            viewHolder.orderTvPhone.setText("电        话：" + order.getPhone());
        }

        viewHolder.orderTvPrice.setText("¥" + order.getTotalAmount());

        String status = order.getPayStatus();
        String payMethod = order.getPayMethod();
        // Maps pay method codes 0, 1, 2, 4, 5 and 6 to labels. Any other code leaves the label
        // empty. For example, payMethod "1" with status "3" gives a status of 待消费, two spaces,
        // then 微信支付.
        String payMethodStr = "";
        if ("0".equals(payMethod)) {
            payMethodStr = "余额支付";
        } else if ("1".equals(payMethod)) {
            payMethodStr = "微信支付";
        } else if ("2".equals(payMethod)) {
            payMethodStr = "支付宝支付";
        } else if ("4".equals(payMethod)) {
            payMethodStr = "现金支付";
        } else if ("6".equals(payMethod)) {
            payMethodStr = "签单支付";
        } else if ("5".equals(payMethod)) {
            payMethodStr = "银行卡支付";
        }


        //驳回原因
        if (TextUtils.isEmpty(order.getRejectReason())) {
            viewHolder.order_tv_reason.setVisibility(View.GONE);
        } else {
            viewHolder.order_tv_reason.setVisibility(View.VISIBLE);
            viewHolder.order_tv_reason.setText("驳回原因：" + order.getRejectReason());
        }
        //处理时间
        if (TextUtils.isEmpty(order.getProcessTime())) {
            viewHolder.order_tv_process_time.setVisibility(View.GONE);
        } else {
            viewHolder.order_tv_process_time.setVisibility(View.VISIBLE);
            viewHolder.order_tv_process_time.setText("处理时间：" + CommonUtils.toMinuteDateTime(order.getProcessTime()));
        }
        // The status code sets the status text and the action bar. The bar with approve and refute
        // is shown only for status "6" with checkStatus "1". Statuses "1" and "10" omit the pay
        // method. A status not listed here leaves the text and bar as the recycled row had them.
        if (status.equals("1")) {//待付款
            viewHolder.orderPayLayout.setVisibility(View.GONE);
            viewHolder.orderTvStatus.setText("状        态：待付款");
        } else if (status.equals("3")) {//待消费
            viewHolder.orderPayLayout.setVisibility(View.GONE);
            viewHolder.orderTvStatus.setText("状        态：待消费" + "  " + payMethodStr);
        } else if (status.equals("5")) {//已消费
            viewHolder.orderPayLayout.setVisibility(View.GONE);
            viewHolder.orderTvStatus.setText("状        态：已消费" + "  " + payMethodStr);
        } else if (status.equals("6")) {//待审核
            if ("1".equals(order.getCheckStatus())) {
                viewHolder.orderPayLayout.setVisibility(View.VISIBLE);
                viewHolder.orderTvAgree.setVisibility(View.VISIBLE);
                viewHolder.orderTvRefute.setVisibility(View.VISIBLE);
            } else {
                viewHolder.orderPayLayout.setVisibility(View.GONE);
            }
            viewHolder.orderTvStatus.setText("状        态：待审核" + "  " + payMethodStr);
        } else if (status.equals("7")) {//退款中
            viewHolder.orderPayLayout.setVisibility(View.GONE);
            viewHolder.orderTvStatus.setText("状        态：退款中" + "  " + payMethodStr);
        } else if (status.equals("8")) {//已退款
            viewHolder.orderPayLayout.setVisibility(View.GONE);
            viewHolder.orderTvStatus.setText("状        态：已退款" + "  " + payMethodStr);
        } else if (status.equals("9")) {//待消费
            viewHolder.orderPayLayout.setVisibility(View.GONE);
            viewHolder.orderTvStatus.setText("状        态：待消费" + "  " + payMethodStr);
        } else if (status.equals("10")) {//已取消
            viewHolder.orderPayLayout.setVisibility(View.GONE);
            viewHolder.orderTvStatus.setText("状        态：已取消");
        }
        // Set on every getView call so that the listener refers to this row's order, not the order
        // a recycled row showed earlier.
        viewHolder.orderTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new ConfirmDialog(context);
                dialog.setTitleText("是否确定同意？");
                dialog.setLeftText("确定");
                dialog.setRightText("取消");
                // The left button confirms. It submits review type "2" for this order's id and
                // then closes the dialog.
                dialog.setOnLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitRefund(order.getId(), "2");
                        dialog.dismiss();
                    }
                });
                dialog.setOnRightClickListeners(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Rejecting only opens RejectReasonActivity with the refund id as "cbId". No request is
        // sent from here.
        viewHolder.orderTvRefute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RejectReasonActivity.class);
                intent.putExtra("cbId", order.getId());
                context.startActivity(intent);
            }
        });
        // The last row hides both divider lines. Every other row shows them, and both branches are
        // needed because rows are recycled.
        if (orders.size() - 1 == position) {
            viewHolder.viewLine1.setVisibility(View.GONE);
            viewHolder.viewLine2.setVisibility(View.GONE);
        } else {
            viewHolder.viewLine1.setVisibility(View.VISIBLE);
            viewHolder.viewLine2.setVisibility(View.VISIBLE);
        }
        // Opens ActivityOrderDetailActivity with "orderMainId" for type "3", or
        // StadiumOrderDetailActivity with "omId" for type "14". Both receive getOrderMainId. A tap
        // on any other order type does nothing.
        viewHolder.order_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderType = order.getOrderType();
                if ("3".equals(orderType)) {//活动订单
                    Intent intent = new Intent(context, ActivityOrderDetailActivity.class);
                    intent.putExtra("orderMainId", order.getOrderMainId());
                    context.startActivity(intent);
                } else if ("14".equals(orderType)) {//场地预订
                    Intent intent = new Intent(context, StadiumOrderDetailActivity.class);
                    intent.putExtra("omId", order.getOrderMainId());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Bound by ButterKnife through the matching ViewBinding class. Every id must exist in
     * order_item_layout.
     */
    class ViewHolder {
        @BindView(R.id.order_tv_number)
        TextView orderTvNumber;
        @BindView(R.id.order_tv_type)
        TextView orderTvType;
        @BindView(R.id.order_tv_name)
        TextView orderTvName;
        @BindView(R.id.order_tv_phone)
        TextView orderTvPhone;
        @BindView(R.id.order_tv_status)
        TextView orderTvStatus;
        @BindView(R.id.order_tv_time)
        TextView orderTvTime;
        @BindView(R.id.order_tv_process_time)
        TextView order_tv_process_time;
        @BindView(R.id.order_tv_price)
        TextView orderTvPrice;
        @BindView(R.id.order_tv_reason)
        TextView order_tv_reason;
        @BindView(R.id.order_tv_refute)
        TextView orderTvRefute;
        @BindView(R.id.order_tv_agree)
        TextView orderTvAgree;
        @BindView(R.id.order_pay_layout)
        RelativeLayout orderPayLayout;
        @BindView(R.id.view_line_1)
        View viewLine1;
        @BindView(R.id.view_line_2)
        View viewLine2;
        @BindView(R.id.order_item_layout)
        LinearLayout order_item_layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
