// Stand-in for ImmersionBar 3.x com.gyf.immersionbar.ImmersionBar: keeps the bar settings and, on init(),
// applies what the window allows (status and navigation bar colours, fullscreen, fitsSystemWindows).
// m0 = with(Activity), b = addTag, d = autoDarkModeEnable, l = fitsSystemWindows, r = fullScreen, G = init,
// P = navigationBarColor, g0 = statusBarColor (obfuscated spellings). Colours are colour resource ids.
package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {

    private static final Map<String, ImmersionBar> TAGS = new HashMap<>();

    private final Activity mActivity;
    private int mStatusBarColorRes = 0;
    private int mNavigationBarColorRes = 0;
    private boolean mFitsSystemWindows = false;
    private boolean mAutoDarkModeEnable = false;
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

    /** Remembers a copy of the current settings (without the activity) under a tag. */
    public ImmersionBar addTag(String tag) {
        ImmersionBar copy = new ImmersionBar(null);
        copy.mStatusBarColorRes = mStatusBarColorRes;
        copy.mNavigationBarColorRes = mNavigationBarColorRes;
        copy.mFitsSystemWindows = mFitsSystemWindows;
        copy.mAutoDarkModeEnable = mAutoDarkModeEnable;
        copy.mFullScreen = mFullScreen;
        TAGS.put(tag, copy);
        return this;
    }

    public ImmersionBar b(String tag) {
        return addTag(tag);
    }

    public ImmersionBar autoDarkModeEnable(boolean enable) {
        mAutoDarkModeEnable = enable;
        return this;
    }

    public ImmersionBar d(boolean enable) {
        return autoDarkModeEnable(enable);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar l(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        mFullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar r(boolean isFullScreen) {
        return fullScreen(isFullScreen);
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        mNavigationBarColorRes = navigationBarColorRes;
        return this;
    }

    public ImmersionBar P(int navigationBarColorRes) {
        return navigationBarColor(navigationBarColorRes);
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mStatusBarColorRes = statusBarColorRes;
        return this;
    }

    public ImmersionBar g0(int statusBarColorRes) {
        return statusBarColor(statusBarColorRes);
    }

    /** Applies the settings to the activity's window. */
    public void init() {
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

    public void G() {
        init();
    }
}
