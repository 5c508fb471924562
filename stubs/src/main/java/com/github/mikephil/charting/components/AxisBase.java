// Stand-in for MPAndroidChart's axis settings (not served by a registry): it keeps what it is given.
package com.github.mikephil.charting.components;

public class AxisBase {
    private int textColor;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }
}
