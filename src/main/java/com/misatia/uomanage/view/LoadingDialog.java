/*
 * Shows a centred loading dialog built by the static create() factory, which applies the theme,
 * inflates the layout, centres the window and sets cancelability. The newest dialog is kept in a
 * static field that setMessage() and onWindowFocusChanged() read, so create() must run before
 * either. The loading image's animation starts again each time the window focus changes.
 */
package com.misatia.uomanage.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;

public class LoadingDialog extends Dialog {
    /**
     * Replaced by every create() call, so setMessage writes into this dialog and not necessarily
     * the one it is called on.
     */
    private static LoadingDialog instance = null;
    private Context context = null;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * 创建加载框
     * @param context 上下文
     * @param cancelable 是否可撤销
     * @return
     */
    public static LoadingDialog create(Context context, boolean cancelable){
        // The branches differ only in setCancelable, which decides whether the back key closes the
        // dialog.
        if(cancelable){
            instance = new LoadingDialog(context,R.style.LoadingDialogTheme);
            instance.setContentView(R.layout.customprogressdialog);
            instance.getWindow().getAttributes().gravity = Gravity.CENTER;
            instance.setCancelable(true);
        } else {
            instance = new LoadingDialog(context,R.style.LoadingDialogTheme);
            instance.setContentView(R.layout.customprogressdialog);
            instance.getWindow().getAttributes().gravity = Gravity.CENTER;
            instance.setCancelable(false);
        }
        return instance;
    }
    /**
     * Returns the static instance so calls can chain, as in create(ctx,
     * false).setMessage(text).show(); a layout without loading_text leaves the text unchanged.
     */
    public LoadingDialog setMessage(String message){
        TextView loadingText = instance.findViewById(R.id.loading_text);
        if(loadingText != null) loadingText.setText(message);
        return instance;
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both gaining and losing focus, reloading and restarting the animation each time;
        // nothing starts until create() has stored an instance.
        if(instance==null){
            return;
        }else{
            ImageView loadingImage = findViewById(R.id.dialog_loading_image);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_progress_bar);
            LinearInterpolator interpolator = new LinearInterpolator();
            animation.setInterpolator(interpolator);
            if (animation != null){
                loadingImage.startAnimation(animation);
            }
        }
    }
}
