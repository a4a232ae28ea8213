package com.misatia.uomanage.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView with a header on top of its content. The header holds a zoom view with a header view
 * drawn over it. Pulling down while the page is at its top stretches the header, so the zoom view
 * (e.g. a centre-cropped banner) grows; on release it springs back to the height given with
 * setHeaderLayoutParams.
 * <p>
 * The views are handed in with setHeaderView, setZoomView and setScrollContentView, and looked up
 * through getPullRootView(), the scrolling view that holds them.
 */
public class PullToZoomScrollViewEx extends ScrollView {

    // 拉伸阻尼：手指移动距离的一半用于放大头部
    private static final float FRICTION = 2.0f;

    private LinearLayout rootContainer;
    private FrameLayout headerContainer;
    private View zoomView;
    private View headerView;
    private View contentView;

    private boolean parallax = true;
    // 头部的正常高度，setHeaderLayoutParams之前为0，此时按测量高度
    private int headerHeight;
    private boolean zooming;
    private float lastY;
    private ValueAnimator resetAnimator;

    public PullToZoomScrollViewEx(Context context) {
        super(context);
        init(context);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        rootContainer = new LinearLayout(context);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        rootContainer.addView(headerContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rootContainer, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVerticalScrollBarEnabled(false);
    }

    /**
     * The scrolling view that holds the header and the content.
     */
    public ScrollView getPullRootView() {
        return this;
    }

    public void setHeaderView(View view) {
        if (headerView != null) {
            headerContainer.removeView(headerView);
        }
        headerView = view;
        // 头部view盖在放大view之上
        headerContainer.addView(view);
    }

    public void setZoomView(View view) {
        if (zoomView != null) {
            headerContainer.removeView(zoomView);
        }
        zoomView = view;
        headerContainer.addView(view, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View view) {
        if (contentView != null) {
            rootContainer.removeView(contentView);
        }
        contentView = view;
        rootContainer.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * With parallax on, the zoom view scrolls away at half the speed of the content.
     */
    public void setParallax(boolean parallax) {
        this.parallax = parallax;
        if (!parallax && zoomView != null) {
            zoomView.setTranslationY(0);
        }
    }

    /**
     * Sets the header's size; its height is the one the header returns to after a pull.
     */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        headerHeight = layoutParams.height;
        headerContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (parallax && zoomView != null) {
            zoomView.setTranslationY(t / 2f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (getScrollY() == 0 && (zooming || dy > 0)) {
                    int normal = normalHeaderHeight();
                    int height = currentHeaderHeight() + (int) (dy / FRICTION);
                    if (height > normal) {
                        zooming = true;
                        setHeaderHeight(height);
                        return true;
                    }
                    if (zooming) {
                        // 推回到正常高度后交还给ScrollView滚动
                        setHeaderHeight(normal);
                        zooming = false;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    smoothResetHeader();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private int normalHeaderHeight() {
        if (headerHeight <= 0) {
            headerHeight = headerContainer.getHeight();
        }
        return headerHeight;
    }

    // 拉伸中的高度在下一次布局前就已写入LayoutParams
    private int currentHeaderHeight() {
        int height = headerContainer.getLayoutParams().height;
        return height >= 0 ? height : headerContainer.getHeight();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
    }

    private void smoothResetHeader() {
        if (resetAnimator != null) {
            resetAnimator.cancel();
        }
        resetAnimator = ValueAnimator.ofInt(currentHeaderHeight(), normalHeaderHeight());
        resetAnimator.setDuration(200);
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        resetAnimator.start();
    }
}
