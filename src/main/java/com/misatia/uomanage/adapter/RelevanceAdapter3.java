/*
 * Lists related events. Each row shows the registration deadline, title, price per person, type
 * description, start and end times and address. Rows are built once and reused through a holder
 * kept in the view's tag, and each getView call refills every field from the bean at that
 * position.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.RelevanceBean;

import java.util.List;

/**
 * 关联赛事适配器
 */
public class RelevanceAdapter3 extends BaseAdapter {

    private List<RelevanceBean> relevances;


    public RelevanceAdapter3(List<RelevanceBean> items, Context context) {
        relevances = items;

    }

    @Override
    public RelevanceBean getItem(int position) {

        return relevances.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public int getCount() {

        return relevances.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        RelevanceHolder holder = null;
        View view = convertView;

        if (view == null) {
            holder = new RelevanceHolder();
            // Inflated with a null parent, so any layout parameters declared on the item's root
            // are not applied.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.relevance_list_item, null);

            holder.registEndText = view.findViewById(R.id.registEndText);
            holder.titleText = view.findViewById(R.id.titleText);
            holder.priceText = view.findViewById(R.id.priceText);
            holder.typeText = view.findViewById(R.id.typeText);
            holder.startTimeText = view.findViewById(R.id.startTimeText);
            holder.endTimeText = view.findViewById(R.id.endTimeText);
            holder.addressText = view.findViewById(R.id.addressText);
            holder.divider = view.findViewById(R.id.divider);

            view.setTag(holder);

        } else {

            holder = (RelevanceHolder) view.getTag();

        }

        RelevanceBean bean = relevances.get(position);

        // The deadline and the price are shown with fixed labels around the bean values; the price
        // appears as the number followed by yuan per person.
        holder.registEndText.setText("报名截止：" + bean.getRegistEndTime());

        holder.titleText.setText(bean.getTitle());

        holder.priceText.setText(bean.getPrice() + "元/人");

        holder.typeText.setText(bean.getTypeDesc());

        holder.startTimeText.setText(bean.getStartTime());

        holder.endTimeText.setText(bean.getEndTime());

        holder.addressText.setText(bean.getAddress());

        // Only the last row shows its divider; every other row hides it with GONE, so it takes no
        // space.
        if (position == relevances.size() - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {

            holder.divider.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Holds the row's looked-up views so that reused rows skip findViewById.
     */
    private class RelevanceHolder {

        TextView registEndText;
        TextView titleText;
        TextView priceText;
        TextView typeText;
        TextView startTimeText;
        TextView endTimeText;
        TextView addressText;
        View divider;

    }

}
