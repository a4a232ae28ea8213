/*
 * Backs the category popup grid with one text cell per SelectItemBean. The cell at
 * selectedPosition is drawn in the main color and every other cell in dark grey. Both setters
 * change this shared state and call notifyDataSetChanged, so all visible cells are redrawn. With
 * showCount on, the dot view appears only on the item whose id is 6.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.SelectItemBean;

import java.util.List;

/**
 * 分类弹窗的格子：选中的一项高亮；showCount 打开后，"申请退款"（id 6）一项带红点。
 */
public class CategoryAdapter extends BaseAdapter {

    private Context context;
    private List<SelectItemBean> items;
    /**
     * Starts at 0, so the first cell is highlighted until setSelectedPosition is called; a value
     * outside 0..count-1 highlights no cell.
     */
    private int selectedPosition = 0;
    private boolean showCount = false;

    public CategoryAdapter(Context context, List<SelectItemBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
        notifyDataSetChanged();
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
        // Only a new cell is inflated and has its two views cached in a ViewHolder tag; a recycled
        // cell reuses the tag and skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.vCount = convertView.findViewById(R.id.v_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SelectItemBean item = items.get(position);
        holder.tvName.setText(item.name);
        // Both branches set a color because a recycled cell keeps the color of the row it last
        // showed.
        if (position == selectedPosition) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.app_main_color));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        // 待处理的退款申请数只落在"申请退款"上
        if (showCount && item.id == 6) {
            holder.vCount.setVisibility(View.VISIBLE);
        } else {
            // Hiding the dot in every other case clears one left behind on a recycled cell.
            holder.vCount.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        View vCount;
    }
}
