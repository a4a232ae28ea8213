/*
 * Shows one row per training-history record, filling name, creation time, progress, top speed and
 * level from each bean. Views are reused through the ViewHolder in the tag, and details clicks go
 * to whichever DetailsClickListener was set most recently, passing the row's list position.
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
import com.misatia.uomanage.bean.TrainHistoryBean;

import java.util.List;

public class TrainHistoryAdapter extends BaseAdapter {
    private List<TrainHistoryBean> histories;
    /**
     * Set through setDetailsListener or directly, since the field is public; it is read only when
     * a details click happens, not when the row is built.
     */
    public DetailsClickListener detailsListener;

    public TrainHistoryAdapter(Context context, List<TrainHistoryBean> histories) {
        LayoutInflater.from(context);
        this.histories = histories;
    }

    public void setDetailsListener(DetailsClickListener detailsListener) {
        this.detailsListener = detailsListener;
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_history, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TrainHistoryBean bean = histories.get(position);
        viewHolder.tvName.setText(bean.getName());
        viewHolder.tvTime.setText(bean.getCreate_time());
        // After a fixed label, progress reads as the current value, a slash, then the upgrade
        // value; for current 3 and upgrade 10 the text ends in 3/10.
        viewHolder.tvComplete.setText("完成/升级：" + bean.getCurrent() + "/" + bean.getUpgrage());
        // The speed value is followed directly by km/h with no space, so 120 shows as 120km/h
        // after the label.
        viewHolder.tvMaxballSpeed.setText("最大球速：" + bean.getMax_speed() + "km/h");
        viewHolder.tvLevel.setText(bean.getLevel());
        // The highlights view is hidden on every row, whatever the record holds.
        viewHolder.tvHighlights.setVisibility(View.GONE);
        viewHolder.tvHighlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Rebound on each call so a recycled row passes its current position; the listener
        // receives that position, not a field of the bean.
        viewHolder.tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsListener.onDetailsClick(position);
            }
        });
        return convertView;
    }

    public interface DetailsClickListener {
        void onDetailsClick(int playId);
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_highlights)
        TextView tvHighlights;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_maxballSpeed)
        TextView tvMaxballSpeed;
        @BindView(R.id.tv_complete)
        TextView tvComplete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
