/*
 * Shows a picker for a start hour and an end hour, each chosen on its own wheel, and reports the
 * two labels to a RangeSelectionListener on confirm. The window that actually appears is a second
 * Dialog built in the constructor with PickerDialogTheme, not this object. The constructor
 * inflates the layout into that inner dialog, binds the wheel listeners, then fills the shared
 * hour list and gives each wheel its own adapter. Wheel change events record startHour and endHour
 * and restyle the item views. showDialog and dismissDialog act only on the main thread and only
 * while the owning Activity is not finishing.
 */
package com.misatia.uomanage.view;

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

import java.util.ArrayList;

public class HourRangeDialog extends Dialog implements View.OnClickListener {

	private WheelViews startHourWheel;
	private WheelViews endHourWheel;
	// 确定、取消按钮
	private TextView cancelButton;
	private TextView confirmButton;

	private RangeSelectionListener callback; // 选择完成回调
	/**
	 * Holds the labels "00:00" to "23:00", filled once by fillHours. Both adapters read this same
	 * list, so a given wheel index maps to the same label on either wheel.
	 */
	private ArrayList<String> hours = new ArrayList<>();
	/**
	 * This is the dialog that is shown and dismissed. The inflated layout and its click listeners
	 * live here, while this outer Dialog gets no content view.
	 */
	private Dialog dialog;
	private HourAdapter adapter;
	private HourAdapter endAdapter;
	/**
	 * Holds the last label recorded by the start wheel's change listener; it is handed to the
	 * callback on confirm.
	 */
	private String startHour;
	private String endHour;
	/**
	 * Passed to both adapters as their initial index and never changed, while the wheels
	 * themselves are positioned at index 9 in setupWheels.
	 */
	private int currentIndex = 0;
	private Context  context;

	public HourRangeDialog(Context context, RangeSelectionListener callback) {
		super(context);
		this.context = context;
		this.callback = callback;
		// 初始化弹出层
		dialog = new Dialog(context, R.style.PickerDialogTheme);
		// 初始化时间滚轮
		initViews();
		// initViews must run first because both later steps use the wheel views it looks up. The
		// listeners are attached before setupWheels sets the adapters and the starting item.
		bindWheelListeners();
		// 更新滚轮数据
		setupWheels();

	}

	/** 安全关闭弹窗 */
	private void dismissDialog() {
		// 仅在主线程执行关闭
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// Off the main thread the call simply returns, so a close requested from another
			// thread has no effect.
			return;
		}
		if (dialog != null && dialog.isShowing()) {
			// The context is cast to Activity, so this dialog must be built with an Activity
			// context. Closing is skipped once that Activity is finishing.
			if (context != null && !((Activity) context).isFinishing()) {
				dialog.dismiss();
				// Closes both the inner picker dialog and this outer Dialog object.
				dismiss();
			}
		}
	}

	/** 初始化小时数据并设置初始选中位置 */
	private void setupWheels() {
		fillHours();
		// Both adapters use 18 as the selected size and 16 for the other items, the same sizes
		// that updateTextStyles applies.
		adapter = new HourAdapter(context, hours, currentIndex, 18, 16);
		endAdapter = new HourAdapter(context, hours, currentIndex, 18, 16);

		// 设置开始小时
		startHourWheel.setVisibleItems(5);
		startHourWheel.setViewAdapter(adapter);
		// Index 9 of the hours list is "09:00", so both wheels open at nine o'clock.
		startHourWheel.setCurrentItem(9);
		// 设置结束小时
		endHourWheel.setVisibleItems(5);
		endHourWheel.setViewAdapter(endAdapter);
		endHourWheel.setCurrentItem(9);

		// Restyles each wheel's item views against the label that wheel's change listener last
		// recorded.
		updateTextStyles(startHour, adapter);
		updateTextStyles(endHour, endAdapter);
	}

	/** 绑定滚轮监听：更新样式和记录选中值 */
	private void bindWheelListeners() {
		// 开始小时滚轮
		startHourWheel.addChangingListener(new OnWheelViewChangedListener() {


			@Override
			public void onChanged(WheelViews arg0, int arg1, int arg2) {
				// Reads the label at the wheel's current position rather than using the old and
				// new index arguments.
				String currentText = (String) adapter.getItemText(arg0
						.getCurrentItem());
				// Each wheel has its own adapter, so restyling by this wheel's text applies only to
				// the views this wheel's adapter holds.
				updateTextStyles(currentText, adapter);
				
				// 记录选中值
				startHour = hours.get(arg0.getCurrentItem());
			}
		});

		startHourWheel.addScrollingListener(new OnWheelViewScrollListener() {

			@Override
			public void onScrollingStarted(WheelViews wheel) {
			}

			@Override
			public void onScrollingFinished(WheelViews wheel) {
				// When scrolling stops, the styling is reapplied for the item the wheel settled
				// on, using the same adapter as the change listener.
				String currentText = (String) adapter.getItemText(wheel
						.getCurrentItem());
				updateTextStyles(currentText, adapter);
			}
		});
		// 结束小时滚轮
		endHourWheel.addChangingListener(new OnWheelViewChangedListener() {

			@Override
			public void onChanged(WheelViews arg0, int arg1, int arg2) {
				String currentText = (String) endAdapter.getItemText(arg0
						.getCurrentItem());
				// Mirrors the start wheel: it restyles endAdapter's views and then records the end
				// label from the shared hours list.
				updateTextStyles(currentText, endAdapter);
				
				// 记录选中值
				endHour = hours.get(arg0.getCurrentItem());
			}
		});

		endHourWheel.addScrollingListener(new OnWheelViewScrollListener() {

			@Override
			public void onScrollingStarted(WheelViews wheel) {
			}

			@Override
			public void onScrollingFinished(WheelViews wheel) {
				String currentText = (String) endAdapter.getItemText(wheel
						.getCurrentItem());
				updateTextStyles(currentText, endAdapter);
			}
		});
	}

	/** 初始化弹窗布局及按钮监听 */
	private void initViews() {
		// The view is inflated with a null parent and set on the inner dialog, so the ids below
		// are looked up in this view rather than in the outer Dialog.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_time_choose, null);
		dialog.setContentView(view);

		// 时间滚轮
		startHourWheel = (WheelViews) view.findViewById(R.id.hour_wv);
		endHourWheel = (WheelViews) view.findViewById(R.id.hour_wv1);
		confirmButton = (TextView) view.findViewById(R.id.sure_btn);
		cancelButton = (TextView) view.findViewById(R.id.cancel_btn);
		
		// 设置按钮点击事件
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Tapping the outer container closes the picker. The two inner areas are registered only
		// so that onClick can absorb their taps in its empty branch.
		view.findViewById(R.id.date_choose_parent).setOnClickListener(this);
		view.findViewById(R.id.date_choose_child).setOnClickListener(this);
		view.findViewById(R.id.date_view_layout).setOnClickListener(this);
	}


	/** 添加0-23小时列表 */
	private void fillHours() {
		// Builds labels for 0 through 23, with a leading zero below ten: 7 becomes "07:00" and 15
		// becomes "15:00". Each call appends to the list, so it runs once, from setupWheels.
		for (int i = 0; i <= 23; i++) {
			if (i < 10) {
				hours.add("0" + i + ":00");
			} else {
				hours.add("" + i + ":00");
			}
		}
	}

	/**
	 * 更新字体大小
	 * 
	 * @param curriteItem
	 *            当前选中的值
	 */
	public void updateTextStyles(String curriteItem, HourAdapter adapter) {
		// Matches by text: each item view whose label equals the selected label gets size 18 and
		// color_333, and every other view gets size 16 and all_999. For example, with "09:00"
		// selected, only views showing "09:00" are enlarged.
		ArrayList<View> arrayList = adapter.getItemViews();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView) arrayList.get(i);
			String currentText = textvew.getText().toString();
			if (curriteItem.equals(currentText)) {
				textvew.setTextSize(18);
				textvew.setTextColor(context.getResources().getColor(R.color.color_333));
			} else {
				textvew.setTextSize(16);
				textvew.setTextColor(context.getResources().getColor(R.color.all_999));
			}
		}
	}

	/** 显示弹窗（仅主线程执行） */
	public void showDialog() {
		// 确保在主线程执行UI操作
		if (Looper.myLooper() != Looper.getMainLooper()) {
			return;
		}

		// Like dismissDialog, this needs an Activity context and does nothing while that Activity
		// is finishing or when called off the main thread.
		if (context != null && !((Activity) context).isFinishing()) {
			if (dialog != null) {
				// Also lets a tap outside the window cancel the inner dialog.
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
				return;
			}
			if (dialog == null) {
				return;
			}

			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.date_choose_parent) {
			dismissDialog();
		} else if (id == R.id.cancel_btn) {
			dismissDialog();
		} else if (id == R.id.sure_btn) {
			// Reports whatever each wheel last recorded; the callback runs before the dialog
			// closes.
			callback.onConfirm(startHour, endHour);
			dismissDialog();
		} else if (id == R.id.date_choose_child || id == R.id.date_view_layout) {
			// 这两个区域点击不做处理
		} else {
			// 其他区域点击关闭
			dismissDialog();
		}
		
	}

	/**
	 * A wheel adapter over a list of labels. It uses the item_birth_year layout with text view
	 * tempValue and hands the initial index and both text sizes to the base class.
	 */
	private class HourAdapter extends AbstractWheelAdapter {
		ArrayList<String> items;

		protected HourAdapter(Context context, ArrayList<String> items,
				int current, int selectedTextSize, int defaultTextSize) {
			super(context, R.layout.item_birth_year, R.id.tempValue, current,
					selectedTextSize, defaultTextSize);
			this.items = items;
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View view = super.getItem(index, cachedView, parent);
			return view;
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			// Returns the stored label; the wheel listeners cast this result back to String.
			String item = items.get(index);
			return "" + item;
		}
	}

	// 选择完成回调接口
	public interface RangeSelectionListener {
		/** 确定选择 */
		void onConfirm(String startHour, String endHour);
	}
}
