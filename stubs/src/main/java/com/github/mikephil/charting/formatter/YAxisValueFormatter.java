// Stand-in for MPAndroidChart's y axis label formatter (not served by a registry).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis axis);
}
