/*
 * A ListView adapter that shows order rows from a list of OrderBean. Its labels and the fields it
 * shows depend on the role string stored under "selectRolesType" in the application's shared
 * preferences. getView reuses rows through a ViewHolder kept as the tag. It fills the order
 * number, name, time, phone, price and rejection reason, plus a status line built from the pay
 * status and pay method codes. It hides the divider lines on the last row. getItem returns null
 * and getItemId returns 0 for every position, so order data is reached only through the list
 * passed in.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.OrderBean;
import com.misatia.uomanage.util.CommonUtils;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private List<OrderBean> beans;
    private Context context;
    /**
     * Read on every getView call, so a changed role value is shown on the next redraw.
     */
    private SharedPreferences prefs;

    public OrderListAdapter(List<OrderBean> beans, Activity context) {
        this.beans = beans;
        this.context = context;
        prefs = MyApplication.getInstance().preferences;
        LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return beans.size();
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
        ViewHolder holder;
        if (convertView == null) {
            // A fresh row gets a holder stored as its tag. A recycled row in the else branch reads
            // that holder back without new lookups.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderBean orderList = beans.get(position);

        holder.orderTvNumber.setText("订单编号：" + orderList.getOrderMainNo());

        String is_back = orderList.getIs_back();

        // If the role is neither value, including the empty default, none of the name, time and
        // type views is set here, so a reused row keeps its previous text.
        if ("赛事运营".equals(prefs.getString("selectRolesType", ""))) {
            holder.orderTvName.setText("赛  事  名：" + orderList.getUserName());
            holder.orderTvTime.setText("报名时间：" + CommonUtils.toMinuteDateTime(orderList.getCreateTime()));
            holder.orderTvType.setVisibility(View.GONE);
        } else if ("场馆运营".equals(prefs.getString("selectRolesType", ""))) {
            String orderType = orderList.getOrderType();
            // Order type "3" uses activity labels. "14" uses person labels and shows the booking
            // channel from is_back, where "1" picks the offline text. Any other code blanks name
            // and time.
            if ("3".equals(orderType)) {
                holder.orderTvName.setText("活动名称：" + orderList.getUserName());
                holder.orderTvTime.setText("报名时间：" + CommonUtils.toMinuteDateTime(orderList.getCreateTime()));
                holder.orderTvType.setVisibility(View.GONE);
            } else if ("14".equals(orderType)) {
                holder.orderTvName.setText("姓        名：" + orderList.getUserName());
                holder.orderTvTime.setText("预订时间：" + CommonUtils.toMinuteDateTime(orderList.getCreateTime()));
                holder.orderTvType.setVisibility(View.VISIBLE);
                if ("1".equals(is_back)) {
                    holder.orderTvType.setText("线下预订");
                } else {
                    holder.orderTvType.setText("线上预订");
                }
            } else {
                holder.orderTvName.setText("");
                holder.orderTvTime.setText("");
                holder.orderTvType.setVisibility(View.GONE);
            }

        }

        // A null or empty phone hides the phone line. Otherwise the line is shown again, which a
        // reused row needs.
        if (TextUtils.isEmpty(orderList.getPhone())) {
            holder.orderTvPhone.setVisibility(View.GONE);
        } else {
            holder.orderTvPhone.setVisibility(View.VISIBLE);
            holder.orderTvPhone.setText("电        话：" + orderList.getPhone());
        }

        holder.orderTvPrice.setText("¥" + orderList.getTotalAmount());

        String payStatus = orderList.getPayStatus();
        String payMethod = orderList.getPayMethod();

        // payType stays empty for method codes not listed, such as "3", so the status line then
        // ends after the two spaces.
        String payType = "";
        if ("0".equals(payMethod)) {
            payType = "余额支付";
        } else if ("1".equals(payMethod)) {
            payType = "微信支付";
        } else if ("2".equals(payMethod)) {
            payType = "支付宝支付";
        } else if ("4".equals(payMethod)) {
            payType = "现金支付";
        } else if ("6".equals(payMethod)) {
            payType = "签单支付";
        } else if ("5".equals(payMethod)) {
            payType = "银行卡支付";
        }

        if (TextUtils.isEmpty(orderList.getRejectReason())) {
            holder.order_tv_reason.setVisibility(View.GONE);
        } else {
            holder.order_tv_reason.setVisibility(View.VISIBLE);
            holder.order_tv_reason.setText("驳回原因：" + orderList.getRejectReason());
        }

        // Unlike the constant-first comparisons above, this calls equals on payStatus, so every
        // order needs a non-null pay status. Codes "3" and "9" give the same text. A code not
        // listed, such as "2", leaves the status text and the pay layout as last set on a reused
        // row.
        if (payStatus.equals("1")) {
            holder.orderTvStatus.setText("状        态：待付款");
            holder.orderPayLayout.setVisibility(View.GONE);
        } else if (payStatus.equals("3")) {
            holder.orderPayLayout.setVisibility(View.GONE);
            holder.orderTvStatus.setText("状        态：待消费  " + payType);
        } else if (payStatus.equals("5")) {
            holder.orderPayLayout.setVisibility(View.GONE);
            holder.orderTvStatus.setText("状        态：已消费  " + payType);
        } else if (payStatus.equals("6")) {
            holder.orderPayLayout.setVisibility(View.GONE);
            holder.orderTvStatus.setText("状        态：待审核  " + payType);
        } else if (payStatus.equals("7")) {
            holder.orderPayLayout.setVisibility(View.GONE);
            holder.orderTvStatus.setText("状        态：退款中  " + payType);
        } else if (payStatus.equals("8")) {
            holder.orderPayLayout.setVisibility(View.GONE);
            holder.orderTvStatus.setText("状        态：已退款  " + payType);
        } else if (payStatus.equals("9")) {//等待消费
            holder.orderPayLayout.setVisibility(View.GONE);
            holder.orderTvStatus.setText("状        态：待消费  " + payType);
        } else if (payStatus.equals("10")) {
            holder.orderPayLayout.setVisibility(View.GONE);
            holder.orderTvStatus.setText("状        态：已取消");
        }
        // Only the last row hides both divider lines. For example, with 5 orders only position 4
        // does. Other rows set them visible again because rows are reused.
        if ((beans.size() - 1) == position) {
            holder.viewLine1.setVisibility(View.GONE);
            holder.viewLine2.setVisibility(View.GONE);
        } else {
            holder.viewLine1.setVisibility(View.VISIBLE);
            holder.viewLine2.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Its package-private fields are assigned by the generated binding when the constructor calls
     * ButterKnife.bind.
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
