/*
 * Tracks when tagged child views scroll past the top of a vertical scroll view and reports it,
 * without painting a pinned copy. Layout changes rebuild the list of views whose tag text contains
 * "sticky". Each layout and scroll runs updateStickyView, which sends every candidate's distance
 * from the pin line to the ScrollChangeListener and its past/not-past state to the
 * ScrollOverListener. It also records which view would be pinned, so touches over that area are
 * remapped as in StickyScrollView2. Both listeners must be set before the first layout, since they
 * are called without null checks.
 */
package com.misatia.uomanage.view;

import com.misatia.uomanage.R;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.misatia.uomanage.util.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class StickyScrollView3 extends ScrollView {
    private boolean touchOnSticky;
    private View stickyView;
    private int stickyOffset;
    private List<View> stickyViews;


    ScrollChangeListener scrollChangeListener;
    ScrollOverListener scrollOverListener;
    /**
     * 顶部偏移   用于向下移动STICKY VIEW
     * */
    private int topOffset = DensityUtils.dp2px(0);
    public StickyScrollView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyScrollView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        context.getResources().getDrawable(R.drawable.sticky_shadow);
        stickyViews = new LinkedList<View>();
        float density = context.getResources().getDisplayMetrics().density;

    }
    /**
     * 存储所有需要被sticky的view
     * */
    private void collectStickyViews(ViewGroup parent) {
        // Depth-first search; an untagged view yields "null" from String.valueOf and never
        // matches.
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
     * Example with topOffset 0 and scrollY 300: a candidate at content top 250 gives -50 and
     * counts as pinned, while one at 500 gives 200 and counts as next. With a pinned height of
     * 120, 500 - 300 - 120 = 80, so Math.min keeps stickyOffset at 0.
     */
    private void updateStickyView() {
        View newStickyView = null;
        View nextStickyView = null;
        for (View potentialStickyView : stickyViews) {
            int offset = (StickyScrollView2.getTopInContent(this, potentialStickyView)-topOffset) - getScrollY();
            // Reported for every candidate on every update, before the pinned/next test; a
            // negative value means the view has scrolled past the pin line.
            scrollChangeListener.onStickyOffset(offset);
            if (offset <= 0) {
                // Called once per candidate, so the last candidate in list order sets the final
                // value the listener sees.
                scrollOverListener.onStickyStateChanged(true);
                if (newStickyView == null || offset > StickyScrollView2.getTopInContent(this, newStickyView) - getScrollY()) {
                    newStickyView = potentialStickyView;
                }
            } else {
                scrollOverListener.onStickyStateChanged(false);
                if (nextStickyView == null || offset < StickyScrollView2.getTopInContent(this, nextStickyView) - getScrollY()) {
                    nextStickyView = potentialStickyView;
                }
            }
        }
        if (newStickyView != null) {
            int offset = 0;
            if (nextStickyView != null) {
                // push the current sticky view up as the next one approaches
                offset = Math.min(0, StickyScrollView2.getTopInContent(this, nextStickyView)- getScrollY() - newStickyView.getHeight());
            }
            stickyOffset = offset;
            stickyOffset += topOffset;
            stickyView = newStickyView;
            post(invalidateTask);
        } else {
            stickyView = null;
            removeCallbacks(invalidateTask);
        }
    }

    private String getTagString(View view) {
        return String.valueOf(view.getTag());
    }

    /**
     * Paints only the normal children; no pinned copy or shadow is drawn on top.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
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
        // Shifts the event by -(stickyOffset + scrollY - content top), mapping a touch over the
        // pin area onto the real view's position.
        if (touchOnSticky) {
            int top = StickyScrollView2.getTopInContent(this, stickyView);
            int newY = stickyOffset+getScrollY();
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
        // Adds back the shift from dispatchTouchEvent so scrolling follows the finger's screen
        // position.
        if(touchOnSticky){
            int top = StickyScrollView2.getTopInContent(this, stickyView);
            int newY = stickyOffset+getScrollY();
            ev.offsetLocation(0,(1)*(newY-top));
        }
        //当手指第一次按下时，一定要执行这一句代码
        if(ev.getAction() == MotionEvent.ACTION_DOWN)
            needsDownEvent = false;
        // 如果ScrollView还没有接管手势，那么需要给自己发送Down事件
        if(needsDownEvent)
        {
            // Synthetic down that starts drag tracking when the first event reaching here in a
            // gesture is not ACTION_DOWN; the copy is recycled to the MotionEvent pool.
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
     * Repaints down to the pin area every 16 ms while stickyView is set; updateStickyView stops
     * the loop with removeCallbacks when no view qualifies.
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
        void onStickyOffset(int offset);
    }
    /**
     * Must be set before layout; updateStickyView calls it for each candidate without a null
     * check.
     */
    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }
    public static interface ScrollOverListener{
        void onStickyStateChanged(boolean isSticky);
    }
    public void setScrollOverListener(ScrollOverListener scrollOverListener) {
        this.scrollOverListener = scrollOverListener;
    }
}
