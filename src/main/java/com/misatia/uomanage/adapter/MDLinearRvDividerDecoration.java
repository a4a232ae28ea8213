/*
 * Passes the context and orientation unchanged to DividerItemDecoration, which draws the theme's
 * list divider between RecyclerView items.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 线性 RecyclerView 的分割线，用主题的 listDivider；orientation 取 LinearLayoutManager.VERTICAL/HORIZONTAL。
 */
public class MDLinearRvDividerDecoration extends DividerItemDecoration {

    public MDLinearRvDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
