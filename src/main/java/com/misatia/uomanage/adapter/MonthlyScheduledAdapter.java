/*
 * Lists monthly-settled bookings, one row per MonthlyScheduledBean. Each row shows the order
 * number, order time and price. The string payStatus is converted through
 * MemberOrderAdapter.statusText. The bean's reserve details are joined into one multi-line text of
 * field name and date.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.MonthlyScheduledBean;

import java.util.List;

/**
 * 月结预订列表：订单编号、下单时间、金额、支付状态，以及每条预订的场地和日期。
 */
public class MonthlyScheduledAdapter extends BaseAdapter {

    private List<MonthlyScheduledBean> items;
    private Context context;

    public MonthlyScheduledAdapter(List<MonthlyScheduledBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_month_scheduled, null);
            holder = new ViewHolder();
            holder.tvOrderNumber = (TextView) convertView.findViewById(R.id.tv_order_number);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvReserve = (TextView) convertView.findViewById(R.id.tv_reserve);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MonthlyScheduledBean bean = items.get(position);
        holder.tvOrderNumber.setText("订单编号 " + bean.getOrderNo());
        holder.tvDate.setText("下单时间:" + bean.getCreateTime());
        // The price is shown as given, without the TextFormatUtils.formatMoney step the other
        // order lists use.
        holder.tvPrice.setText("共计: ¥" + bean.getPrice());
        // A null payStatus leaves the label empty. A numeric string goes through statusText, so
        // "5" gives 已消费 and "4" gives an empty label. Non-numeric text is shown unchanged.
        String status = "";
        if (bean.getPayStatus() != null) {
            try {
                status = MemberOrderAdapter.statusText(Integer.parseInt(bean.getPayStatus()));
            } catch (NumberFormatException e) {
                status = bean.getPayStatus();
            }
        }
        holder.tvStatus.setText(status);
        // 每条预订一行："场地名 日期"
        StringBuilder reserves = new StringBuilder();
        if (bean.getReserveDetails() != null) {
            for (MonthlyScheduledBean.Reserve reserve : bean.getReserveDetails()) {
                // The newline goes before every entry except the first, so reserves A/d1 and B/d2
                // give "A d1", a newline, then "B d2", with no trailing newline; null or empty
                // details give an empty string.
                if (reserves.length() > 0) {
                    reserves.append("\n");
                }
                reserves.append(reserve.getReserveName()).append(" ").append(reserve.getReserveDate());
            }
        }
        holder.tvReserve.setText(reserves.toString());
        return convertView;
    }

    static class ViewHolder {
        TextView tvOrderNumber;
        TextView tvStatus;
        TextView tvDate;
        TextView tvReserve;
        TextView tvPrice;
    }
}
