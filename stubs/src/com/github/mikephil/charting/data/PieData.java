// Stand-in for MPAndroidChart v3.1.0 data.PieData: ChartData holding the one pie data set.
package com.github.mikephil.charting.data;

import c.a.a.a.e.b.i;

public class PieData extends ChartData<i> {

    public PieData(i dataSet) {
        super(dataSet);
    }

    public i getDataSet() {
        return mDataSets.get(0);
    }
}
