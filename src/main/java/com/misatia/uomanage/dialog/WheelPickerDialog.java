/*
 * Dialog with two wheels over the same option list that returns the chosen pair when the user
 * confirms. The constructor builds an inner Dialog with the PickerDialog style, inflates the
 * layout into it, attaches the wheel listeners, then fills both wheels. Each wheel starts on the
 * option equal to the value passed in, or on the first option if none matches. Wheel change events
 * keep firstSelection and secondSelection current and restyle the rows, and confirm hands both to
 * the listener. showDialog and dismissDialog act only on the main thread while the activity is not
 * finishing.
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

/**
 * Dual-column wheel picker dialog. 双列滚轮选择器对话框
 */
public class WheelPickerDialog extends Dialog implements View.OnClickListener{
    private WheelViews firstWheel;
    private WheelViews secondWheel;

    private PickerAdapter firstAdapter;
    private PickerAdapter secondAdapter;
    /**
     * The inner dialog holds the layout and is what showDialog displays. dismissDialog dismisses
     * it together with this Dialog.
     */
    private Dialog dialog;
    private OnPickListener listener;
    private String[] options;
    private String firstArg;    //传进来的第一个参数值
    private String secondArg;   //传进来的第二个参数值
    private String firstInitial; //初始显示的第一个值
    private String secondInitial; //初始显示的第二个值
    private String firstSelection; //选中的第一个值
    private String secondSelection; //选中的第二个值
    /**
     * Cast to Activity by showDialog and dismissDialog, so it must be an Activity.
     */
    private Context context;
    private TextView confirmView, cancelView;
    /**
     * These indexes stay 0 when no option matches the passed value, so that wheel starts on the
     * first option.
     */
    private int firstIndex = 0; //默认第一列显示第一位
    private int secondIndex = 0; //默认第二列显示第一位

    /**
     * Filled from options in setupWheels and shared by both adapters and by the change listeners
     * that look up selections.
     */
    private ArrayList<String> items = new ArrayList<String>();

    public WheelPickerDialog(Context context, String[] options, String firstArg, String secondArg, OnPickListener listener) {
        super(context);
        this.context = context;
        this.options = options;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.listener = listener;

        dialog = new Dialog(context, R.style.PickerDialog);
        // initViews must run first, because bindListeners and setupWheels use the wheel views it
        // finds.
        initViews();
        bindListeners();
        setupWheels();
    }

    private void dismissDialog(){
        // A call from any thread other than the main one returns without dismissing.
        if(Looper.myLooper() != Looper.getMainLooper()){
            return;
        }
        // Also returns when the inner dialog is missing or not showing, or when the activity is
        // finishing.
        if(dialog == null || !dialog.isShowing() || context == null || ((Activity)context).isFinishing()){
            return;
        }
        dialog.dismiss();
        dismiss();
    }

    private void setupWheels() {
        if (firstArg != null || !"".equals(firstArg)) {
            firstInitial = firstArg;
        }
        if (secondArg != null || !"".equals(secondArg)) {
            secondInitial = secondArg;
        }
        // Cleared so the list is rebuilt from options alone.
        items.clear();

        /// 匹配初始显示的值，使其居中显示
        for (int i = 0; i < options.length; i++) {
            // If an option appears more than once, the last match wins because the loop keeps
            // overwriting the index. For example, options {"A","B","A"} with firstArg "A" gives
            // firstIndex 2.
            if (firstInitial != null && firstInitial.equals(options[i])) {
                firstIndex = i;
            }

            if (secondInitial != null && secondInitial.equals(options[i])) {
                secondIndex = i;
            }

            items.add(options[i]);
        }

        //第一个滚轮设置
        firstAdapter = new PickerAdapter(context, items, firstIndex, 18, 16);
        firstWheel.setViewAdapter(firstAdapter);
        firstWheel.setVisibleItems(5);
        firstWheel.setCurrentItem(firstIndex);
        // Styles the starting row. Seeding the selection on the next line means that confirming
        // without scrolling still returns the starting values.
        updateTextStyles(items.get(firstIndex),firstAdapter);
        firstSelection = items.get(firstIndex);

        //第二个滚轮设置
        secondAdapter = new PickerAdapter(context, items, secondIndex, 18, 16);
        secondWheel.setViewAdapter(secondAdapter);
        secondWheel.setVisibleItems(5);
        secondWheel.setCurrentItem(secondIndex);
        // An empty options array fails at these items.get calls, so at least one option is
        // required.
        updateTextStyles(items.get(secondIndex),secondAdapter);
        secondSelection = items.get(secondIndex);
    }

    private void bindListeners() {
        //第一个滚轮处理
        firstWheel.addChangingListener(new OnWheelViewChangedListener() {
            @Override
            public void onChanged(WheelViews wheelView, int oldValue, int newValue) {
                // The wheel's current item, not newValue, is used. Because it indexes into items,
                // the selection is always one of the options.
                String currentText = (String) firstAdapter.getItemText(wheelView.getCurrentItem());
                updateTextStyles(currentText,firstAdapter);
                firstSelection = items.get(wheelView.getCurrentItem());
            }
        });
        firstWheel.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingStarted(WheelViews wheelView) {}

            @Override
            public void onScrollingFinished(WheelViews wheelView) {
                String currentText = (String) firstAdapter.getItemText(wheelView.getCurrentItem());
                updateTextStyles(currentText,firstAdapter);
            }
        });

        //第二个滚轮处理
        secondWheel.addChangingListener(new OnWheelViewChangedListener() {
            @Override
            public void onChanged(WheelViews wheelView, int oldValue, int newValue) {
                String currentText = (String) secondAdapter.getItemText(wheelView.getCurrentItem());
                updateTextStyles(currentText,secondAdapter);
                secondSelection = items.get(wheelView.getCurrentItem());
            }
        });
        secondWheel.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingStarted(WheelViews wheelView) {}

            @Override
            public void onScrollingFinished(WheelViews wheelView) {
                String currentText = (String) secondAdapter.getItemText(wheelView.getCurrentItem());
                updateTextStyles(currentText,secondAdapter);
            }
        });
    }

    /**
     * 自定义滚轮初始化
     */
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_picker, null);
        dialog.setContentView(view);

        firstWheel = (WheelViews) view.findViewById(R.id.first);
        secondWheel = (WheelViews) view.findViewById(R.id.second);
        confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);

        // Taps on the outside area dismiss the dialog. The content and panel views get this
        // listener only so onClick can swallow their taps.
        View outsideView = view.findViewById(R.id.dialog_outside);
        outsideView.setOnClickListener(this);

        View contentView = view.findViewById(R.id.dialog_content);
        contentView.setOnClickListener(this);

        View panelView = view.findViewById(R.id.dialog_panel);
        panelView.setOnClickListener(this);
    }

    /**
     * 更新选中行样式 — 放大 + 主色高亮
     */
    public void updateTextStyles(String lastText, PickerAdapter adapter) {
        // Rows are matched by their text, so if two rows show the same option, both get the
        // highlight.
        ArrayList<View> layouts = adapter.getItemViews();

        for (View layout:layouts){
            TextView textView = (TextView) layout ;
            if (lastText.equals(textView.getText().toString())) {
                textView.setTextSize(18);
                textView.setTextColor(context.getResources().getColor(R.color.date_select));
            } else {
                textView.setTextSize(16);
                textView.setTextColor(context.getResources().getColor(R.color.date_default));
            }
        }
    }

    /**
     * Returns without showing when called off the main thread, when the activity is finishing, or
     * when there is no inner dialog.
     */
    public void showDialog(){
        if(Looper.myLooper() != Looper.getMainLooper()){
            return;
        }
        if(context == null || ((Activity)context).isFinishing()){
            return;
        }
        if(dialog == null){
            return;
        }
        if(dialog != null){
            dialog.show();
        }else {
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Any id not listed falls to default and dismisses.
        switch (v.getId()){
            case R.id.dialog_outside:
                dismissDialog();
                break;
            case R.id.dialog_content:
                break;
            case R.id.dialog_panel:
                break;
            case R.id.tv_confirm:
                // The listener gets what the wheels last reported, or the starting values if they
                // never moved. It must be non-null.
                listener.onPicked(firstSelection, secondSelection);
                dismissDialog();
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
            default:
                dismissDialog();
                break;
        }
    }

    public interface OnPickListener {
        void onPicked(String first, String second);
    }

    // 滚轮文本适配器
    private class PickerAdapter extends AbstractWheelAdapter {
        ArrayList<String> items;

        /**
         * current, maxsize and minsize go straight to the base adapter. This subclass only
         * supplies the text list and the count.
         */
        protected PickerAdapter(Context context, ArrayList<String> items, int current, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.wv_itemname, current, maxsize, minsize);
            this.items = items;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            // Both adapters hold the same list instance, so both wheels report the same count.
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating with an empty string turns a null entry into the text "null".
            return items.get(index) + "";
        }
    }
}
