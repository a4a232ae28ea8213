/*
 * Wheel for date, month, level and hour pickers that forwards BaseWheelView's change hook to
 * OnWheelViewChangedListener and its scroll start and finish hooks to OnWheelViewScrollListener.
 * Each listener is called in registration order with this wheel.
 */
package com.misatia.uomanage.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件，用于日期、年月、级别、小时等选择弹窗。
 */
public class WheelViews extends BaseWheelView {

    private List<OnWheelViewChangedListener> changingListeners = new ArrayList<OnWheelViewChangedListener>();
    /**
     * Change and scroll listeners are kept apart and only ever appended.
     */
    private List<OnWheelViewScrollListener> scrollingListeners = new ArrayList<OnWheelViewScrollListener>();

    public WheelViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChangingListener(OnWheelViewChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelViewScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onWheelChanged(int oldValue, int newValue) {
        // A copy is iterated so a callback may add listeners safely; new ones hear the next event.
        for (OnWheelViewChangedListener listener : new ArrayList<OnWheelViewChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    @Override
    protected void onWheelScrollingStarted() {
        // Scroll-start listeners, walked over a copy for the same reason.
        for (OnWheelViewScrollListener listener : new ArrayList<OnWheelViewScrollListener>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    @Override
    protected void onWheelScrollingFinished() {
        // Scroll-finish listeners, also walked over a copy.
        for (OnWheelViewScrollListener listener : new ArrayList<OnWheelViewScrollListener>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }
}
