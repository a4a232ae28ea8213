/*
 * Shows a weekly timetable grid and a list of class sessions for a chosen year and week, and lets
 * the user check trainees in. onCreateView binds the views and builds the session list. onResume
 * and each change of year or week call refreshData, which clears the list and starts two
 * independent requests: one fills the day headers and grid, the other fills the session list. A
 * response is dropped when the year or week changed while it was in flight. Tapping a session's
 * reminder loads its trainees, then checks in a single trainee at once or opens a picker; a
 * successful check-in opens a result screen.
 */
package com.misatia.uomanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.ClassHourAdapter;
import com.misatia.uomanage.adapter.TimeTableAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.DateUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.NoticePunchBean;
import com.misatia.uomanage.bean.RegistsBean;
import com.misatia.uomanage.bean.StudentBean;
import com.misatia.uomanage.bean.TimeTableBean;
import com.misatia.uomanage.course.ClockSuccessActivity;
import com.misatia.uomanage.course.CoachEvaluationActivity;
import com.misatia.uomanage.course.CourseCommentActivity;
import com.misatia.uomanage.dialog.ClockRemindedDialog;
import com.misatia.uomanage.dialog.MessageDialog3;
import com.misatia.uomanage.dialog.YearMonthPickerDialog;
import com.misatia.uomanage.dialog.YearMonthPickerDialog2;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.request.PostRequest;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeTableFragment extends Fragment {

    private View rootView;
    /**
     * Host activity, stored in onAttach; every request callback, dialog, toast and intent here
     * uses it as the context.
     */
    private Activity activity;

//    后台
    private int year;                           //  年份
    /**
     * year and week are the state every load request sends; each request keeps its own copy so
     * that a late reply can be recognised and dropped.
     */
    private int week;                           //  第几周
    private String userId;                      //  会员id
    private String username;
    private String phone;                       //  手机号码
    /**
     * Set from the tapped row in onReminderClick and sent with the trainee request and to the
     * result screen.
     */
    private String recordId;                    //  约课记录id
    private TimeTableBean timeTable;            //  课表
    /**
     * Replaced on each checkIn call with the record ids being checked in.
     */
    private NoticePunchBean punchNotice;
    private List<RegistsBean> arrangements;     //  课节安排
    /**
     * Row whose reminder was tapped last; checkIn reads its status when the request succeeds, so
     * it must be set before checkIn runs.
     */
    private RegistsBean selectedRegist;

    /**
     * calendar and today are taken once in initView, so the this-week button returns to the week
     * at view creation, not the week at the moment of the tap.
     */
    private Calendar calendar;
    private Date today;


//    课表
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_rightTitle) ImageView ivRightTitle;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_year) TextView tvYear;
    @BindView(R.id.tv_week) TextView tvWeek;
    @BindView(R.id.tv_last_week) TextView tvLastWeek;
    @BindView(R.id.tv_next_week) TextView tvNextWeek;
    @BindView(R.id.ll_year) LinearLayout llYear;
    @BindView(R.id.title_layout) LinearLayout titleLayout;
    @BindView(R.id.tv_class_time) TextView tvClassTime;
    @BindView(R.id.horizontalScrollView) HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.lv_data) ListViewForScrollView lvData;

//    课节
    private ClassHourAdapter classHourAdapter;
    /**
     * The list passed to classHourAdapter; it is changed only in place (clear, addAll) followed by
     * notifyDataSetChanged, so the adapter keeps showing this same instance.
     */
    private ArrayList<RegistsBean> registrations;
    @BindView(R.id.lv_class_hours) ListViewForScrollView lvClassHours;

//    数据为空
    @BindView(R.id.no_data_icon) ImageView noDataIcon;
    @BindView(R.id.no_data_tip) TextView noDataTip;
    @BindView(R.id.no_data_layout) LinearLayout noDataLayout;
    @BindView(R.id.no_data_tip_info) TextView noDataTipInfo;
    @BindView(R.id.network_reload_tv) TextView networkReloadTv;

//    无网络
    @BindView(R.id.no_network_layout) LinearLayout noNetworkLayout;

//    初始化控件
    private void initView() {
        // Must run after ButterKnife.bind, because every view field used here is set by that call.
        tvTitle.setText("课表");
        tvTitle.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.INVISIBLE);

        // Both today and calendar read the clock now; year comes from calendar and week from today
        // through DateUtils.
        today = new Date(System.currentTimeMillis());
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        tvYear.setText(year + "年");
//        获取当前时间
        week = DateUtils.getWeekOfYear(today);
        tvWeek.setText("第" + week + "周");

        noDataLayout.setBackgroundResource(R.drawable.no_data_tip);

        // Every click callback below looks up its row by position in registrations, so positions
        // must match the list's current contents.
        registrations = new ArrayList<>();
        classHourAdapter = new ClassHourAdapter(activity, registrations, new ClassHourAdapter.ClickListener() {
            @Override
            public void onReminderClick(int position) {
                // Copies the row's identifiers into fields that loadTrainees, showStudentPicker
                // and checkIn read later; string concatenation turns a null value into the text
                // null.
                selectedRegist = registrations.get(position);
                recordId = "" + selectedRegist.getRecordId();
                userId = "" + selectedRegist.getUserId();
                phone = "" + selectedRegist.getPhone();
                username = "" + selectedRegist.getUsername();
                loadTrainees();
            }

            @Override
            public void onCommentClick(int position) {
                RegistsBean regist = registrations.get(position);
                ArrayList<StudentBean> students = new ArrayList<>();
                students.clear();
                // Only the tapped row's own student is built from its fields, so the evaluation
                // screen gets a one-element list.
                students.add(new StudentBean("" + regist.getRecordId(), "" + regist.getUserId(),
                        regist.getUsername(), regist.getPhone(), regist.getTimes(), regist.getId()));
//                跳转到打分界面, 并传入参数
                Intent intent = new Intent(activity, CoachEvaluationActivity.class);
                intent.putExtra("recordId", regist.getRecordId());
                intent.putExtra("students", students);
                activity.startActivity(intent);
            }

            @Override
            public void onWatchClick(int position) {
//                查看课程评论
                RegistsBean coursesBean = registrations.get(position);
                // Opens the comment screen by the row's id and phone; onTitleClick below does the
                // same.
                CourseCommentActivity.start(activity, "" + coursesBean.getId(), coursesBean.getPhone());
            }

            @Override
            public void onTitleClick(int position) {
                RegistsBean coursesBean = registrations.get(position);
                CourseCommentActivity.start(activity, "" + coursesBean.getId(), coursesBean.getPhone());
            }
        });
        lvClassHours.setAdapter(classHourAdapter);

        placeholder();
    }

//    加载课表
    private void loadTimetable() {
        Map<String, String> params = new HashMap<>();
        params.put("year", "" + year);
        params.put("week", "" + week);
        // Copies of the week being requested. onSuccess compares them with the live fields, so a
        // reply that arrives after the user moved on is dropped and does not overwrite the newer
        // view. Example: request week 10, then tap next week; week becomes 11, and the week 10
        // reply returns early.
        final int requestYear = year;
        final int requestWeek = week;
        PostRequest request = EasyHttp.post("uc/getTimetable.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // Transport errors only show a toast; the grid already on screen stays as it was.
                CommonUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // An empty body is ignored and no message is shown.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject result = null;
                    // Unparsable JSON leaves result null, which falls through to the generic
                    // failure toast below.
                    try {
                        result = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        // Only status "0" counts as success; any other status shows the server's
                        // msg text.
                        if (result.optString("status").equals("0")) {
                            // The stale check runs only on success, so an error message from an
                            // outdated request is still shown.
                            if (requestYear != year || requestWeek != week) {
                                return;
                            }
                            String time_table = result.optString("data");
                            // If data is missing, optString gives an empty string and Gson returns
                            // null, so drawing is skipped.
                            timeTable = new Gson().fromJson(time_table, new TypeToken<TimeTableBean>() {}.getType());
                            if (timeTable != null) {
                                showTimetable();
                            }
                        } else {
                            CommonUtils.showToast(activity, result.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(activity, "请求失败");
                    }
                }
            }
        });
    }

//    加载课节
    private void loadArrangements() {
        Map<String, String> params2 = new HashMap<>();
        params2.put("year", "" + year);
        params2.put("week", "" + week);
        // Same stale-reply guard as in loadTimetable, keyed on the year and week at request time.
        final int requestYear = year;
        final int requestWeek = week;
        PostRequest request = EasyHttp.post("partner/course/arrangement.do");
        request.params(params2);
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject result = null;
                    try {
                        result = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        if (result.optString("status").equals("0")) {
                            if (requestYear != year || requestWeek != week) {
                                return;
                            }
                            String class_hours = result.optString("data");
                            arrangements = new Gson().fromJson(class_hours, new TypeToken<List<RegistsBean>>() {}.getType());
                            // A non-empty list replaces the old rows and hides the empty-state
                            // layout. For null or empty data the list is not touched here (when
                            // reached through refreshData it is already cleared) and the
                            // empty-state layout is shown.
                            if (arrangements != null && arrangements.size() > 0) {
                                registrations.clear();
                                noDataLayout.setVisibility(View.GONE);
                                registrations.addAll(arrangements);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                            classHourAdapter.notifyDataSetChanged();
                        } else {
                            CommonUtils.showToast(activity, result.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(activity, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Fetches trainees for the tapped row's recordId and phone and picks the check-in path: more
     * than one trainee opens the picker, exactly one is checked in directly, none shows the server
     * message. Status "54" opens showNotInsideDialog instead of a toast.
     */
    private void loadTrainees() {
        Map<String, String> params = new HashMap<>();
        params.put("recordId", recordId);
        params.put("phone", phone);
        PostRequest request = EasyHttp.post("partner/course/trainee.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject result = null;
                    try {
                        result = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        if (result.optString("status").equals("0")) {
                            // The result goes into the students field, which showStudentPicker
                            // reads from the field rather than taking it as an argument.
                            String studentLists = "" + result.optString("data");
                            students = new Gson().fromJson(studentLists, new TypeToken<List<StudentBean>>() {}.getType());
                            // Example: a list of 3 opens the picker; a list of 1 goes straight to
                            // checkIn with that one trainee.
                            if (students != null && students.size() > 1) {
                                showStudentPicker();
                            } else if (students != null && students.size() > 0) {
                                checkIn(students);
                            } else {
                                CommonUtils.showToast(activity, result.optString("msg"));
                            }
                        } else if (result.optString("status").equals("54")) {
                            showNotInsideDialog();
                        } else {
                            CommonUtils.showToast(activity, result.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(activity, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Latest trainee list from loadTrainees; replaced on each successful response.
     */
    private List<StudentBean> students;
    /**
     * Kept as a field so the selection listener can dismiss the dialog it belongs to.
     */
    private ClockRemindedDialog clockDialog;

//    获取当前日期
    private String getCurrentDate() {
        // Pattern yyyy-MM-dd, used as the year picker's starting value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

//    刷新课表和课节
    private void refreshData() {
        // Clears the session list first so the previous week's rows are not shown while the
        // requests run; the two requests are independent and may finish in either order.
        registrations.clear();
        classHourAdapter.notifyDataSetChanged();
        loadTimetable();
        loadArrangements();
    }

//    显示课表, 创建表格中的列数据
    private void showTimetable() {
        // Old day headers are removed so that repeated calls do not add extra columns.
        titleLayout.removeAllViews();

        for (int i = 0; i < timeTable.getWeeks().size(); i++) {
            // One header view per entry in getWeeks, each with weight 1, so the columns share the
            // row's spare width.
            View weekItem = LayoutInflater.from(activity).inflate(R.layout.item_time_table_week, null);
            TextView tvWeek = (TextView) (weekItem.findViewById(R.id.tv_week_name));
            TextView tvDate = (TextView) (weekItem.findViewById(R.id.tv_date));

            tvWeek.setText(timeTable.getWeeks().get(i).getName());
            tvDate.setText(timeTable.getWeeks().get(i).getDate());

            titleLayout.addView(weekItem, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }

//        创建表格中的数据
        final TimeTableBean.WeeksBean.CoursesBean[][] courses = new TimeTableBean.WeeksBean.CoursesBean[timeTable.getMax()][];
        for (int i = 0; i < timeTable.getMax(); i++) {
            TimeTableBean.WeeksBean.CoursesBean[] temp = new TimeTableBean.WeeksBean.CoursesBean[7];
            for (int j = 0; j < 7; j++) {
                if (timeTable.getWeeks().get(j).getCourses().size() > i)
                    temp[j] = timeTable.getWeeks().get(j).getCourses().get(i);
            }
            courses[i] = temp;
        }
        // A new adapter replaces the old one on each call, and its listener uses this call's
        // courses array.
        timetableAdapter = new TimeTableAdapter(activity, courses, new TimeTableAdapter.ClassClickListener() {
            @Override
            public void onClassClick(int row, int column) {
                TimeTableBean.WeeksBean.CoursesBean coursesBean = courses[row][column];
                // Taps on empty cells or on cells without a title do nothing.
                if (coursesBean != null && coursesBean.getTitle() != null) {
                    Toast toast = Toast.makeText(activity, coursesBean.getTitle(), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        lvData.setAdapter(timetableAdapter);

//        设置课表课程数
        tvClassTime.setText("" + timeTable.getTotal());
    }
//    展示课表所有数据, 包括周数, 日期, 课表表格
    private TimeTableAdapter timetableAdapter;

//    显示年份控件
    private void showYearPicker() {
        // Starts at today's date. Only the chosen year is applied and week keeps its number, so
        // choosing another year while at week 20 loads week 20 of that year.
        YearMonthPickerDialog2 yearMonthPicker = new YearMonthPickerDialog2(activity, getCurrentDate(),
                new YearMonthPickerDialog.OnYearMonthSelectedListener() {
                    @Override
                    public void onSelected(String y, String m) {
                        year = Integer.valueOf(y);
                        tvYear.setText(y + "年");
                        refreshData();
                    }
                });
        // The window is styled before showDialog, so the dialog opens at the bottom with its
        // animation and background.
        Window window = yearMonthPicker.getWindow();
        window.setWindowAnimations(R.style.MyDialogAnimation);
        window.setBackgroundDrawableResource(R.drawable.dialog_bg);
        window.setGravity(Gravity.BOTTOM);
        yearMonthPicker.showDialog();
    }

//    学员选择, 打开列表dialog
    private void showStudentPicker() {
        // Splits the trainee list. Entries matching the tapped row's phone, recordId and username
        // go to toplist and stay out of the dialog; all others are offered for selection. This
        // local list hides the field of the same name, so the loop reads the field through this.
        final List<StudentBean> students = new ArrayList<>();
        final List<StudentBean> toplist = new ArrayList<>();
        for (StudentBean student : this.students) {
            if (student.getPhone().equals(phone) && student.getRecordId().equals(recordId) && student.getUsername().equals(username)) {
                toplist.add(student);
            } else {
                students.add(student);
            }
        }
        // The two empty strings are passed as the dialog's first two text arguments.
        clockDialog = new ClockRemindedDialog(activity, "", "", students,
                new ClockRemindedDialog.StudentsSelectedListener() {
                    @Override
                    public void onStudentsSelected(List<StudentBean> ss) {
                        // The tapped row's student, when found, is added to the selection, so it
                        // is checked in alongside the chosen ones.
                        if (!toplist.isEmpty()) {
                            ss.add(toplist.get(0));
                        }
                        checkIn(ss);
                        clockDialog.dismiss();
                    }
                });
        // Shown without waiting; check-in starts only from the selection listener.
        clockDialog.show();
    }

    private MessageDialog3 messageDialog;

//    显示非注册信息
    private void showNotInsideDialog() {
        String message = "该用户不是Inside用户\n邀请他下载Inside进行打卡吧！";
        messageDialog = new MessageDialog3(activity, "提示", message);
        messageDialog.show();
    }

//    json 转换
    public static <T> String toJson3(T value) {
        // Generic Gson serialization, used to build the data parameter for checkIn.
        return new Gson().toJson(value);
    }

//    打卡
    private void checkIn(List<StudentBean> studentLists) {
        // Sends the recordId of each given student in one request: the ids are wrapped in a
        // NoticePunchBean, serialized to JSON and sent as the single data form field.
        punchNotice = new NoticePunchBean();
        List<String> list = new ArrayList<>();
        for (StudentBean studentBean : studentLists) {
            list.add(studentBean.getRecordId());
        }
        punchNotice.setRecordIds(list);
        String data = toJson3(punchNotice);
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
        PostRequest request = EasyHttp.post("partner/course/checkIn.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject result = null;
                    try {
                        result = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        if (result.optString("status").equals("0")) {
                            // The returned students go to ClockSuccessActivity with the tapped
                            // row's recordId and status; this relies on onReminderClick having set
                            // recordId and selectedRegist. The Serializable cast holds because
                            // Gson builds an ArrayList for a List type.
                            String studentLists = "" + result.optString("data");
                            List<StudentBean> students = new Gson().fromJson(studentLists,
                                    new TypeToken<List<StudentBean>>() {}.getType());
                            Intent intent = new Intent(activity, ClockSuccessActivity.class);
                            intent.putExtra("recordId", recordId);
                            intent.putExtra("status", "" + selectedRegist.getStatus());
                            intent.putExtra("students", (Serializable) students);
                            startActivity(intent);
                        } else {
                            CommonUtils.showToast(activity, result.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(activity, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * The activity is stored before super, so it is set before any view or request code runs.
     */
    @Override
    public void onAttach(Activity mactivity) {
        activity = mactivity;
        super.onAttach(activity);
        SharedPreferences mPref = MyApplication.getInstance().preferences;
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView, which reads them.
        rootView = inflater.inflate(R.layout.fragment_timetable, container, false);
        ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    @Override
    public void onResume() {
        // Runs on each resume, including the return from the result and evaluation screens, so the
        // week reloads every time; when offline it only shows the no-network layout and keeps the
        // old data.
        if (CommonUtils.isNetworkAvailable(activity)) {
            noNetworkLayout.setVisibility(View.GONE);
            refreshData();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    /**
     * Handles only the ids in this annotation; ButterKnife.bind attaches the listener to each of
     * them.
     */
    @OnClick({R.id.ll_year, R.id.tv_last_week, R.id.tv_week, R.id.tv_next_week, R.id.network_reload_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_year:
                showYearPicker();
                break;
            // week stays between 1 and 53 here and with the next-week button; stepping past either
            // end does nothing, and neither button changes year.
            case R.id.tv_last_week:
//                上一周
                if (week > 1) {
                    week -= 1;
                    tvWeek.setText("第" + week + "周");
                    refreshData();
                }
                break;
            // Resets both fields to the year and week taken in initView, then reloads.
            case R.id.tv_week:
//                选择本周
                year = calendar.get(Calendar.YEAR);
                week = DateUtils.getWeekOfYear(today);
                tvWeek.setText("第" + week + "周");
                tvYear.setText(year + "年");
                refreshData();
                break;
            case R.id.tv_next_week:
//                下一周
                if (week < 53) {
                    week += 1;
                    tvWeek.setText("第" + week + "周");
                    refreshData();
                }
                break;
            case R.id.network_reload_tv:
                // Reload checks the network again and hides the no-network layout once it is back.
                if (CommonUtils.isNetworkAvailable(activity)) {
                    noNetworkLayout.setVisibility(View.GONE);
                    refreshData();
                }
                break;
        }
    }


    private void placeholder() {
    }
}
