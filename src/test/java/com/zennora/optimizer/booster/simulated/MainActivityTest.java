/*
 * Drives MainActivity under Robolectric through its toolbar, drawer, four tabs, scanning,
 * back-button flow, and drawer and toolbar actions. Most tests start through
 * WifiFixture.startMain, which feeds scan results and grants location before the activity is
 * built; the permission test instead builds the activity bare and answers its request. Assertions
 * read started intents from the shadow activity, the newest dialog from ShadowDialog, and messages
 * from ShadowLog, where the Ads, Answers and Crashlytics tags show what those services received.
 * Time moves only through WifiFixture.idle, so every wait is spelled out.
 */
package com.zennora.optimizer.booster.simulated;

import static com.zennora.optimizer.booster.simulated.WifiFixture.THREE;
import static com.zennora.optimizer.booster.simulated.WifiFixture.fragment;
import static com.zennora.optimizer.booster.simulated.WifiFixture.idle;
import static com.zennora.optimizer.booster.simulated.WifiFixture.rows;
import static com.zennora.optimizer.booster.simulated.WifiFixture.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zennora.optimizer.booster.simulated.fragments.ChartFragment;
import com.zennora.optimizer.booster.simulated.fragments.NetworkListFragment;
import com.zennora.optimizer.booster.simulated.fragments.OurAppsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Throws when no NetworkListFragment is attached, since fragment then gives null.
     */
    private static RecyclerView networkList(MainActivity activity) {
        return fragment(activity, NetworkListFragment.class).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Runs the drawer's animation frames, which Robolectric does not draw, then tells whether it is
     * open.
     */
    private static boolean drawerOpen(MainActivity activity) {
        // 30 frames of 16 ms, about 480 ms of looper time, each followed by computeScroll to step
        // the drawer's settle animation, so an open or close started before the call has finished
        // when the state is read.
        for (int i = 0; i < 30; i++) {
            idle(16);
            activity.mDrawer.computeScroll();
        }
        return activity.mDrawer.isDrawerOpen(GravityCompat.START);
    }

    private static boolean logged(String tag, String text) {
        // Matches a substring in any message logged under the tag during the test, so once a line
        // is there, every later check for it passes too.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void mainScreenHasToolbarDrawerAndFourTabs() throws Exception {
        MainActivity activity = startMain(THREE);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Wi-Fi Booster", toolbar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        // Tab 3 is the last of the four.
        assertEquals("Our apps", tabs.getTabAt(3).getText());
        tabs.getTabAt(2).select();
        // Selecting a tab moves the ViewPager to the same index.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        NavigationView nav = activity.findViewById(R.id.navigation_view);
        assertEquals(1, nav.getHeaderCount());
        assertNotNull(nav.getMenu().findItem(R.id.action_ads));
        // The toolbar's drawer icon follows the drawer.
        activity.mDrawer.openDrawer(GravityCompat.START);
        assertTrue(drawerOpen(activity));
        // Progress 1 is the icon fully turned, matching the open drawer.
        assertEquals(1f, ((DrawerArrowDrawable) toolbar.getNavigationIcon()).getProgress(), 0f);
        // Startup is expected to have logged, under the Fabric tag, a message naming Crashlytics.
        assertTrue(logged("Fabric", "Crashlytics"));
    }

    @Test
    public void scanWaitsForThePermissionThenRescansUntilPaused() throws Exception {
        WifiFixture.feed(THREE);
        // Built without grantLocation, unlike startMain, so the activity has to ask for the
        // permission.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        // 137 is the code that grantRequestedLocation answers with, so the two must match.
        assertEquals(137, shadowOf(activity).getLastRequestedPermission().requestCode);
        // With no permission yet, no scan results reach the list.
        assertEquals(0, networkList(activity).getAdapter().getItemCount());

        WifiFixture.grantRequestedLocation(activity);
        List<String> rows = rows(networkList(activity));
        assertEquals(3, rows.size());
        // Channel 1 comes from 2412 MHz and 90% from -55 dBm; startsWith leaves room for whatever
        // follows on the second line.
        assertTrue(rows.get(0), rows.get(0).startsWith("HomeNet (connected) | 00:11:22:33:44:55 · channel 1 · -55 dBm · 90%"));
        assertTrue(rows.get(1), rows.get(1).startsWith("CoffeeShop | "));

        // The list follows later scans while its tab is shown.
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // Only CoffeeShop is left in the next scan results.
        WifiFixture.feed(THREE[1]);
        idle(700);
        // 700 ms later the list holds that single network, so a rescan ran with no user action.
        assertEquals(1, networkList(activity).getAdapter().getItemCount());

        // Called directly, outside the activity controller, as the step the test expects to stop
        // rescans.
        activity.onPause();
        WifiFixture.feed(THREE);
        // Even after 2000 ms the three fed networks don't appear, so no scan ran after the pause.
        idle(2000);
        assertEquals(1, networkList(activity).getAdapter().getItemCount());
    }

    @Test
    public void networksAndChartTabsShowWifiOff() throws Exception {
        // Wi-Fi is off before the activity exists, and startMain with no lines feeds an empty
        // scan.
        WifiFixture.manager().setWifiEnabled(false);
        MainActivity activity = startMain();
        for (View root : Arrays.asList(fragment(activity, NetworkListFragment.class).getView(),
                fragment(activity, ChartFragment.class).getView())) {
            // Both tabs show the off state and hide the empty state, so the two never show
            // together here.
            assertEquals(View.VISIBLE, root.findViewById(R.id.state_wifi_off).getVisibility());
            assertEquals(View.GONE, root.findViewById(R.id.state_empty).getVisibility());
        }
        // The chart tab's connected block is hidden too.
        assertEquals(View.GONE, activity.findViewById(R.id.chart_connected_layout).getVisibility());
    }

    @Test
    public void tappingANetworkOpensItsDetailOrFirstAnAllowedInterstitial() throws Exception {
        MainActivity activity = startMain(THREE);
        RecyclerView list = networkList(activity);
        // Three taps on row 1, CoffeeShop.
        for (int tap = 1; tap <= 3; tap++) {
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            // Every tap, the third included, starts the detail screen, handing over the ScanResult
            // in the wifi_detail_scan_result extra.
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(WifiDetailActivity.class.getName(), detail.getComponent().getClassName());
            ScanResult shown = detail.getParcelableExtra("wifi_detail_scan_result");
            assertEquals("CoffeeShop", shown.SSID);
            // Every third tap shows the interstitial first; the detail opens when it closes.
            assertEquals(tap == 3, logged("Ads", "Interstitial shown"));
        }
        // After one interstitial has been shown, the ad manager reports another as ready.
        assertTrue(activity.adManager.isInterstitialReady(activity));
    }

    @Test
    public void drawerItemsOpenTheirLinksAndDialogs() throws Exception {
        MainActivity activity = startMain(THREE);
        NavigationView nav = activity.findViewById(R.id.navigation_view);
        activity.mDrawer.openDrawer(GravityCompat.START);
        assertTrue(drawerOpen(activity));

        nav.getMenu().performIdentifierAction(R.id.action_rating, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with the app's own package id.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=" + activity.getPackageName()));
        // Rating leaves the drawer open.
        assertTrue(drawerOpen(activity));

        nav.getMenu().performIdentifierAction(R.id.action_feedback, 0);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // A mail intent with a mailto URI and the app name as subject.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@zennora.example", mail.getDataString());
        assertEquals("Wi-Fi Booster", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        nav.getMenu().performIdentifierAction(R.id.action_license, 0);
        MaterialDialog license = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The license dialog shows the license_text string unchanged.
        assertEquals(activity.getString(R.string.license_text), license.getContentView().getText().toString());
        // Unlike rating, the license item closes the drawer; drawerOpen runs the closing frames
        // before reading the state.
        assertFalse(drawerOpen(activity));

        nav.getMenu().performIdentifierAction(R.id.action_about, 0);
        MaterialDialog about = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Wi-Fi Booster, version 1.0. A simulated Wi-Fi booster.", about.getContentView().getText().toString());

        nav.getMenu().performIdentifierAction(R.id.action_ads, 0);
        // One press of the ads item is enough to show an interstitial.
        assertTrue(logged("Ads", "Interstitial shown"));
    }

    @Test
    public void toolbarMenuShowsRecommendedApps() throws Exception {
        MainActivity activity = startMain(THREE);
        shadowOf(activity).clickMenuItem(R.id.action_recommended_apps);
        // The recommended-apps toolbar item also shows an interstitial.
        assertTrue(logged("Ads", "Interstitial shown"));
    }

    @Test
    public void backClosesDrawerThenMovesLeftThenOffersRating() throws Exception {
        MainActivity activity = startMain(THREE);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        activity.mDrawer.openDrawer(GravityCompat.START);
        assertTrue(drawerOpen(activity));
        // The first press only closes the drawer and keeps tab 1.
        activity.onBackPressed();
        assertFalse(drawerOpen(activity));
        assertEquals(1, tabs.getSelectedTabPosition());

        // The second press moves one tab left, to 0.
        activity.onBackPressed();
        assertEquals(0, tabs.getSelectedTabPosition());

        // On the first tab with the drawer shut, back offers the rating dialog instead of leaving.
        activity.onBackPressed();
        MaterialDialog rating = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dlg_rating_title), rating.getTitleView().getText().toString());
        rating.getActionButton(DialogAction.POSITIVE).performClick();
        idle(0);
        // Positive opens a store page for this package and keeps the activity alive.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains(activity.getPackageName()));
        assertFalse(activity.isFinishing());

        // Rated: a toast, then a second press within 2.5 s leaves.
        idle(3000);
        // The 3000 ms idle above is longer than the 2.5 s window, so this press starts a new pair.
        activity.onBackPressed();
        // Once the user has rated, back on tab 0 shows the exit toast rather than the rating
        // dialog.
        assertEquals(activity.getString(R.string.toast_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2000 ms is inside the 2.5 s window, so the next press finishes.
        idle(2000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declinedRatingClosesTheApp() throws Exception {
        MainActivity activity = startMain(THREE);
        // On tab 0 with the drawer shut, the first press brings up the rating dialog.
        activity.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        idle(0);
        // Declining finishes the activity at once, with no toast step.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ourAppsCardsOpenTheirStorePage() throws Exception {
        MainActivity activity = startMain(THREE);
        View root = fragment(activity, OurAppsFragment.class).getView();
        View hacker = root.findViewById(R.id.our_app_hacker_layout);
        assertEquals("Phone Cleaner", ((TextView) root.findViewById(R.id.our_app_cleaner_layout)
                .findViewById(R.id.our_app_name)).getText().toString());
        assertEquals("Network Scanner", ((TextView) root.findViewById(R.id.our_app_scanner_layout)
                .findViewById(R.id.our_app_name)).getText().toString());
        assertEquals("Wi-Fi Hacker Prank", ((TextView) hacker.findViewById(R.id.our_app_name)).getText().toString());
        // A click on the whole card, not a button inside it, opens the store.
        hacker.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The link ends with the prank app's package id.
        assertTrue(store.getDataString().endsWith("details?id=com.zennora.optimizer.hacker"));
        // The expected text follows the stub CustomEvent's format, its name and then the attribute
        // map, with pcg holding the package.
        assertTrue(logged("Answers", "App opened {pcg=com.zennora.optimizer.hacker}"));
    }

    @Test
    public void receiverFailuresAreReportedNotThrown() throws Exception {
        MainActivity activity = startMain(THREE);
        // This receiver was never registered, so unregistering it fails inside the call.
        activity.unregisterReceiverSafely(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        });
        // The test passes only if that failure was caught and logged under the Crashlytics tag.
        assertFalse(ShadowLog.getLogsForTag("Crashlytics").isEmpty());
    }
}
