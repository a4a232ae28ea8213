// Stand-in for MPAndroidChart v3.1.0 highlight.Highlight: a highlighted value (x within a data set).
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private final int mDataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
    }
}
