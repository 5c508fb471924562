/*
 * A click handler bound to one scan result; each tap on its view passes that same result to the
 * listener's onNetworkSelected.
 */
package com.zennora.optimizer.booster.simulated.adapters;

import android.net.wifi.ScanResult;
import android.view.View;

import com.zennora.optimizer.booster.simulated.fragments.ScanResultListener;

class NetworkClickListener implements View.OnClickListener {
    final ScanResultListener listener;
    final ScanResult scanResult;

    NetworkClickListener(ScanResultListener listener, ScanResult scanResult) {
        this.listener = listener;
        this.scanResult = scanResult;
    }

    @Override
    public void onClick(View v) {
        listener.onNetworkSelected(scanResult);
    }
}
