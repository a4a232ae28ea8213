/*
 * Scroll start and finish callbacks WheelViews invokes, each given the wheel.
 */
package com.misatia.uomanage.wheelview;

/**
 * WheelViews 开始滚动 / 滚动停止（已对齐到某一项）时回调
 */
public interface OnWheelViewScrollListener {
    void onScrollingStarted(WheelViews wheel);

    void onScrollingFinished(WheelViews wheel);
}
