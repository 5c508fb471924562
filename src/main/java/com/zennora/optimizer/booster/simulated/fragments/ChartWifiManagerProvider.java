/*
 * Adapts a ChartFragment to WifiManagerProvider by forwarding each request to the fragment's host.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.net.wifi.WifiManager;

import com.zennora.optimizer.booster.simulated.helpers.WifiManagerProvider;

class ChartWifiManagerProvider implements WifiManagerProvider {
    final ChartFragment chartFragment;

    ChartWifiManagerProvider(ChartFragment fragment) {
        this.chartFragment = fragment;
    }

    @Override
    public WifiManager getWifiManager() {
        // The host field is read on every call, so whatever host the fragment has at that moment
        // is used.
        return this.chartFragment.host.getWifiManager();
    }
}
