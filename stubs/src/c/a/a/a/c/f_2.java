// Stand-in for MPAndroidChart v3.1.0 formatter.PercentFormatter under its obfuscated spelling c.a.a.a.c.f.
package c.a.a.a.c;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.PercentFormatter;

public class f_2 extends PercentFormatter {

    public f_2(PieChart pieChart) {
        super(pieChart);
    }
}
