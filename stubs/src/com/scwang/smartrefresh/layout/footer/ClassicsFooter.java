// Stand-in for SmartRefreshLayout 1.x footer.ClassicsFooter: a plain text row that SmartRefreshLayout shows
// at its bottom while the user pulls up and while it loads more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsFooter extends TextView {

    public static String REFRESH_FOOTER_PULLUP = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(REFRESH_FOOTER_PULLUP);
    }

    public ClassicsFooter setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    /** Called by the layout while it is pulled up: the text says whether letting go loads more. */
    public void onPulling(RefreshLayout layout, boolean overThreshold) {
        setText(overThreshold ? REFRESH_FOOTER_RELEASE : REFRESH_FOOTER_PULLUP);
    }

    /** Called by the layout when loading more starts. */
    public void onLoading(RefreshLayout layout) {
        setText(REFRESH_FOOTER_LOADING);
    }
}
