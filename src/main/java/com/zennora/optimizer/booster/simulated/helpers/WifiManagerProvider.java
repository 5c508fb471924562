/*
 * Supplies a WifiManager to code that queries Wi-Fi state, such as StateViewController.
 */
package com.zennora.optimizer.booster.simulated.helpers;

import android.net.wifi.WifiManager;

public interface WifiManagerProvider {
    WifiManager getWifiManager();
}
