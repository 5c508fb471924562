/*
 * Draws one line for each user-selected Wi-Fi network from a NetworkFilter's series and lets the
 * user change that selection. The activity, cast to ChartHost, supplies the filter, and
 * showScanResult takes new data to draw. onBtnPickNetworksClick lists every network in a
 * multi-choice dialog and passes the BSSID array to ChartSelectionListener. NetworkSelectionStore
 * decides which keys are drawn, and StateViewController switches the panel around mChartLayout
 * between its states, refreshed on each resume.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zennora.optimizer.booster.simulated.R;
import com.zennora.optimizer.booster.simulated.helpers.NetworkFilter;
import com.zennora.optimizer.booster.simulated.helpers.NetworkSelectionStore;
import com.zennora.optimizer.booster.simulated.helpers.NetworkSeries;
import com.zennora.optimizer.booster.simulated.helpers.StateViewController;
import com.zennora.optimizer.booster.simulated.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.Map;

public class ChartFragment extends Fragment {

    @Bind(R.id.chart) LineChart mChart;
    @Bind(R.id.chart_connected_layout) RelativeLayout mChartLayout;

    /**
     * Created in onCreateView, so isSelected can only be used after the view exists.
     */
    NetworkSelectionStore networkSelection;
    private StateViewController chartPanel;
    ChartHost host;

    /**
     * Twelve colours handed out in the order the lines are built; colorAt wraps around past the
     * end.
     */
    private int[] chartColors = new int[]{
            Color.parseColor("#6639b6"), Color.parseColor("#8ac249"), Color.parseColor("#f34235"),
            Color.parseColor("#2095f2"), Color.parseColor("#feea3a"), Color.parseColor("#00bbd3"),
            Color.parseColor("#785447"), Color.parseColor("#ccdb38"), Color.parseColor("#3e50b4"),
            Color.parseColor("#fec006"), Color.parseColor("#e81d62"), Color.parseColor("#fe9700")
    };

    public static ChartFragment newInstance() {
        return new ChartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.bind(this, v);

        networkSelection = new NetworkSelectionStore(getContext());
        chartPanel = new StateViewController(v, mChartLayout, new ChartWifiManagerProvider(this));

        setupChart();
        return v;
    }

    private void setupChart() {
        mChart.getLegend().setWordWrapEnabled(true);
        mChart.setDescription("");
        mChart.setHighlightPerTapEnabled(false);
        mChart.setHighlightPerDragEnabled(false);

        int textColor = ViewUtils.getColor(R.color.textSecondary, getContext());
        mChart.getAxisLeft().setTextColor(textColor);
        mChart.getXAxis().setTextColor(textColor);

        mChart.getAxisLeft().setDrawGridLines(true);
        mChart.getAxisRight().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getAxisRight().setDrawLabels(false);

        mChart.getAxisLeft().setValueFormatter(new ChartValueFormatter(this));
    }

    /**
     * Marks the panel non-empty before drawing. If building the data throws, the error is logged
     * to Crashlytics and the chart keeps whatever it showed before.
     */
    public void showScanResult(NetworkFilter networks) {
        chartPanel.setEmpty(false);
        try {
            mChart.setData(new LineData(networks.xValues(), buildDataSets(networks)));
            mChart.invalidate();
        }catch(Exception e){
            e.printStackTrace();
            Crashlytics.getInstance().core.log("error2");
            Crashlytics.logException(e);
        }
    }

    // Builds one line per selected network.
    private ArrayList buildDataSets(NetworkFilter networks) {
        // prepareEntry runs for every entry, selected or not, and endIteration runs once after the
        // loop. i counts only the lines drawn, so colours follow selection order. Example:
        // selected entries at positions 0 and 3 get colours 0 and 1.
        ArrayList dataSets = new ArrayList();
        int i = 0;
        for (Map.Entry<String, NetworkSeries> entry : networks.entries()) {
            networks.prepareEntry(entry);
            if (networkSelection.isSelected(entry.getKey())) {
                dataSets.add(createDataSet(entry.getValue(), i));
                i++;
            }
        }
        networks.endIteration();
        return dataSets;
    }

    private LineDataSet createDataSet(NetworkSeries ns, int index) {
        LineDataSet ds = new LineDataSet(ns.values, ns.name);
        ds.setDrawValues(false);
        ds.setDrawCircles(false);
        ds.setColor(colorAt(index));
        return ds;
    }

    /**
     * Example: index 13 with 12 colours subtracts once and yields colour 1.
     */
    private int colorAt(int index) {
        while (index >= chartColors.length) index -= chartColors.length;
        return chartColors[index];
    }

    @OnClick(R.id.btn_pick_networks)
    public void onBtnPickNetworksClick(View v) {
        NetworkFilter networks = host.getNetworkFilter();
        ArrayList startSelection = new ArrayList();
        String[] names = new String[networks.size()];
        String[] bssids = new String[networks.size()];
        int i = 0;
        for (Map.Entry<String, NetworkSeries> entry : networks.entries()) {
            names[i] = entry.getValue().name;
            bssids[i] = entry.getKey();
            if (networkSelection.isSelected(entry.getKey())) startSelection.add(i);
            i++;
        }
        showNetworkPicker(names, bssids, startSelection);
    }

    private void showNetworkPicker(String[] names, String[] bssids, ArrayList startSelection) {
        new MaterialDialog.Builder(getContext())
                .title(R.string.dlg_pick_networks_title)
                .items(names)
                .itemsCallbackMultiChoice((Integer[]) startSelection.toArray(
                        new Integer[startSelection.size()]), new ChartSelectionListener(this, bssids))
                .positiveText(R.string.dlg_ok)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates which state the panel shows each time the fragment resumes.
        chartPanel.refresh(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement ChartHost.
        host = (ChartHost)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }
}
