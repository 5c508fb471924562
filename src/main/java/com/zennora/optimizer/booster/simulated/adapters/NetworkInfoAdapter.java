/*
 * Keeps two parallel lists, labels resolved from string resources and their values, and binds row
 * i to the i-th pair. The scan-result constructor fills six rows once, while setWifiInfo rebuilds
 * six rows for the connection and redraws them. After that, setRssi can update the signal row
 * alone without rebuilding the rest.
 */
package com.zennora.optimizer.booster.simulated.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zennora.optimizer.booster.simulated.R;
import com.zennora.optimizer.booster.simulated.helpers.NetworkFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Label and value rows describing a network: a scanned one for the detail screen, or the current
 * connection for the Booster tab. The signal row is the last.
 */
public class NetworkInfoAdapter extends RecyclerView.Adapter<TwoLineViewHolder> {

    /**
     * Always the same length as values, since only add grows them and setWifiInfo clears both.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    /**
     * Starts with no rows; setRssi does nothing until setWifiInfo has filled them.
     */
    public NetworkInfoAdapter() {
    }

    public NetworkInfoAdapter(Context context, ScanResult result) {
        add(context, R.string.info_ssid, result.SSID);
        add(context, R.string.info_bssid, result.BSSID);
        add(context, R.string.info_frequency, context.getString(R.string.info_mhz, result.frequency));
        add(context, R.string.info_channel, String.valueOf(NetworkFilter.toChannel(result.frequency)));
        add(context, R.string.info_security, result.capabilities);
        add(context, R.string.info_signal, dBm(result.level));
    }

    public void setWifiInfo(Context context, WifiInfo info) {
        labels.clear();
        values.clear();
        int ip = info.getIpAddress();
        add(context, R.string.info_ssid, info.getSSID());
        add(context, R.string.info_bssid, info.getBSSID());
        // getIpAddress holds the first octet in its lowest byte, so the bytes are read from low to
        // high: 0x1700000A gives 10.0.0.23.
        add(context, R.string.info_ip, String.format(Locale.US, "%d.%d.%d.%d",
                ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff));
        add(context, R.string.info_link_speed, context.getString(R.string.info_mbps, info.getLinkSpeed()));
        add(context, R.string.info_frequency, context.getString(R.string.info_mhz, info.getFrequency()));
        add(context, R.string.info_signal, dBm(info.getRssi()));
        notifyDataSetChanged();
    }

    /**
     * Updates the signal row, when there are rows.
     */
    public void setRssi(int rssi) {
        if (values.isEmpty()) return;
        // Both builders add the signal row last, so the last index is its position; adding a row
        // after it would break this.
        values.set(values.size() - 1, dBm(rssi));
        notifyItemChanged(values.size() - 1);
    }

    private void add(Context context, int labelRes, String value) {
        labels.add(context.getString(labelRes));
        values.add(value);
    }

    private static String dBm(int level) {
        return String.format(Locale.US, "%d dBm", level);
    }

    @Override
    public TwoLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TwoLineViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(TwoLineViewHolder holder, int position) {
        holder.bind(labels.get(position), values.get(position));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
