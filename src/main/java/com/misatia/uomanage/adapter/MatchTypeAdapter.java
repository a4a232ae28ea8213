/*
 * Lists booked field orders in a popup, one row per FiledOderBean showing its period and time
 * text. A new cell inflates item_match_type and caches both TextViews in a ViewHolder tag.
 * Recycled cells reuse that tag before being refilled from the order at their position.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.FiledOderBean;

import java.util.List;

/**
 * 已预订场地弹窗里的订单：时段和时间。
 */
public class MatchTypeAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor assigns the caller's list without copying it, so changes to it appear only
     * after the caller calls notifyDataSetChanged.
     */
    private List<FiledOderBean> orders;

    public MatchTypeAdapter(Context context, List<FiledOderBean> orders) {
        this.context = context;
        this.orders = orders;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_match_type, null);
            holder = new ViewHolder();
            holder.tvPeriod = (TextView) convertView.findViewById(R.id.tv_period);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FiledOderBean order = orders.get(position);
        holder.tvPeriod.setText(order.period);
        holder.tvTime.setText(order.time);
        return convertView;
    }

    static class ViewHolder {
        TextView tvPeriod;
        TextView tvTime;
    }
}
