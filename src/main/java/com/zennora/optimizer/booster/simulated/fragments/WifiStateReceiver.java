/*
 * Forwards every broadcast it receives to its Booster fragment, whatever the intent's action, so
 * that the fragment re-reads its connection.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WifiStateReceiver extends BroadcastReceiver {
    final BoosterFragment host;

    WifiStateReceiver(BoosterFragment host) {
        this.host = host;
    }

    /**
     * Each network state change refreshes the Booster tab's connection views.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        host.refreshConnection();
    }
}
