/*
 * Interstitial ad listener. When the ad is closed, it asks the ad manager to load the next
 * interstitial and then opens the detail screen for the chosen network.
 */
package com.zennora.optimizer.booster.simulated;

import android.net.wifi.ScanResult;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final MainActivity activity;
    final ScanResult scanResult;

    AdCloseListener(MainActivity activity, ScanResult scanResult) {
        this.activity = activity;
        this.scanResult = scanResult;
    }

    @Override
    public void onAdClosed() {
        activity.adManager.loadInterstitialAd();
        activity.openWifiDetail(scanResult);
    }
}
