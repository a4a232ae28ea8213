// Stand-in for MPAndroidChart v3.1.0 interfaces.datasets.IPieDataSet under its obfuscated spelling
// c.a.a.a.e.b.i (PieData is a ChartData<i>).
package c.a.a.a.e.b;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public interface i extends IPieDataSet {
}
