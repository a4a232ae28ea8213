/*
 * Presents a wheel picker over a list of strings inside a separately built dialog and reports the
 * chosen string through OnPickListener. The constructor builds the inner dialog, inflates its
 * layout, attaches the wheel listeners and then fills the wheel, preselecting the entry equal to
 * defaultValue. As the wheel turns, the row whose text matches the current item is restyled larger
 * and green while the others get the smaller hint colour, and currentValue follows the wheel.
 * showDialog and dismissDialog act only on the main thread and only while the context Activity is
 * not finishing.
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

import java.util.ArrayList;
import java.util.List;

public class WheelPickerDialog2 extends Dialog implements View.OnClickListener {

    private Context context;

    /**
     * This inner dialog is the one actually shown; dismissDialog closes both it and this object.
     */
    private Dialog dialog;

    private TextView tvCancel, tvConfirm;
    private WheelViews wheelView;
    private ArrayList<String> items = new ArrayList<>();
    private WheelItemAdapter adapter;
    private String defaultValue;
    private String selectedValue;
    private String currentValue;
    /**
     * Stays 0 when no option matches defaultValue, so the first option is then preselected.
     */
    private int selectedIndex = 0;

    private List<String> options;

    private OnPickListener pickListener;

    public WheelPickerDialog2(Context context, String defaultValue, List<String> options, OnPickListener pickListener) {
        super(context);
        this.context = context;
        this.defaultValue = defaultValue;
        this.options = options;
        this.pickListener = pickListener;

        dialog = new Dialog(context, R.style.PickerDialogTheme);

        initViews();
        setupListeners();
        setupWheel();
    }

    private void setupWheel() {
        if (defaultValue!=null||!"".equals(defaultValue)) {
            selectedValue = defaultValue;
        }

        //添加选项
        items.clear();
        // Scans every option, so with duplicates the last match wins; for example, options [a, b,
        // a] with default a give index 2.
        for (int i=0;i<options.size();i++) {
            if (selectedValue!=null && selectedValue.equals(options.get(i))) {
                selectedIndex = i;
            }
            items.add(options.get(i));
        }

        adapter = new WheelItemAdapter(context,items,selectedIndex,18,16);
        wheelView.setViewAdapter(adapter);
        wheelView.setVisibleItems(5);
        wheelView.setCurrentItem(selectedIndex);
        // Requires at least one option, because with an empty list items.get(0) throws
        // IndexOutOfBoundsException.
        applyItemStyles(items.get(selectedIndex),adapter);
        currentValue = items.get(selectedIndex);
    }

    private void setupListeners() {
        wheelView.addChangingListener(new OnWheelViewChangedListener() {
            @Override
            public void onChanged(WheelViews wheel, int oldValue, int newValue) {
                String txt = adapter.getItemText(wheel.getCurrentItem()).toString();
                applyItemStyles(txt,adapter);
                // Taken from items, the same list the adapter reads, so it matches the row that
                // has just been highlighted.
                currentValue = items.get(wheel.getCurrentItem());
            }
        });

        wheelView.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingStarted(WheelViews wheel) {

            }

            @Override
            public void onScrollingFinished(WheelViews wheel) {
                // Restyles once the wheel settles; currentValue is left to the change listener.
                String txt = adapter.getItemText(wheel.getCurrentItem()).toString();
                applyItemStyles(txt,adapter);
            }
        });
    }

    private void dismissDialog() {
        // Calls made off the main thread return without doing anything, because views may only be
        // touched on that thread.
        if (Looper.myLooper()!=Looper.getMainLooper()) return;
        if (dialog!=null && dialog.isShowing()) {
            // context is cast to Activity, so the picker must be built with an Activity context;
            // when that Activity is finishing, neither dialog is dismissed.
            if(context!=null && !((Activity)context).isFinishing()) {
                dialog.dismiss();
                this.dismiss();
            }
        }
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_popview2, null);
        dialog.setContentView(view);

        wheelView = (WheelViews) view.findViewById(R.id.week_wheelView);
        tvConfirm = (TextView) view.findViewById(R.id.sure_btn);
        tvConfirm.setOnClickListener(this);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        //添加onclick
        view.findViewById(R.id.rl_100).setOnClickListener(this);
        view.findViewById(R.id.rl_99).setOnClickListener(this);
        view.findViewById(R.id.rl_101).setOnClickListener(this);
    }

    /**
     * Compares the text of each item view the adapter currently holds with txt. Matches get 18sp
     * and the green colour, and every other view gets 16sp and the hint colour, so several rows
     * sharing the same text are all highlighted. Each view is cast to TextView, so the item layout
     * must supply TextViews.
     */
    public void applyItemStyles(String txt, WheelItemAdapter adapter) {
        ArrayList<View> childViews = adapter.getItemViews();
        int size = childViews.size();
        TextView textView;
        for (int i = 0; i < size; i++) {
            textView = (TextView) childViews.get(i);
            String text = textView.getText().toString();
            if (txt.equals(text)) { //选中的项
                textView.setTextSize(18);
                textView.setTextColor(context.getResources().getColor(R.color.colorBtnGreen));
            } else { //未选中的项
                textView.setTextSize(16);
                textView.setTextColor(context.getResources().getColor(R.color.txt_color_hint));
            }
        }
    }

    public interface OnPickListener {
        void onPick(String value);
    }

    public void showDialog() {
        if (Looper.myLooper()!=Looper.getMainLooper()) return;
        // Shows the picker only from the main thread and while the Activity is alive; otherwise
        // the call does nothing.
        if (context!=null && !((Activity)context).isFinishing()) {
            if (dialog != null) {
                dialog.show();
            } else if (dialog == null) {
                return;
            } else {
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                // pickListener is called without a null check, so a listener must always be
                // supplied; it receives the value even when dismissal is then skipped.
                pickListener.onPick(currentValue);
                dismissDialog();
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.rl_99:
            case R.id.rl_101:
                break;
            case R.id.rl_100:
                dismissDialog();
                break;
            default:
                dismissDialog();
                break;
        }
    }

    private class WheelItemAdapter extends AbstractWheelAdapter {

        ArrayList<String> items;

        /**
         * currentValue here is the preselected index, and maxsize and minsize are the text sizes
         * 18 and 16 passed by setupWheel; they go to the base adapter together with the item
         * layout and its text view id.
         */
        protected WheelItemAdapter(Context context, ArrayList<String> items, int currentValue, int maxsize, int minsize) {
            super(context, R.layout.wheel_item_quick_action_time_set2,R.id.time_val,currentValue,maxsize,minsize);
            this.items = items;
        }

        @Override
        public View getItemView(int index, View convertView, ViewGroup parent) {
            View view = super.getItemView(index, convertView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating with an empty string turns a null entry into the text "null" instead
            // of failing.
            return "" + items.get(index);
        }

    }

}
