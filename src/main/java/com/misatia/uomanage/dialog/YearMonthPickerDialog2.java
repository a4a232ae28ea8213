/*
 * Shows a bottom dialog with a year wheel and a hidden month wheel, and reports the chosen year
 * and month as strings to a YearMonthPickerDialog listener. The constructor inflates the views,
 * attaches the listeners and then fills the wheels; initWheels relies on the wheel fields that
 * initViews assigns. initWheels takes the starting year and month from initialText or today's date
 * and stores them in yearText and monthText. The wheel listeners then update those fields, and
 * confirm passes them on.
 */
package com.misatia.uomanage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.wheelview.AbstractWheelAdapter;
import com.misatia.uomanage.wheelview.OnWheelViewChangedListener;
import com.misatia.uomanage.wheelview.OnWheelViewScrollListener;
import com.misatia.uomanage.wheelview.WheelViews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Extends Dialog but shows its content in the separately built pickerDialog, which dismissSafely
 * closes together with this instance.
 */
public class YearMonthPickerDialog2 extends Dialog implements View.OnClickListener {


    private Context context;
    private Dialog pickerDialog;
    private WheelViews yearWheel;
    private WheelViews monthWheel;
    private TextView confirmView, cancelView;
    private ArrayList<String> yearList = new ArrayList<String>();
    private ArrayList<String> monthList = new ArrayList<String>();

    private TextWheelAdapter yearAdapter;
    private TextWheelAdapter monthAdapter;

    /**
     * Expected in the form Y年M月. Null, empty or unparsable text leaves the picker on the current
     * year and month.
     */
    private String initialDate;

    /**
     * Starting item for every month adapter. It is never reassigned, so each rebuilt month adapter
     * starts at the first month.
     */
    private int defaultMonthIndex = 0;
    /**
     * Position of the selected year in yearList. It stays 0, the oldest listed year, when the
     * starting year is outside the list.
     */
    private int yearIndex = 0;

    private YearMonthPickerDialog.OnYearMonthSelectedListener listener;

    public YearMonthPickerDialog2(Context context, String initialText, YearMonthPickerDialog.OnYearMonthSelectedListener listener) {
        super(context);
        this.context = context;
        this.initialDate = initialText;
        this.listener = listener;
        pickerDialog = new Dialog(context, R.style.MyDialogStyleBottom);
        initViews();
        setListeners();
        initWheels();
    }

    /**
     * Numeric forms of the selection. yearText and monthText hold the same values as strings and
     * are what confirm reports.
     */
    private int selectedYear, selectedMonth;

    private void dismissSafely() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (pickerDialog != null && pickerDialog.isShowing() && context != null && !((Activity) context).isFinishing()) {
            pickerDialog.dismiss();
            dismiss();
        }
    }

    private void initWheels() {
        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);

        if (initialDate != null && !"".equals(initialDate)) {
            // Rewrites Y年M月 as Y-M so the text fits the yyyy-MM pattern.
            String tmpInitialDate = initialDate.replace("年", "-").replace("月", "");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            Date tDate = null;
            try {
                tDate = simpleDateFormat.parse(tmpInitialDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (tDate != null) {
                calendar.setTime(tDate);
            }
        }

        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to get a month from 1 to 12.
        selectedMonth = calendar.get(Calendar.MONTH) + 1;

        yearText = selectedYear + "";
        monthText = selectedMonth + "";

        yearList.clear();
        // The list covers seven years, from five before the current year through one after, so the
        // current year lands at index 5.
        int startYear = currYear - 5;
        int endYear = currYear + 1;
        for (int i = startYear; i <= endYear; i++) {
            yearList.add(i + "");
            // If the starting year is in range, its position becomes yearIndex. Otherwise index 0
            // is used, and the next lines overwrite yearText and selectedYear with the oldest
            // listed year.
            if (selectedYear == i) {
                yearIndex = yearList.size() - 1;
            }
        }
        yearText = yearList.get(yearIndex);
        selectedYear = Integer.valueOf(yearText);

        // Sizes 20 and 16 match the selected and unselected sizes highlightSelected applies.
        yearAdapter = new TextWheelAdapter(context, yearList, yearIndex, 20, 16);
        yearWheel.setVisibleItems(5);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(yearIndex);

        monthList.clear();
        fillMonths();

        monthAdapter = new TextWheelAdapter(context, monthList, defaultMonthIndex, 20, 16);
        monthWheel.setVisibleItems(5);
        monthWheel.setViewAdapter(monthAdapter);
        // Months are listed from 1 to 12 in order, so month m sits at index m-1.
        monthWheel.setCurrentItem(selectedMonth - 1);

        highlightSelected(monthText, monthAdapter);
    }

    private void setListeners() {
        // A year change updates the year selection and rebuilds the month adapter over the same
        // month list, starting at item 0. It does not touch the month wheel's current item or
        // monthText.
        yearWheel.addChangingListener(new OnWheelViewChangedListener() {
            @Override
            public void onChanged(WheelViews wheel, int oldValue, int newValue) {
                String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, yearAdapter);

                yearText = "" + yearList.get(wheel.getCurrentItem());
                selectedYear = Integer.valueOf(yearText);

                monthAdapter = new TextWheelAdapter(context, monthList, defaultMonthIndex, 20, 16);
                monthWheel.setVisibleItems(5);
                monthWheel.setViewAdapter(monthAdapter);
            }
        });

        yearWheel.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingStarted(WheelViews wheel) {

            }

            @Override
            public void onScrollingFinished(WheelViews wheel) {
                String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, yearAdapter);
            }

        });

        // Month changes keep monthText and selectedMonth in step with the wheel. Until this
        // listener fires, they hold the values set in initWheels.
        monthWheel.addChangingListener(new OnWheelViewChangedListener() {
            @Override
            public void onChanged(WheelViews wheel, int oldValue, int newValue) {
                String currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, monthAdapter);

                monthText = monthList.get(wheel.getCurrentItem());
                selectedMonth = Integer.valueOf(monthText);
            }
        });

        monthWheel.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingStarted(WheelViews wheel) {

            }

            @Override
            public void onScrollingFinished(WheelViews wheel) {
                String currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, monthAdapter);
            }
        });

    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_year_month_picker, null);
        pickerDialog.setContentView(view);
        yearWheel = (WheelViews) view.findViewById(R.id.wheel_year);
        monthWheel = (WheelViews) view.findViewById(R.id.wheel_month);
        // The month wheel is hidden from the start, yet monthText is still reported on confirm.
        monthWheel.setVisibility(View.GONE);
        confirmView = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        confirmView.setOnClickListener(this);
        cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
        cancelView.setOnClickListener(this);
        view.findViewById(R.id.btn_pre).setOnClickListener(this);
        view.findViewById(R.id.btn_next).setOnClickListener(this);
        view.findViewById(R.id.ibtn_del).setOnClickListener(this);
    }

    /**
     * Appends 1 to 12 as strings. Callers clear monthList first; otherwise the months would be
     * listed twice.
     */
    private void fillMonths() {
        for (int i = 1; i <= 12; i++) {
            monthList.add("" + i);
        }
    }

    private String yearText, monthText;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_confirm:
                // 将选中的年、月返回
                listener.onSelected(yearText, monthText);
                dismissSafely();
                break;
            case R.id.dialog_cancel:
                dismissSafely();
                break;
            // Next and delete are wired up but do nothing. Previous, cancel and any other id
            // dismiss the dialog.
            case R.id.btn_next:
            case R.id.ibtn_del:
                break;
            case R.id.btn_pre:
                dismissSafely();
                break;
            default:
                dismissSafely();
                break;
        }
    }

    /**
     * String adapter shared by both wheels. getItemText gives the text that is shown and that
     * highlightSelected compares against.
     */
    private class TextWheelAdapter extends AbstractWheelAdapter {
        ArrayList<String> list;

        protected TextWheelAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            View view = super.getItemView(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index) + "";
        }

    }

    /**
     * Gives every text view whose text equals content size 20 in brown, and the rest size 16 in
     * grey.
     */
    public void highlightSelected(String content, TextWheelAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTextViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String currentText = textvew.getText().toString();
            if (content.equals(currentText)) {
                textvew.setTextSize(20);
                textvew.setTextColor(context.getResources().getColor(R.color.text_color_brown));
            } else {
                textvew.setTextSize(16);
                textvew.setTextColor(context.getResources().getColor(R.color.text_color_grey));
            }
        }
    }

    /**
     * Shows the inner dialog only on the main thread and while the Activity is not finishing.
     */
    public void showDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (context != null && !((Activity) context).isFinishing()) {
            if (pickerDialog != null) {
                pickerDialog.show();
                return;
            }
            if (pickerDialog == null) {
                return;
            }
            pickerDialog.setCanceledOnTouchOutside(true);
            pickerDialog.show();
        }
    }

}
