package com.zennora.optimizer.booster.simulated.fragments;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

class ChartValueFormatter implements YAxisValueFormatter {
    final ChartFragment chartFragment;

    ChartValueFormatter(ChartFragment fragment) {
        this.chartFragment = fragment;
    }

    // Plotted values are offset by 100; the label shows the original value.
    @Override
    public String getFormattedValue(float value, YAxis axis) {
        // The cast truncates before the offset is removed: a plotted 30.7 is labelled -70.
        return String.valueOf((int)value - 100);
    }
}
