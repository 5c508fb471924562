// Stand-in for MPAndroidChart's y axis (not served by a registry): it keeps its label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    private YAxisValueFormatter valueFormatter;

    public void setValueFormatter(YAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public YAxisValueFormatter getValueFormatter() {
        // Returns null until a formatter is set, unlike the library, which supplies a default
        // formatter.
        return valueFormatter;
    }
}
