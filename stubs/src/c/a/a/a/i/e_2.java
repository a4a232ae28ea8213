// Stand-in for MPAndroidChart v3.1.0 utils.MPPointF under its obfuscated spelling c.a.a.a.i.e.
package c.a.a.a.i;

import com.github.mikephil.charting.utils.MPPointF;

public class e_2 extends MPPointF {

    public e_2(float x, float y) {
        super(x, y);
    }
}
