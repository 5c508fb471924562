/*
 * Opens WifiDetailActivity on the CoffeeShop network from WifiFixture.THREE and checks its header,
 * strength and detail rows. It also checks how the screen reacts when later scans lose and then
 * regain that BSSID, and that it comes back from saved instance state. The ScanResult arrives as
 * an intent extra, and the screen follows the fed scan results as the looper is idled.
 */
package com.zennora.optimizer.booster.simulated;

import static com.zennora.optimizer.booster.simulated.WifiFixture.THREE;
import static com.zennora.optimizer.booster.simulated.WifiFixture.idle;
import static com.zennora.optimizer.booster.simulated.WifiFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiDetailActivityTest {

    private static String text(WifiDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ActivityController<WifiDetailActivity> openCoffeeShop() throws Exception {
        WifiFixture.feed(THREE);
        WifiFixture.grantLocation();
        // Index 1 of THREE is CoffeeShop; the extra is the shadow manager's own ScanResult,
        // carrying the fixed capabilities that feed sets.
        ScanResult coffeeShop = WifiFixture.manager().getScanResults().get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiDetailActivity.class)
                .putExtra("wifi_detail_scan_result", coffeeShop);
        ActivityController<WifiDetailActivity> controller =
                Robolectric.buildActivity(WifiDetailActivity.class, intent).setup();
        // 300 ms of looper time for the first scan to reach the screen.
        idle(300);
        return controller;
    }

    @Test
    public void showsTheNetworkAndFollowsItsScans() throws Exception {
        WifiDetailActivity activity = openCoffeeShop().get();
        assertEquals("CoffeeShop", activity.getSupportActionBar().getTitle());
        assertEquals("Network details", activity.getSupportActionBar().getSubtitle());
        // -70 dBm shows as 60 percent.
        assertEquals("60", text(activity, R.id.wifi_strength));
        assertEquals("-70 dBm", text(activity, R.id.wifi_strength_dbm));
        assertEquals(60, ((DonutProgress) activity.findViewById(R.id.donut_progress)).getProgress());
        // Security shows the capabilities string that WifiFixture.feed gives every network.
        assertEquals(Arrays.asList("SSID | CoffeeShop", "BSSID | 66:77:88:99:aa:bb", "Frequency | 2437 MHz",
                "Channel | 6", "Security | [WPA2-PSK-CCMP][ESS]", "Signal | -70 dBm"),
                rows((RecyclerView) activity.findViewById(R.id.recycler_view)));

        // A scan without CoffeeShop's BSSID.
        WifiFixture.feed(THREE[0], THREE[2]);
        idle(400);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.network_lost).getVisibility());
        // Losing the network swaps the strength donut for the lost notice.
        assertEquals(View.GONE, activity.findViewById(R.id.donut_layout).getVisibility());

        // The same BSSID comes back at -60 dBm, which reads as 80 percent.
        WifiFixture.feed("CoffeeShop,66:77:88:99:aa:bb,-60,2437");
        idle(400);
        assertEquals(View.GONE, activity.findViewById(R.id.network_lost).getVisibility());
        assertEquals("-60 dBm", text(activity, R.id.wifi_strength_dbm));
        assertEquals("80", text(activity, R.id.wifi_strength));
    }

    @Test
    public void survivesRecreation() throws Exception {
        Bundle saved = new Bundle();
        // The state saved from the first activity is the only source for the second, which gets no
        // intent extra.
        openCoffeeShop().saveInstanceState(saved);
        WifiDetailActivity restored = Robolectric.buildActivity(WifiDetailActivity.class).setup(saved).get();
        assertEquals("CoffeeShop", restored.getSupportActionBar().getTitle());
        // The strength comes back from the saved state before any new scan is idled through.
        assertEquals("-70 dBm", text(restored, R.id.wifi_strength_dbm));
    }
}
