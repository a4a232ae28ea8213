/*
 * Shows a year wheel and a month wheel with plain numeric labels in a separate themed Dialog. On
 * confirm it passes the chosen year and month strings, such as "3" for March, to a listener. The
 * constructor runs initViews, setListeners and initData in that order, because the last two use
 * the wheels the first one looks up. initData parses the incoming text into a Calendar, takes the
 * year and one-based month from it and positions both wheels. The wheel listeners then update the
 * string and int forms of the selection and restyle the matching label through highlightSelected.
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
 * Never given a content view itself; the layout goes into the inner dialog, and taps on five of
 * its views arrive in onClick.
 */
public class YearMonthPickerDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private OnYearMonthSelectedListener listener;
	private Dialog dialog;
	private WheelViews yearWheel;
	private WheelViews monthWheel;
	/**
	 * Plain year numbers with no 年, so Integer.valueOf in the year listener can parse them.
	 */
	private ArrayList<String> years = new ArrayList<String>();
    /**
     * "1" to "12" with no padding or 月, so Integer.valueOf parses them and "3" equals the
     * selectedMonthStr initData builds.
     */
    private ArrayList<String> months = new ArrayList<String>();
	private TextView confirmView,cancelView;
	private String dateText;
	private String selectedYearStr,selectedMonthStr;
	/**
	 * Int forms kept beside the strings; only the strings go to the listener.
	 */
	private int selectedYear,selectedMonth;
	private int monthIndex = 0;
	private int yearIndex = 0;
	private StringWheelAdapter monthAdapter;
	private StringWheelAdapter yearAdapter;

	public interface OnYearMonthSelectedListener {
		void onSelected(String y, String m);
	}

	public YearMonthPickerDialog(Context context,String dateText,YearMonthPickerDialog.OnYearMonthSelectedListener listener) {
		super(context);
		this.context = context;
		this.dateText = dateText;
		this.listener = listener;
		// Built before initViews, which puts the inflated layout into it.
		dialog = new Dialog(context, R.style.WHeelDialogTheme);
		this.initViews();
		this.setListeners();
		this.initData();
	}

	/**
	 * Skips work off the main thread, when the inner dialog is not showing, or when the Activity
	 * is finishing; context must be an Activity for the cast. Both dialogs are dismissed.
	 */
	private void dismissDialog() {
		if(Looper.myLooper() != Looper.getMainLooper()) {
			return;
		}

		if(dialog != null && dialog.isShowing()) {
			if(context == null || ((Activity)context).isFinishing()) {
				return;
			}
			dialog.dismiss();
			this.dismiss();
		}
	}

	private void initData(){
		Calendar calendar = Calendar.getInstance();
		int nowYear = calendar.get(Calendar.YEAR);
		if (dateText != null && !"".equals(dateText)) {
			// Only 年 and 月 are rewritten here and spaces are kept, so "Y年3月" becomes "Y-3" for the
			// yyyy-MM pattern.
			String text = dateText.replace("年", "-").replace("月","");
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
			Date date = null;
			try {
				date = format.parse(text);
				calendar.setTime(date);
			} catch (ParseException e) {
				// Unparseable text is only printed; the calendar stays at the current year and
				// month.
				e.printStackTrace();
			}
		}
		int csY = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so one is added: March gives csM 3 and selectedMonthStr
		// "3".
		int csM = calendar.get(Calendar.MONTH) + 1;
		selectedYear = csY;
		selectedMonth = csM;
		selectedMonthStr = "" + selectedMonth;
		years.clear();
		// Years from five before the current year up to fifteen after it
		for (int i = 0; i <= (10 * 2); i++) {
			// With current year Y, i from 0 to 20 gives Y-5 to Y+15; a parsed Y+6 sits at index
			// 11.
			int year = nowYear - 5 + i;
			years.add(year + "");
			if (csY == year) {
				yearIndex = years.size() - 1;
			}
		}
		// A year outside the list leaves yearIndex at 0, so the year shown is the one reported.
		selectedYearStr = years.get(yearIndex);
		yearAdapter = new StringWheelAdapter(context, years,yearIndex, 20, 16);
		yearWheel.setVisibleItems(5);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearIndex);

		months.clear();
		fillMonths();
		// monthIndex is never reassigned in this class, so the adapter gets 0 here and in the year
		// listener; the wheel itself is moved to csM - 1, item 2 for March.
		monthAdapter = new StringWheelAdapter(context, months, monthIndex, 20, 16);
		monthWheel.setVisibleItems(5);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(csM-1);
		// Matches the unpadded label, so "3" highlights the third entry.
		highlightSelected(selectedMonthStr, monthAdapter);
	}
	private void setListeners() {
		yearWheel.addChangingListener(new OnWheelViewChangedListener() {

			@Override
			public void onChanged(WheelViews wheel, int oldValue, int newValue) {
				String currentText;
				currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
				highlightSelected(currentText, yearAdapter);
				// 选中某一年后，获取该年应该显示的选中月份
				selectedYearStr = "" + years.get(wheel.getCurrentItem());
				// Parses because year labels carry no suffix.
				selectedYear = Integer.valueOf(selectedYearStr);
				monthAdapter = new StringWheelAdapter(context, months, monthIndex, 20, 16);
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
				// Highlights again after scrolling stops, so the styled label matches the final
				// item.
				String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
				highlightSelected(currentText, yearAdapter);
			}
		});

		monthWheel.addChangingListener(new OnWheelViewChangedListener() {

			@Override
			public void onChanged(WheelViews wheel, int oldValue, int newValue) {
				String currentText;
				currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
				highlightSelected(currentText, monthAdapter);
				selectedMonthStr = months.get(wheel.getCurrentItem());
				// Item 2 gives "3" and the int 3.
				selectedMonth = Integer.valueOf(selectedMonthStr);
			}
		});

		monthWheel.addScrollingListener(new OnWheelViewScrollListener() {

			@Override
			public void onScrollingStarted(WheelViews wheel) {

			}

			@Override
			public void onScrollingFinished(WheelViews wheel) {
				String currentText;
				currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
				highlightSelected(currentText, monthAdapter);
			}
		});

   }
	private void initViews(){
		// Inflated without a parent into the inner dialog; every id here must exist in
		// wheel_date_picker, or the calls on the looked-up views throw.
		View view = LayoutInflater.from(context).inflate(R.layout.wheel_date_picker, null);
		dialog.setContentView(view);
		yearWheel = (WheelViews) view.findViewById(R.id.year_wheel);
		monthWheel = (WheelViews) view.findViewById(R.id.month_wheel);
		confirmView = (TextView) view.findViewById(R.id.set);
		confirmView.setOnClickListener(this);
		cancelView = (TextView) view.findViewById(R.id.cancel);
		cancelView.setOnClickListener(this);
		view.findViewById(R.id.cancel_btn).setOnClickListener(this);
		view.findViewById(R.id.set_btn).setOnClickListener(this);
		view.findViewById(R.id.set_main).setOnClickListener(this);
	}

	private void fillMonths(){
		// Appends without clearing; initData clears the list first.
		for (int i = 1; i <= 12; i++)
			months.add(i + "");
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.cancel:
			dismissDialog();
			break;
		case R.id.set:
			// Sends the last recorded year and month strings, then closes.
			listener.onSelected(selectedYearStr, selectedMonthStr);
			dismissDialog();
			break;
		case R.id.set_btn:
		// Taps on these two views are consumed and leave the dialog open.
		case R.id.set_main:
			break;
		case R.id.cancel_btn:
			dismissDialog();
			break;
		default:
			dismissDialog();
		}
	}

	/**
	 * Reads labels from the list it was handed, so it reflects that list's contents; layout and
	 * text view ids go to AbstractWheelAdapter.
	 */
	private class StringWheelAdapter extends AbstractWheelAdapter {
		ArrayList<String> items;

		protected StringWheelAdapter(Context context, ArrayList<String> items,
				int current, int maxsize, int minsize) {
			super(context, R.layout.wheel_text_layout, R.id.tv,current,maxsize,minsize);
			this.items = items;
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			return super.getItem(index, convertView, parent);
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}


		@Override
		protected CharSequence getItemText(int index) {
			return items.get(index)+"";
		}
	}

	/**
	 * Exact text match gives size 20 and colorBlack, any other label size 16 and colorBlacka; item
	 * views must be TextViews and content non-null.
	 */
	public void highlightSelected(String content,StringWheelAdapter mAdapter) {
		ArrayList<View> arrayList = mAdapter.getItemViews();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			TextView textView = (TextView) arrayList.get(i);
			if (content.equals(textView.getText().toString())) {
				textView.setTextSize(20);
				textView.setTextColor(context.getResources().getColor(R.color.colorBlack));
			} else {
				textView.setTextSize(16);
				textView.setTextColor(context.getResources().getColor(R.color.colorBlacka));
			}
		}
	}

	/**
	 * Shows the inner dialog, not this object, only on the main thread while the Activity is not
	 * finishing.
	 */
	public void showDialog() {

		if(Looper.myLooper() != Looper.getMainLooper()) {
			return;
		}

		if(context == null || ((Activity)context).isFinishing()) {
			return;
		}
		if (null != dialog) {
			dialog.show();
		} else {
			if (null == dialog) {
				return;
			}
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}
}
