// Stand-in for ImmersionBar 3.x com.gyf.immersionbar.ImmersionBar: keeps the bar settings and, on init (G),
// applies what the window allows (status and navigation bar colours, fullscreen, fitsSystemWindows).
// Obfuscated spellings as the app calls them: m0 = with(Activity), b = addTag, d = autoDarkModeEnable,
// l = fitsSystemWindows, r = fullScreen, G = init, P = navigationBarColor, g0 = statusBarColor.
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

    public static ImmersionBar m0(Activity activity) {
        return with(activity);
    }

    public ImmersionBar b(String tag) {
        return this;
    }

    public ImmersionBar d(boolean enable) {
        return this;
    }

    public ImmersionBar l(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar r(boolean isFullScreen) {
        mFullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar P(int navigationBarColorRes) {
        mNavigationBarColorRes = navigationBarColorRes;
        return this;
    }

    public ImmersionBar g0(int statusBarColorRes) {
        mStatusBarColorRes = statusBarColorRes;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void G() {
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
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
