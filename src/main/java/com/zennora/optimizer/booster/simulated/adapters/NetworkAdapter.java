/*
 * Fills a RecyclerView with one two-line row per scan result, which callers pass to setNetworks
 * together with the current connection. Each bind compares the row's BSSID with the connection's
 * to pick the title, formats channel, level and percentage through NetworkFilter and
 * SignalStrength, and attaches a NetworkClickListener that reports the row's network.
 */
package com.zennora.optimizer.booster.simulated.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zennora.optimizer.booster.simulated.R;
import com.zennora.optimizer.booster.simulated.fragments.ScanResultListener;
import com.zennora.optimizer.booster.simulated.helpers.NetworkFilter;
import com.zennora.optimizer.booster.simulated.helpers.SignalStrength;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per scanned network; the connected one is marked. Tapping a row selects its network.
 */
public class NetworkAdapter extends RecyclerView.Adapter<TwoLineViewHolder> {

    private final Context context;
    private final ScanResultListener listener;
    private List<ScanResult> networks = new ArrayList<>();
    private WifiInfo connected;

    public NetworkAdapter(Context context, ScanResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row; a null connection marks
     * no row.
     */
    public void setNetworks(List<ScanResult> networks, WifiInfo connected) {
        this.networks = networks;
        this.connected = connected;
        notifyDataSetChanged();
    }

    @Override
    public TwoLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TwoLineViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(TwoLineViewHolder holder, int position) {
        ScanResult result = networks.get(position);
        // Matching is by BSSID, not SSID, so of several access points sharing a name only the
        // connected one is marked.
        boolean isConnected = connected != null && result.BSSID.equals(connected.getBSSID());
        holder.bind(isConnected ? context.getString(R.string.network_connected, result.SSID) : result.SSID,
                context.getString(R.string.network_details, result.BSSID,
                        NetworkFilter.toChannel(result.frequency), result.level,
                        SignalStrength.toPercent(result.level)));
        // Set again on every bind because holders are recycled; otherwise a reused row would still
        // select the network it showed before.
        holder.itemView.setOnClickListener(new NetworkClickListener(listener, result));
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }
}
