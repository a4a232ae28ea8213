/*
 * Backs a ListView of posted events: each row shows a fixed type label, a review-status label from
 * the event's status code, the name, creation time and an image loaded from the API base URL plus
 * the event's image path. Rows are recycled through a ViewHolder kept as the view's tag, so each
 * getView call resets every view it touches. Tapping a row opens ActivityDetailActivity with the
 * event's id.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.EventListBean;
import com.misatia.uomanage.postevents.ActivityDetailActivity;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;

import java.util.List;

public class EventListAdapter extends BaseAdapter {

    private List<EventListBean> events;

    private Context context;

    public EventListAdapter(List<EventListBean> events, Context context) {
        this.events = events;
        this.context = context;
    }

    @Override
    public EventListBean getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // With no row to recycle, one is inflated, and its child views are found once and cached
        // in a new holder.
        if (convertView == null) {

            holder = new ViewHolder();

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_postevents, null);

            holder.titleView = (TextView) view.findViewById(R.id.listitem_isactivity);
            holder.statusView = (TextView) view.findViewById(R.id.listitem_title);
            holder.nameView = (TextView) view.findViewById(R.id.listitem_activityname);
            holder.timeView = (TextView) view.findViewById(R.id.listitem_time);
            holder.imageView = (ImageView) view.findViewById(R.id.listitem_img);

            holder.divider = view.findViewById(R.id.list_divider);

            view.setTag(holder);

            convertView = view;

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        final EventListBean event = events.get(position);

        holder.titleView.setText("活动");

        // Status "-1" shows the under-review label, "-2" shows the review-failed label, and any
        // other value shows the published label.
        if (event.getStatus().equals("-1")) {

            holder.statusView.setText("(审核中)");

        } else if (event.getStatus().equals("-2")) {

            holder.statusView.setText("(审核未通过)");

        } else {

            holder.statusView.setText("(发布成功)");

        }

        holder.nameView.setText(event.getName());

        holder.timeView.setText(event.getCreateTime());

        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + event.getImg(), holder.imageView, R.drawable.logo);

        // Only the last row hides its divider: with 3 events, position 2 hides it. The else branch
        // resets recycled rows that were last before.
        if (position == events.size() - 1) {

            holder.divider.setVisibility(View.INVISIBLE);

        } else {

            holder.divider.setVisibility(View.VISIBLE);

        }

        // The listener is reattached on every bind, so a recycled row opens the event it now shows
        // and not the one it was built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ActivityDetailActivity.class);

                intent.putExtra("id", event.getId());

                context.startActivity(intent);

            }
        });

        return convertView;
    }

    private class ViewHolder {

        TextView titleView;

        TextView statusView;

        TextView nameView;

        TextView timeView;

        ImageView imageView;

        View divider;

    }

}
