/*
 * Popup window that dims the hosting activity while it is shown and restores it on dismiss. Each
 * show method first shows the popup, then lowers the activity window's alpha to 0.7. It also
 * installs a dismiss listener that sets the alpha back to 1.
 */
package com.misatia.uomanage.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow with background dimming effect.
 *
 */
public class DimPopupWindow extends PopupWindow {
    /**
     * Must be an Activity, because setBackgroundAlpha casts it.
     */
    protected Context context;

    public DimPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    //设置背景透明度
    public void setBackgroundAlpha(float alpha) {
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Only exactly 1 counts as restored and clears the dim flag. Any other value sets it; for
        // example, 0.7 adds FLAG_DIM_BEHIND with alpha 0.7.
        if (alpha == 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
        setBackgroundAlpha(0.7f);

        // This replaces any dismiss listener a caller set before showing, since each show call
        // installs its own.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setBackgroundAlpha(0.7f);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        setBackgroundAlpha(0.7f);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }
}
