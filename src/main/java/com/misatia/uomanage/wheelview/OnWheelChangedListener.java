/*
 * Callback given the MyWheelView and its previous and new item indexes.
 */
package com.misatia.uomanage.wheelview;

/**
 * MyWheelView 当前项改变时回调
 */
public interface OnWheelChangedListener {
    void onChanged(MyWheelView wheel, int oldValue, int newValue);
}
