/*
 * Shows a bottom dialog with one wheel for event types and up to three wheels for the level names
 * of the selected type, then reports the chosen names through OnSelectListener. The constructor
 * inflates the views, attaches the wheel listeners and then fills the wheels, in that order,
 * because setListeners and initWheels both use the wheel fields that initViews assigns. The
 * selection lives in the selectedType and selectedLevel fields. initWheels seeds them from
 * initialText, and the change listeners update them as the wheels move. All three level wheels
 * take their lists from the selected event type, not from each other, so moving the type wheel
 * rebuilds all three.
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
import com.misatia.uomanage.bean.EventTypeBean;
import com.misatia.uomanage.bean.LevelInfo;
import com.misatia.uomanage.wheelview.AbstractWheelAdapter;
import com.misatia.uomanage.wheelview.OnWheelViewChangedListener;
import com.misatia.uomanage.wheelview.OnWheelViewScrollListener;
import com.misatia.uomanage.wheelview.WheelViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends Dialog but puts its content in a separately created Dialog field. showDialog displays
 * that inner dialog, and dismissSafely closes it together with this instance.
 */
public class EventLevelPickerDialog extends Dialog implements View.OnClickListener {


    private Context context;
    /**
     * Inner dialog built with the bottom style. It holds the inflated layout with all four wheels
     * and both buttons.
     */
    private Dialog dialog;
    private WheelViews typeWheel;
    private WheelViews level1Wheel, level2Wheel, level3Wheel;
    private TextView confirmView, cancelView;
    /**
     * Name lists behind the adapters. The level lists are replaced with new list objects whenever
     * the type changes, so each adapter has to be rebuilt along with its list.
     */
    private ArrayList<String> typeNames = new ArrayList<String>();
    private ArrayList<String> level1Names = new ArrayList<String>();
    private ArrayList<String> level2Names = new ArrayList<String>();
    private ArrayList<String> level3Names = new ArrayList<String>();

    private LevelAdapter typeAdapter;
    private LevelAdapter level1Adapter;
    private LevelAdapter level2Adapter;
    private LevelAdapter level3Adapter;

    /**
     * Space-separated text whose tokens preselect the type and then each level in order. Null or
     * empty text leaves every wheel at index 0.
     */
    private String initialText;
    private String initType, initLevel1, initLevel2, initLevel3;  //初始值
    /**
     * Preselected positions. Each stays 0 when no name matches its initial value, so an unknown
     * name falls back to the first item.
     */
    private int typeIndex = 0;
    private int level1Index = 0;
    private int level2Index = 0;
    private int level3Index = 0;

    /**
     * Starting item for each level adapter rebuilt after a type change. It is never reassigned,
     * which matches the setCurrentItem(0) calls there.
     */
    private int defaultIndex = 0;

    /**
     * Source data. It must hold at least one type, since initWheels reads entry typeIndex and
     * typeNames.get(typeIndex) without a size check.
     */
    private List<EventTypeBean> eventTypes;
    private OnSelectListener listener;

    public EventLevelPickerDialog(Context context, String initialText, List<EventTypeBean> eventTypes, OnSelectListener listener) {
        super(context);
        this.context = context;
        this.initialText = initialText;
        this.eventTypes = eventTypes;
        this.listener = listener;
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        initViews();
        setListeners();
        initWheels();
    }


    public interface OnSelectListener {
        void onSelected(String eventType, String level1, String level2, String level3);
    }


    /**
     * Current selection reported on confirm. A level hidden at start leaves its field null, while
     * a level hidden after a type change sets it to an empty string.
     */
    private String selectedType, selectedLevel1, selectedLevel2, selectedLevel3;

    //根据源数据得到类型名称list
    private ArrayList<String> toNameList(List<LevelInfo> levelInfos) {
        // Copies only the names, keeping their order, so position i on a wheel maps to levelInfos
        // entry i.
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < levelInfos.size(); i++) {
            names.add(levelInfos.get(i).getName());
        }
        return names;
    }

    private void initWheels() {

        if (initialText != null && !"".equals(initialText)) {
            // Tokens map in order. For "A B C", initType is A, initLevel1 is B, initLevel2 is C
            // and initLevel3 stays null; tokens beyond the fourth are ignored.
            String splitString[] = initialText.split(" ");
            if (splitString.length > 0)
                initType = splitString[0];
            if (splitString.length > 1)
                initLevel1 = splitString[1];
            if (splitString.length > 2)
                initLevel2 = splitString[2];
            if (splitString.length > 3)
                initLevel3 = splitString[3];
        }


        typeNames.clear();
        // Builds the type names and finds the initial index in one pass. If a name appears twice,
        // the later index wins because the loop does not stop at the first match.
        for (int i = 0; i < eventTypes.size(); i++) {
            if (initType != null && initType.equals(eventTypes.get(i).getName())) {
                typeIndex = i;
            }
            typeNames.add(eventTypes.get(i).getName());
        }

        // The adapter's sizes of 18 and 14 are the same sizes highlightSelected applies to the
        // chosen item and the other items.
        typeAdapter = new LevelAdapter(context, typeNames, typeIndex, 18, 14);
        typeWheel.setViewAdapter(typeAdapter);
        typeWheel.setVisibleItems(5);
        typeWheel.setCurrentItem(typeIndex);
        // selectedType is seeded here, so confirming without touching the type wheel still reports
        // the preselected type.
        highlightSelected(typeNames.get(typeIndex), typeAdapter);
        selectedType = typeNames.get(typeIndex);

        // A level wheel is shown only when the selected type has a non-null, non-empty list for
        // that level. Otherwise it becomes INVISIBLE, which keeps its layout space, and its
        // selection stays unset.
        if (eventTypes.get(typeIndex).getLevel1() != null && eventTypes.get(typeIndex).getLevel1().size() > 0) {
            level1Wheel.setVisibility(View.VISIBLE);

            level1Names.clear();
            level1Names = toNameList(eventTypes.get(typeIndex).getLevel1());

            // Same matching rule as for types: the last equal name wins, and no match keeps index
            // 0.
            for (int i = 0; i < level1Names.size(); i++) {
                if (initLevel1 != null && initLevel1.equals(level1Names.get(i))) {
                    level1Index = i;
                }
            }
            level1Adapter = new LevelAdapter(context, level1Names, level1Index, 18, 14);
            level1Wheel.setViewAdapter(level1Adapter);
            level1Wheel.setVisibleItems(5);
            level1Wheel.setCurrentItem(level1Index);
            highlightSelected(level1Names.get(level1Index), level1Adapter);
            selectedLevel1 = level1Names.get(level1Index);
        } else {
            level1Wheel.setVisibility(View.INVISIBLE);
        }


        // Level two is read from the same event type as level one, not from the chosen level-one
        // entry.
        if (eventTypes.get(typeIndex).getLevel2() != null && eventTypes.get(typeIndex).getLevel2().size() > 0) {
            level2Wheel.setVisibility(View.VISIBLE);
            level2Names.clear();
            level2Names = toNameList(eventTypes.get(typeIndex).getLevel2());

            for (int i = 0; i < level2Names.size(); i++) {
                if (initLevel2 != null && initLevel2.equals(level2Names.get(i))) {
                    level2Index = i;
                }
            }

            level2Adapter = new LevelAdapter(context, level2Names, level2Index, 18, 14);
            level2Wheel.setViewAdapter(level2Adapter);
            level2Wheel.setVisibleItems(5);
            level2Wheel.setCurrentItem(level2Index);
            highlightSelected(level2Names.get(level2Index), level2Adapter);
            selectedLevel2 = level2Names.get(level2Index);
        } else {
            level2Wheel.setVisibility(View.INVISIBLE);
        }

        // Level three follows the same pattern, seeded from the fourth token of initialText.
        if (eventTypes.get(typeIndex).getLevel3() != null && eventTypes.get(typeIndex).getLevel3().size() > 0) {
            level3Wheel.setVisibility(View.VISIBLE);
            level3Names.clear();
            level3Names = toNameList(eventTypes.get(typeIndex).getLevel3());

            for (int i = 0; i < level3Names.size(); i++) {
                if (initLevel3 != null && initLevel3.equals(level3Names.get(i))) {
                    level3Index = i;
                }
            }

            level3Adapter = new LevelAdapter(context, level3Names, level3Index, 18, 14);
            level3Wheel.setViewAdapter(level3Adapter);
            level3Wheel.setVisibleItems(5);
            level3Wheel.setCurrentItem(level3Index);
            highlightSelected(level3Names.get(level3Index), level3Adapter);
            selectedLevel3 = level3Names.get(level3Index);
        } else {
            level3Wheel.setVisibility(View.INVISIBLE);
        }


    }


    private void setListeners() {
        // On every type change, all three level wheels are rebuilt for the new type and reset to
        // their first item, discarding any earlier level choice.
        typeWheel.addChangingListener(new OnWheelViewChangedListener() {
            @Override
            public void onChanged(WheelViews wheel, int oldValue, int newValue) {
                String currentText = (String) typeAdapter.getItemText(wheel.getCurrentItem());

                highlightSelected(currentText, typeAdapter);

                selectedType = typeNames.get(wheel.getCurrentItem());

                // Example: moving to a type whose level1 list has two names shows the wheel, sets
                // it to index 0 and sets selectedLevel1 to the first name. A type with a null or
                // empty level1 list hides the wheel and sets selectedLevel1 to "".
                if (eventTypes.get(wheel.getCurrentItem()).getLevel1() != null && eventTypes.get(wheel.getCurrentItem()).getLevel1().size() > 0) {
                    level1Wheel.setVisibility(View.VISIBLE);
                    level1Names = toNameList(eventTypes.get(wheel.getCurrentItem()).getLevel1());
                    // A new adapter is needed because level1Names now refers to a new list. The
                    // old adapter would keep showing the previous type's names.
                    level1Adapter = new LevelAdapter(context, level1Names, defaultIndex, 18, 14);

                    level1Wheel.setViewAdapter(level1Adapter);
                    level1Wheel.setVisibleItems(5);
                    level1Wheel.setCurrentItem(0);
                    highlightSelected(level1Names.get(0), level1Adapter);
                    selectedLevel1 = level1Names.get(0);
                } else {
                    level1Wheel.setVisibility(View.INVISIBLE);
                    selectedLevel1 = "";
                }


                if (eventTypes.get(wheel.getCurrentItem()).getLevel2() != null && eventTypes.get(wheel.getCurrentItem()).getLevel2().size() > 0) {
                    level2Wheel.setVisibility(View.VISIBLE);
                    level2Names = toNameList(eventTypes.get(wheel.getCurrentItem()).getLevel2());
                    level2Adapter = new LevelAdapter(context, level2Names, defaultIndex, 18, 14);

                    level2Wheel.setViewAdapter(level2Adapter);
                    level2Wheel.setVisibleItems(5);
                    level2Wheel.setCurrentItem(0);

                    highlightSelected(level2Names.get(0), level2Adapter);
                    selectedLevel2 = level2Names.get(0);
                } else {
                    level2Wheel.setVisibility(View.INVISIBLE);
                    selectedLevel2 = "";
                }

                if (eventTypes.get(wheel.getCurrentItem()).getLevel3() != null && eventTypes.get(wheel.getCurrentItem()).getLevel3().size() > 0) {
                    level3Wheel.setVisibility(View.VISIBLE);
                    level3Names = toNameList(eventTypes.get(wheel.getCurrentItem()).getLevel3());
                    level3Adapter = new LevelAdapter(context, level3Names, defaultIndex, 18, 14);
                    level3Wheel.setViewAdapter(level3Adapter);
                    level3Wheel.setVisibleItems(5);
                    level3Wheel.setCurrentItem(0);

                    highlightSelected(level3Names.get(0), level3Adapter);
                    selectedLevel3 = level3Names.get(0);
                } else {
                    level3Wheel.setVisibility(View.INVISIBLE);
                    selectedLevel3 = "";
                }

            }
        });

        // The highlight is refreshed when scrolling ends as well as on each change, using the item
        // the wheel rests on.
        typeWheel.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingStarted(WheelViews wheel) {

            }

            @Override
            public void onScrollingFinished(WheelViews wheel) {
                String currentText = (String) typeAdapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, typeAdapter);
            }

        });

        // Level listeners update only their own highlight and selection. They read level1Adapter
        // and level1Names when called, so they follow whichever list the latest type change
        // installed.
        level1Wheel.addChangingListener(new OnWheelViewChangedListener() {
            @Override
            public void onChanged(WheelViews wheel, int oldValue, int newValue) {
                String currentText = (String) level1Adapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, level1Adapter);
                selectedLevel1 = level1Names.get(wheel.getCurrentItem());
            }
        });

        level1Wheel.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingStarted(WheelViews wheel) {

            }

            @Override
            public void onScrollingFinished(WheelViews wheel) {
                String currentText = (String) level1Adapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, level1Adapter);
            }

        });

        // Same per-level handling for level two, reading level2Adapter and level2Names at call
        // time.
        level2Wheel.addChangingListener(new OnWheelViewChangedListener() {
            @Override
            public void onChanged(WheelViews wheel, int oldValue, int newValue) {
                String currentText = (String) level2Adapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, level2Adapter);
                selectedLevel2 = level2Names.get(wheel.getCurrentItem());
            }
        });

        level2Wheel.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingStarted(WheelViews wheel) {

            }

            @Override
            public void onScrollingFinished(WheelViews wheel) {
                String currentText = (String) level2Adapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, level2Adapter);
            }

        });

        // Same per-level handling for level three.
        level3Wheel.addChangingListener(new OnWheelViewChangedListener() {
            @Override
            public void onChanged(WheelViews wheel, int oldValue, int newValue) {
                String currentText = (String) level3Adapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, level3Adapter);
                selectedLevel3 = level3Names.get(wheel.getCurrentItem());
            }
        });

        level3Wheel.addScrollingListener(new OnWheelViewScrollListener() {
            @Override
            public void onScrollingStarted(WheelViews wheel) {

            }

            @Override
            public void onScrollingFinished(WheelViews wheel) {
                String currentText = (String) level3Adapter.getItemText(wheel.getCurrentItem());
                highlightSelected(currentText, level3Adapter);
            }

        });

    }

    private void initViews() {
        // Inflated into the inner dialog, not into this Dialog, so every view found below belongs
        // to what showDialog displays.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_event_level, null);
        dialog.setContentView(view);
        typeWheel = (WheelViews) view.findViewById(R.id.wheel_type);
        level1Wheel = (WheelViews) view.findViewById(R.id.wheel_level1);
        level2Wheel = (WheelViews) view.findViewById(R.id.wheel_level2);
        level3Wheel = (WheelViews) view.findViewById(R.id.wheel_level3);

        confirmView = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        // All five clickable views route to onClick, which tells them apart by view id.
        confirmView.setOnClickListener(this);
        cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
        cancelView.setOnClickListener(this);
        view.findViewById(R.id.btn_pre).setOnClickListener(this);
        view.findViewById(R.id.btn_next).setOnClickListener(this);
        view.findViewById(R.id.ibtn_del).setOnClickListener(this);
    }


    /**
     * Wheel adapter over a list of strings that uses the item_birth_year layout. getItemText
     * supplies the text the wheel shows, which highlightSelected later compares against.
     */
    private class LevelAdapter extends AbstractWheelAdapter {
        ArrayList<String> items;

        protected LevelAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem, maxsize, minsize);
            this.items = list;
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            View view = super.getItemView(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Appending an empty string turns a null entry into the text "null" instead of
            // throwing.
            return items.get(index) + "";
        }

    }

    private void dismissSafely() {
        // Returns without dismissing when called off the main thread. Otherwise it dismisses only
        // while the inner dialog is showing and the context, which must be an Activity for the
        // cast, is not finishing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (dialog != null && dialog.isShowing() && context != null && !((Activity) context).isFinishing()) {
            dialog.dismiss();
            dismiss();
        }
    }

    /**
     * Walks the text views the adapter exposes and gives the one whose text equals content size 18
     * in brown, and all others size 14 in grey. If two items share the text both are highlighted,
     * and if none matches none is.
     */
    public void highlightSelected(String content, LevelAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTextViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String currentText = textvew.getText().toString();
            if (content.equals(currentText)) {
                textvew.setTextSize(18);
                textvew.setTextColor(context.getResources().getColor(R.color.text_color_brown));
            } else {
                textvew.setTextSize(14);
                textvew.setTextColor(context.getResources().getColor(R.color.text_color_grey));
            }
        }
    }

    public void showDialog() {
        // Does nothing off the main thread or while the Activity is finishing; otherwise it shows
        // the inner dialog.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (context != null && !((Activity) context).isFinishing()) {
            if (dialog != null) {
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_confirm:
                // The four names go to the listener before dismissing, so the listener must be
                // non-null.
                listener.onSelected(selectedType, selectedLevel1, selectedLevel2, selectedLevel3);
                dismissSafely();
                break;
            case R.id.dialog_cancel:
                dismissSafely();
                break;
            // Next and delete are wired up but do nothing here. Previous, cancel and any other id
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
}
