// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshLoadMoreListener. Callers override it with the
// obfuscated method names: b = onLoadMore, d = onRefresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    /** onLoadMore */
    void b(RefreshLayout refreshLayout);

    /** onRefresh */
    void d(RefreshLayout refreshLayout);
}
