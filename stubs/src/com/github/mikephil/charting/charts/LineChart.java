// Stand-in for MPAndroidChart v3.1.0 charts.LineChart (with BarLineChartBase folded in): keeps its axes and
// settings and draws each line data set as a polyline over the axis ranges.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> implements LineDataProvider {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = false;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            // The library spans x from the data's x minimum to its maximum; here the span starts
            // at 0 and reaches at least labelCount - 1.
            mXAxis.calculate(0f, Math.max(mData.getXMax(), mXAxis.getLabelCount() - 1));
            mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
            mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        }
        super.notifyDataSetChanged();
    }

    /**
     * Only polylines are drawn here, each set scaled on the left axis, where the library uses each
     * set's own axis and also draws axes, grid and circles.
     */
    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        float xMin = mXAxis.getAxisMinimum();
        float xRange = Math.max(mXAxis.getAxisMaximum() - xMin, 1f);
        float yMin = mAxisLeft.getAxisMinimum();
        float yRange = Math.max(mAxisLeft.getAxisMaximum() - yMin, 1f);
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - xMin) / xRange * (right - left);
                float py = bottom - (e.getY() - yMin) / yRange * (bottom - top);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor(0));
            if (set instanceof LineDataSet) {
                mLinePaint.setStrokeWidth(((LineDataSet) set).getLineWidth()
                        * getResources().getDisplayMetrics().density);
            }
            canvas.drawPath(path, mLinePaint);
        }
    }
}
