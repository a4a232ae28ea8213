/*
 * Lists StudentBean entries, each row showing the student's name, which lesson the check-in is
 * for, and a comment action chosen from the status. Status 2 or 4 opens CoachEvaluationActivity
 * for that one student, with the recordId given to the constructor; status 3 opens
 * CourseCommentActivity with the student's id and phone; any other status shows no action. Rows
 * are recycled through a holder stored in the view's tag.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.StudentBean;
import com.misatia.uomanage.course.CoachEvaluationActivity;
import com.misatia.uomanage.course.CourseCommentActivity;

import java.util.ArrayList;
import java.util.List;

public class StudentsAdapter extends BaseAdapter {

    private List<StudentBean> students;
    private LayoutInflater inflater;
    /**
     * Passed unchanged to every evaluation screen started from this list.
     */
    private String recordId;
    private Activity activity;

    public StudentsAdapter(final Activity activity, List<StudentBean> students, String recordId) {
        inflater = LayoutInflater.from(activity);
        this.students = students;
        this.recordId = recordId;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // students must be non-null; it is read directly here and in getItem and getView.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_moreleveltypeinfo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final StudentBean student = students.get(position);
        viewHolder.nameTv.setText(student.getUsername());
        // Builds the lesson check-in label from getTimes; for example, 3 gives 第3节课打卡.
        viewHolder.classTv.setText("第" + student.getTimes() + "节课打卡");

        // status为2或4时可以点评，为3时可查看点评
        if (!TextUtils.isEmpty(student.getStatus()) && (student.getStatus().equals("2") || student.getStatus().equals("4"))) {
            viewHolder.commentTv.setText("点评");
            viewHolder.commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点评,进入点评界面
                    ArrayList<StudentBean> list = new ArrayList<>();
                    list.add(student);
                    Intent intent = new Intent(
                            activity,
                            CoachEvaluationActivity.class);
                    // The ArrayList goes through the Serializable overload of putExtra, so
                    // StudentBean must be serializable when the intent is sent.
                    intent.putExtra("students", list);
                    intent.putExtra("recordId", recordId);
                    activity.startActivity(intent);

                }
            });
        } else if (!TextUtils.isEmpty(student.getStatus()) && student.getStatus().equals("3")) {
            // 点评过,查看点评详情
            viewHolder.commentTv.setText("查看点评");
            viewHolder.commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入点评详情界面
                    Intent intent = new Intent(activity, CourseCommentActivity.class);
                    // Appending "" turns the id into a String whatever its numeric type, so the
                    // extra is stored as a String.
                    intent.putExtra("reviewId", student.getId() + "");
                    intent.putExtra("phone", student.getPhone());
                    activity.startActivity(intent);

                }
            });
        } else {
            // Clearing both the text and the listener keeps a recycled row from holding on to the
            // previous student's action.
            viewHolder.commentTv.setText("");
            viewHolder.commentTv.setOnClickListener(null);
        }


        return convertView;
    }

    /**
     * Declared static, so it holds no reference to the adapter; ButterKnife.bind fills its fields.
     */
    static class ViewHolder {
        @BindView(R.id.nametv)
        TextView nameTv;
        @BindView(R.id.classtv)
        TextView classTv;
        @BindView(R.id.commenttv)
        TextView commentTv;

        ViewHolder(View view) {
            // 持有View引用
            ButterKnife.bind(this, view);
        }
    }
}
