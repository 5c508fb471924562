/*
 * Owns one interstitial ad that begins loading when constructed and is reloaded after each
 * showing, so the next request can find it ready. showRecommendedApps shows it only when it is
 * loaded and the call is either forced or allowed by the store's every-third-call count.
 */
package com.zennora.optimizer.booster.simulated.helpers;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zennora.optimizer.booster.simulated.R;

/**
 * Holds the interstitial ad, which starts loading at once, and shows it as the recommended apps.
 */
public class AdManager {

    private final InterstitialAd interstitialAd;

    public AdManager(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
    }

    public boolean isInterstitialReady(Activity activity) {
        return interstitialAd.isLoaded();
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded interstitial when forced or when the store allows it, then asks for the next.
     */
    public void showRecommendedApps(Activity activity, boolean force) {
        // The store is asked only when the ad is loaded and the call is not forced, so only those
        // calls count toward its every third call.
        if (interstitialAd.isLoaded() && (force || NetworkSelectionStore.shouldShowInterstitial(activity))) {
            // A network tap may have left its own listener, which would open that network again.
            interstitialAd.setAdListener(new RecommendedAppsListener());
            interstitialAd.show();
            loadInterstitialAd();
        }
    }

    /**
     * Overrides nothing, so all it does is replace the previous listener.
     */
    static class RecommendedAppsListener extends AdListener {
    }
}
