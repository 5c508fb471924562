/*
 * Adapts a NetworkListFragment to WifiManagerProvider by sending each request to that fragment's
 * host.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.net.wifi.WifiManager;

import com.zennora.optimizer.booster.simulated.helpers.WifiManagerProvider;

class NetworkListWifiProvider implements WifiManagerProvider {
    final NetworkListFragment networkListFragment;

    NetworkListWifiProvider(NetworkListFragment fragment) {
        this.networkListFragment = fragment;
    }

    @Override
    public WifiManager getWifiManager() {
        // The lookup happens on every call rather than once, so it reflects the fragment's current
        // host.
        return this.networkListFragment.host.getWifiManager();
    }
}
