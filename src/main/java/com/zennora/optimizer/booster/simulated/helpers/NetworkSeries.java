/*
 * Pairs a network's SSID, fixed from its first reading, with its latest reading and the chart
 * points that NetworkFilter builds from it.
 */
package com.zennora.optimizer.booster.simulated.helpers;

import android.net.wifi.ScanResult;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

/**
 * One network's line on the channel chart.
 */
public class NetworkSeries {
    public final String name;
    /**
     * Cleared and refilled by NetworkFilter.prepareEntry on each drawing pass.
     */
    public final ArrayList<Entry> values = new ArrayList<>();
    /**
     * The network's latest reading, from which its line is built.
     */
    ScanResult reading;

    NetworkSeries(ScanResult reading) {
        this.name = reading.SSID;
        this.reading = reading;
    }
}
