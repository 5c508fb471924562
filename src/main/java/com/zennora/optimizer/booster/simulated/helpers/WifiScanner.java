/*
 * resume fetches the manager and registers ScanResultsReceiver. Each results broadcast goes to the
 * view and posts ScanRequestTask through the handler, which asks the manager for another scan. The
 * loop runs until pause unregisters the receiver and removes the pending task. The fields are
 * package-private so that the receiver and the task can reach them.
 */
package com.zennora.optimizer.booster.simulated.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Scans for Wi-Fi networks while its activity is resumed, hands each scan's results to its view and
 * asks for the next scan delayMs after each result. Scanning needs the location permission, which
 * is requested with request code 137 when missing.
 */
public class WifiScanner {

    final int delayMs;
    final WifiScanView view;
    /**
     * Bound to the looper of the thread that constructs the scanner, and the scan task runs on
     * that thread.
     */
    final Handler handler = new Handler();
    final Runnable scanTask = new ScanRequestTask(this);
    private final ScanResultsReceiver receiver = new ScanResultsReceiver(this);
    WifiManager wifiManager;

    public WifiScanner(int delayMs, WifiScanView view) {
        this.delayMs = delayMs;
        this.view = view;
    }

    public void resume(Activity activity) {
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        activity.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            startScan(activity);
        } else {
            // Without the permission no scan starts here, and the loop stays idle until startScan
            // is called.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 137);
        }
    }

    public void startScan(Activity activity) {
        wifiManager.startScan();
    }

    public void pause(Activity activity) {
        // Unregistering before removing the task means no late broadcast can post a new request
        // after stop.
        activity.unregisterReceiver(receiver);
        stop();
    }

    public void stop() {
        handler.removeCallbacks(scanTask);
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }
}
