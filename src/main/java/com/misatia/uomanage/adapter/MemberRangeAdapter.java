/*
 * Lists member levels by className and ticks one chosen row. a(int) stores the chosen position and
 * redraws the list, and getView shows the tick only at that position.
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
import com.misatia.uomanage.bean.MemberRangeBean;

import java.util.ArrayList;

/**
 * 会员等级列表：等级名，选中的一行打勾；a(int) 设置选中行。
 */
public class MemberRangeAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<MemberRangeBean> ranges;
    /**
     * -1 matches no row, so no tick is shown until a(int) is called with a valid position.
     */
    private int selectedPosition = -1;

    public MemberRangeAdapter(Activity activity, ArrayList<MemberRangeBean> ranges) {
        this.activity = activity;
        this.ranges = ranges;
    }

    public void a(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ranges.size();
    }

    @Override
    public Object getItem(int position) {
        return ranges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_memberrange, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ivSelect = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(ranges.get(position).className);
        // INVISIBLE rather than GONE keeps the tick's space, so names stay aligned whether ticked
        // or not; setting it on every bind also clears ticks carried over by recycled views.
        holder.ivSelect.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        ImageView ivSelect;
    }
}
