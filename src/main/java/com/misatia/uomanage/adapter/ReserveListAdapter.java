/*
 * Shows a customer's venue reservations as ListView rows, recycling each row's three TextViews
 * through a ViewHolder. Every bind writes the order time and the status from
 * MemberOrderAdapter.statusText. It also joins all of the reservation's records into one
 * multi-line text. Clicks are wired inside getView, not through an OnItemClickListener: each bind
 * attaches a fresh click listener that reports the row's current position to the
 * OnReserveClickListener given at construction.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.RecordsBean;
import com.misatia.uomanage.bean.ReserveListBean;

import java.util.ArrayList;

/**
 * 客户的场地预订列表：下单时间、订单状态、每条预订的场地和日期；点一行交给 OnReserveClickListener，带上位置。
 */
public class ReserveListAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<ReserveListBean> reserves;
    /**
     * Invoked on every row click with no null check, so it must be non-null before any row can be
     * clicked.
     */
    private OnReserveClickListener listener;

    /**
     * The callback gets only the position; the receiver looks up the ReserveListBean itself, for
     * example through getItem.
     */
    public interface OnReserveClickListener {
        void onItemSelected(int position);
    }

    public ReserveListAdapter(Activity activity, ArrayList<ReserveListBean> reserves, OnReserveClickListener listener) {
        this.activity = activity;
        this.reserves = reserves;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return reserves.size();
    }

    @Override
    public Object getItem(int position) {
        return reserves.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_reserve, null);
            holder = new ViewHolder();
            holder.tvTime = (TextView) convertView.findViewById(R.id.item_reserve_time_tv);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.item_reserve_status_tv);
            holder.tvName = (TextView) convertView.findViewById(R.id.item_reserve_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReserveListBean bean = reserves.get(position);
        holder.tvTime.setText(bean.time);
        // orderMainStatus goes through the same statusText mapping that OtherOrderAdapter uses for
        // payStatus.
        holder.tvStatus.setText(MemberOrderAdapter.statusText(bean.orderMainStatus));
        // 每条预订一行："场地名 日期"
        StringBuilder records = new StringBuilder();
        // A null records list leaves the text empty, and so does an empty one.
        if (bean.records != null) {
            for (RecordsBean record : bean.records) {
                // The newline is added only before the second and later entries. Example: records
                // (A, d1), (B, d2) produce "A d1\nB d2" with no trailing newline.
                if (records.length() > 0) {
                    records.append("\n");
                }
                records.append(record.fieldName).append(" ").append(record.recordDate);
            }
        }
        holder.tvName.setText(records.toString());

        // Replaced on every bind because row views are recycled; a listener kept from an earlier
        // bind would report the stale position it captured.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvTime;
        TextView tvStatus;
        TextView tvName;
    }
}
