/*
 * Lists students in a dialog where each tap toggles that student's selected flag, and on OK passes
 * the selected ones to a StudentsSelectedListener. The caller's StudentBean list is shared with
 * ClockReminAdapter and edited in place, so the flags set here stay on the caller's objects after
 * the dialog closes. Title and content replace the layout's text only when they are non-empty. The
 * close button dismisses without notifying the listener.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.ClockReminAdapter;
import com.misatia.uomanage.bean.StudentBean;

import java.util.ArrayList;
import java.util.List;

public class ClockRemindedDialog extends AlertDialog {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_close_iv)
    ImageView dialogCloseIv;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.students_listview)
    ListView studentsListview;
    @BindView(R.id.dialog_ok)
    ImageView dialogOk;
    private Context context;
    private StudentsSelectedListener listener;
    /**
     * The same list object the caller passed in; its items are toggled in place, not copied.
     */
    private List<StudentBean> students;
    /**
     * Gains entries only when OK is tapped, by adding each bean whose selected flag is set.
     */
    private List<StudentBean> selectedStudents;
    private ClockReminAdapter adapter;
    /**
     * An empty string means keep the layout's text. The constructor overwrites these with whatever
     * is passed, and TextUtils.isEmpty treats null as empty too.
     */
    private String title = "";
    private String content = "";

    public ClockRemindedDialog(Context context, String title, String content, List<StudentBean> students, StudentsSelectedListener listener) {
        super(context, R.style.Transcurrent_dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.students = students;
        this.listener = listener;
        selectedStudents = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clock_reminded);
        ButterKnife.bind(this);
        selectedStudents = new ArrayList<>();
        if (!TextUtils.isEmpty(title)){
            dialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)){
            dialogContent.setText(content);
        }
        // The adapter reads the same students list, so notifyDataSetChanged after a toggle is what
        // redraws the changed selection.
        adapter = new ClockReminAdapter(context, students);
        studentsListview.setAdapter(adapter);
        studentsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is used as an index into students. A tap on an unselected student selects it,
                // and a tap on a selected one clears it.
                if (students.get(i).isSelected()) {
                    students.get(i).setSelected(false);
                } else {
                    students.get(i).setSelected(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.dialog_close_iv, R.id.dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close_iv:
                dismiss();
                break;
            case R.id.dialog_ok:
                // Walks students in list order, so the listener gets selections in that order. For
                // example, selecting the third student and then the first yields [first, third].
                // This branch does not call dismiss.
                for (StudentBean bean :
                        students) {
                    if (bean.isSelected()) {
                        selectedStudents.add(bean);
                    }
                }
                listener.onStudentsSelected(selectedStudents);
                break;
        }
    }

    public interface StudentsSelectedListener{
        void onStudentsSelected(List<StudentBean> selectedStudents);
    }
}
