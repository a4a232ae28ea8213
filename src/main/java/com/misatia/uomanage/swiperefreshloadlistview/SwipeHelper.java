package com.misatia.uomanage.swiperefreshloadlistview;

import android.view.View;

/**
 * Keeps the swipe rows of a SwipeItemAdapter in order: at most one row is open at a time, and a
 * recycled row starts closed for its new position. The adapter's getViewType(position) is the id
 * of the row's SwipeLayout.
 */
public class SwipeHelper {

    private final SwipeItemAdapter adapter;
    // 当前打开的行
    private SwipeLayout openLayout;

    public SwipeHelper(SwipeItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void initView(View view, int position) {
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(adapter.getViewType(position));
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStateChange(SwipeLayout swipeLayout) {
                if (swipeLayout.isOpen()) {
                    // 打开一行时关闭之前打开的那一行
                    if (openLayout != null && openLayout != swipeLayout) {
                        openLayout.close();
                    }
                    openLayout = swipeLayout;
                } else if (openLayout == swipeLayout) {
                    openLayout = null;
                }
            }
        });
    }

    public void updateView(View view, int position) {
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(adapter.getViewType(position));
        swipeLayout.close();
    }
}
