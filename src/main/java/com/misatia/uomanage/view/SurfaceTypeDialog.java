/*
 * Shows a one-wheel picker with the options "红土", "硬地", "草地" and "地毯" and sends the chosen label
 * to a SelectionListener on confirm. onCreate inflates the shared picker layout, wires the
 * overlay, panel and both buttons, fills the four options and attaches an OptionAdapter. The
 * wheel's change listener keeps selectedItem on the label under the wheel and enlarges that item's
 * text. The listener comes from setAddresskListener and must be set before confirm for the choice
 * to be delivered.
 */
package com.misatia.uomanage.view;

import com.misatia.uomanage.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misatia.uomanage.wheelview.TextWheelAdapter;
import com.misatia.uomanage.wheelview.WheelChangingListener;
import com.misatia.uomanage.wheelview.WheelScrollListener;
import com.misatia.uomanage.wheelview.WheelView;

import java.util.ArrayList;

/**
 * 场馆地面类型选择弹窗
 */
public class SurfaceTypeDialog extends Dialog implements View.OnClickListener{

	private WheelView wheelView;

	/**适配器**/
	private OptionAdapter adapter;
	/**对话框遮罩与面板**/
	private View overlayView;
	private View panelView;
	/***确定、取消*/
	private TextView cancelView;
	private TextView confirmView;
	/**数据的选择监听**/
	private SelectionListener listener;
	/**主体数据**/
	private String selectedItem = "红土";
	private ArrayList<String> items = new ArrayList<>();
	
	/**基础变量**/
	private int selectedTextSize = 24;
	private int normalTextSize = 14;
	private Context context;

	public SurfaceTypeDialog(Context context) {
		super(context, R.style.PickerDialogTheme);
		this.context = context;
	}

	/**
	 * 更新字体大小
	 * 
	 * @param curriteItem
	 *            当前选中的值
	 */
	public void updateTextSizes(String curriteItem, OptionAdapter adapter) {
		// Walks the adapter's item views and sets the one whose text equals the chosen label to 24
		// and each other one to 14; for example, with "硬地" chosen, only views showing "硬地" become
		// large.
		ArrayList<View> arrayList = adapter.getItemViews();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView) arrayList.get(i);
			String currentText = textvew.getText().toString();
			if (curriteItem.equals(currentText)) {
				textvew.setTextSize(selectedTextSize);
			} else {
				textvew.setTextSize(normalTextSize);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == confirmView) {
			// Without a registered listener, confirm only closes the dialog.
			if (listener != null) {
				listener.onSelected(selectedItem);
			}
		} else if (v == cancelView) {
			
		} else if (v == panelView) {
			// An early return for panel taps leaves the dialog showing.
			return;
		} else {
			dismiss();
		}
		// Confirm, cancel and the overlay all arrive here, so each of them closes the dialog, with
		// confirm notifying the listener first.
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_myinfo_changeaddress);

		wheelView = (WheelView) findViewById(R.id.wv_address_province);
		overlayView = findViewById(R.id.ly_myinfo_changeaddress);
		panelView = findViewById(R.id.ly_myinfo_changeaddress_child);
		confirmView = (TextView) findViewById(R.id.btn_sure);
		cancelView = (TextView) findViewById(R.id.btn_cancel);

		// A tap on the overlay closes the dialog, while the panel is registered so that taps
		// inside it are absorbed.
		overlayView.setOnClickListener(this);
		panelView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		cancelView.setOnClickListener(this);

		// These four labels define both the wheel order and the exact strings passed to
		// onSelected.
		items.add("红土");
		items.add("硬地");
		items.add("草地");
		items.add("地毯");
		// Built after the list is filled; the adapter holds this same list, so getItemsCount
		// returns 4.
		adapter = new OptionAdapter(context, items, 0, selectedTextSize, normalTextSize);
		wheelView.setVisibleItems(5);
		wheelView.setViewAdapter(adapter);
		wheelView.setCurrentItem(0);
		wheelView.addChangingListener(new WheelChangingListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) adapter.getItemText(wheel
						.getCurrentItem());
				// Mirrors the wheel's current label so that onClick can report it without querying
				// the wheel.
				selectedItem = currentText;
				updateTextSizes(currentText, adapter);
			}
		});

		wheelView.addScrollingListener(new WheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// When scrolling ends, the sizes are reapplied for the item the wheel rests on.
				String currentText = (String) adapter.getItemText(wheel
						.getCurrentItem());
				updateTextSizes(currentText, adapter);
			}
		});
	}

	private class OptionAdapter extends TextWheelAdapter {
		ArrayList<String> items;

		protected OptionAdapter(Context context, ArrayList<String> items,
				int current, int selectedTextSize, int defaultTextSize) {
			// The text view id is passed as 0 and replaced by tempValue through the
			// setItemTextResource call below.
			super(context, R.layout.item_birth_year1, 0, current,
					selectedTextSize, defaultTextSize);
			this.items = items;
			setItemTextResource(R.id.tempValue);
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
			String item = items.get(index);
			return "" + item;
		}
	}

	/**
	 * 标识选中，设置事件监听
	 */
	public void setAddresskListener(SelectionListener listener) {
		this.listener = listener;
	}

	public interface SelectionListener {
		void onSelected(String value);
	}
}
