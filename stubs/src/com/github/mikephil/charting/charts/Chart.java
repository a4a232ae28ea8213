// Stand-in for MPAndroidChart v3.1.0 charts.Chart: a plain View that keeps the data and settings it is
// given, draws its no-data text when it has no data and lets the subclass draw the data otherwise.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Unlike the library, the description, legend, highlights and touch input are kept here only as
 * settings: nothing in this stub draws or handles them.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData = null;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected String mNoDataText = "No chart data available.";
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mTouchEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected boolean mHighLightPerTapEnabled = true;
    protected final float[] mExtraOffsets = new float[4];
    protected Highlight[] mIndicesToHighlight;
    protected int mAnimationDurationY;
    protected Easing.EasingFunction mEasingY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInfoPaint.setColor(Color.rgb(247, 189, 0));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The library returns at once on null data and otherwise sets its default value formatter on
     * the sets; this stub does neither and still redraws on null.
     */
    public void setData(T data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes what depends on the data and redraws. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /** Kept as a setting: the stand-in draws the final state at once. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimationDurationY = durationMillis;
        mEasingY = easing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The library shows this text only for null data; here, data that holds no sets shows it
        // too.
        if (mData == null || mData.getDataSetCount() == 0) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        drawData(canvas,
                getPaddingLeft() + mExtraOffsets[0] * density,
                getPaddingTop() + mExtraOffsets[1] * density,
                getWidth() - getPaddingRight() - mExtraOffsets[2] * density,
                getHeight() - getPaddingBottom() - mExtraOffsets[3] * density);
    }

    /** Draws the data inside the given content rectangle. */
    protected abstract void drawData(Canvas canvas, float left, float top, float right, float bottom);
}
