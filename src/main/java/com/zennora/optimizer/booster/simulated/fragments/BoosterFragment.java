/*
 * Shows the current Wi-Fi connection as a signal gauge, a details list and connected or
 * not-connected layouts, and runs a timed boost dialog. onResume refreshes the views, registers a
 * network-state receiver and starts SignalPollTask. That task calls pollSignal every 1500 ms until
 * onStop clears polling, and both paths end in updateSignal. boost shows a non-cancelable progress
 * dialog, asks the WifiManager to reassociate and schedules BoostTimeoutTask. finishBoost, reached
 * from that timeout or from CancelBoostCallback, closes the dialog and shows the result; the
 * activity, cast to WifiHost in onAttach, supplies the WifiManager, a context and receiver
 * registration.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zennora.optimizer.booster.simulated.R;
import com.zennora.optimizer.booster.simulated.adapters.NetworkInfoAdapter;
import com.zennora.optimizer.booster.simulated.helpers.InfoDividerDecoration;
import com.zennora.optimizer.booster.simulated.helpers.SignalStrength;
import com.zennora.optimizer.booster.simulated.helpers.ViewUtils;

public class BoosterFragment extends Fragment {

    @Bind(R.id.donut_progress) DonutProgress mDonut;
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.current_network) TextView mTxCurrentNetwork;
    @Bind(R.id.wifi_strength) TextView mTxWifiStrength;
    @Bind(R.id.img_no_wifi) ImageView mImgNoWifi;
    @Bind(R.id.layout_connected) LinearLayout mLayoutConnected;
    @Bind(R.id.layout_not_connected) LinearLayout mLayoutNotConnected;

    /**
     * Handler on the looper of the thread that created the fragment; SignalPollTask reposts on it,
     * and onStop, finishBoost and onDetach remove tasks from it.
     */
    final Handler handler = new Handler();
    /**
     * Read by SignalPollTask before each tick; false ends the repost chain even when a run is
     * already queued.
     */
    boolean polling;
    /**
     * Non-null only while the boost progress dialog is up; onResume and onPause use it to tell
     * whether a boost is running.
     */
    MaterialDialog boostDialog;
    WifiHost wifiHost;

    private NetworkInfoAdapter adapter;
    /**
     * Created once per fragment so that removeCallbacks finds the same instance that was posted.
     */
    private final Runnable pollTask = new SignalPollTask(this);
    private final Runnable boostTimeoutTask = new BoostTimeoutTask(this);
    private final BroadcastReceiver wifiStateReceiver = new WifiStateReceiver(this);


    public static BoosterFragment newInstance() {
        return new BoosterFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_booster, container, false);
        ButterKnife.bind(this, v);
        setupRecyclerView();
        return v;
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        mRecyclerView.addItemDecoration(new InfoDividerDecoration(getSafeContext(), null));
        adapter = new NetworkInfoAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns whether a valid connection exists. On true it fills the details list, the SSID text
     * and the gauge without animation; on false only the not-connected views are shown and the old
     * values remain in the hidden views.
     */
    final boolean refreshConnection() {
        WifiInfo wifi = getCurrentWifi();
        boolean connected = wifi != null;

        showConnectionViews(connected);
        if (connected) {
            adapter.setWifiInfo(getSafeContext(), wifi);
            mTxCurrentNetwork.setText(wifi.getSSID());
            updateSignal(wifi.getRssi(), false);
        }

        return connected;
    }

    final void pollSignal() {
        WifiInfo wifi = getCurrentWifi();
        // With no valid connection, the fixed -100 is fed to both the gauge and the list in place
        // of a reading.
        int rssi = wifi == null ? -100 : wifi.getRssi();
        updateSignal(rssi, true);
        adapter.setRssi(rssi);
    }

    /**
     * Converts rssi to a percentage through SignalStrength and shows it in the gauge and as plain
     * text. When animate is set, the gauge moves over 300 ms from its current progress through
     * DonutAnimationListener.
     */
    private void updateSignal(int rssi, boolean animate) {
        int progress = SignalStrength.toPercent(rssi);

        if (animate) {
            ValueAnimator anim = ValueAnimator.ofInt(mDonut.getProgress(), progress);
            anim.setDuration(300);
            anim.addUpdateListener(new DonutAnimationListener(this));
            anim.start();
        } else {
            mDonut.setProgress(progress);
        }

        mTxWifiStrength.setText(String.valueOf(progress));
    }

    /**
     * Null before onAttach, after onDetach, or when getConnectedWifiInfo rejects the connection.
     */
    final WifiInfo getCurrentWifi() {
        return wifiHost == null ? null : getConnectedWifiInfo(wifiHost.getWifiManager());
    }

    // Returns the connection info only when it has an SSID and an assigned IP address.
    public static WifiInfo getConnectedWifiInfo(WifiManager wifiManager) {
        WifiInfo wifi = null;
        if (wifiManager != null) {
            wifi = wifiManager.getConnectionInfo();
            // Example: a connection with an SSID but IP address 0 counts as not connected and
            // yields null.
            boolean valid = wifi != null &&
                    wifi.getSSID() != null &&
                    !wifi.getSSID().isEmpty() &&
                    wifi.getIpAddress() != 0;
            if (!valid) wifi = null;
        }
        return wifi;
    }

    /**
     * The two groups are always set opposite to each other, so exactly one of them is visible.
     */
    private void showConnectionViews(boolean connected) {
        ViewUtils.setVisible(mLayoutConnected, connected);
        ViewUtils.setVisible(mRecyclerView, connected);
        ViewUtils.setVisible(mLayoutNotConnected, !connected);
        ViewUtils.setVisible(mImgNoWifi, !connected);
    }

    @OnClick(R.id.btn_boost)
    public void boost(View v) {
        showBoostDialog();
        // Reports a successful boost after a fixed delay unless cancelled first.
        handler.postDelayed(boostTimeoutTask, 19500);
        wifiHost.getWifiManager().reassociate();
        if (wifiHost != null) {
            // RescanTask runs 1500 ms later on its own new Handler rather than on handler, so the
            // removeCallbacks calls in this class do not cancel it.
            new Handler().postDelayed(new RescanTask(this), 1500);
        }
    }

    private void showBoostDialog() {
        // cancelable(false) leaves the negative button as the only way to close the dialog early;
        // that button ends the boost as failed through CancelBoostCallback.
        boostDialog = new MaterialDialog.Builder(getSafeContext())
                .title(R.string.dlg_boost_title)
                .content(R.string.dlg_boost_text)
                .progress(true, 0)
                .cancelable(false)
                .negativeText(R.string.dlg_cancel)
                .onNegative(new CancelBoostCallback(this))
                .build();
        boostDialog.show();
    }

    /**
     * Acts only while boostDialog is set, so whichever of the timeout and the cancel button comes
     * second does nothing. Example: a cancel at 5 s dismisses with boosted false and removes the
     * 19500 ms timeout, so no success dialog follows.
     */
    final void finishBoost(boolean boosted) {
        if (boostDialog != null) {
            try {
                boostDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                boostDialog = null;
            }
            handler.removeCallbacks(boostTimeoutTask);
            new MaterialDialog.Builder(getSafeContext())
                    .iconRes(boosted ? R.drawable.ic_check_black_48dp : R.drawable.ic_cancel_black_48dp)
                    .title(boosted ? R.string.dlg_boosted_title : R.string.dlg_not_boosted_title)
                    .content(boosted ? R.string.dlg_boosted_text : R.string.dlg_not_boosted_text)
                    .positiveText(R.string.dlg_ok)
                    .show();
        }
    }

    /**
     * Falls back to the host's application context when the fragment has no context of its own.
     */
    private Context getSafeContext() {
        return getContext() == null ? wifiHost.getAppContext(): getContext();
    }

    @OnClick(R.id.btn_connect)
    public void connectToWifi(View v) {
        WifiManager wifiManager = wifiHost.getWifiManager();
        // Turns Wi-Fi on before opening the system Wi-Fi settings screen.
        if (wifiManager != null) wifiManager.setWifiEnabled(true);
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a boost dialog is showing, the refresh, the receiver registration and the polling
        // are all skipped.
        if (boostDialog == null) {
            refreshConnection();
            wifiHost.registerReceiverSafely(wifiStateReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            polling = true;
            handler.postDelayed(pollTask, 1500);
        }
    }

    @Override
    public void onPause() {
        // Uses the same condition as onResume for the receiver; polling is stopped separately in
        // onStop.
        if (boostDialog == null) wifiHost.unregisterReceiverSafely(wifiStateReceiver);
        super.onPause();
    }

    @Override
    public void onStop() {
        polling = false;
        // Removing a queued tick and clearing polling together stop the loop whether or not a run
        // is pending.
        handler.removeCallbacks(pollTask);
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        wifiHost = (WifiHost)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A boost timeout that fired after this would build its dialog with no context.
        handler.removeCallbacks(boostTimeoutTask);
        wifiHost = null;
    }
}
