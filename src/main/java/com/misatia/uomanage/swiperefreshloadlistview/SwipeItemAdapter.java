/*
 * Abstract list adapter that splits row building into createView, used only for new rows, and
 * bindView, used for every row. Its SwipeHelper attaches swipe state to each row it returns.
 */
package com.misatia.uomanage.swiperefreshloadlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SwipeItemAdapter extends BaseAdapter implements Swipeable, ViewTypeSource {
    /**
     * Built with this adapter as a field initializer, so it exists before any subclass constructor
     * body runs.
     */
    protected SwipeHelper swipeHelper = new SwipeHelper(this);

    public abstract void bindView(int i, View view);

    public abstract View createView(int i, ViewGroup viewGroup);

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        if (view == null) {
            itemView = createView(i, viewGroup);
            this.swipeHelper.initView(itemView, i);
        } else {
            itemView = view;
            // recycled row: refresh its swipe state for the new position
            this.swipeHelper.updateView(view, i);
        }
        bindView(i, itemView);
        return itemView;
    }
}
