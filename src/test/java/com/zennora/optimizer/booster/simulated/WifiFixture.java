/*
 * Turns text lines of network readings into the state of Robolectric's WifiManager, and bundles
 * the other steps the activity tests repeat: granting location, starting MainActivity, advancing
 * the main looper, finding fragments and flattening list rows. Each feed call replaces both the
 * scan results and the connection info, so it gives a fresh snapshot rather than adding to the
 * last; tests feed again and idle to simulate a new scan. startMain sets data and permission
 * before building the activity, so its first scan finds both.
 */
package com.zennora.optimizer.booster.simulated;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gives Robolectric's WifiManager the networks of lines like those of stubs/wifi.txt:
 * SSID,BSSID,level in dBm,frequency in MHz[,connected].
 */
public class WifiFixture {

    /**
     * Tests index into this order: 0 is the only connected network, and 1, CoffeeShop, is the one
     * tapped and opened in detail.
     */
    public static final String[] THREE = {
            "HomeNet,00:11:22:33:44:55,-55,2412,connected",
            "CoffeeShop,66:77:88:99:aa:bb,-70,2437",
            "Library,cc:dd:ee:ff:00:11,-82,2462"};

    /**
     * Starts MainActivity with the location permission granted and lets the first scan arrive.
     */
    public static MainActivity startMain(String... lines) throws Exception {
        feed(lines);
        grantLocation();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle(0) runs only work already due; it doesn't wait for later scans.
        idle(0);
        return activity;
    }

    public static void grantLocation() {
        // Granted on the application's shadow, so permission checks from any activity see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The user grants the location permission that the activity asked for.
     */
    public static void grantRequestedLocation(MainActivity activity) {
        grantLocation();
        // 137 must equal the code MainActivity asked with; the grant above comes first, so a check
        // made while handling the result sees it.
        activity.onRequestPermissionsResult(137, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(0);
    }

    public static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs the tasks that fall due, in time
        // order; with 0 it runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static <T> T fragment(MainActivity activity, Class<T> type) {
        // The first fragment of that type wins; null when the manager holds none.
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    public static WifiManager manager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    public static ShadowWifiManager wifi() {
        return shadowOf(manager());
    }

    public static void feed(String... lines) throws Exception {
        feed(Arrays.asList(lines));
    }

    public static void feed(List<String> lines) throws Exception {
        List<ScanResult> results = new ArrayList<>();
        WifiInfo connection = ShadowWifiInfo.newInstance();
        for (String line : lines) {
            // Blank lines and lines starting with # are skipped; a # after leading spaces is not,
            // and its line then fails to parse.
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            // A plain comma split with no quoting, so an SSID containing a comma shifts the
            // fields; fewer than four fields throws ArrayIndexOutOfBoundsException.
            String[] f = line.split(",");
            ScanResult r = new ScanResult();
            r.SSID = f[0];
            r.BSSID = f[1];
            // Only the two numbers are trimmed; spaces around the SSID or BSSID are kept.
            r.level = Integer.parseInt(f[2].trim());
            r.frequency = Integer.parseInt(f[3].trim());
            // Every network gets the same capabilities.
            r.capabilities = "[WPA2-PSK-CCMP][ESS]";
            results.add(r);
            // Any fifth field marks the line connected, whatever it says; when several lines have
            // one, the last line's values stay in the connection info.
            if (f.length > 4) {
                ShadowWifiInfo info = shadowOf(connection);
                info.setSSID(r.SSID);
                info.setBSSID(r.BSSID);
                info.setRssi(r.level);
                info.setFrequency(r.frequency);
                info.setLinkSpeed(72);
                // A fixed IPv4 address and link speed go with any connected line.
                info.setInetAddress(InetAddress.getByAddress(new byte[]{10, 0, 0, 23}));
            }
        }
        wifi().setScanResults(results);
        // Set even when no line was connected, which leaves the empty WifiInfo from
        // ShadowWifiInfo.newInstance.
        wifi().setConnectionInfo(connection);
    }

    /**
     * The two lines of each row of a list, as "line1 | line2".
     */
    public static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder of view type 0 is bound for each position, outside the RecyclerView's
            // layout; each row must have text1 and text2 TextViews, or this throws.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(android.R.id.text1)).getText() + " | "
                    + ((TextView) holder.itemView.findViewById(android.R.id.text2)).getText());
        }
        return rows;
    }
}
