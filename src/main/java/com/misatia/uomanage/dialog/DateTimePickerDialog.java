/*
 * Lets the user pick a date and a whole hour on four wheels and returns it as a yyyy-MM-dd HH:mm
 * string to a DateTimeListener. The constructor does all the setup: it inflates the layout into a
 * separate inner Dialog with the picker theme, attaches the wheel listeners, and fills the wheels
 * from the initial time or the current time. Wheel changes keep the selected strings, and the
 * year, month and day numbers, up to date. A month change also rebuilds the day list for that
 * month's length. showDialog and dismissDialog act on the inner dialog and do nothing off the main
 * thread or once the Activity is finishing.
 */
package com.misatia.uomanage.dialog;

import com.misatia.uomanage.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misatia.uomanage.wheelview.AbstractWheelAdapter;
import com.misatia.uomanage.wheelview.OnWheelViewChangedListener;
import com.misatia.uomanage.wheelview.OnWheelViewScrollListener;
import com.misatia.uomanage.wheelview.WheelViews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateTimePickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Each adapter wraps one of the lists below. The change listeners replace the month and day
     * adapters, and highlightItem restyles an adapter's item views.
     */
    private TextWheelAdapter yearAdapter;
    private TextWheelAdapter monthAdapter;
    private TextWheelAdapter dayAdapter;
    private TextWheelAdapter hourAdapter;

    private WheelViews yearWheel;
    private WheelViews monthWheel;
    private WheelViews dayWheel;
    private WheelViews hourWheel;
    /**
     * Each adapter keeps a reference to one of these lists, so clearing and refilling days changes
     * what a day adapter shows.
     */
    private ArrayList<String> years = new ArrayList<String>();
    private ArrayList<String> months = new ArrayList<String>();
    private ArrayList<String> days = new ArrayList<String>();
    private ArrayList<String> hours = new ArrayList<String>();
    /**
     * Only yearIndex is ever assigned, in initWheels. The other three stay 0 and serve only as the
     * adapters' starting index.
     */
    private int yearIndex = 0, monthIndex = 0, dayIndex = 0, hourIndex = 0;

    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * These hold the text of the current selection, with month and day unpadded and hour as HH:00.
     * For example, 3, 7 and 09:00 are the values that formatResult combines.
     */
    private String year;
    private String month;
    private String day;
    private String hour;

    /**
     * These are numeric copies, with the month 1-based. formatResult uses selectedMonth and
     * selectedDay to decide the zero padding. selectedHour is set only in initWheels.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int selectedHour;

    private Context context;
    /**
     * The picker layout lives in this inner dialog. This instance itself is never given a content
     * view here.
     */
    private Dialog dialog;

    private DateTimeListener listener;
    private String initialTime;

    public interface DateTimeListener {
        void onDateSelected(String time);
    }

    /**
     * initViews must run first because it binds the wheels, and only then can setWheelListeners
     * and initWheels use them.
     */
    public DateTimePickerDialog(Context context, String initialTime, DateTimeListener listener) {
        super(context);
        this.context = context;
        this.initialTime = initialTime;
        this.listener = listener;
        this.dialog = new Dialog(context, R.style.PickerDialogTheme);

        initViews();   // 初始化视图
        setWheelListeners(); // 设置滚轮监听器
        initWheels(); // 初始化滚轮
    }

    //隐藏对话框
    private void dismissDialog() {
        // Calls from other threads return silently.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            //判断Activity是否造销毁，防止leaked
            if (context != null && !((Activity) context).isFinishing()) {
                // Both the inner dialog and this dialog are dismissed.
                dialog.dismiss();
                dismiss();
            }
        }

    }

    /**
     * initialTime is parsed as yyyy-MM-dd HH:mm. If it is null, empty or unparseable, the current
     * time is used instead, and a parse error is only printed. Minutes are dropped.
     */
    private void initWheels() {

        // 获取当前时间信息
        Calendar calendar = Calendar.getInstance();
        // Read before parsing, so the year range always centres on the current year, not the
        // initial one.
        int nowYear = calendar.get(Calendar.YEAR);
        if (initialTime == null || "".equals(initialTime)) {
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = null;
            try {
                date = sdf.parse(initialTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(date);
            }
        }

        int cYear = calendar.get(Calendar.YEAR);
        int cMonth = calendar.get(Calendar.MONTH);
        int cDay = calendar.get(Calendar.DAY_OF_MONTH);
        int cHour = calendar.get(Calendar.HOUR_OF_DAY);

        selectedYear = cYear;
        selectedMonth = cMonth + 1;// 月份计数从0开始，所以+1
        selectedDay = cDay;
        selectedHour = cHour;


        /** 设置显示的时间格式 */
        year = selectedYear + "";
        month = selectedMonth + "";
        day = selectedDay + "";
        // For example, hour 9 becomes 09:00, which matches an hour list entry so that
        // highlightItem can find it.
        hour = (selectedHour < 10 ? "0" : "") + selectedHour + ":00";

        //分别初始化年、月、日、时
        years.clear();
        // This builds 21 years, from nowYear-5 to nowYear+15. If the initial year falls outside
        // that range, yearIndex stays 0 and the first year is shown.
        for (int i = 0; i <= 20; i++) {
            int itemYear = nowYear - 5 + i;
            years.add(itemYear + "");
            if (cYear == itemYear) {
                yearIndex = years.size() - 1;
            }
        }
        yearAdapter = new TextWheelAdapter(context, years, yearIndex, 18, 16);
        yearWheel.setVisibleItems(5);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(yearIndex);

        months.clear();
        fillMonths();
        monthAdapter = new TextWheelAdapter(context, months, monthIndex, 18, 16);
        monthWheel.setVisibleItems(5);
        monthWheel.setViewAdapter(monthAdapter);
        // Calendar's 0-based month is exactly the position in the list 1..12.
        monthWheel.setCurrentItem(cMonth);
        highlightItem(month, monthAdapter);

        days.clear();
        // The day list is sized for the initial month, and day d sits at index d-1.
        int daysInCurrentMonth = getDaysInMonth(cYear, cMonth + 1);
        fillDays(daysInCurrentMonth);
        dayAdapter = new TextWheelAdapter(context, days, dayIndex, 18, 16);
        dayWheel.setVisibleItems(5);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(cDay - 1);
        highlightItem(day, dayAdapter);

        hours.clear();
        fillHours();
        hourAdapter = new TextWheelAdapter(context, hours, hourIndex, 18, 16);
        hourWheel.setVisibleItems(5);
        hourWheel.setViewAdapter(hourAdapter);
        // The hour list starts at 00:00, so the hour of day is its own index.
        hourWheel.setCurrentItem(cHour);
        highlightItem(hour, hourAdapter);
    }

    /**
     * 设置滚轮改变监听器
     */
    private void setWheelListeners() {

        yearWheel.addChangingListener(new OnWheelViewChangedListener() {
            @Override
            public void onChanged(WheelViews wheel, int oldValue, int newValue) {
                // A year change updates year and selectedYear, then attaches a fresh adapter over
                // the same 12-month list.
                String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(currentText, yearAdapter);
                year = years.get(wheel.getCurrentItem());
                selectedYear = Integer.valueOf(year);
                monthAdapter = new TextWheelAdapter(context, months, monthIndex, 18, 16);
                monthWheel.setVisibleItems(5);
                monthWheel.setViewAdapter(monthAdapter);
            }
        });

        yearWheel.addScrollingListener(new OnWheelViewScrollListener() {

            @Override
            public void onScrollingFinished(WheelViews wheel) {
                // When a scroll settles, the centred item is highlighted again.
                String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(currentText, yearAdapter);
            }

            @Override
            public void onScrollingStarted(WheelViews wheel) {

            }
        });

        //监听月份滚轮改变时间
        monthWheel.addChangingListener(new OnWheelViewChangedListener() {
            @Override
            public void onChanged(WheelViews wheel, int oldValue, int newValue) {
                String currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(currentText, monthAdapter);
                // A month change refills the days for the new month, then attaches a new day
                // adapter. For example, month 2 in a year divisible by 4 but not by 100 gives 29
                // days. The day wheel's index is not changed here.
                month = months.get(wheel.getCurrentItem());
                selectedMonth = Integer.valueOf(month);
                days.clear();
                int maxDaysInMonth = getDaysInMonth(selectedYear, selectedMonth);
                fillDays(maxDaysInMonth);
                dayAdapter = new TextWheelAdapter(context, days, dayIndex, 18, 16);
                dayWheel.setVisibleItems(5);
                dayWheel.setViewAdapter(dayAdapter);

            }
        });

        monthWheel.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingFinished(WheelViews wheel) {
                String currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(currentText, monthAdapter);
            }

            @Override
            public void onScrollingStarted(WheelViews wheel) {

            }
        });

        //日滚轮
        dayWheel.addChangingListener(new OnWheelViewChangedListener() {

            @Override
            public void onChanged(WheelViews wheel, int oldValue, int newValue) {
                String currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(currentText, dayAdapter);
                // day and selectedDay follow the day wheel. They are read back by formatResult.
                day = days.get(wheel.getCurrentItem());
                selectedDay = Integer.valueOf(day);
            }
        });
        dayWheel.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingFinished(WheelViews wheel) {
                String currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(currentText, dayAdapter);
            }

            @Override
            public void onScrollingStarted(WheelViews wheel) {

            }
        });
        //小时滚轮
        hourWheel.addChangingListener(new OnWheelViewChangedListener() {

            @Override
            public void onChanged(WheelViews wheel, int oldValue, int newValue) {
                String currentText = (String) hourAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(currentText, hourAdapter);
                // Only the hour text changes. selectedHour keeps its initial value.
                hour = hours.get(wheel.getCurrentItem());
            }
        });

        hourWheel.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingFinished(WheelViews wheel) {
                String currentText = (String) hourAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(currentText, hourAdapter);
            }

            @Override
            public void onScrollingStarted(WheelViews wheel) {

            }
        });
    }

    /**
     * 初始化自定义对话框的视图和各个组件实例
     */
    private void initViews() {
        // The layout is inflated without a parent and set on the inner dialog, not on this one.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_date_time_choose2, null);
        dialog.setContentView(contentView);

        yearWheel = (WheelViews) contentView.findViewById(R.id.year_wv);
        monthWheel = (WheelViews) contentView.findViewById(R.id.month_wv);
        dayWheel = (WheelViews) contentView.findViewById(R.id.day_wv);
        hourWheel = (WheelViews) contentView.findViewById(R.id.hour_wv);
        confirmButton = (TextView) contentView.findViewById(R.id.sure_btn);
        confirmButton.setOnClickListener(this);

        cancelButton = (TextView) contentView.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(this);

        // Giving the inner layouts a click listener makes taps on them reach onClick's no-op
        // cases. Only the outer parent area dismisses.
        contentView.findViewById(R.id.date_choose_parent).setOnClickListener(this);
        contentView.findViewById(R.id.date_choose_child).setOnClickListener(this);
        contentView.findViewById(R.id.date_view_layout).setOnClickListener(this);
    }

    /**
     * Appends "1" to daysCount without clearing the list, so callers clear days first.
     */
    private void fillDays(int daysCount) {
        int i = 1;
        while (i <= daysCount) {
            days.add(i + "");
            i++;
        }
    }


    /**
     * Produces 24 entries, from 00:00 to 23:00, with single-digit hours padded.
     */
    private void fillHours() {
        int i = 0;
        while (i <= 23) {
            if (i < 10) {
                hours.add("0" + i + ":00");
            } else {
                hours.add(i + ":00");
            }

            i++;
        }
    }


    private void fillMonths() {
        int i = 1;
        while (i <= 12) {
            months.add(i + "");
            i++;
        }
    }

    /**
     * Padding is decided by selectedMonth and selectedDay, not by the strings passed in. For
     * example, month "3", day "7" and hour "09:00" give the year followed by -03-07 09:00.
     */
    private String formatResult(String year, String month, String day, String hour) {

        StringBuilder sb = new StringBuilder();

        sb.append(year).append("-");
        if (selectedMonth < 10) {
            sb.append("0").append(month);
        } else {
            sb.append(month);
        }
        sb.append("-");

        if (selectedDay < 10) {
            sb.append("0").append(day);
        } else {
            sb.append(day);
        }
        sb.append(" ").append(hour);

        return sb.toString();
    }

    /**
     * A year counts as leap when it is divisible by 4 but not by 100. Each pass of the loop runs
     * the same switch on month, and a month outside 1..12 returns 0. For example, (year divisible
     * by 4, 2) returns 29.
     */
    public int getDaysInMonth(int year, int month) {
        int days = 0;
        boolean leap = (year % 4 == 0 && year % 100 != 0); // 是否为闰年

        for (int i = 1; i <= 12; i++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    days = 31;
                    break;
                case 2:
                    days = leap ? 29 : 28;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    days = 30;
                    break;
            }
        }
        return days;
    }

    /**
     * Only views the adapter has already created are restyled. An exact text match gets size 18
     * and the dark colour, and every other view gets size 16 and the light colour.
     */
    public void highlightItem(String item, TextWheelAdapter adapter) {
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        TextView textView;
        for (int i = 0; i < size; i++) {
            textView = (TextView) arrayList.get(i);
            if (item.equals(textView.getText().toString())) {
                textView.setTextSize(18);
                textView.setTextColor(context.getResources().getColor(R.color.color_333));
            } else {
                textView.setTextSize(16);
                textView.setTextColor(context.getResources().getColor(R.color.color_999));
            }
        }
    }

    /**
     * 显示自定义对话框
     */
    public void showDialog() {

        if (Looper.myLooper() != Looper.getMainLooper()) {

            return;
        }
        //判断Activity是否造销毁，防止leaked
        if (context != null && !((Activity) context).isFinishing()) {
            if (dialog != null) {
                dialog.show();
                return;
            } else if (dialog == null) {
                return;
            }

            dialog.setCanceledOnTouchOutside(true);

            dialog.show();

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_choose_child:
                break;
            case R.id.date_view_layout:
                break;
            case R.id.date_choose_parent:
                dismissDialog();
                break;
            case R.id.sure_btn:
                listener.onDateSelected(formatResult(year, month, day, hour));
                dismissDialog();
                break;
            case R.id.cancel_btn:
                dismissDialog();
                break;
            default:
                dismissDialog();
        }

    }

    /**
     * Adapter for string based wheel.
     */
    private class TextWheelAdapter extends AbstractWheelAdapter {

        ArrayList<String> items;

        protected TextWheelAdapter(Context context, ArrayList<String> items, int current, int SELECTED_TEXT_SIZE, int TEXT_SIZE) {
            // The base class receives the item layout, the id of its text view, the starting index
            // and the selected and normal text sizes.
            super(context, R.layout.item_birth_year, R.id.tempValue, current, SELECTED_TEXT_SIZE, TEXT_SIZE);
            this.items = items;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);

            return view;
        }

        //get item count
        @Override
        public int getItemsCount() {

            return items.size();
        }

        //get I-th item text
        @Override
        protected CharSequence getItemText(int index) {

            // Appending "" turns each entry into a CharSequence for the wheel.
            return items.get(index) + "";
        }
    }
}
