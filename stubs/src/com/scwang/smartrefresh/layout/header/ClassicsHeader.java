// Stand-in for SmartRefreshLayout 1.x header.ClassicsHeader: a plain text row that SmartRefreshLayout shows
// at its top while the user pulls down and while it refreshes.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsHeader extends TextView {

    public static String REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(REFRESH_HEADER_PULLDOWN);
    }

    public ClassicsHeader setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    /** Called by the layout while it is pulled: the text says whether letting go refreshes. */
    public void onPulling(RefreshLayout layout, boolean overThreshold) {
        setText(overThreshold ? REFRESH_HEADER_RELEASE : REFRESH_HEADER_PULLDOWN);
    }

    /** Called by the layout when the refresh starts. */
    public void onRefreshing(RefreshLayout layout) {
        setText(REFRESH_HEADER_REFRESHING);
    }
}
