/*
 * Turns successive scans into chart data. update stores each BSSID's latest reading and notes
 * which BSSIDs the scan contained. A drawing pass then asks xValues for the axis labels and
 * prepareEntry for each entry's three points, and endIteration drops the networks the last scan
 * missed. Both the labels and the points take their axis start from the kept networks, so they
 * must be read after the same update.
 */
package com.zennora.optimizer.booster.simulated.helpers;

import android.net.wifi.ScanResult;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The networks of the channel chart, kept by BSSID in the order first seen. The x axis runs over
 * Wi-Fi channels, from two below the lowest to two above the highest channel of a kept network;
 * each network's line rises from 0 at its channel - 2 to its level + 100 at its channel and falls
 * back to 0 at its channel + 2.
 */
public class NetworkFilter {

    private final Map<String, NetworkSeries> networks = new LinkedHashMap<>();
    /**
     * Holds the BSSIDs of the latest update only, whatever replace was; endIteration keeps just
     * these.
     */
    private final Set<String> lastScan = new HashSet<>();

    /**
     * Records a scan. With replace set the kept networks become this scan's; otherwise the scan is
     * merged in, and a network that it missed keeps its last reading until endIteration.
     */
    public void update(List scanResults, boolean replace) {
        if (replace) networks.clear();
        lastScan.clear();
        // The raw list must hold only ScanResult objects; otherwise this cast fails.
        for (ScanResult result : (List<ScanResult>) scanResults) {
            NetworkSeries series = networks.get(result.BSSID);
            if (series == null) {
                // A new BSSID is appended, which keeps first-seen order; a known one keeps its
                // place and name and takes the new reading.
                networks.put(result.BSSID, new NetworkSeries(result));
            } else {
                series.reading = result;
            }
            lastScan.add(result.BSSID);
        }
    }

    public Iterable<Map.Entry<String, NetworkSeries>> entries() {
        return networks.entrySet();
    }

    public int size() {
        return networks.size();
    }

    public ArrayList<String> xValues() {
        ArrayList<String> labels = new ArrayList<>();
        // Returns early because firstChannel over no networks would give Integer.MAX_VALUE - 2.
        if (networks.isEmpty()) return labels;
        int highest = Integer.MIN_VALUE;
        for (NetworkSeries series : networks.values()) {
            highest = Math.max(highest, toChannel(series.reading.frequency));
        }
        // Networks on channels 1 and 6 give the labels -1 through 8.
        for (int channel = firstChannel(); channel <= highest + 2; channel++) {
            labels.add(String.valueOf(channel));
        }
        return labels;
    }

    /**
     * Builds the entry's line for the current axis.
     */
    public void prepareEntry(Map.Entry<String, NetworkSeries> entry) {
        NetworkSeries series = entry.getValue();
        // Positions are indices into the xValues labels: with channels 1 and 6 the axis starts at
        // -1, so a channel 6 network at -60 dBm gets value 0 at x 5, 40 at x 7 and 0 at x 9.
        int x = toChannel(series.reading.frequency) - firstChannel();
        series.values.clear();
        series.values.add(new Entry(0, x - 2));
        series.values.add(new Entry(series.reading.level + 100, x));
        series.values.add(new Entry(0, x + 2));
    }

    /**
     * Ends a drawing pass: the networks that the latest scan missed are dropped.
     */
    public void endIteration() {
        networks.keySet().retainAll(lastScan);
    }

    private int firstChannel() {
        int lowest = Integer.MAX_VALUE;
        for (NetworkSeries series : networks.values()) {
            lowest = Math.min(lowest, toChannel(series.reading.frequency));
        }
        return lowest - 2;
    }

    /**
     * The Wi-Fi channel of a frequency in MHz: 2412 is channel 1, 2484 channel 14, 5180 channel 36.
     */
    public static int toChannel(int frequency) {
        if (frequency == 2484) return 14;
        // 2437 MHz gives (2437 - 2407) / 5 = 6 and 5745 MHz gives 149; 2484 is handled above
        // because this formula would give 15.
        return frequency < 5000 ? (frequency - 2407) / 5 : (frequency - 5000) / 5;
    }
}
