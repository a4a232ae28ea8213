/*
 * Shows students as check-in reminder rows, each with the student's name, the class number and a
 * selection indicator. getView recycles rows through a ViewHolder stored as the view's tag. It
 * reflects each StudentBean's isSelected flag on the indicator. The adapter handles no taps
 * itself, so code that changes a bean's selection must call notifyDataSetChanged for the indicator
 * to update.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.StudentBean;

import java.util.List;

public class ClockReminAdapter extends BaseAdapter {

    /**
     * Created once from the constructor's context and reused for every new row.
     */
    private LayoutInflater inflater;

    private List<StudentBean> students;

    public ClockReminAdapter(Context context, List<StudentBean> students) {
        inflater = LayoutInflater.from(context);
        this.students = students;
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cloking_reminder, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final StudentBean bean = students.get(position);

        vh.nameTv.setText(bean.getUsername());
        // Uses the same label format as the other adapters, so times 2 reads 第2节课打卡.
        vh.classTv.setText("第" + bean.getTimes() + "节课打卡");

        // Both branches set the state, so a recycled row that was selected is cleared for an
        // unselected student.
        if (bean.isSelected()) {
            vh.selectIv.setSelected(true);
        } else {
            vh.selectIv.setSelected(false);
        }

        return convertView;
    }

    /**
     * Keeps the three row views, so they are looked up only when a row is first inflated.
     */
    static class ViewHolder {

        @BindView(R.id.selectIv)
        ImageView selectIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.classTv)
        TextView classTv;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
