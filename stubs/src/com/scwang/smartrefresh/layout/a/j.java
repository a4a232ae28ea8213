// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under its obfuscated spelling a.j.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface j extends RefreshLayout {
}
