/*
 * Checks the chart tab of MainActivity end to end under Robolectric, and checks NetworkFilter,
 * NetworkSeries and SignalStrength directly. The activity tests go through WifiFixture, which
 * fills the shadow WifiManager before start and then advances the main looper so a scan reaches
 * the ChartFragment's LineChart. The filter tests skip the UI and replay the drawing pass by hand:
 * xValues, then prepareEntry for each entry, then endIteration. In the expected data, each
 * network's series has a zero at entry 0 and its peak at entry 1, and the peak equals its dBm plus
 * 100.
 */
package com.zennora.optimizer.booster.simulated;

import static com.zennora.optimizer.booster.simulated.WifiFixture.THREE;
import static com.zennora.optimizer.booster.simulated.WifiFixture.fragment;
import static com.zennora.optimizer.booster.simulated.WifiFixture.idle;
import static com.zennora.optimizer.booster.simulated.WifiFixture.startMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.wifi.ScanResult;
import android.support.design.widget.TabLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zennora.optimizer.booster.simulated.fragments.ChartFragment;
import com.zennora.optimizer.booster.simulated.helpers.NetworkFilter;
import com.zennora.optimizer.booster.simulated.helpers.NetworkSeries;
import com.zennora.optimizer.booster.simulated.helpers.SignalStrength;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    /**
     * Starts the app on the chart tab and lets the next scan draw it.
     */
    private static LineChart chartAfterScan() throws Exception {
        MainActivity activity = startMain(THREE);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        // idle moves only the main looper clock; 700 ms of looper time is what these tests allow
        // for the next scan to reach the chart.
        idle(700);
        // fragment gives null when no ChartFragment is attached, and this line then throws.
        return fragment(activity, ChartFragment.class).getView().findViewById(R.id.chart);
    }

    private static List<String> lineNames(LineData data) {
        List<String> names = new ArrayList<>();
        for (LineDataSet line : data.getDataSets()) names.add(line.getLabel());
        return names;
    }

    @Test
    public void drawsALinePerNetworkOverItsChannel() throws Exception {
        LineChart chart = chartAfterScan();
        LineData data = chart.getData();
        assertEquals(Arrays.asList("HomeNet", "CoffeeShop", "Library"), lineNames(data));
        // The X labels run from the lowest channel minus 2 to the highest plus 2: HomeNet on
        // channel 1 gives -1, and Library on 2462 MHz, channel 11, gives 13.
        assertEquals("-1", data.getXVals().get(0));
        assertEquals("13", data.getXVals().get(data.getXVals().size() - 1));
        // Data set 1 is CoffeeShop, by the order asserted above; its entry 1 is the peak and entry
        // 0 is the zero before it.
        Entry peak = data.getDataSets().get(1).getYVals().get(1);
        assertEquals("6", data.getXVals().get(peak.getXIndex()));
        // -70 dBm plus 100 gives 30.
        assertEquals(30f, peak.getVal(), 0f);
        assertEquals(0f, data.getDataSets().get(1).getYVals().get(0).getVal(), 0f);
        // The left axis formatter undoes that shift, so the value 30 reads back as -70.
        assertEquals("-70", chart.getAxisLeft().getValueFormatter().getFormattedValue(peak.getVal(), chart.getAxisLeft()));
    }

    @Test
    public void pickedNetworksAreKeptAcrossRestarts() throws Exception {
        LineChart chart = chartAfterScan();
        ((MainActivity) chart.getContext()).findViewById(R.id.btn_pick_networks).performClick();
        idle(0);
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        // All three scanned networks are offered and, before any choice, all are ticked.
        assertEquals(3, picker.getItems().size());
        assertArrayEquals(new Integer[]{0, 1, 2}, picker.getSelectedIndices());
        picker.setSelectedIndices(new Integer[]{0, 2});
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        idle(700);
        // After OK and another 700 ms, the chart holds only the ticked lines.
        assertEquals(Arrays.asList("HomeNet", "Library"), lineNames(chart.getData()));

        // A second MainActivity built in the same test shows the same two, so the choice outlives
        // the first activity.
        assertEquals(Arrays.asList("HomeNet", "Library"), lineNames(chartAfterScan().getData()));
    }

    /**
     * A bare ScanResult with only SSID, BSSID, level and frequency set; the SSID is built from the
     * BSSID so names stay distinct.
     */
    private static ScanResult reading(String bssid, int level, int frequency) {
        ScanResult result = new ScanResult();
        result.SSID = "net-" + bssid;
        result.BSSID = bssid;
        result.level = level;
        result.frequency = frequency;
        return result;
    }

    /**
     * Runs a drawing pass as the chart does and gives each network's peak value.
     */
    private static List<Float> draw(NetworkFilter filter) {
        List<Float> peaks = new ArrayList<>();
        // Called only for its effect, and first, as in the chart's own pass.
        filter.xValues();
        for (Map.Entry<String, NetworkSeries> entry : filter.entries()) {
            filter.prepareEntry(entry);
            // Index 1 of a series is the peak; it is read after prepareEntry has run for that
            // entry.
            peaks.add(entry.getValue().values.get(1).getVal());
        }
        // The size check that follows shows that a network missed by the last scan is gone once
        // this pass has ended.
        filter.endIteration();
        return peaks;
    }

    @Test
    public void filterMergesWhileShownAndDropsWhatTheLatestScanMissed() {
        NetworkFilter filter = new NetworkFilter();
        filter.update(Arrays.asList(reading("a", -50, 2412), reading("b", -60, 2437)), true);
        // -50 and -60 dBm give peaks of 50 and 40.
        assertEquals(Arrays.asList(50f, 40f), draw(filter));

        // Shown: b, missed by this scan, is drawn once more with its last reading, then dropped.
        filter.update(Arrays.asList(reading("a", -70, 2412)), false);
        // a now reads -70, so 30; b keeps its old 40 for this one pass.
        assertEquals(Arrays.asList(30f, 40f), draw(filter));
        assertEquals(1, filter.size());

        // Not shown: the scan replaces the kept networks.
        filter.update(Arrays.asList(reading("c", -40, 5180)), true);
        // c at -40 dBm gives 60, and a from before is gone.
        assertEquals(Arrays.asList(60f), draw(filter));
        // 5180 MHz is channel 36, so the labels span 34 to 38, with no 2.4 GHz channel kept from
        // a.
        assertEquals(Arrays.asList("34", "35", "36", "37", "38"), filter.xValues());
    }

    @Test
    public void channelsAndPercentagesFollowTheirBands() {
        // These points fit (MHz - 2407) / 5 on 2.4 GHz; 2484 is channel 14 on its own, since that
        // rule would give 15.
        assertEquals(1, NetworkFilter.toChannel(2412));
        assertEquals(13, NetworkFilter.toChannel(2472));
        assertEquals(14, NetworkFilter.toChannel(2484));
        // 5180 fits (MHz - 5000) / 5.
        assertEquals(36, NetworkFilter.toChannel(5180));
        // The three percentages fit 2 × (dBm + 100) held within 0 to 100: -75 gives 50, and -30
        // would give 140, which is capped at 100.
        assertEquals(100, SignalStrength.toPercent(-30));
        assertEquals(0, SignalStrength.toPercent(-120));
        assertEquals(50, SignalStrength.toPercent(-75));
    }
}
