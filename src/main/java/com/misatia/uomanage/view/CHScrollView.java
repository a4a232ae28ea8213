package com.misatia.uomanage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.misatia.uomanage.stadium.StadiumSelectActivity;

/**
 * Horizontal scroller of the StadiumSelectActivity price table (the field-name header and every
 * time row). The one being touched becomes the activity's mainScrollView, and its scrolling is
 * handed to syncScroll, which moves all the other registered scrollers to the same position.
 */
public class CHScrollView extends HorizontalScrollView {

    private StadiumSelectActivity activity;

    public CHScrollView(Context context) {
        super(context);
        init(context);
    }

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (context instanceof StadiumSelectActivity) {
            activity = (StadiumSelectActivity) context;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 被触摸的那一个作为主动滚动的view
        if (activity != null) {
            activity.mainScrollView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the touched scroller drives the others, so the ones moved by syncScroll do not
        // feed their own movement back.
        if (activity != null && activity.mainScrollView == this) {
            activity.syncScroll(l, t, oldl, oldt);
        }
    }
}
