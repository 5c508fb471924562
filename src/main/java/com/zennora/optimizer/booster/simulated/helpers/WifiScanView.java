/*
 * Callers receive WifiManager's scan results as a raw List of ScanResult.
 */
package com.zennora.optimizer.booster.simulated.helpers;

import java.util.List;

/**
 * Receives the results of each Wi-Fi scan made by a WifiScanner.
 */
public interface WifiScanView {
    void onScanResults(List scanResults);
}
