// Stand-in for MPAndroidChart v3.1.0 interfaces.datasets.IDataSet: what a chart and ChartData read from a set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor(int index);

    float getYMin();

    float getYMax();

    float getXMax();

    void notifyDataSetChanged();

    void setValueFormatter(ValueFormatter formatter);

    void setValueTextColor(int color);
}
