/*
 * Shows a centred loading dialog with an animated image and a line of text. create() builds a new
 * dialog on each call, keeps it in a static field, and sets centre gravity and cancelability.
 * onCreate then inflates the layout, sets the message and starts the image animation.
 */
package com.misatia.uomanage.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;

public class LoadingAlertDialog extends AlertDialog {

    /**
     * Holds the dialog made by the latest create() call; each call replaces it.
     */
    private static LoadingAlertDialog instance = null;
    private String message;
    private Context context = null;
    private ImageView  loadingImage;
    private TextView  loadingText;

    public LoadingAlertDialog(Context context,String message,boolean cancelable) {
        super(context, R.style.LoadingAlertDialogTheme);
        this.context = context;
        this.message = message;
    }
    /**
     * The two branches differ only in the flag passed to setCancelable, which decides whether the
     * back key can close the dialog.
     */
    public static LoadingAlertDialog create(Context context,String message,boolean cancelable){
        if (cancelable){
            instance = new LoadingAlertDialog(context,message,cancelable);
            instance.getWindow().getAttributes().gravity = Gravity.CENTER;
            instance.setCancelable(true);
        } else {
            instance = new LoadingAlertDialog(context,message,cancelable);
            instance.getWindow().getAttributes().gravity = Gravity.CENTER;
            instance.setCancelable(false);
        }
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customprogressdialog);
        loadingImage = (ImageView)findViewById(R.id.dialog_loading_image);
        loadingText = (TextView)findViewById(R.id.loading_text);
        // The message is applied here, not in the constructor, because the text view exists only
        // after setContentView.
        loadingText.setText(message);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_progress_bar);
        // LinearInterpolator keeps the animation's rate constant, with no easing at the start or
        // end of each run.
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        if (animation != null){
            loadingImage.startAnimation(animation);
        }
    }
}
