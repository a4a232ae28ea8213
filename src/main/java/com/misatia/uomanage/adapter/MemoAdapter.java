/*
 * Shows memos on the home screen, one text row per MemoBean displaying only its content. Each new
 * row inflates item_memo and keeps its TextView as the view tag, so recycled rows skip the lookup.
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
 * 首页的备忘录：每行显示备忘内容。点击由列表的 OnItemClickListener 处理。
 */
public class MemoAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<MemoBean> memos;

    public MemoAdapter(Activity activity, ArrayList<MemoBean> memos) {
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
        TextView tvContent;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_memo, null);
            tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(tvContent);
        } else {
            tvContent = (TextView) convertView.getTag();
        }
        // Only the content is shown here; MemoListAdapter is the adapter that also shows
        // createTime.
        tvContent.setText(memos.get(position).content);
        return convertView;
    }
}
