/*
 * Shows a list of date strings as item_dailyreport rows, each titled with the date followed by a
 * fixed report suffix. Rows are reused through DailyReportViewHolder, kept in the view tag, and a
 * null list shows no rows.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;

import java.util.List;

public class DailyReportAdapter extends BaseAdapter {

    private List<String> items;

    public DailyReportAdapter(List<String> items, Context context) {
        this.items = items;

    }

    @Override
    public int getCount() {
        // Null counts as empty, so getView is never asked for a row of a null list.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DailyReportViewHolder dailyReportViewHolder;
        // Inflate and find the title view only for new rows; recycled rows return their cached
        // holder.
        if (null == convertView) {
            dailyReportViewHolder = new DailyReportViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dailyreport, null);
            dailyReportViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(dailyReportViewHolder);
        } else {
            dailyReportViewHolder = (DailyReportViewHolder) convertView.getTag();
        }

        // 日报表名称
        dailyReportViewHolder.titleText.setText(items.get(position) + "日报表");

        return convertView;
    }

    private class DailyReportViewHolder {
        TextView titleText;

    }
}
