/*
 * Callback WheelViews invokes with its previous and new item indexes.
 */
package com.misatia.uomanage.wheelview;

/**
 * WheelViews 当前项改变时回调
 */
public interface OnWheelViewChangedListener {
    void onChanged(WheelViews wheel, int oldValue, int newValue);
}
