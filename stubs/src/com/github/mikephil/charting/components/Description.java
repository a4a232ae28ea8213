// Stand-in for MPAndroidChart v3.1.0 components.Description: the chart's description label (only switched
// on/off by the callers).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
