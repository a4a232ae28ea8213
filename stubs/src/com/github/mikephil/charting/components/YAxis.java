// Stand-in for MPAndroidChart v3.1.0 components.YAxis: a left or right AxisBase.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
