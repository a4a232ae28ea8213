/*
 * Fills a ListView with course punch records, one row per RegistsBean, and reports button taps
 * back through OnPunchActionListener. getView reuses rows through a ViewHolder stored as the
 * view's tag and rebuilds the whole row state on each call. Records whose train-data flag is "0"
 * use the first action row; any other value shows the train section and the second action row. The
 * record status picks which of the comment, reminder, watch and leave buttons appear. Remind,
 * comment and watch taps call the listener with the row position.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.RegistsBean;
import com.misatia.uomanage.course.TrainDetailActivity;

import java.util.List;

public class CoursePunchAdapter extends BaseAdapter {

    /**
     * The list the constructor receives; getCount, getItem and getView all read it directly, so
     * positions passed to the listener index into this list.
     */
    private List<RegistsBean> records;
    /**
     * Receives remind, comment and watch taps; it is called without a null check.
     */
    private OnPunchActionListener listener;
    /**
     * Used only to launch the train detail screen from a row.
     */
    private Context context;

    public CoursePunchAdapter(Context context, List<RegistsBean> records, OnPunchActionListener listener) {
        LayoutInflater.from(context);
        this.records = records;
        this.listener = listener;
        this.context = context;
    }
    @Override
    public int getCount() {
        return this.records.size();
    }

    @Override
    public Object getItem(int position) {
        return this.records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        // A null view means a new row; otherwise the holder saved in the tag is reused, and every
        // visibility, text and listener below must be set again because the row may still show
        // another record.
        if (contentView == null) {
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }else {
            holder = (ViewHolder) contentView.getTag();
        }

        // Declared final so the click listeners below can capture the record and position of this
        // bind.
        final RegistsBean record = records.get(position);

        // Exactly one of the two action rows is shown. For example, a flag of "0" hides the second
        // row and the train section, while "1" hides the first row and shows the train section.
        if (record.getHasTrainData().equals("0")){
            // The second-row buttons are hidden here because a reused view may have shown them for
            // a record with train data.
            holder.tvComment2.setVisibility(View.GONE);
            holder.tvCardReminder2.setVisibility(View.GONE);
            holder.tvWatch2.setVisibility(View.GONE);
            holder.tvLeave2.setVisibility(View.GONE);
            holder.rl_train.setVisibility(View.GONE);
            holder.tv_view.setVisibility(View.GONE);
            // Status 1 shows only the reminder, 2 comment and a repeated reminder, 3 a repeated
            // reminder and watch, 4 comment, 5 watch, 6 leave, and 0 none of them.
            if (record.getStatus() == 0){
                holder.tvComment.setVisibility(View.GONE);
                holder.tvCardReminder.setVisibility(View.GONE);
                holder.tvWatch.setVisibility(View.GONE);
                holder.tvLeave.setVisibility(View.GONE);
            }else if (record.getStatus() == 1){
                holder.tvComment.setVisibility(View.GONE);
                // The label is set on every bind because a reused row may still carry the text for
                // statuses 2 and 3.
                holder.tvCardReminder.setText("打卡提醒");
                holder.tvCardReminder.setVisibility(View.VISIBLE);
                holder.tvWatch.setVisibility(View.GONE);
                holder.tvLeave.setVisibility(View.GONE);
            }else if (record.getStatus() == 2){
                holder.tvComment.setVisibility(View.VISIBLE);
                holder.tvCardReminder.setText("再次提醒");
                holder.tvCardReminder.setVisibility(View.VISIBLE);
                holder.tvWatch.setVisibility(View.GONE);
                holder.tvLeave.setVisibility(View.GONE);
            }else if (record.getStatus() == 3){
                holder.tvComment.setVisibility(View.GONE);
                holder.tvCardReminder.setText("再次提醒");
                holder.tvCardReminder.setVisibility(View.VISIBLE);
                holder.tvWatch.setVisibility(View.VISIBLE);
                holder.tvLeave.setVisibility(View.GONE);
            }else if (record.getStatus() == 4){
                holder.tvComment.setVisibility(View.VISIBLE);
                holder.tvCardReminder.setVisibility(View.GONE);
                holder.tvWatch.setVisibility(View.GONE);
                holder.tvLeave.setVisibility(View.GONE);
            }else if (record.getStatus() == 5){
                holder.tvComment.setVisibility(View.GONE);
                holder.tvCardReminder.setVisibility(View.GONE);
                holder.tvWatch.setVisibility(View.VISIBLE);
                holder.tvLeave.setVisibility(View.GONE);
            }else if (record.getStatus() == 6){
                holder.tvComment.setVisibility(View.GONE);
                holder.tvCardReminder.setVisibility(View.GONE);
                holder.tvWatch.setVisibility(View.GONE);
                holder.tvLeave.setVisibility(View.VISIBLE);
            }

        }else {
            holder.tvComment.setVisibility(View.GONE);
            holder.tvCardReminder.setVisibility(View.GONE);
            holder.tvWatch.setVisibility(View.GONE);
            holder.tvLeave.setVisibility(View.GONE);
            // The train section and tv_view appear only for records whose flag is not "0".
            holder.rl_train.setVisibility(View.VISIBLE);
            holder.tv_view.setVisibility(View.VISIBLE);
            if (record.getStatus() == 0){
                // Same status mapping as the first action row, applied to its second-row copies.
                holder.tvComment2.setVisibility(View.GONE);
                holder.tvCardReminder2.setVisibility(View.GONE);
                holder.tvWatch2.setVisibility(View.GONE);
                holder.tvLeave2.setVisibility(View.GONE);
            }else if (record.getStatus() == 1){
                holder.tvComment2.setVisibility(View.GONE);
                holder.tvCardReminder2.setText("打卡提醒");
                holder.tvCardReminder2.setVisibility(View.VISIBLE);
                holder.tvWatch2.setVisibility(View.GONE);
                holder.tvLeave2.setVisibility(View.GONE);
            }else if (record.getStatus() == 2){
                holder.tvComment2.setVisibility(View.VISIBLE);
                holder.tvCardReminder2.setText("再次提醒");
                holder.tvCardReminder2.setVisibility(View.VISIBLE);
                holder.tvWatch2.setVisibility(View.GONE);
                holder.tvLeave2.setVisibility(View.GONE);
            }else if (record.getStatus() == 3){
                holder.tvComment2.setVisibility(View.GONE);
                holder.tvCardReminder2.setText("再次提醒");
                holder.tvCardReminder2.setVisibility(View.VISIBLE);
                holder.tvWatch2.setVisibility(View.VISIBLE);
                holder.tvLeave2.setVisibility(View.GONE);
            }else if (record.getStatus() == 4){
                holder.tvComment2.setVisibility(View.VISIBLE);
                holder.tvCardReminder2.setVisibility(View.GONE);
                holder.tvWatch2.setVisibility(View.GONE);
                holder.tvLeave2.setVisibility(View.GONE);
            }else if (record.getStatus() == 5){
                holder.tvComment2.setVisibility(View.GONE);
                holder.tvCardReminder2.setVisibility(View.GONE);
                holder.tvWatch2.setVisibility(View.VISIBLE);
                holder.tvLeave2.setVisibility(View.GONE);
            }else if (record.getStatus() == 6){
                holder.tvComment2.setVisibility(View.GONE);
                holder.tvCardReminder2.setVisibility(View.GONE);
                holder.tvWatch2.setVisibility(View.GONE);
                holder.tvLeave2.setVisibility(View.VISIBLE);
            }

        }

        holder.tvDate.setText(record.getReserveDate());
        // Name and phone share one line, joined by three spaces.
        holder.tvName.setText(record.getUsername()+"   "+record.getPhone());
        // For example, getTimes() of 3 gives "第3节课打卡".
        holder.tvCoursePunch.setText("第" + record.getTimes() + "节课打卡");

        // Listeners are set again on each bind. Setting one replaces the listener left by the
        // previous record, so a tap always refers to the record shown now.
        holder.tvTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the train detail screen with this record's phone and user name.
                TrainDetailActivity.launch(context, record.getPhone(),record.getUsername());
            }
        });

        holder.tvCardReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reminder buttons in both rows report the same callback, so the listener
                // cannot tell which row was tapped.
                listener.onRemindClick(position);
            }
        });

        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(position);
            }
        });

        holder.tvWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWatchClick(position);
            }
        });

        // These three mirror the first-row listeners, so both action rows drive the same three
        // callbacks.
        holder.tvCardReminder2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemindClick(position);
            }
        });

        holder.tvComment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(position);
            }
        });

        holder.tvWatch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWatchClick(position);
            }
        });

        return contentView;
    }

    /**
     * The fields are package-private so that the generated ViewHolder_ViewBinding can assign them.
     */
    class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_course_punch)
        TextView tvCoursePunch;
        @BindView(R.id.tv_card_reminder)
        TextView tvCardReminder;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_watch)
        TextView tvWatch;
        @BindView(R.id.tv_leave)
        TextView tvLeave;
        @BindView(R.id.tv_card_reminder2)
        TextView tvCardReminder2;
        @BindView(R.id.tv_comment2)
        TextView tvComment2;
        @BindView(R.id.tv_watch2)
        TextView tvWatch2;
        @BindView(R.id.tv_leave2)
        TextView tvLeave2;
        @BindView(R.id.tv_train)
        TextView tvTrain;
        @BindView(R.id.rl_train)
        RelativeLayout rl_train;
        @BindView(R.id.tv_view)
        View tv_view;
        ViewHolder(View view) {
            // Fills every field from the row view; a missing id fails here when the row is first
            // inflated.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each method receives the position of the tapped row in the records list.
     */
    public interface OnPunchActionListener {
        void onRemindClick(int position);
        void onCommentClick(int position);
        void onWatchClick(int position);
    }
}
