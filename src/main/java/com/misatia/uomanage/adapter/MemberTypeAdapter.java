/*
 * Lists member type names taken directly from a list of strings and ticks the row at the chosen
 * position. Calling a(int) stores that position and calls notifyDataSetChanged. The old tick
 * disappears and the new one appears in a single redraw.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;

import java.util.List;

/**
 * 会员类型列表：类型名，选中的一行打勾；a(int) 设置选中行。
 */
public class MemberTypeAdapter extends BaseAdapter {

    private Activity activity;
    private List<String> types;
    /**
     * Starts at -1, which matches no row, so no tick is shown at first.
     */
    private int selectedPosition = -1;

    public MemberTypeAdapter(Activity activity, List<String> types) {
        this.activity = activity;
        this.types = types;
    }

    public void a(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_membertype, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ivSelect = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(types.get(position));
        // Every bind sets the tick's visibility because a recycled row keeps the state it last
        // had.
        holder.ivSelect.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        ImageView ivSelect;
    }
}
