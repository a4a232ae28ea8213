/*
 * Draws a horizontal progress bar with rounded ends. A full-width pill is drawn in bgColor, then a
 * same-size pill shifted left so its right end sits at the progress point. That second pill is
 * drawn in an offscreen layer with SRC_ATOP, so only the part over the background survives. The
 * size comes from onMeasure and onSizeChanged, and the setters redraw via invalidate.
 */
package com.misatia.uomanage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

/**
 * 
 * 圆角进度条。
 */
public class ProgressView extends View {

    /**
     * Cached view size that onDraw relies on.
     */
    private int viewWidth;
    private int viewHeight;
    private int maxProgress = 100;
    private int progress = 0;

    Xfermode xfermode;
    Paint paint;
    
    private String bgColor;
    private String progressColor;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Removes any background, so only the drawn bar is visible.
        setBackgroundResource(0);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        paint = new Paint();
        paint.setFilterBitmap(false);
        bgColor = "#dddddd";
        progressColor = "#F5722B";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The progress width is rounded to the nearest pixel. For example, viewWidth 200 with
        // progress 30 of 100 gives 200*0.3+0.5 = 60.5, which becomes 60.
        int width = (int) (viewWidth * ((float) progress * 1 / maxProgress) + 0.5f);

        // The layer makes SRC_ATOP composite against the pill alone, not against whatever lies
        // behind the view.
        int cc = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);

        paint.setColor(Color.parseColor(bgColor));
        RectF roundf = new RectF(0, 0, viewWidth, viewHeight);
        // A corner radius of half the height gives semicircular ends.
        canvas.drawRoundRect(roundf, viewHeight / 2, viewHeight / 2, paint);

        paint.setXfermode(xfermode);
        paint.setColor(Color.parseColor(progressColor));
        // With width 60 and viewWidth 200, this pill spans -140 to 60, so only its rounded right
        // end shows inside the background.
        RectF roundRectF = new RectF(width - viewWidth, 0, width, viewHeight);
        canvas.drawRoundRect(roundRectF, viewHeight / 2, viewHeight / 2, paint);

        // Clearing the xfermode keeps the next background draw in normal mode.
        paint.setXfermode(null);
        canvas.restoreToCount(cc);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        invalidate();
    }

    /**
     * The current progress is not re-clamped against the new maximum.
     */
    public void setMaxProgress(int max) {
        maxProgress = max;
        invalidate();
    }

    public void setProgress(int value) {
        // Clamps to the range 0..maxProgress. For example, 150 with a maximum of 100 becomes 100,
        // and -5 becomes 0.
        progress = value >= 0 ? value : 0;
        progress = progress > maxProgress ? maxProgress : progress;
        invalidate();
    }

}
