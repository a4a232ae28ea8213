/*
 * Lists entries, each row showing a registration deadline, title, per-person price, type, start
 * and end times and address. A selected icon follows each item's own isSelected flag. Only the
 * last row shows its bottom edge, and rows reuse a view holder stored in the view's tag.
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

public class RelevanceAdapter2 extends BaseAdapter {

    private List<RelevanceBean> items;

    public RelevanceAdapter2(List<RelevanceBean> items, Context context) {
        this.items = items;
    }

    @Override
    public RelevanceBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // Child views are looked up once per inflated row, and recycled views get their holder
        // back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relevance_2,
                    null);
            viewHolder.registEndText = (TextView) convertView.findViewById(R.id.regist_end_text);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.title_text);
            viewHolder.selectedIcon = (ImageView) convertView.findViewById(R.id.selected_icon);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.price_text);
            viewHolder.typeDescText = (TextView) convertView.findViewById(R.id.type_desc_text);
            viewHolder.startTimeText = (TextView) convertView.findViewById(R.id.start_time_text);
            viewHolder.endTimeText = (TextView) convertView.findViewById(R.id.end_time_text);
            viewHolder.addressText = (TextView) convertView.findViewById(R.id.address_text);
            viewHolder.bottomLine = convertView.findViewById(R.id.edge);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RelevanceBean relevance = items.get(position);
        // Labels are added here: the deadline follows "报名截止：" and the price is followed by "元/人",
        // so a price of 50 shows "50元/人".
        viewHolder.registEndText.setText("报名截止：" + relevance.getRegistEndTime());
        viewHolder.titleText.setText(relevance.getTitle());
        viewHolder.priceText.setText(relevance.getPrice() + "元/人");
        viewHolder.typeDescText.setText(relevance.getTypeDesc());
        viewHolder.startTimeText.setText(relevance.getStartTime());
        viewHolder.endTimeText.setText(relevance.getEndTime());
        viewHolder.addressText.setText(relevance.getAddress());
        // Selection lives in each RelevanceBean, so changing it means updating the bean and
        // redrawing. Both branches run so a recycled row drops a stale icon.
        if (relevance.isSelected()) {
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedIcon.setVisibility(View.INVISIBLE);
        }

        // The edge is shown only under the last entry and set GONE elsewhere, which removes its
        // space. Every bind sets it because a recycled view may have been the last row before.
        if (position == items.size() - 1) {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottomLine.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView registEndText, titleText, priceText, typeDescText, startTimeText, endTimeText,
                addressText;
        ImageView selectedIcon;
        View bottomLine;
    }

}
