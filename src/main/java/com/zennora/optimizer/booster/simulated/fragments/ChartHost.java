/*
 * Host contract for chart screens: WiFi access from WifiHost plus a NetworkFilter.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import com.zennora.optimizer.booster.simulated.helpers.NetworkFilter;

public interface ChartHost extends WifiHost {
    NetworkFilter getNetworkFilter();
}
