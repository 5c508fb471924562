package com.zennora.optimizer.booster.simulated;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gives Robolectric's WifiManager the networks of lines like those of stubs/wifi.txt:
 * SSID,BSSID,level in dBm,frequency in MHz[,connected].
 */
public class WifiFixture {

    public static ShadowWifiManager wifi() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE));
    }

    public static void feed(String... lines) throws Exception {
        feed(Arrays.asList(lines));
    }

    public static void feed(List<String> lines) throws Exception {
        List<ScanResult> results = new ArrayList<>();
        WifiInfo connection = ShadowWifiInfo.newInstance();
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(",");
            ScanResult r = new ScanResult();
            r.SSID = f[0];
            r.BSSID = f[1];
            r.level = Integer.parseInt(f[2].trim());
            r.frequency = Integer.parseInt(f[3].trim());
            r.capabilities = "[WPA2-PSK-CCMP][ESS]";
            results.add(r);
            if (f.length > 4) {
                ShadowWifiInfo info = shadowOf(connection);
                info.setSSID(r.SSID);
                info.setBSSID(r.BSSID);
                info.setRssi(r.level);
                info.setFrequency(r.frequency);
                info.setLinkSpeed(72);
                info.setInetAddress(InetAddress.getByAddress(new byte[]{10, 0, 0, 23}));
            }
        }
        wifi().setScanResults(results);
        wifi().setConnectionInfo(connection);
    }

    /**
     * The two lines of each row of a list, as "line1 | line2".
     */
    public static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(android.R.id.text1)).getText() + " | "
                    + ((TextView) holder.itemView.findViewById(android.R.id.text2)).getText());
        }
        return rows;
    }
}
