/*
 * Scroll start and finish callbacks WheelView invokes, each given the wheel.
 */
package com.misatia.uomanage.wheelview;

/**
 * WheelView 开始滚动 / 滚动停止（已对齐到某一项）时回调
 */
public interface WheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
