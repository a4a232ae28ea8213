/*
 * Lists membership card orders, one row per NewOrderBean with card name, phone, order number,
 * order time, formatted total and a status label. statusText maps payStatus codes to labels. It is
 * package-visible so that GoodsListAdapter and MonthlyScheduledAdapter use the same mapping. This
 * adapter sets no click handlers.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.NewOrderBean;
import com.misatia.uomanage.util.TextFormatUtils;

import java.util.ArrayList;

/**
 * 会员订单列表：会员卡名、订单编号、下单时间、金额、状态。点击由列表的 OnItemClickListener 处理。
 */
public class MemberOrderAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<NewOrderBean> orders;

    public MemberOrderAdapter(Activity activity, ArrayList<NewOrderBean> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    /**
     * payStatus：1-待支付，3-待消费，5-已消费，6-申请退款，7-退款中，8-已退款，9-退款失败，10-已取消
     */
    static String statusText(int payStatus) {
        // Codes not listed, such as 2 or 4, fall to the default and return an empty string, so the
        // status view is blank rather than showing a number; for example statusText(7) gives 退款中
        // and statusText(4) gives an empty string.
        switch (payStatus) {
            case 1:
                return "待支付";
            case 3:
                return "待消费";
            case 5:
                return "已消费";
            case 6:
                return "申请退款";
            case 7:
                return "退款中";
            case 8:
                return "已退款";
            case 9:
                return "退款失败";
            case 10:
                return "已取消";
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_member_order, null);
            holder = new ViewHolder();
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvOrderNumber = (TextView) convertView.findViewById(R.id.tv_order_number);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tvSumPrice = (TextView) convertView.findViewById(R.id.tv_sum_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NewOrderBean bean = orders.get(position);
        holder.tvDate.setText("下单时间:" + bean.createTime);
        holder.tvOrderNumber.setText("订单编号 " + bean.orderMainNo);
        holder.tvName.setText(bean.cardName);
        holder.tvPhone.setText(bean.phone);
        // totalAmount goes through TextFormatUtils.formatMoney before the ¥ prefix, matching
        // GoodsListAdapter.
        holder.tvSumPrice.setText("共计: ¥" + TextFormatUtils.formatMoney(bean.totalAmount));
        holder.tvStatus.setText(statusText(bean.payStatus));
        return convertView;
    }

    static class ViewHolder {
        TextView tvDate;
        TextView tvStatus;
        TextView tvOrderNumber;
        TextView tvName;
        TextView tvPhone;
        TextView tvSumPrice;
    }
}
