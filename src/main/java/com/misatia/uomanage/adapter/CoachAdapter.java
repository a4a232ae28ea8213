/*
 * Lists today's courses on the coach home screen, one row per CoachIndexBean.ListBean showing its
 * time and title. getView inflates item_coach only when no recycled view is passed in and stores
 * the two TextViews in a ViewHolder tag. It then refills them from the course at that position.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.CoachIndexBean;

import java.util.ArrayList;

/**
 * 教练首页今日课程：时间、课程名。
 */
public class CoachAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * The constructor assigns the caller's list without copying it, so the caller must call
     * notifyDataSetChanged after changing it.
     */
    private ArrayList<CoachIndexBean.ListBean> courses;

    public CoachAdapter(Activity activity, ArrayList<CoachIndexBean.ListBean> courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_coach, null);
            holder = new ViewHolder();
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CoachIndexBean.ListBean course = courses.get(position);
        holder.tvTime.setText(course.getTime());
        holder.tvTitle.setText(course.getTitle());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTime;
        TextView tvTitle;
    }
}
