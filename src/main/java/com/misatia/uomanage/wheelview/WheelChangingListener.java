/*
 * Callback WheelView invokes with its previous and new item indexes.
 */
package com.misatia.uomanage.wheelview;

/**
 * WheelView 当前项改变时回调
 */
public interface WheelChangingListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
