/*
 * Maps a card layout ID to the resources that fill that card: the pcg string plus the name,
 * description and icon resource IDs.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import com.zennora.optimizer.booster.simulated.R;

class OurAppInfo {
    public final String pcgName;
    public final int nameRes;
    public final int descRes;
    public final int iconRes;
    final OurAppsFragment fragment;

    /**
     * Only the pcg string is resolved here, through Fragment.getString, so the fragment must
     * already be attached to a context. The other three values stay as raw IDs for the views to
     * load.
     */
    public OurAppInfo(OurAppsFragment fragment, int layoutId) {
        this.fragment = fragment;
        int[] appRes = this.loadResourceIds(layoutId);
        this.pcgName = fragment.getString(appRes[0]);
        this.nameRes = appRes[1];
        this.descRes = appRes[2];
        this.iconRes = appRes[3];
    }

    /**
     * Each array uses a fixed order: pcg string, name, description, icon. The constructor reads it
     * by index 0 to 3.
     */
    private int[] loadResourceIds(int layoutId) {
        switch (layoutId) {
            case R.id.our_app_cleaner_layout:
            // Any unknown layout ID falls through to the cleaner entry, so every ID gets a full
            // array.
            default:
                return new int[]{R.string.our_apps_cleaner_pcg, R.string.our_apps_cleaner_name, R.string.our_apps_cleaner_desc, R.drawable.ic_our_apps_cleaner};
            case R.id.our_app_scanner_layout:
                return new int[]{R.string.our_apps_scanner_pcg, R.string.our_apps_scanner_name, R.string.our_apps_scanner_desc, R.drawable.ic_our_apps_scanner};
            case R.id.our_app_hacker_layout:
                return new int[]{R.string.our_apps_hacker_pcg, R.string.our_apps_hacker_name, R.string.our_apps_hacker_desc, R.drawable.ic_our_apps_hacker};
        }
    }
}
