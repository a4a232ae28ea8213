/*
 * Fills a list of class-hour check-in rows from RegistsBean records and sends taps back to the
 * screen that owns the list. getView reuses a row and its ViewHolder when the list offers one. It
 * writes the date, the name with the phone, the class number and an optional remark, then picks
 * which action labels to show from the record's status. Taps on the reminder, comment, watch and
 * title views go to ClickListener with the row position, while the phone icon opens the dialer
 * directly. The caller's list is read on every call, so it must be non-null, and the adapter must
 * be notified after the list changes.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.RegistsBean;
import com.misatia.uomanage.util.TextFormatUtils;

import java.util.List;

public class ClassHourAdapter extends BaseAdapter {

    /**
     * The caller's list, kept by reference. Its size and order define the rows.
     */
    private List<RegistsBean> beans;
    /**
     * Used only to start the dial activity from the phone icon.
     */
    private Context context;
    private ClickListener listener;

    /**
     * Implemented by the owner of the list. Each method receives the position of the tapped row,
     * which indexes the same list passed to the constructor.
     */
    public interface ClickListener {

        void onReminderClick(int position);

        void onCommentClick(int position);

        void onWatchClick(int position);

        void onTitleClick(int position);
    }

    public ClassHourAdapter(Context mContext, List<RegistsBean> beans, ClickListener listener) {
        super();
        LayoutInflater.from(mContext);
        this.beans = beans;
        this.context = mContext;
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
        // The position doubles as the row id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A null convertView means no recycled row is available. The code inflates one and stores
        // its holder as the tag, so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_hour, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final RegistsBean bean = beans.get(position);
        vh.tvDate.setText(bean.getReserveDate());
        vh.tvName.setText(bean.getUsername() + "   " + bean.getPhone());
        // The label is the Nth class check-in, with N taken from getTimes. For example, times 3
        // gives 第3节课打卡.
        vh.tvCoursePunch.setText("第" + bean.getTimes() + "节课打卡");

        // The remark line and tvView appear or disappear together. Both branches set visibility
        // because a recycled row may still carry the previous row's state.
        if (TextFormatUtils.isEmptyString(bean.getRemark())) {
            vh.tvMemo.setVisibility(View.GONE);
            vh.tvView.setVisibility(View.GONE);
        } else {
            vh.tvView.setVisibility(View.VISIBLE);
            vh.tvMemo.setVisibility(View.VISIBLE);
            vh.tvMemo.setText("备注：" + bean.getRemark());
        }

        // Each status from 0 to 6 sets all four action views, since rows are recycled. Status 0
        // hides all four. Status 1 shows only the reminder, labelled 打卡提醒. Status 2 shows comment
        // and reminder, labelled 再次提醒. Status 3 shows the reminder and watch, 4 only comment, 5
        // only watch and 6 only leave. A status outside 0 to 6 matches no branch, so the views
        // keep whatever visibility the recycled row last had.
        if (bean.getStatus() == 0) {
            vh.tvComment.setVisibility(View.GONE);
            vh.tvCardReminder.setVisibility(View.GONE);
            vh.tvWatch.setVisibility(View.GONE);
            vh.tvLeave.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1) {
            vh.tvComment.setVisibility(View.GONE);
            vh.tvCardReminder.setText("打卡提醒");
            vh.tvCardReminder.setVisibility(View.VISIBLE);
            vh.tvWatch.setVisibility(View.GONE);
            vh.tvLeave.setVisibility(View.GONE);
        } else if (bean.getStatus() == 2) {
            vh.tvComment.setVisibility(View.VISIBLE);
            vh.tvCardReminder.setText("再次提醒");
            vh.tvCardReminder.setVisibility(View.VISIBLE);
            vh.tvWatch.setVisibility(View.GONE);
            vh.tvLeave.setVisibility(View.GONE);
        } else if (bean.getStatus() == 3) {
            vh.tvComment.setVisibility(View.GONE);
            vh.tvCardReminder.setText("再次提醒");
            vh.tvCardReminder.setVisibility(View.VISIBLE);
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

        // ACTION_DIAL only opens the dialer with the row's phone number filled in. The user still
        // places the call.
        vh.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + bean.getPhone()));
                context.startActivity(intent);
            }
        });

        // Listeners are reattached on every getView, so a recycled row reports its current
        // position rather than the one it was first built for.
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

        // A tap on the title area reports the row to onTitleClick. tvLeave gets no listener, so it
        // is display-only.
        vh.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTitleClick(position);
            }
        });

        return convertView;
    }

    /**
     * Holds the views of one row. ButterKnife.bind fills its fields through the matching binding
     * class when the row is first inflated.
     */
    class ViewHolder {

        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llTitle)
        LinearLayout llTitle;
        @BindView(R.id.tvCoursePunch)
        TextView tvCoursePunch;
        @BindView(R.id.ivCall)
        ImageView ivCall;
        @BindView(R.id.tvCardReminder)
        TextView tvCardReminder;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvWatch)
        TextView tvWatch;
        @BindView(R.id.tvLeave)
        TextView tvLeave;
        @BindView(R.id.tvView)
        View tvView;
        @BindView(R.id.tvMemo)
        TextView tvMemo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
