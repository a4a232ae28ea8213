package com.misatia.uomanage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller for the date strip and the coach rows. The screens move it with scrollBy and
 * smoothScrollBy.
 */
public class MyHScrollView extends HorizontalScrollView {

    public MyHScrollView(Context context) {
        super(context);
    }

    public MyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
