/*
 * Feeds a list widget from a two-dimensional course array: each outer entry is one list row, and
 * each row shows seven cells indexed 0 to 6. getView reuses a recycled row view when one is
 * offered, reaching its cells through a ViewHolder kept in the view's tag, then fills each cell
 * from the row's entries and reattaches click handlers. A click on a cell goes to the
 * ClassClickListener as the row position and the cell index, the same two indexes used to read the
 * course array.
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
import com.misatia.uomanage.bean.TimeTableBean;

public class TimeTableAdapter extends BaseAdapter {

    /**
     * The outer index is the list position and the inner index the cell column 0 to 6; getCount is
     * the outer length, so an empty outer array gives an empty list.
     */
    private TimeTableBean.WeeksBean.CoursesBean[][] courses;
    private ClassClickListener listener;

    /**
     * Rows are inflated with the parent view's context in getView, not with this one.
     */
    public TimeTableAdapter(Context context, TimeTableBean.WeeksBean.CoursesBean[][] courses, ClassClickListener listener) {
        this.courses = courses;
        this.listener = listener;
    }

    /**
     * Returns the row array itself rather than a single course.
     */
    @Override
    public TimeTableBean.WeeksBean.CoursesBean[] getItem(int position) {
        return courses[position];
    }

    @Override
    public int getCount() {
        return courses.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled view already carries its ViewHolder in the tag, so the view lookups in the
        // holder constructor run only once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_table_class, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The row is read from the array on every call, so a recycled view shows the entries for
        // its current position.
        TimeTableBean.WeeksBean.CoursesBean[] classes = courses[position];
        // 遍历每天的课程
        for (int i = 0; i < 7; i++) {
            // A zero-length row is skipped. Otherwise index i is read for every day 0..6, so a
            // non-empty row is expected to hold seven entries. A null slot leaves both text views
            // of that cell empty.
            viewHolder.times[i].setText("");
            // Both texts are blanked before the checks so a recycled view does not keep text from
            // the row it showed before.
            viewHolder.classNames[i].setText("");
            if (classes.length > 0 && classes[i] != null) {
                // An entry whose time is null stays blank even when it has a title; an entry with
                // a title and a null time shows two empty text views.
                if (classes[i].getTime() != null) {
                    viewHolder.times[i].setText(classes[i].getTime());
                    viewHolder.classNames[i].setText(classes[i].getTitle());
                }
            }
        }
        // Handlers are set again on each bind because the captured position must match the row the
        // view now shows; a handler left from a recycled view would report its old position. The
        // seven containers report indexes 0 to 6 in day order.
        viewHolder.llClass1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClassClick(position, 0);
            }
        });
        viewHolder.llClass2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClassClick(position, 1);
            }
        });
        viewHolder.llClass3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClassClick(position, 2);
            }
        });
        viewHolder.llClass4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClassClick(position, 3);
            }
        });
        viewHolder.llClass5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClassClick(position, 4);
            }
        });
        viewHolder.llClass6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClassClick(position, 5);
            }
        });
        viewHolder.llClass7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClassClick(position, 6);
            }
        });
        return convertView;
    }

    /**
     * Holds the bound views of one row; times and classNames give indexed access to the numbered
     * fields, so times[i] and classNames[i] form cell i in the same order as the click indexes.
     */
    class ViewHolder {
        TextView[] times;
        TextView[] classNames;
        @BindView(R.id.tv_time1)
        TextView tvTime1;
        @BindView(R.id.tv_className1)
        TextView tvClassName1;
        @BindView(R.id.ll_class1)
        LinearLayout llClass1;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_className2)
        TextView tvClassName2;
        @BindView(R.id.ll_class2)
        LinearLayout llClass2;
        @BindView(R.id.tv_time3)
        TextView tvTime3;
        @BindView(R.id.tv_className3)
        TextView tvClassName3;
        @BindView(R.id.ll_class3)
        LinearLayout llClass3;
        @BindView(R.id.tv_time4)
        TextView tvTime4;
        @BindView(R.id.tv_className4)
        TextView tvClassName4;
        @BindView(R.id.ll_class4)
        LinearLayout llClass4;
        @BindView(R.id.tv_time5)
        TextView tvTime5;
        @BindView(R.id.tv_className5)
        TextView tvClassName5;
        @BindView(R.id.ll_class5)
        LinearLayout llClass5;
        @BindView(R.id.tv_time6)
        TextView tvTime6;
        @BindView(R.id.tv_className6)
        TextView tvClassName6;
        @BindView(R.id.ll_class6)
        LinearLayout llClass6;
        @BindView(R.id.tv_time7)
        TextView tvTime7;
        @BindView(R.id.tv_className7)
        TextView tvClassName7;
        @BindView(R.id.ll_class7)
        LinearLayout llClass7;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The arrays are built after ButterKnife.bind because before it the fields are still
            // null and the arrays would hold nulls.
            times = new TextView[]{tvTime1, tvTime2, tvTime3, tvTime4, tvTime5, tvTime6, tvTime7};
            classNames = new TextView[]{tvClassName1, tvClassName2, tvClassName3, tvClassName4,
                    tvClassName5, tvClassName6, tvClassName7};
        }
    }

    /**
     * Receives the row position and the cell index 0 to 6 of a clicked cell.
     */
    public interface ClassClickListener {
        void onClassClick(int position, int classPosition);
    }
}
