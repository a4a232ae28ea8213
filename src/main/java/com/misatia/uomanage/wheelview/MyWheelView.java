/*
 * Wheel for area picking that relays each item change from BaseWheelView's onWheelChanged hook to
 * every registered OnWheelChangedListener, passing itself and the old and new indexes.
 */
package com.misatia.uomanage.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件，用于省市区选择（AreaPickerDialog）。
 */
public class MyWheelView extends BaseWheelView {

    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        // Duplicates are kept, so a listener added twice is called twice.
        changingListeners.add(listener);
    }

    @Override
    protected void onWheelChanged(int oldValue, int newValue) {
        // A copy is iterated so a listener may register others mid-callback without a
        // ConcurrentModificationException; new ones hear the next change.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
