/*
 * Lists past class sessions from PreviousBean records and offers per-row actions chosen by each
 * record's status. getView recycles rows through a ViewHolder tag and writes the class number. It
 * sets the visibility of the reminder, comment, watch and leave views, then reattaches click
 * listeners that pass the row position to CourseCommentListener. The caller's list is read on
 * every call, so it must be non-null, and the adapter must be notified after the list changes.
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
import com.misatia.uomanage.bean.PreviousBean;

import java.util.List;

public class CourseCommentAdapter extends BaseAdapter {

    private List<PreviousBean> beans;
    /**
     * Receives every tap. Each callback gets the row position, which indexes the list given to the
     * constructor.
     */
    private CourseCommentListener listener;

    public interface CourseCommentListener {

        void onReminderClick(int position);

        void onCommentClick(int position);

        void onWatchClick(int position);
    }

    public CourseCommentAdapter(Context mContext, List<PreviousBean> beans, CourseCommentListener listener) {
        super();
        LayoutInflater.from(mContext);
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain positions, so they shift when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A new row is inflated and tagged only when no recycled view is offered. Otherwise the
        // stored holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_comment, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final PreviousBean bean = beans.get(position);
        vh.tvCoursePunch.setText("第" + bean.getTimes() + "节课打卡");

        // The mapping is: 0 none, 1 reminder, 2 comment, 3 watch, 4 comment, 5 watch, 6 leave.
        // Unlike ClassHourAdapter, the reminder text is never changed here, and statuses 2 and 3
        // each show a single view. Every branch sets all four views because rows are recycled. A
        // status outside 0 to 6 leaves them as the recycled row had them.
        if (bean.getStatus() == 0) {
            vh.tvComment.setVisibility(View.GONE);
            vh.tvCardReminder.setVisibility(View.GONE);
            vh.tvWatch.setVisibility(View.GONE);
            vh.tvLeave.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1) {
            vh.tvComment.setVisibility(View.GONE);
            vh.tvCardReminder.setVisibility(View.VISIBLE);
            vh.tvWatch.setVisibility(View.GONE);
            vh.tvLeave.setVisibility(View.GONE);
        } else if (bean.getStatus() == 2) {
            vh.tvComment.setVisibility(View.VISIBLE);
            vh.tvCardReminder.setVisibility(View.GONE);
            vh.tvWatch.setVisibility(View.GONE);
            vh.tvLeave.setVisibility(View.GONE);
        } else if (bean.getStatus() == 3) {
            vh.tvComment.setVisibility(View.GONE);
            vh.tvCardReminder.setVisibility(View.GONE);
            vh.tvWatch.setVisibility(View.VISIBLE);
            vh.tvLeave.setVisibility(View.GONE);
        } else if (bean.getStatus() == 4) {
            vh.tvComment.setVisibility(View.VISIBLE);
            vh.tvCardReminder.setVisibility(View.GONE);
            vh.tvWatch.setVisibility(View.GONE);
            vh.tvLeave.setVisibility(View.GONE);
        } else if (bean.getStatus() == 5) {
            vh.tvComment.setVisibility(View.GONE);
            vh.tvCardReminder.setVisibility(View.GONE);
            vh.tvWatch.setVisibility(View.VISIBLE);
            vh.tvLeave.setVisibility(View.GONE);
        } else if (bean.getStatus() == 6) {
            vh.tvComment.setVisibility(View.GONE);
            vh.tvCardReminder.setVisibility(View.GONE);
            vh.tvWatch.setVisibility(View.GONE);
            vh.tvLeave.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on each call, so the captured position matches the row currently
        // shown. tvLeave gets no listener.
        vh.tvCardReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReminderClick(position);
            }
        });

        vh.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(position);
            }
        });

        vh.tvWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWatchClick(position);
            }
        });
        return convertView;
    }

    /**
     * Holds the five row views, filled by ButterKnife.bind when the row is first inflated.
     */
    class ViewHolder {

        @BindView(R.id.tvCoursePunch)
        TextView tvCoursePunch;
        @BindView(R.id.tvCardReminder)
        TextView tvCardReminder;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvWatch)
        TextView tvWatch;
        @BindView(R.id.tvLeave)
        TextView tvLeave;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
