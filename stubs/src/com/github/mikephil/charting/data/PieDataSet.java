// Stand-in for MPAndroidChart v3.1.0 data.PieDataSet: a DataSet of PieEntry with the slice spacing.
// m1 = setSelectionShift, n1 = setSliceSpace (obfuscated spellings).
package com.github.mikephil.charting.data;

import c.a.a.a.e.b.i;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements i {

    private float mSliceSpace = 0f;
    private float mShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSliceSpace(float spaceDp) {
        mSliceSpace = Math.max(0f, Math.min(spaceDp, 20f));
    }

    public void n1(float spaceDp) {
        setSliceSpace(spaceDp);
    }

    public void setSelectionShift(float shift) {
        mShift = shift;
    }

    public void m1(float shift) {
        setSelectionShift(shift);
    }
}
