/*
 * Implements all three SwipeListener callbacks as empty methods, so a subclass overrides only the
 * ones it needs.
 */
package com.misatia.uomanage.swiperefreshloadlistview;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onUpdate(SwipeLayout swipeLayout, int i, int i2) {
    }

    @Override
    public void onStateChange(SwipeLayout swipeLayout) {
    }

    @Override
    public void onRelease(SwipeLayout swipeLayout, float f, float f2) {
    }
}
