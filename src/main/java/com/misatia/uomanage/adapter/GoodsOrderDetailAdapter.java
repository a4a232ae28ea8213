/*
 * Lists the goods in one goods order, one row per RecordInfoBean with its name, unit price and
 * count. Views are inflated once per new cell and cached in a ViewHolder tag, and every bind
 * rewrites all three fields.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.RecordInfoBean;
import com.misatia.uomanage.util.TextFormatUtils;

import java.util.ArrayList;

/**
 * 商品订单详情里的商品：名称、单价、数量。
 */
public class GoodsOrderDetailAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<RecordInfoBean> records;

    public GoodsOrderDetailAdapter(Activity activity, ArrayList<RecordInfoBean> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_detail, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RecordInfoBean record = records.get(position);
        holder.tvName.setText(record.name);
        // The price shown is the unit price formatted by TextFormatUtils.formatMoney, and the
        // count is prefixed with x, so a count of 3 reads x3; no line total is computed here.
        holder.tvPrice.setText("¥" + TextFormatUtils.formatMoney(record.price));
        holder.tvNum.setText("x" + record.count);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvNum;
    }
}
