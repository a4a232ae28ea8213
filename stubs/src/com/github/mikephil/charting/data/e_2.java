// Stand-in for MPAndroidChart v3.1.0 data.BaseEntry under its obfuscated spelling data.e.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public abstract class e_2 extends BaseEntry {

    public e_2(float y) {
        super(y);
    }

    public e_2(float y, Drawable icon) {
        super(y, icon);
    }
}
