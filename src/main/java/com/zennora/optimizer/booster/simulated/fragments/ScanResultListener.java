/*
 * Host callback that receives the ScanResult the user picks, on top of WifiHost.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.net.wifi.ScanResult;

public interface ScanResultListener extends WifiHost {
    void onNetworkSelected(ScanResult scanResult);
}
