// Stand-in for the ads SDK's interstitial (the ad service can't be reached here): loadAd makes it
// loaded at once and tells the listener; show() of a loaded ad tells the listener that it opened
// and closed, and it is then no longer loaded. Each show is noted in the Android log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Becomes loaded at once and calls onAdLoaded before returning, unlike the SDK, which
        // fetches over the network and reports later.
        loaded = true;
        if (listener != null) listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("Ads", "Interstitial shown: " + adUnitId);
        // Opened and closed are reported together, unlike the SDK, which reports closing once the
        // user dismisses the ad.
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
