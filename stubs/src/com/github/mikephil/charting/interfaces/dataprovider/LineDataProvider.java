// Stand-in for MPAndroidChart v3.1.0 interfaces.dataprovider.LineDataProvider: the line chart as seen by an
// IFillFormatter.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();
}
