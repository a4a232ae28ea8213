// Stand-in for ImmersionBar 3.x com.gyf.immersionbar.ImmersionBar: keeps the bar settings and, on init,
// applies what the window allows (status and navigation bar colours, fullscreen, fitsSystemWindows).
// Colours are colour resource ids. Tags and dark mode have no effect here.
package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColorRes = 0;
    private int mNavigationBarColorRes = 0;
    private boolean mFitsSystemWindows = false;
    private boolean mFullScreen = false;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar addTag(String tag) {
        return this;
    }

    public ImmersionBar autoDarkModeEnable(boolean enable) {
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        mFullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        mNavigationBarColorRes = navigationBarColorRes;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mStatusBarColorRes = statusBarColorRes;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // With no colour set, this stub leaves the status bar as it is, while the library's
        // default status bar colour is transparent.
        if (mStatusBarColorRes != 0) {
            window.setStatusBarColor(mActivity.getResources().getColor(mStatusBarColorRes));
        }
        if (mNavigationBarColorRes != 0) {
            window.setNavigationBarColor(mActivity.getResources().getColor(mNavigationBarColorRes));
        }
        if (mFullScreen) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        if (mFitsSystemWindows) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
    }
}
