// Stand-in for MPAndroidChart's legend (not served by a registry).
package com.github.mikephil.charting.components;

public class Legend {
    private boolean wordWrap;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }
}
