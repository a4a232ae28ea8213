/*
 * Vertical wheel built as a ViewGroup: each adapter row is a child placed one itemHeight below the
 * previous one, and scrollY = index × itemHeight centres row index. Finger drags call
 * scrollWheelTo directly, while flings, taps and snaps run through the Scroller, which
 * computeScroll feeds into scrollWheelTo each frame. That one method clamps the offset and updates
 * currentItem. itemHeight is known only after onMeasure, so onLayout re-applies the offset for
 * currentItem whenever no drag or animation is running.
 */
package com.misatia.uomanage.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮的公共实现（WheelViews / WheelView / MyWheelView 只是监听器类型不同）。
 * 适配器的每一项占一行，当前项居中并用上下两条线标出；手指拖动、快速滑动或点击某一项都会滚动，
 * 松手后对齐到最近的一项。居中项变化时回调 onWheelChanged，滚动开始 / 对齐结束时回调
 * onWheelScrollingStarted / onWheelScrollingFinished。
 */
public abstract class BaseWheelView extends ViewGroup {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    private static final int JUSTIFY_DURATION = 300;

    private AbstractWheelAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem = 0;
    /**
     * Pixel height of one row, set by onMeasure. It stays 0 until the first measure, and the touch
     * and draw code then do nothing.
     */
    private int itemHeight = 0;

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private float downY;
    private float lastY;
    /** 手指正在拖动 */
    private boolean dragging = false;
    /** 已通知开始滚动、尚未通知结束 */
    private boolean scrolling = false;

    private Paint linePaint;

    public BaseWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    /**
     * 设置适配器并重建各项。当前项超出新的项数时改为最后一项（会回调改变）。
     */
    public void setViewAdapter(AbstractWheelAdapter adapter) {
        List<View> oldViews = new ArrayList<View>();
        // Old children are reused as convertViews only when the same adapter is set again. A
        // different adapter inflates every row afresh.
        if (adapter != null && adapter == viewAdapter) {
            for (int i = 0; i < getChildCount(); i++) {
                oldViews.add(getChildAt(i));
            }
        }
        removeAllViews();
        viewAdapter = adapter;
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            View convertView = i < oldViews.size() ? oldViews.get(i) : null;
            View itemView = adapter.getItem(i, convertView, this);
            if (itemView != null) {
                addView(itemView);
            }
        }
        // After the adapter shrinks, item 7 with 5 rows becomes item 4 and 7 → 4 is reported. An
        // empty adapter keeps the old index.
        if (count > 0 && currentItem >= count) {
            int old = currentItem;
            currentItem = count - 1;
            onWheelChanged(old, currentItem);
        }
        // A drag keeps control of the offset. Otherwise the offset jumps to the current item;
        // before the first measure this is 0, and onLayout corrects it.
        if (!dragging) {
            scroller.forceFinished(true);
            scrollTo(0, currentItem * itemHeight);
        }
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 直接跳到第 index 项（无动画），项变化时回调改变。没有适配器或 index 越界时不处理。
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (index < 0 || index >= count) {
            return;
        }
        // Stopping the Scroller first keeps a running fling or snap from moving the wheel off the
        // new item.
        scroller.forceFinished(true);
        scrollTo(0, index * itemHeight);
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            onWheelChanged(old, index);
        }
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** 居中项变化 */
    protected void onWheelChanged(int oldValue, int newValue) {
    }

    protected void onWheelScrollingStarted() {
    }

    protected void onWheelScrollingFinished() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        // At least one visible row is used, so the row height division never divides by zero.
        int visible = Math.max(1, visibleItems);

        int childWidthSpec;
        if (widthMode == MeasureSpec.EXACTLY) {
            childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - horizontalPadding), MeasureSpec.EXACTLY);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - horizontalPadding), MeasureSpec.AT_MOST);
        } else {
            childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int maxChildWidth = 0;
        int maxChildHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            int defaultItemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
            // Unless the height is exact, the wheel asks for rows of the tallest child or 40dp,
            // whichever is larger, times the visible count. At density 2 with 30px children and 5
            // visible rows that is 80 × 5 = 400px plus padding.
            height = Math.max(maxChildHeight, defaultItemHeight) * visible + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = maxChildWidth + horizontalPadding;
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        // Row height comes from the final height, so an exact or capped height shrinks the rows.
        // 400px of content over 5 rows gives 80px each, and integer division drops any remainder.
        itemHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom()) / visible;
        int exactWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
        int exactHeightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        // Second pass: every child is forced to the full content width and exactly one row height,
        // so onLayout can stack them at fixed steps.
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).measure(exactWidthSpec, exactHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    /** 第 0 项居中时它的顶部位置 */
    private int getFirstItemTop() {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Puts row 0 in the middle of the content area. With 400px of content and 80px rows it
        // starts at padding top + 160.
        return getPaddingTop() + (contentHeight - itemHeight) / 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getFirstItemTop();
        int left = getPaddingLeft();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.layout(left, top + i * itemHeight, left + child.getMeasuredWidth(), top + (i + 1) * itemHeight);
        }
        // Re-applies the offset for currentItem once sizes are known, but not while a drag or a
        // Scroller animation controls it.
        if (!dragging && scroller.isFinished()) {
            scrollTo(0, currentItem * itemHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight <= 0) {
            return;
        }
        // 画布已按 scrollY 平移，中间行的上下边线
        float top = getScrollY() + getFirstItemTop();
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    private int getMaxScrollY() {
        // This is the offset that centres the last row, and it is 0 for zero or one row.
        return Math.max(0, (getItemsCount() - 1) * itemHeight);
    }

    /**
     * 滚到 y（限制在首项与末项之间），并把居中项作为当前项
     */
    private void scrollWheelTo(int y) {
        // The clamp stops the wheel from scrolling past the first or last row. The centred row is
        // the offset rounded to the nearest row: 700px with 80px rows gives round(8.75) = 9.
        y = Math.max(0, Math.min(y, getMaxScrollY()));
        scrollTo(0, y);
        if (itemHeight <= 0) {
            return;
        }
        int count = getItemsCount();
        int index = Math.round((float) y / itemHeight);
        index = Math.max(0, Math.min(index, count - 1));
        if (count > 0 && index != currentItem) {
            int old = currentItem;
            currentItem = index;
            onWheelChanged(old, index);
        }
    }

    private void startScrolling() {
        // The scrolling flag pairs the callbacks, so each start is reported once and matched by
        // one finish.
        if (!scrolling) {
            scrolling = true;
            onWheelScrollingStarted();
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            onWheelScrollingFinished();
        }
    }

    /**
     * 对齐到当前项，已对齐则结束滚动
     */
    private void justify() {
        // Starts a snap animation when the wheel is off target. computeScroll calls back here
        // after it ends, and the aligned branch then reports the finish.
        int target = currentItem * itemHeight;
        if (getScrollY() != target) {
            scroller.startScroll(0, getScrollY(), 0, target - getScrollY(), JUSTIFY_DURATION);
            invalidate();
        } else {
            finishScrolling();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once the finger moves past touch slop, the wheel takes the gesture from its
                // child rows. downY is recorded here because onTouchEvent then never sees that
                // ACTION_DOWN.
                return Math.abs(ev.getY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A wheel that is disabled, empty or not yet measured leaves the event to the default View
        // handling.
        if (!isEnabled() || getItemsCount() == 0 || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap where it is, and the wheel then waits for the
                // slop or a release.
                scroller.forceFinished(true);
                downY = y;
                lastY = y;
                dragging = false;
                if (getParent() != null) {
                    // Keeps ancestors from intercepting the rest of this gesture, so the vertical
                    // drag stays with the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    // lastY restarts where the slop is crossed, so the slop distance itself is not
                    // applied as a jump.
                    lastY = y;
                    startScrolling();
                }
                if (dragging) {
                    // Moving the finger up (lastY greater than y) raises the offset and brings
                    // later rows to the centre.
                    scrollWheelTo(getScrollY() + (int) (lastY - y));
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // The velocity is negated because a downward finger fling must lower the
                        // offset. The fling is bounded by the first and last rows.
                        scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, getMaxScrollY());
                        // 惯性滚动直接停在某一项上
                        int finalY = Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight;
                        scroller.setFinalY(Math.max(0, Math.min(finalY, getMaxScrollY())));
                        invalidate();
                    } else {
                        justify();
                    }
                } else {
                    // 点击：滚到被点的那一项
                    int index = (int) Math.floor((y + getScrollY() - getFirstItemTop()) / itemHeight);
                    // With 80px rows, a content top of 160, scrollY 240 and a tap at y 40,
                    // floor((40 + 240 - 160) / 80) = 1, so row 1 is animated to the centre.
                    if (index >= 0 && index < getItemsCount() && index != currentItem) {
                        startScrolling();
                        scroller.startScroll(0, getScrollY(), 0, index * itemHeight - getScrollY(), JUSTIFY_DURATION);
                        invalidate();
                    } else if (scrolling) {
                        justify();
                    }
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (scrolling) {
                    justify();
                }
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // Each animation frame goes through scrollWheelTo, so currentItem and onWheelChanged
        // follow flings and snaps as they pass rows.
        if (scroller.computeScrollOffset()) {
            scrollWheelTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (scrolling && !dragging) {
            // After the Scroller stops, justify either snaps the remaining distance or, if already
            // aligned, reports the finish.
            justify();
        }
    }
}
