/*
 * Posted through WifiScanner's handler to request the next scan; the results arrive later as a
 * broadcast.
 */
package com.zennora.optimizer.booster.simulated.helpers;

class ScanRequestTask implements Runnable {
    final WifiScanner scanner;

    ScanRequestTask(WifiScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        scanner.wifiManager.startScan();
    }
}
