/*
 * Derives the visibility of three views from two flags and reapplies all three after every change.
 * The empty flag is set by callers, and the Wi-Fi flag is read from the provider's WifiManager on
 * refresh.
 */
package com.zennora.optimizer.booster.simulated.helpers;

import android.app.Activity;
import android.view.View;

import com.zennora.optimizer.booster.simulated.R;

/**
 * Shows exactly one of: the content, the empty view (still searching for networks) or the
 * Wi-Fi-off view. It starts empty.
 */
public class StateViewController {

    private final View content;
    private final View emptyView;
    private final View wifiOffView;
    private final WifiManagerProvider provider;
    private boolean empty = true;
    /**
     * Assumed on until the first refresh, so the empty view shows at first even when Wi-Fi is off.
     */
    private boolean wifiEnabled = true;

    public StateViewController(View root, View content, WifiManagerProvider provider) {
        this.content = content;
        this.emptyView = root.findViewById(R.id.state_empty);
        this.wifiOffView = root.findViewById(R.id.state_wifi_off);
        this.provider = provider;
        updateViews();
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        updateViews();
    }

    public void refresh(Activity activity) {
        // The provider must return a non-null manager by the time this runs.
        wifiEnabled = provider.getWifiManager().isWifiEnabled();
        updateViews();
    }

    private void updateViews() {
        ViewUtils.setVisible(wifiOffView, !wifiEnabled);
        ViewUtils.setVisible(emptyView, wifiEnabled && empty);
        ViewUtils.setVisible(content, wifiEnabled && !empty);
    }
}
