/*
 * Lists memos with their content and creation time, one row per MemoBean. A row caches both
 * TextViews in a ViewHolder tag when first inflated. It is refilled from the memo at its position
 * on every bind.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.MemoBean;

import java.util.ArrayList;

/**
 * 备忘录列表：内容和创建时间。点击由列表的 OnItemClickListener 处理。
 */
public class MemoListAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<MemoBean> memos;

    public MemoListAdapter(Activity activity, ArrayList<MemoBean> memos) {
        this.activity = activity;
        this.memos = memos;
    }

    @Override
    public int getCount() {
        return memos.size();
    }

    @Override
    public Object getItem(int position) {
        return memos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_memo_list, null);
            holder = new ViewHolder();
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MemoBean memo = memos.get(position);
        holder.tvContent.setText(memo.content);
        // createTime is shown as the raw string, with no date formatting applied here.
        holder.tvTime.setText(memo.createTime);
        return convertView;
    }

    static class ViewHolder {
        TextView tvContent;
        TextView tvTime;
    }
}
