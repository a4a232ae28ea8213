/*
 * Shows a year wheel and a month wheel in a separate themed Dialog, with the month wheel starting
 * at "全部月份", meaning all months. On confirm it passes the chosen year label and month label to a
 * listener. The constructor runs initViews, setListeners and initData in that order, since the
 * last two use the wheels the first one finds. initData takes only the year from the parsed
 * Calendar; the starting month comes from matching the text after the year against the month
 * labels, so it defaults to "全部月份". The wheel listeners keep selectedYearStr and selectedMonthStr
 * in step and restyle the selected label through highlightSelected.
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
import com.misatia.uomanage.util.LogUtils;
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
 * Never given a content view itself; all views live in the inner dialog, and taps on five of them
 * arrive in onClick.
 */
public class YearMonthAllMonthsPickerDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private OnYearMonthAllSelectedListener listener;
	/**
	 * The themed dialog that holds the layout and is the one showDialog shows.
	 */
	private Dialog dialog;
	private WheelViews yearWheel;
	private WheelViews monthWheel;
	private ArrayList<String> years = new ArrayList<String>();
    /**
     * Thirteen labels after initData: "全部月份" at index 0, then "01月" to "12月" at 1 to 12, so a
     * month's index equals its number.
     */
    private ArrayList<String> months = new ArrayList<String>();
	private TextView confirmView,cancelView;
	private String dateText;
	/**
	 * Passed to the listener on confirm; the month may be "全部月份" rather than a numbered label.
	 */
	private String selectedYearStr,selectedMonthStr;
	private int monthIndex = 0;
	private int yearIndex = 0;
	private StringWheelAdapter monthAdapter;
	private StringWheelAdapter yearAdapter;

	public interface OnYearMonthAllSelectedListener {
		void onSelected(String y, String m);
	}

	public YearMonthAllMonthsPickerDialog(Context context,String dateText,YearMonthAllMonthsPickerDialog.OnYearMonthAllSelectedListener listener) {
		super(context);
		this.context = context;
		this.dateText = dateText;
		this.listener = listener;
		// Built before initViews, which sets the inflated layout on it.
		dialog = new Dialog(context, R.style.WHeelDialogTheme);
		this.initViews();
		this.setListeners();
		this.initData();
	}

	/**
	 * Skips work off the main thread, when the inner dialog is not showing, or when the Activity
	 * is finishing; context is cast to Activity unchecked, so it must be one. Both dialogs are
	 * dismissed.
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
			// Spaces are dropped and 年 becomes "-", so "Y年 03月" ends up as "Y-03" once 月 is
			// removed below.
			String text = dateText.replace("年", "-").replace(" ","");
			// "全部月份" (all months) is parsed as January
			if(dateText.indexOf("全部月份")!=-1){
				text = text.replace("全部月份", "01");
			}else{
				text = text.replace("月","");
			}
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
			Date date = null;
			try {
				date = format.parse(text);
				calendar.setTime(date);
			} catch (ParseException e) {
				// Unparseable text is only printed; the calendar keeps the current time, so the
				// current year is used.
				e.printStackTrace();
			}
		}
		int csY = calendar.get(Calendar.YEAR);
		years.clear();
		// Years from five before the current year up to fifteen after it
		for (int i = 0; i <= (10 * 2); i++) {
			// With current year Y, i from 0 to 20 gives Y-5 to Y+15, so a parsed Y+6 lands at
			// index 11.
			int year = nowYear - 5 + i;
			years.add(year + "年");
			if (csY == year) {
				yearIndex = years.size() - 1;
			}
		}
		// A year outside the list leaves yearIndex at 0, so the year shown is the one reported.
		selectedYearStr = years.get(yearIndex);

		LogUtils.error("strDate" + dateText);
		months.clear();
		fillMonths();
		// A null or shorter dateText gives an empty month; otherwise the year and 年 are cut
		// off, so "2024年 03月" leaves "03月" after trim.
		String month = (dateText == null || dateText.length() < 5) ? "" : dateText.substring(5, dateText.length()).trim();
		// monthIndex is still 0 here, so the default is "全部月份"; the calendar's month is never read
		// in this class.
		selectedMonthStr = months.get(monthIndex);
		LogUtils.error("month" + "=====" + month);
		for (int i = 0; i < months.size(); i++) {
			// Exact match against all thirteen labels: "03月" gives index 3 and "全部月份" index 0,
			// while "3月" or an empty string keeps index 0.
			if(month.equals(months.get(i))){
				monthIndex = i;
				selectedMonthStr = month;
			}
		}
		LogUtils.error("nowMonthId" + "===" + monthIndex + "============mMonthStr==" + selectedMonthStr);
		// The 20 and 16 match the sizes highlightSelected applies to selected and other labels.
		yearAdapter = new StringWheelAdapter(context, years,yearIndex, 20, 16);
		yearWheel.setVisibleItems(5);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearIndex);
		monthAdapter = new StringWheelAdapter(context, months, monthIndex, 20, 16);
		monthWheel.setVisibleItems(5);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(monthIndex);
		// selectedMonthStr is non-null here; it falls back to the entry at monthIndex without a match.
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
				// Months are the same for every year, so the list is reused; the adapter restarts
				// at the month the wheel currently shows.
				monthAdapter = new StringWheelAdapter(context, months, monthWheel.getCurrentItem(), 20, 16);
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
				// Highlights again once scrolling stops, so the styled label matches where the
				// wheel came to rest.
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
				// Item 0 stores "全部月份", which the listener later receives unchanged.
				selectedMonthStr = months.get(wheel.getCurrentItem());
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
		// Added first so the numbered months take indices 1 to 12; the list is not cleared here,
		// initData does that.
		months.add("全部月份");
		for (int i = 1; i <= 12; i++){
			if(i<10){
				months.add("0"+i+"月");
			}else{
				months.add(i+"月");
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.cancel:
			dismissDialog();
			break;
		case R.id.set:
			// Sends the last recorded year and month labels, then closes.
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
