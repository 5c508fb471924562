/*
 * Robolectric tests that drive MainActivity's Booster tab with readings fed through WifiFixture.
 * They check the connection views, the signal percentage, the info rows, the connect button and
 * the boost, cancel and rotation dialog flows. The idle calls let queued and delayed work run
 * before each check.
 */
package com.zennora.optimizer.booster.simulated;

import static com.zennora.optimizer.booster.simulated.WifiFixture.THREE;
import static com.zennora.optimizer.booster.simulated.WifiFixture.idle;
import static com.zennora.optimizer.booster.simulated.WifiFixture.rows;
import static com.zennora.optimizer.booster.simulated.WifiFixture.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zennora.optimizer.booster.simulated.helpers.NetworkSelectionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoosterTest {

    /**
     * Reads the current text of a TextView found by id.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The boost outcome dialogs are told apart by their title text.
     */
    private static String title(MaterialDialog dialog) {
        return dialog.getTitleView().getText().toString();
    }

    @Test
    public void showsTheConnectionAndFollowsItsSignal() throws Exception {
        MainActivity activity = startMain(THREE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_connected).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_not_connected).getVisibility());
        assertEquals("\"HomeNet\"", text(activity, R.id.current_network));
        // -55 dBm maps to 2 * (-55 + 100) = 90 percent, which is shown both as text and as the
        // donut's progress.
        assertEquals("90", text(activity, R.id.wifi_strength));
        assertEquals(90, ((DonutProgress) activity.findViewById(R.id.donut_progress)).getProgress());
        RecyclerView info = activity.findViewById(R.id.layout_connected).getRootView()
                .findViewById(R.id.recycler_view);
        List<String> rows = rows(info);
        // Rows read as label and value joined by " | "; row 2 is the IP and row 5 the signal
        // because of the order in which setWifiInfo adds them.
        assertEquals("IP address | 10.0.0.23", rows.get(2));
        assertEquals("Signal | -55 dBm", rows.get(5));

        // A reading of -70 dBm for the same BSSID should give 2 * 30 = 60 percent and change only
        // the signal row.
        WifiFixture.feed("HomeNet,00:11:22:33:44:55,-70,2412,connected");
        idle(1500);
        assertEquals("60", text(activity, R.id.wifi_strength));
        assertEquals("Signal | -70 dBm", rows(info).get(5));
    }

    @Test
    public void notConnectedUntilTheNetworkStateChanges() throws Exception {
        MainActivity activity = startMain(THREE[1]);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_connected).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_not_connected).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_no_wifi).getVisibility());

        // Feeding the connected network alone changes nothing on screen until the network state
        // broadcast reaches the fragment.
        WifiFixture.feed(THREE);
        activity.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_connected).getVisibility());
        assertEquals("\"HomeNet\"", text(activity, R.id.current_network));
    }

    @Test
    public void boostEndsBoostedAndThenChecksTheConnection() throws Exception {
        MainActivity activity = startMain(THREE);
        // The check after the boost is the store's third interstitial request, so it shows one.
        NetworkSelectionStore.shouldShowInterstitial(activity);
        NetworkSelectionStore.shouldShowInterstitial(activity);
        activity.findViewById(R.id.btn_boost).performClick();
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Boosting", title(progress));
        idle(1500);
        // Ad activity is detected through Robolectric's captured log for the Ads tag while the
        // progress dialog is still up.
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
        assertTrue(progress.isShowing());
        // After 19.5 s in all, the progress dialog has closed and the result dialog is the latest
        // one.
        idle(18000);
        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertEquals("Boosted", title(done));
    }

    @Test
    public void cancelledBoostIsNotBoosted() throws Exception {
        MainActivity activity = startMain(THREE);
        // Cancels through the negative button of the progress dialog that this click opens.
        activity.findViewById(R.id.btn_boost).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        idle(0);
        MaterialDialog notBoosted = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Not boosted", title(notBoosted));
        // The notBoosted dialog is still the latest after 20 s, so a cancelled boost shows no
        // later result.
        idle(20000);
        assertEquals(notBoosted, ShadowDialog.getLatestDialog());
    }

    @Test
    public void boostLeftByARotationEndsWithoutADialog() throws Exception {
        MainActivity activity = startMain(THREE);
        activity.findViewById(R.id.btn_boost).performClick();
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Recreating the activity leaves the running boost behind; no result dialog follows, so
        // the progress dialog stays the latest one.
        activity.recreate();
        idle(20000);
        assertEquals(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void connectTurnsWifiOnAndOpensItsSettings() throws Exception {
        // Wi-Fi starts disabled and no networks are fed.
        WifiFixture.manager().setWifiEnabled(false);
        MainActivity activity = startMain();
        activity.findViewById(R.id.btn_connect).performClick();
        // Lets the click debouncer, which is shared by all buttons, take clicks again.
        idle(0);
        assertTrue(WifiFixture.manager().isWifiEnabled());
        // The single click both enables Wi-Fi and starts the system Wi-Fi settings screen.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
