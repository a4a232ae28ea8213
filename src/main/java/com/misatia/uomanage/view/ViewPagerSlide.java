package com.misatia.uomanage.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose touch handling depends on a flag. It starts with swiping off.
 */
public class ViewPagerSlide extends ViewPager {
    private boolean slideEnabled = false;

    public ViewPagerSlide(Context context)
    {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Defers to super only when the flag is on. When off, touches pass through to the page content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        return slideEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return slideEnabled && super.onTouchEvent(event);
    }

    /**
     * Takes effect on the next touch event.
     */
    public void setSlide(boolean enabled)
    {
        slideEnabled = enabled;
    }
}
