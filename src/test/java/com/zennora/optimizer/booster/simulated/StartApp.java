/*
 * Prints the main screen to standard output instead of asserting, after one Robolectric start from
 * the launcher intent. The Wi-Fi lines come from a file path resolved against the working
 * directory. The location permission is answered only after the activity has asked for it, as a
 * user would.
 */
package com.zennora.optimizer.booster.simulated;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.zennora.optimizer.booster.simulated.fragments.NetworkListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app as the launcher does, with the device's Wi-Fi from stubs/wifi.txt, lets the user
 * grant the location permission and one scan arrive, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // feed skips blank lines and lines starting with #; a missing file throws before any
        // activity starts.
        WifiFixture.feed(Files.readAllLines(Paths.get("stubs/wifi.txt")));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // No grantLocation beforehand, so the request code printed next comes from the activity's
        // own permission request.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println("Permission asked: request code "
                + shadowOf(activity).getLastRequestedPermission().requestCode + "; granted");
        WifiFixture.grantRequestedLocation(activity);

        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append("[").append(tabs.getTabAt(i).getText()).append("] ");
        System.out.println("Tabs: " + titles);
        if (activity.findViewById(R.id.layout_connected).getVisibility() == View.VISIBLE) {
            System.out.println("Booster: " + ((TextView) activity.findViewById(R.id.current_network)).getText()
                    + " " + ((TextView) activity.findViewById(R.id.wifi_strength)).getText() + "%");
        } else {
            System.out.println("Booster: not connected");
        }
        System.out.println("Networks:");
        View networks = WifiFixture.fragment(activity, NetworkListFragment.class).getView();
        // rows binds each position into a fresh holder, so every network is listed even if the
        // RecyclerView laid out none.
        for (String row : WifiFixture.rows((RecyclerView) networks.findViewById(R.id.recycler_view))) {
            System.out.println("  " + row);
        }
    }
}
