/*
 * Closes WifiScanner's loop: each results broadcast passes the current scan results to the view
 * and posts the next scan request.
 */
package com.zennora.optimizer.booster.simulated.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScanResultsReceiver extends BroadcastReceiver {
    final WifiScanner scanner;

    ScanResultsReceiver(WifiScanner scanner) {
        this.scanner = scanner;
    }

    /**
     * Hands the results to the view, then schedules the next scan; a pending one is replaced.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        scanner.view.onScanResults(scanner.wifiManager.getScanResults());
        // Removing first keeps at most one request pending, even when two broadcasts arrive close
        // together.
        scanner.handler.removeCallbacks(scanner.scanTask);
        scanner.handler.postDelayed(scanner.scanTask, scanner.delayMs);
    }
}
