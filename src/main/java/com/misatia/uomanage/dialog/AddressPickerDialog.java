/*
 * Shows a wheel for picking one of four fixed area names and reports the chosen name to an
 * AddressListener on confirm. onCreate fills areas, wraps them in AddressWheelAdapter and installs
 * that adapter on the wheel. A changing listener keeps selectedArea in step with the wheel's
 * current item. Both the changing listener and the scroll-finished listener call highlightSelected
 * to enlarge the matching item's text. onClick decides whether a tap confirms, dismisses or is
 * swallowed; with no listener set, confirm only dismisses.
 */
package com.misatia.uomanage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.wheelview.TextWheelAdapter;
import com.misatia.uomanage.wheelview.WheelChangingListener;
import com.misatia.uomanage.wheelview.WheelScrollListener;
import com.misatia.uomanage.wheelview.WheelView;

import java.util.ArrayList;

public class AddressPickerDialog extends Dialog implements View.OnClickListener {

    private WheelView wheelView;
    private AddressWheelAdapter adapter;

    /**
     * Equals the first entry added in onCreate, and the wheel starts at item 0, so confirming
     * without scrolling reports this value.
     */
    private String selectedArea = "中国大陆";

    /**
     * Filled only in onCreate; the adapter holds this same list.
     */
    private ArrayList<String> areas = new ArrayList<>();

    /**
     * Passed to the adapter as the selected and normal sizes; highlightSelected applies the same
     * values 24 and 14 directly.
     */
    private int selectedTextSize = 24;
    private int normalTextSize = 14;

    private View outsideView;
    private View panelView;
    private TextView confirmView;
    private TextView cancelView;

    private AddressListener listener;
    private Context context;

    public AddressPickerDialog(Context context) {

        super(context, R.style.coursebuz_my_dialog3);
        this.context = context;
    }

    /**
     * 地区名称的滚轮适配器
     */
    private class AddressWheelAdapter extends TextWheelAdapter {
        /**
         * The same list object as areas, so the item count and text follow it.
         */
        ArrayList<String> items;

        protected AddressWheelAdapter(Context context, ArrayList<String> items, int current, int selectedSize, int normalSize) {

            super(context, R.layout.coursebuz_wheel_text_item, 0, current, selectedSize, normalSize);
            this.items = items;
            setItemTextResource2(R.id.text);
        }


        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {

            return super.getItem(index, cachedView, parent);
        }


        @Override
        public int getItemsCount() {

            return items.size();
        }


        @Override
        protected CharSequence getItemText(int index) {

            // Concatenating with an empty string turns a null entry into the text "null" instead
            // of returning null.
            return items.get(index) + "";
        }
    }


    /**
     * Matches views by their text, not by index, over the item views the adapter currently holds.
     * If names were duplicated, every matching view would be enlarged. Example: the wheel stops on
     * index 2, so that name's view gets size 24 and the others get 14.
     */
    public void highlightSelected(String selected, AddressWheelAdapter adapter) {

        // 选中项放大字号，其余项恢复普通字号
        ArrayList<View> list = adapter.getItemViews();

        for (int i = 0, size = list.size(); i < size; i++) {

            TextView textView = (TextView) list.get(i);
            String currentText = textView.getText().toString();

            if (selected.equals(currentText)) {

                textView.setTextSize(24);

            } else {

                textView.setTextSize(14);

            }
        }

    }


    /**
     * Confirm reports selectedArea when a listener is set. Cancel and the outside view both fall
     * through to dismiss. A tap on the bottom panel returns early, so taps inside the panel do not
     * close the dialog.
     */
    public void onClick(View v) {

        if (v == confirmView) {

            if (listener != null) {

                listener.onAddressSelected(selectedArea);
            }
        } else if (v == cancelView) {


        } else if (v == panelView) {

            return;
        }

        this.dismiss();
    }


    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.coursebuz_address_picker_dialog);

        wheelView = (WheelView) findViewById(R.id.address_wheel);
        outsideView = findViewById(R.id.outside_view);
        panelView = findViewById(R.id.bottom_panel_view);
        confirmView = (TextView) findViewById(R.id.address_confirm);
        cancelView = (TextView) findViewById(R.id.address_cancel);

        outsideView.setOnClickListener(this);
        panelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        areas.add("中国大陆");
        areas.add("香港");
        areas.add("澳门");
        areas.add("台湾");

        adapter = new AddressWheelAdapter(context, areas, 0, selectedTextSize, normalTextSize);


        // Five visible rows while only four items exist.
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(adapter);
        // Starting at item 0 keeps the wheel in agreement with selectedArea's default.
        wheelView.setCurrentItem(0);


        // 选中项变化时记录所选地区并更新高亮
        wheelView.addChangingListener(new WheelChangingListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Reads wheel.getCurrentItem() rather than newValue. The cast holds because
                // getItemText builds its value by String concatenation.
                String selected = (String) adapter.getItemText(wheel.getCurrentItem());
                selectedArea = selected;

                highlightSelected(selected, adapter);
            }
        });


        wheelView.addScrollingListener(new WheelScrollListener() {

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Only re-applies the highlight after a fling settles; selectedArea is updated by
                // the changing listener alone.
                String selected = (String) adapter.getItemText(wheel.getCurrentItem());


                highlightSelected(selected, adapter);
            }


            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });

    }


    public void setAddresskListener(AddressListener listener) {

        this.listener = listener;
    }

    public interface AddressListener {

        void onAddressSelected(String address);
    }

}
