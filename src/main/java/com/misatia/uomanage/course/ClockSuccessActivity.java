/*
 * Confirms a check-in. It reads a record id, a status and the checked-in students from the
 * launching intent, shows how many there are, and lists them through StudentsAdapter, which also
 * receives the record id. The result code is set during setup, before any user action.
 */
package com.misatia.uomanage.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.StudentsAdapter;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.bean.StudentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡成功：列出本次打卡的学员（partner/course/checkIn.do 返回的学员），可直接进入点评或查看点评。
 * 调用方传入 recordId、status（所点课程记录的状态）和 students。
 * 以结果码 101 返回，CoursePunchActivity（请求码 101）据此刷新第一页。
 */
public class ClockSuccessActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvCount;
    private ListView lvStudents;

    private String recordId;
    // 课程记录状态，由调用方传入
    private String status;
    private List<StudentBean> students;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_success;
    }

    @Override
    public void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvCount = findViewById(R.id.tv_clock_count);
        lvStudents = findViewById(R.id.lv_students);

        tvTitle.setText("打卡成功");
        tvTitle.getPaint().setFakeBoldText(true);

        recordId = getIntent().getStringExtra("recordId");
        status = getIntent().getStringExtra("status");
        // The cast is unchecked, so the element type of the list is not verified here; a missing
        // extra gives null, which is handled below.
        students = (List<StudentBean>) getIntent().getSerializableExtra("students");
        if (students == null) {
            // Falling back to an empty list keeps size() and the adapter away from null; the
            // header then reports zero people.
            students = new ArrayList<>();
        }
        tvCount.setText("本次打卡" + students.size() + "人");
        lvStudents.setAdapter(new StudentsAdapter(this, students, recordId));

        // 打卡已完成，返回时调用方刷新列表
        setResult(101);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing delivers the 101 result that was already set in setup, and the system
                // back key does the same.
                finish();
            }
        });
    }
}
