/*
 * Pins a copy of tagged child views to the top of a vertical scroll view once they scroll past it.
 * After each layout change, the content is searched for views whose tag text contains "sticky". On
 * every layout and scroll, updateStickyView picks the view to pin and its vertical offset.
 * dispatchDraw paints that view over the content at the top, and the touch methods remap events on
 * the pinned copy onto the real view. setScrollOverListener must be called before the first
 * layout, because the listener is called without a null check.
 */
package com.misatia.uomanage.view;

import com.misatia.uomanage.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.misatia.uomanage.util.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class StickyScrollView2 extends ScrollView {
    /**
     * True while the current gesture started on the pinned copy and stays on it. It is set on
     * ACTION_DOWN and, once false, stays false until the next down.
     */
    private boolean touchOnSticky;
    private View stickyView;
    /**
     * Vertical shift of the pinned copy from the visible top, plus topOffset. It is negative while
     * the next sticky view pushes the copy up.
     */
    private int stickyOffset;
    private List<View> stickyViews;

    private Drawable shadowDrawable;
    ScrollOverListener scrollOverListener;
    public StickyScrollView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyScrollView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shadowDrawable = context.getResources().getDrawable(R.drawable.sticky_shadow);
        stickyViews = new LinkedList<View>();
        float density = context.getResources().getDisplayMetrics().density;

    }
    /**
     * Walks the tree depth-first. A view with no tag gives the string "null" and is skipped. A
     * tagged group is both added and searched, so nested sticky views all become candidates.
     */
    private void collectStickyViews(ViewGroup parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            String tag = getTagString(child);
            if (tag.contains("sticky")) {
                stickyViews.add(child);
            }
            if (child instanceof ViewGroup) {
                collectStickyViews((ViewGroup) child);
            }
        }
    }

    /**
     * Pixels by which the pin line is moved down from the top edge; it is also added to
     * stickyOffset for drawing.
     */
    private int topOffset = DensityUtils.dp2px(0);
    /**
     * Example with topOffset 0 and scrollY 500: candidates at content tops 100, 400 and 700 give
     * offsets -400, -100 and 200. The view at 400 is pinned, being the highest offset not above
     * zero, and the one at 700 is next. If the pinned view is 250 tall, 700 - 500 - 250 = -50, so
     * it is drawn 50 px higher; if it is 100 tall, the sum is positive and Math.min keeps 0.
     */
    private void updateStickyView() {
        View newStickyView = null;
        View nextStickyView = null;
        for (View potentialStickyView : stickyViews) {
            int offset = (getTopInContent(this, potentialStickyView)-topOffset) - getScrollY();
            if (offset <= 0) {
                // The listener is called once per candidate on each update, so the last candidate
                // in list order decides the final state it sees.
                scrollOverListener.onStickyStateChanged(true);
                if (newStickyView == null || offset > getTopInContent(this, newStickyView) - getScrollY()) {
                    newStickyView = potentialStickyView;
                }
            } else {
                scrollOverListener.onStickyStateChanged(false);
                if (nextStickyView == null || offset < getTopInContent(this, nextStickyView) - getScrollY()) {
                    nextStickyView = potentialStickyView;
                }
            }
        }
        if (newStickyView != null) {
            int offset = 0;
            if (nextStickyView != null) {
                // push the current sticky view up as the next one approaches
                offset = Math.min(0, getTopInContent(this, nextStickyView)- getScrollY() - newStickyView.getHeight());
            }
            stickyOffset = offset;
            stickyOffset += topOffset;
            stickyView = newStickyView;
            post(invalidateTask);
        } else {
            stickyView = null;
            // removeCallbacks clears every queued run of the repaint task, ending the loop started
            // by post above.
            removeCallbacks(invalidateTask);
        }
    }

    /** The view's top in the scroll content, however deep the view sits; StickyScrollView3 uses it too. */
    static int getTopInContent(ScrollView scroll, View view) {
        // Example: a view at top 20 inside a LinearLayout at top 300 in the content gives 320. The
        // loop also stops at a parent that is not a View.
        int top = view.getTop();
        View content = scroll.getChildAt(0);
        ViewParent parent = view.getParent();
        while (parent != content && parent instanceof View) {
            top += ((View) parent).getTop();
            parent = parent.getParent();
        }
        return top;
    }

    private String getTagString(View view) {
        return String.valueOf(view.getTag());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickyView != null) {
            // Translating by scrollY puts the origin at the visible top edge, so the copy stays
            // fixed on screen while the content scrolls beneath it. The shadow is painted at full
            // view size before stickyOffset shifts the view.
            canvas.save();
            canvas.translate(0, getScrollY()+0);
            if (shadowDrawable != null) {
                int width = stickyView.getWidth();
                int height = stickyView.getHeight()+0;
                shadowDrawable.setBounds(0,0+0, width, height);
                shadowDrawable.draw(canvas);
            }
            canvas.translate(0, stickyOffset);
            // Clipping to the view's own size keeps overflowing children from being painted over
            // the content.
            canvas.clipRect(0, 0, stickyView.getWidth(), stickyView.getHeight());
            stickyView.draw(canvas);
            canvas.restore();
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // for finger down:
        if (event.getAction()==MotionEvent.ACTION_DOWN) {
            touchOnSticky = true;
        }
        // first, see whether we are handling a MotionEvent that's been pinned to the top:
        if (touchOnSticky) {
            // see whether the sticky view isn't there anymore:
            touchOnSticky = stickyView != null;
            // see whether our finger is on top of the sticky view, only in this case we
            // want to intercept the user event
            if (touchOnSticky) {
                touchOnSticky = event.getY() <= stickyView.getHeight() + stickyOffset
                        && event.getX() >= stickyView.getLeft()
                        && event.getX() <= stickyView.getRight();
            }
        }
        if (touchOnSticky) {
            int top = getTopInContent(this, stickyView);
            int newY = stickyOffset+getScrollY();
            // Moves the event from the pinned copy to where the real view sits. Example: content
            // top 400, scrollY 500 and stickyOffset 0 give a shift of -100, so a touch at y 30
            // becomes y -70, which is 30 px into the real view at -100.
            event.offsetLocation(0,(-1)*(newY-top));
        }
        return super.dispatchTouchEvent(event);
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            stickyViews.clear();
            collectStickyViews((ViewGroup) getChildAt(0));
        }
        updateStickyView();
        // our sticky view may have changed: we may need to react.
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // the scrolling position has changed: we may need to change the position of our sticky view
        updateStickyView();
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Undoes the shift made in dispatchTouchEvent so the scroll view's own drag handling sees
        // the finger's screen position.
        if(touchOnSticky){
            int top = getTopInContent(this, stickyView);
            int newY = stickyOffset+getScrollY();
            ev.offsetLocation(0,(1)*(newY-top));
        }
        //当手指第一次按下时，一定要执行这一句代码
        if(ev.getAction() == MotionEvent.ACTION_DOWN)
            needsDownEvent = false;
        // 如果ScrollView还没有接管手势，那么需要给自己发送Down事件
        if(needsDownEvent)
        {
            // needsDownEvent is still true when no ACTION_DOWN has reached this method since the
            // last UP or CANCEL. A copy marked as a down starts the scroll view's drag state from
            // here, and recycle returns the copy to the pool.
            MotionEvent ev2 = MotionEvent.obtain(ev);
            ev2.setAction(MotionEvent.ACTION_DOWN);
            super.onTouchEvent(ev2);
            ev2.recycle();
            needsDownEvent = false;
        }
        if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)
        {
            needsDownEvent = true;
        }
        return super.onTouchEvent(ev);
    }
    /**
     * Invalidates from the view's left and top to its right and to height plus stickyOffset plus
     * scrollY. It then reposts itself every 16 ms, about once per frame at 60 Hz, until
     * removeCallbacks stops it.
     */
    private Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            if (stickyView != null) {
                int l = stickyView.getLeft();
                int t = stickyView.getTop();
                int r = stickyView.getRight();
                int b = stickyView.getHeight() + stickyOffset + getScrollY();

                invalidate(l, t, r, b);
            }
            postDelayed(this, 16); // schedule next update.
        }
    };

    // 用于标记是否通过ScrollView产生Down事件
    private boolean needsDownEvent = true;
    public static interface ScrollChangeListener{
    }

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
    }

    public static interface ScrollOverListener{
        void onStickyStateChanged(boolean isSticky);
    }
    /**
     * Must be set before the first layout or scroll, because updateStickyView calls it unguarded.
     */
    public void setScrollOverListener(ScrollOverListener scrollOverListener) {
        this.scrollOverListener = scrollOverListener;
    }
}
