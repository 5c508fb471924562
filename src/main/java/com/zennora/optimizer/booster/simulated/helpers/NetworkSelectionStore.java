/*
 * Wraps one private preferences file. Chart selection is read and written through an instance,
 * with one boolean key per BSSID. The rating flag and the interstitial counter are reached through
 * static methods with any context, so all of them share the same file.
 */
package com.zennora.optimizer.booster.simulated.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

/**
 * Keeps, in shared preferences, which networks the chart shows, whether the user has rated the app
 * and how often an interstitial was asked for.
 */
public class NetworkSelectionStore {

    private static final String PREFS_NAME = "network_selection";
    /**
     * Prefix of the per-network keys: each key is this prefix followed by the BSSID.
     */
    private static final String KEY_SELECTED = "selected_";
    private static final String KEY_RATING_DONE = "rating_done";
    private static final String KEY_INTERSTITIAL_CALLS = "interstitial_calls";

    private final SharedPreferences prefs;

    public NetworkSelectionStore(Context context) {
        prefs = getPrefs(context);
    }

    /**
     * True unless the user unselected the network.
     */
    public boolean isSelected(String bssid) {
        return prefs.getBoolean(KEY_SELECTED + bssid, true);
    }

    /**
     * Of the given networks, exactly those at the positions in which become selected.
     */
    public void applySelection(String[] bssids, Integer[] which) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < bssids.length; i++) {
            // which holds Integer positions, so contains(i) boxes i and compares by value: bssids
            // {a, b, c} with which {0, 2} leave a and c selected and b unselected. Networks not
            // passed keep their stored value.
            editor.putBoolean(KEY_SELECTED + bssids[i], Arrays.asList(which).contains(i));
        }
        editor.apply();
    }

    public static boolean shouldShowRatingDialog(Context context) {
        return !getPrefs(context).getBoolean(KEY_RATING_DONE, false);
    }

    public static void setRatingDone(Context context) {
        getPrefs(context).edit().putBoolean(KEY_RATING_DONE, true).apply();
    }

    /**
     * Counts its calls; true on every third.
     */
    public static boolean shouldShowInterstitial(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // The count is persisted, so it carries over between launches: calls 1 and 2 return false,
        // call 3 returns true, and so on.
        int calls = prefs.getInt(KEY_INTERSTITIAL_CALLS, 0) + 1;
        prefs.edit().putInt(KEY_INTERSTITIAL_CALLS, calls).apply();
        return calls % 3 == 0;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
