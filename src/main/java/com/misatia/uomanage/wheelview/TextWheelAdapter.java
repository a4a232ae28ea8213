/*
 * Abstract text adapter that lets callers choose, after construction, which TextView inside the
 * row layout shows the text, by writing the base adapter's itemTextResourceId field.
 */
package com.misatia.uomanage.wheelview;

import android.content.Context;

/**
 * WheelView 用的文字适配器，文字控件 id 可在构造后通过 setItemTextResource 指定。
 */
public abstract class TextWheelAdapter extends AbstractWheelAdapter {

    protected TextWheelAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                               int maxTextSize, int minTextSize) {
        super(context, itemResource, itemTextResource, currentItem, maxTextSize, minTextSize);
    }

    /**
     * 设置项布局中显示文字的 TextView id
     */
    public void setItemTextResource(int itemTextResource) {
        // Only later reads by the base adapter see the new id.
        this.itemTextResourceId = itemTextResource;
    }

    public void setItemTextResource2(int itemTextResource) {
        // Same effect as setItemTextResource.
        setItemTextResource(itemTextResource);
    }
}
