package com.misatia.uomanage.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title row and content row scroller. Each of a pair is given the other with setScrollView, so
 * scrolling either one moves both. scrollTo to an unchanged position reports no scroll change,
 * so the pair does not bounce back and forth.
 */
public class MyHlScrollView extends SyncHorizontalScrollView {

    public MyHlScrollView(Context context) {
        super(context);
    }

    public MyHlScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
