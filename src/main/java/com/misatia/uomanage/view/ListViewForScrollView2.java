package com.misatia.uomanage.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same full-height ListView as ListViewForScrollView, used by the comment message list.
 */
public class ListViewForScrollView2 extends ListViewForScrollView {

    public ListViewForScrollView2(Context context) {
        super(context);
    }

    public ListViewForScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
