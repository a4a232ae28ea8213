// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshLoadMoreListener under its obfuscated spelling c.e,
// whose methods take the obfuscated handle type a.j. The SmartRefreshLayout passes itself, which is an a.j.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface e_2 extends OnRefreshLoadMoreListener {

    void b(j refreshLayout);

    void d(j refreshLayout);

    @Override
    default void b(RefreshLayout refreshLayout) {
        b((j) refreshLayout);
    }

    @Override
    default void d(RefreshLayout refreshLayout) {
        d((j) refreshLayout);
    }
}
