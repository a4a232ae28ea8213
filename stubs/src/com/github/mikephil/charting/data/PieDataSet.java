// Stand-in for MPAndroidChart v3.1.0 data.PieDataSet: a DataSet of PieEntry with the slice spacing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    private float mSliceSpace = 0f;
    private float mShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSliceSpace(float spaceDp) {
        // Clamped like the library's, but not converted from dp to pixels.
        mSliceSpace = Math.max(0f, Math.min(spaceDp, 20f));
    }

    public void setSelectionShift(float shift) {
        mShift = shift;
    }
}
