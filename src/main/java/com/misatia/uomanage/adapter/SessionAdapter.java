/*
 * Feeds a list of RecordsBean booking records to an AdapterView, one row per record in list order.
 * getView reuses a recycled row when it is given one. It fills in the field name, date, a one-hour
 * slot and the coach, then attaches a click handler to the row root. That handler calls the shared
 * ItemClickListener with no arguments, so the callback cannot tell which row was tapped.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.RecordsBean;
import com.misatia.uomanage.util.TextFormatUtils;

import java.util.List;

public class SessionAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself, not a copy; the count and the items are read from it on
     * every call.
     */
    private List<RecordsBean> records;

    public interface ItemClickListener {
        void callback();
    }

    /**
     * Shared by all rows and called on any row tap.
     */
    private ItemClickListener listener;


    /**
     * @param context 负责布局的导入
     * @param goods   加载的数据来源
     */
    public SessionAdapter(Context context, List<RecordsBean> goods, ItemClickListener listener) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        this.records = goods;
        this.listener = listener;
    }

    @Override
    public int getCount() {

        return records.size();
    }

    @Override
    public Object getItem(int position) {

        return records.get(position);
    }

    @Override
    public long getItemId(int arg0) {

        // The row id is simply the position.
        return arg0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        final ViewHolder holder;
        // Only a fresh row is inflated and given a ViewHolder; a recycled row carries its holder
        // in its tag.
        if (view == null) {
            view = LayoutInflater.from(arg2.getContext()).inflate(R.layout.item_session, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final RecordsBean recordsBean = records.get(position);

        holder.tvName.setText(recordsBean.fieldName);
        holder.tvDate.setText(recordsBean.recordDate);
        // Builds a one-hour slot label from time; a numeric time of 9 gives 9:00-10:00.
        holder.tvTime.setText(recordsBean.time + ":00-" + (recordsBean.time + 1) + ":00");
        String coach = recordsBean.coachName;
        // A null or empty coach name shows the no-coach label, so a recycled row never keeps the
        // previous coach.
        if ((coach != null) && !TextFormatUtils.isEmptyString(coach)) {
            holder.tvCoach.setText("教练: " + recordsBean.coachName);
        } else {
            holder.tvCoach.setText("教练: 无教练");
        }
        // Each bind sets a new listener, which replaces the one a recycled row carried.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.callback();
            }
        });

        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_coach)
        TextView tvCoach;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
