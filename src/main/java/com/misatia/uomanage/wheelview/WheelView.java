/*
 * Wheel for area and venue-type pickers that turns BaseWheelView's three hooks into listener
 * calls: item changes go to WheelChangingListener, scroll start and finish go to
 * WheelScrollListener. Listeners are called in the order they were added, each given this wheel.
 */
package com.misatia.uomanage.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件，用于地区、场地类型等选择弹窗。
 */
public class WheelView extends BaseWheelView {

    /**
     * Both lists only grow; nothing here removes a listener.
     */
    private List<WheelChangingListener> changingListeners = new ArrayList<WheelChangingListener>();
    private List<WheelScrollListener> scrollingListeners = new ArrayList<WheelScrollListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChangingListener(WheelChangingListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onWheelChanged(int oldValue, int newValue) {
        // Looping over a copy lets a callback add listeners without breaking the loop; those added
        // only hear later changes.
        for (WheelChangingListener listener : new ArrayList<WheelChangingListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    @Override
    protected void onWheelScrollingStarted() {
        // Same copy rule for scroll-start listeners.
        for (WheelScrollListener listener : new ArrayList<WheelScrollListener>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    @Override
    protected void onWheelScrollingFinished() {
        // Scroll-finish listeners, iterated over a copy as well.
        for (WheelScrollListener listener : new ArrayList<WheelScrollListener>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }
}
