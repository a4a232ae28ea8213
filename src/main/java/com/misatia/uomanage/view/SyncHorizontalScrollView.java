/*
 * Mirrors this view's horizontal scroll position onto another view so the two scroll together, for
 * example a header row above a table body.
 */
package com.misatia.uomanage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View scrollTarget;

    public SyncHorizontalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context)
    {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);

        // Both x and y are copied. View.scrollTo reports a change only when the position actually
        // differs, so two views linked to each other stop after one round.
        if (scrollTarget != null)
        {
            scrollTarget.scrollTo(l, t);
        }
    }

    public void setScrollView(View view)
    {
        scrollTarget = view;
    }
}
