/*
 * Clips the image's own drawing to a rectangle with rounded corners that matches the view's
 * current size. The path is rebuilt on every draw, so a resize needs no extra step.
 */
package com.misatia.uomanage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Poster and thumbnail image drawn with rounded corners. A background set with
 * setBackgroundResource is drawn as it is, outside the rounding.
 */
public class SelectableRoundedImageView extends ImageView {

    // 圆角半径，5dp
    private float cornerRadius;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public SelectableRoundedImageView(Context context) {
        super(context);
        init(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Converts 5dp to pixels, for example 15px at density 3.
        cornerRadius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving and then restoring the canvas keeps the clip from applying to anything drawn
        // after the image.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
