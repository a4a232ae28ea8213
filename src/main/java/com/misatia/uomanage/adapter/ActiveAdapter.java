/*
 * Shows StadiumArrangeBean entries in a ListView, one row per bean in list order, with the
 * position also serving as the item id. getView inflates the row layout only when no recycled view
 * is passed in, and keeps a ViewHolder in the view's tag so later calls skip the id lookups. It
 * then copies use, date, name and coach into the row. The list is kept by reference, so later
 * changes to it in the caller's list are what the adapter reads.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.StadiumArrangeBean;
import com.misatia.uomanage.util.TextFormatUtils;

import java.util.List;

/**
 * 场馆安排列表适配器
 */
public class ActiveAdapter extends BaseAdapter {

    /**
     * Must not be null, since getCount and getView read it directly.
     */
    private List<StadiumArrangeBean> beans;

    public ActiveAdapter(Context context, List<StadiumArrangeBean> beans) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // stored in the tag. A reused row gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_rent_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        StadiumArrangeBean bean = beans.get(position);
        viewHolder.tvTitle.setText(bean.use);
        viewHolder.tvDate.setText(bean.date);
        viewHolder.tvArea.setText(bean.name);
        // Visibility is set in both branches because a recycled row keeps the state left by the
        // bean it showed before.
        if(TextFormatUtils.isEmptyString(bean.coach)){
            viewHolder.tvPerson.setVisibility(View.GONE);
        }else {
            viewHolder.tvPerson.setVisibility(View.VISIBLE);
            viewHolder.tvPerson.setText(bean.coach);
        }
        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_person)
        TextView tvPerson;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
