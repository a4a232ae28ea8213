/*
 * Lists goods orders, one row per NewOrderBean with order time, order number, detail text,
 * formatted total and a status label. The status comes from MemberOrderAdapter.statusText, so both
 * order lists share one payStatus mapping. A row click goes to the OrderClickListener given to the
 * constructor, carrying the row position, which the caller resolves against its own list.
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
 * 商品订单列表；点一行交给 OrderClickListener，带上位置。
 */
public class GoodsListAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<NewOrderBean> orders;
    /**
     * Row clicks call this listener without a null check, so the constructor needs a non-null one.
     */
    private OrderClickListener listener;

    public interface OrderClickListener {
        void onOrderClick(int position);
    }

    public GoodsListAdapter(Activity activity, ArrayList<NewOrderBean> orders, OrderClickListener listener) {
        this.activity = activity;
        this.orders = orders;
        this.listener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_order, null);
            holder = new ViewHolder();
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvOrderNumber = (TextView) convertView.findViewById(R.id.tv_order_number);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvSumPrice = (TextView) convertView.findViewById(R.id.tv_sum_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NewOrderBean bean = orders.get(position);
        holder.tvDate.setText("下单时间:" + bean.createTime);
        holder.tvOrderNumber.setText("订单编号 " + bean.orderMainNo);
        holder.tvName.setText(bean.orderDetail);
        // The total goes through TextFormatUtils.formatMoney before the ¥ prefix is added, the
        // same as in MemberOrderAdapter.
        holder.tvSumPrice.setText("共计: ¥" + TextFormatUtils.formatMoney(bean.totalAmount));
        holder.tvStatus.setText(MemberOrderAdapter.statusText(bean.payStatus));

        // The click listener is set again on every bind, because otherwise a recycled view would
        // report the position it was first bound to; position is final so the anonymous class can
        // capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOrderClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvDate;
        TextView tvStatus;
        TextView tvOrderNumber;
        TextView tvName;
        TextView tvSumPrice;
    }
}
