/*
 * A ViewDragHelper moves the surface child sideways, clamped between 0 and minus the bottom view's
 * width, while computeScroll drives the settle animation after release. surfaceLeft remembers the
 * surface offset so a new layout pass does not snap the row shut. updateState turns that offset
 * into the open flag and notifies listeners only when the row reaches either end. Each listener
 * loop walks a copy of the list, so a callback may add listeners while it runs. close resets the
 * offset directly, without the helper.
 */
package com.misatia.uomanage.swiperefreshloadlistview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-reveal row. The first child is the bottom view (e.g. a delete button), placed at the
 * right edge; the last child is the surface that covers it. Dragging the surface to the left
 * reveals the bottom view: released past half of it (or flung left) the row opens, otherwise it
 * closes. While swiping is disabled the row behaves like a plain FrameLayout.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Swipe callbacks. onUpdate reports the surface's new left and top while it moves,
     * onStateChange fires when the row becomes fully open or fully closed, onRelease when the
     * finger lets go of the surface, with the fling velocity.
     */
    public interface SwipeListener {
        void onUpdate(SwipeLayout swipeLayout, int i, int i2);

        void onStateChange(SwipeLayout swipeLayout);

        void onRelease(SwipeLayout swipeLayout, float f, float f2);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
    private boolean swipeEnabled = true;
    private boolean open;
    // 表层view当前的左边位置，0为关闭，-底层宽度为打开
    private int surfaceLeft;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isOpen() {
        return open;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * Puts the surface back over the bottom view at once, without animation.
     */
    public void close() {
        // Any settle still in progress is stopped first, so it cannot move the surface again after
        // the reset.
        dragHelper.abort();
        View surface = getSurfaceView();
        if (surface != null && surface.getLeft() != 0) {
            surface.offsetLeftAndRight(-surface.getLeft());
        }
        surfaceLeft = 0;
        // Fires onStateChange only if the row had been open.
        updateState(0);
    }

    private View getSurfaceView() {
        // With fewer than two children there is nothing to reveal, and swiping falls back to plain
        // FrameLayout handling.
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getRevealWidth() {
        View bottom = getBottomView();
        // Read after layout; before the first layout the width is 0, so the row cannot reach the
        // open state.
        return bottom == null ? 0 : bottom.getWidth();
    }

    private void updateState(int left) {
        int revealWidth = getRevealWidth();
        boolean nowOpen;
        // Positions between the ends return early, so open changes only at exactly 0 or exactly
        // minus the reveal width.
        if (left == 0) {
            nowOpen = false;
        } else if (revealWidth > 0 && left == -revealWidth) {
            nowOpen = true;
        } else {
            return;
        }
        if (nowOpen != open) {
            open = nowOpen;
            for (SwipeListener listener : new ArrayList<SwipeListener>(listeners)) {
                listener.onStateChange(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        View surface = getSurfaceView();
        if (bottomView == null) {
            return;
        }
        // 底层view靠右摆放，表层view保持拖动后的位置
        int bottomLeft = getWidth() - getPaddingRight() - bottomView.getMeasuredWidth();
        // The vertical bounds stay as the FrameLayout pass set them; only the horizontal position
        // is pinned to the right edge inside the padding.
        bottomView.layout(bottomLeft, bottomView.getTop(), bottomLeft + bottomView.getMeasuredWidth(),
                bottomView.getBottom());
        // super.onLayout put the surface back at its resting left, so it is shifted again to the
        // stored drag offset.
        surface.offsetLeftAndRight(surfaceLeft - surface.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getSurfaceView() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getSurfaceView() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the following move and up events coming, so the drag can continue.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps drawing frames until the settle started in onViewReleased is finished.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the surface can be grabbed; touches on the bottom view go to its own click
            // handling.
            return swipeEnabled && child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A zero range, when there is no bottom view, keeps the helper from starting a
            // horizontal drag.
            return getRevealWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // For a reveal width of 200: left -250 becomes -200 and left 30 becomes 0, so the
            // surface moves only leftward and never past the bottom view.
            return Math.max(-getRevealWidth(), Math.min(0, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The top is held fixed, so dragging is horizontal only.
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Stored so onLayout can restore this offset if the row is laid out mid-drag or while
            // open.
            surfaceLeft = left;
            // 横向拖动开始后不让列表拦截事件
            if (getParent() != null) {
                // Stops a parent list from taking over the gesture once the surface has begun to
                // move.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            for (SwipeListener listener : new ArrayList<SwipeListener>(listeners)) {
                listener.onUpdate(SwipeLayout.this, left, top);
            }
            updateState(left);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener listener : new ArrayList<SwipeListener>(listeners)) {
                listener.onRelease(SwipeLayout.this, xvel, yvel);
            }
            int revealWidth = getRevealWidth();
            // For a reveal width of 200, a release at -120 with no velocity opens the row because
            // -120 < -100, and one at -80 closes it. Any leftward fling opens and any rightward
            // fling closes, whatever the position.
            boolean toOpen = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -revealWidth / 2);
            dragHelper.settleCapturedViewAt(toOpen ? -revealWidth : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
