/*
 * Lists RelevanceBean entries as item_relevance_list rows. Each row shows the registration
 * deadline, title, fee, description, start and end time, address and a selection tick. getView
 * caches the row's views in RelevanceViewHolder through the view tag and rewrites every field on
 * each bind, so recycled rows carry nothing from their previous item. getItem returns the bean at
 * a position, so callers can get it back from the adapter.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.RelevanceBean;

import java.util.List;

public class RelevanceAdapter extends BaseAdapter {

    /**
     * Must be non-null: getCount, getItem and getView use it without a check.
     */
    private List<RelevanceBean> items;

    public RelevanceAdapter(List<RelevanceBean> items, Context context) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RelevanceBean getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelevanceViewHolder relevanceViewHolder;
        // Child views are looked up once, when the row is first inflated, and then reached through
        // the tag.
        if (null == convertView) {
            relevanceViewHolder = new RelevanceViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_relevance_list, null);
            relevanceViewHolder.registEndText = (TextView) convertView
                    .findViewById(R.id.tv_date);
            relevanceViewHolder.titleText = (TextView) convertView
                    .findViewById(R.id.tv_item_relevance_list_title);
            relevanceViewHolder.selectedIcon = (ImageView) convertView
                    .findViewById(R.id.iv_item_relevance_list_selected);
            relevanceViewHolder.priceText = (TextView) convertView
                    .findViewById(R.id.tv_item_relevance_list_price);
            relevanceViewHolder.typeDescText = (TextView) convertView
                    .findViewById(R.id.tv_item_relevance_list_type_desc);
            relevanceViewHolder.startTimeText = (TextView) convertView
                    .findViewById(R.id.tv_item_relevance_list_start_time);
            relevanceViewHolder.endTimeText = (TextView) convertView
                    .findViewById(R.id.tv_item_relevance_list_end_time);
            relevanceViewHolder.addressText = (TextView) convertView
                    .findViewById(R.id.tv_item_relevance_list_address);
            relevanceViewHolder.bottomLine = convertView
                    .findViewById(R.id.item_bottom_line);
            convertView.setTag(relevanceViewHolder);
        } else {
            relevanceViewHolder = (RelevanceViewHolder) convertView.getTag();
        }
        // Values are joined by string concatenation, so a null field shows as "null"; for example
        // price 80 gives "80元/人".
        RelevanceBean bean = items.get(position);
        // 报名截止时间
        relevanceViewHolder.registEndText
                .setText("报名截止：" + bean.getRegistEndTime());
        // 标题
        relevanceViewHolder.titleText.setText(bean.getTitle());
        // 报名费
        relevanceViewHolder.priceText.setText(bean.getPrice() + "元/人");
        // 项目描述
        relevanceViewHolder.typeDescText.setText(bean.getTypeDesc());
        // 开始时间
        relevanceViewHolder.startTimeText.setText(bean.getStartTime());
        // 结束时间
        relevanceViewHolder.endTimeText.setText(bean.getEndTime());
        // 地点
        relevanceViewHolder.addressText.setText(bean.getAddress());
        // 选中状态
        if (bean.isSelected()) {
            // INVISIBLE keeps the tick's space, so the row layout does not shift between selected
            // and unselected.
            relevanceViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            relevanceViewHolder.selectedIcon.setVisibility(View.INVISIBLE);
        }
        // 最底线
        if (position == items.size() - 1) {
            // Only the last position shows the bottom line; other rows, including reused ones,
            // hide it.
            relevanceViewHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            relevanceViewHolder.bottomLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Views found once at inflation; each comment names the field just before it.
     */
    private class RelevanceViewHolder {
        TextView registEndText,// 报名截止时间
                titleText,// 标题
                priceText,// 报名费
                typeDescText,// 项目描述
                startTimeText,// 赛事开始时间
                endTimeText,// 赛事结束时间
                addressText;// 赛事举办地点
        ImageView selectedIcon;// 选中图标
        View bottomLine;// 最底下线

    }

}
