/*
 * Services that BoosterFragment needs from its activity, which it casts to this type in onAttach:
 * the WifiManager, an application context, receiver registration and a connection check.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

public interface WifiHost {
    void checkConnection();
    Context getAppContext();
    WifiManager getWifiManager();
    void registerReceiverSafely(BroadcastReceiver receiver, IntentFilter filter);
    void unregisterReceiverSafely(BroadcastReceiver receiver);
}
