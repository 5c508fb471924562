/*
 * Shows details and live signal strength for one Wi-Fi network that the main activity passes in.
 * onCreate reads the scan result from the intent extra, or from saved state, then binds the views
 * and fills the info list and the donut. While the activity is resumed, a scanner delivers results
 * to onScanResults. A result with the same BSSID and SSID refreshes the strength; if none matches,
 * the network-lost text is shown instead. The scan result is saved under the same key so it
 * survives recreation.
 */
package com.zennora.optimizer.booster.simulated;

import android.animation.ValueAnimator;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zennora.optimizer.booster.simulated.helpers.InfoDividerDecoration;
import com.zennora.optimizer.booster.simulated.helpers.SignalStrength;
import com.zennora.optimizer.booster.simulated.helpers.ViewUtils;
import com.zennora.optimizer.booster.simulated.helpers.WifiScanView;
import com.zennora.optimizer.booster.simulated.helpers.WifiScanner;
import com.zennora.optimizer.booster.simulated.adapters.NetworkInfoAdapter;

import java.util.List;

public class WifiDetailActivity extends AppCompatActivity implements WifiScanView {

    @Bind(R.id.donut_progress) DonutProgress mDonut;
    @Bind(R.id.donut_layout) RelativeLayout mDonutLayout;
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.wifi_strength) TextView mTxPercentage;
    @Bind(R.id.wifi_strength_dbm) TextView mTxDBm;
    @Bind(R.id.network_lost) TextView mTxNetworkLost;

    private WifiScanner wifiScanner;
    private ScanResult scanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_detail);
        // Uses the same key that MainActivity.openWifiDetail uses when it starts this screen.
        scanResult = getIntent().getParcelableExtra("wifi_detail_scan_result");
        if (scanResult == null) {
            scanResult = savedInstanceState.getParcelable("wifi_detail_scan_result");
            if (scanResult == null) {
                finish();
            }
        }

        ButterKnife.bind(this);
        ViewUtils.setupToolbar(this, R.id.toolbar, true, R.string.activity_wifi_detail_subtitle);

        // Wire up action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(scanResult.SSID);
        }

        // This activity is passed as the scan view, so scan results arrive at onScanResults.
        wifiScanner = new WifiScanner(400, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new InfoDividerDecoration(this, null));
        mRecyclerView.setAdapter(new NetworkInfoAdapter(this, scanResult));
        showSignalStrength(scanResult);
    }

    private void showSignalStrength(ScanResult scanResult) {
        mTxDBm.setText(String.format("%d dBm", scanResult.level));
        int signalPercentage = SignalStrength.toPercent(scanResult.level);
        mTxPercentage.setText(String.valueOf(signalPercentage));

        // Animates from the donut's current progress to the new percentage over 200 ms, so
        // repeated scans move the donut gradually. For example, going from 40 to 65 passes through
        // the values in between instead of jumping.
        ValueAnimator signalAnimation = ValueAnimator.ofInt(mDonut.getProgress(), signalPercentage);
        signalAnimation.setDuration(200);
        signalAnimation.addUpdateListener(new DonutAnimatorListener(this));
        signalAnimation.start();
    }

    @Override
    public void onScanResults(List scanResults) {
        for (ScanResult result : (List<ScanResult>) scanResults) {
            // A result matches only when both its BSSID and SSID equal those of the network this
            // screen was opened for. The first match wins and ends the scan of the list.
            if (result.BSSID.equals(scanResult.BSSID) && result.SSID.equals(scanResult.SSID)) {
                setConnectedState(true);
                showSignalStrength(result);
                return;
            }
        }

        // Reached when no result matches, including when the list is empty.
        setConnectedState(false);
    }

    private void setConnectedState(boolean connected) {
        ViewUtils.setVisible(mDonutLayout, connected);
        ViewUtils.setVisible(mTxNetworkLost, !connected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wifiScanner.resume(this);
        // Until the next scan arrives, the donut is shown only if Wi-Fi is enabled.
        setConnectedState(wifiScanner.getWifiManager().isWifiEnabled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        wifiScanner.pause(this);
    }

    @Override
    protected void onStop() {
        wifiScanner.stop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets onCreate recover the network from saved state when the activity is recreated.
        outState.putParcelable("wifi_detail_scan_result", scanResult);
        super.onSaveInstanceState(outState);
    }
}
