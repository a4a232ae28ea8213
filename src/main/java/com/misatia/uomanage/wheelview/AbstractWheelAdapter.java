/*
 * Base wheel adapter: getItemView inflates a row when no view is passed in for reuse, finds its
 * text view, fills it from getItemText, and sizes the text by comparing the index with the
 * currentItem fixed at construction. Each text view it fills is recorded once in a shared list,
 * which callers read to restyle items.
 */
package com.misatia.uomanage.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 滚轮适配器基类：按 itemResourceId 填充每一项，在 itemTextResourceId 对应的 TextView 上显示
 * getItemText 的文字。构造时传入的 currentItem 用 maxTextSize，其余项用 minTextSize（sp）。
 * 创建过的文字控件都保存在 getItemViews() 里，调用方据此按文字重新设置选中样式。
 * 子类只需实现 getItemText 和 getItemsCount / getItemCount 其中之一。
 */
public abstract class AbstractWheelAdapter {

    protected Context context;
    protected LayoutInflater inflater;

    /** 每一项的布局 */
    protected int itemResourceId;
    /** 布局中显示文字的 TextView id，为 0 时布局本身就是 TextView */
    protected int itemTextResourceId;

    protected int currentItem;
    protected int maxTextSize;
    protected int minTextSize;

    private ArrayList<View> itemViews = new ArrayList<View>();

    protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                   int maxTextSize, int minTextSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    /**
     * 滚轮读取的项数。子类覆盖本方法或 getItemCount 其中之一。
     */
    public int getItemsCount() {
        // The count methods fall back only one way, so a subclass that overrides neither gets a
        // count of 0.
        return getItemCount();
    }

    public int getItemCount() {
        return 0;
    }

    /**
     * 滚轮取项视图的入口，交给 getItemView，子类覆盖其中之一即可。
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        return getItemView(index, convertView, parent);
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        // An index out of range returns null, and BaseWheelView skips null views.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            textView.setTextSize(index == currentItem ? maxTextSize : minTextSize);
            // The contains check stops a reused view from being listed twice.
            if (!itemViews.contains(textView)) {
                itemViews.add(textView);
            }
        }
        return convertView;
    }

    private TextView getTextView(View view) {
        // An id of 0 means the row layout itself must be a TextView. Otherwise a missing id, or
        // one that is not a TextView, yields null and the row is returned without text.
        if (itemTextResourceId == 0) {
            return view instanceof TextView ? (TextView) view : null;
        }
        View textView = view.findViewById(itemTextResourceId);
        return textView instanceof TextView ? (TextView) textView : null;
    }

    /**
     * 第 index 项的文字
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * 已创建的各项文字控件（TextView）
     */
    public ArrayList<View> getItemViews() {
        // Returns the live list, so views filled by later getItemView calls show up in it.
        return itemViews;
    }

    public ArrayList<View> getTextViews() {
        return itemViews;
    }
}
