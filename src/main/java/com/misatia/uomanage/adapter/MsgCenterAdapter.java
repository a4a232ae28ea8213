/*
 * Feeds a ListView with message-center rows taken straight from the caller's list; the adapter
 * holds that reference rather than a copy, so callers who change the list must call
 * notifyDataSetChanged. Each row view is inflated once and its four child views are cached in a
 * ViewHolder kept as the view's tag. getView then rebinds title, content and time on every call
 * and shows the unread dot only when status is 0.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.MsgCenterBean;

import java.util.ArrayList;

/**
 * 消息中心列表：标题、内容、时间，未读（status 0）的消息带红点。点击由列表的 OnItemClickListener 处理。
 */
public class MsgCenterAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<MsgCenterBean> messages;

    public MsgCenterAdapter(Activity activity, ArrayList<MsgCenterBean> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null parent means the item root's layout_* attributes are not applied by the
            // inflater.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_msg_center, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.vUnread = convertView.findViewById(R.id.v_unread);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set above, so findViewById runs once per
            // row view, not once per bind.
            holder = (ViewHolder) convertView.getTag();
        }

        MsgCenterBean msg = messages.get(position);
        holder.tvTitle.setText(msg.title);
        holder.tvContent.setText(msg.content);
        holder.tvTime.setText(msg.createTime);
        // Both branches are set on purpose: a recycled row may still show the dot from the message
        // it last displayed.
        holder.vUnread.setVisibility(msg.status == 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        View vUnread;
    }
}
