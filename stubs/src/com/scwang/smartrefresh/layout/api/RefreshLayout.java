// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.api.RefreshLayout: the handle a
// refresh/load-more listener gets. a() = finishLoadMore(), f() = finishRefresh() (obfuscated spellings).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishLoadMore();

    RefreshLayout finishRefresh();

    default RefreshLayout a() {
        return finishLoadMore();
    }

    default RefreshLayout f() {
        return finishRefresh();
    }
}
