package com.zennora.optimizer.booster.simulated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.InterstitialAd;
import com.zennora.optimizer.booster.simulated.helpers.ActivityLinks;
import com.zennora.optimizer.booster.simulated.helpers.AdManager;
import com.zennora.optimizer.booster.simulated.helpers.NetworkFilter;
import com.zennora.optimizer.booster.simulated.helpers.NetworkSelectionStore;
import com.zennora.optimizer.booster.simulated.helpers.WifiScanView;
import com.zennora.optimizer.booster.simulated.helpers.WifiScanner;
import com.zennora.optimizer.booster.simulated.adapters.TabPagerAdapter;
import com.zennora.optimizer.booster.simulated.fragments.ChartHost;
import com.zennora.optimizer.booster.simulated.fragments.NetworkListFragment;
import com.zennora.optimizer.booster.simulated.fragments.ScanResultListener;

import io.fabric.sdk.android.Fabric;

import java.util.List;

/**
 * Main screen: hosts the tabbed pager and the navigation drawer, receives scan results as the
 * WifiScanView and passes them to the tab fragments, and opens the detail screen for a selected
 * network.
 */
public class MainActivity extends AppCompatActivity implements WifiScanView,
        ChartHost, ScanResultListener {

    /**
     * Wifi network scanner instance
     */
    private WifiScanner wifiScanner;

    /**
     * Navigation drawer
     */
    @Bind(R.id.drawer_layout) DrawerLayout mDrawer;

    /**
     * Object used for filtering discovered wifi networks
     */
    private NetworkFilter networkFilter;

    /**
     * Tab layout bound to the view pager
     */
    private TabLayout tabLayout;

    /**
     * Tabs content manager
     */
    private TabPagerAdapter tabAdapter;

    /**
     * Navigation drawer menu items
     */
    @Bind(R.id.navigation_view) NavigationView mNavView;

    /**
     * Timestamp of the last back button press
     */
    private long lastBackPressTime = 0;

    /**
     * Whether the network detail hint snack bar has been shown
     */
    private boolean detailHintShown;

    /**
     * Object responsible for handling ad events
     */
    AdManager adManager;
    
    /**
     * Object used for handling ViewPager components
     */
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting starts before the layout is inflated, so failures later in onCreate are
        // also reported.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);
        // Needs the layout set first, because the bound fields are looked up in the inflated
        // views.
        ButterKnife.bind(this);
        networkFilter = new NetworkFilter();
        wifiScanner = new WifiScanner(700, this);

        // Handle toolbar actions
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Handle drawer events
        setupDrawer(toolbar);

        // Set up the tabs and their content
        setupViewPager();

        // Starts false so the detail hint snackbar appears at most once per activity instance.
        detailHintShown = false;

        adManager = new AdManager(this);
    }

    private void setupDrawer(Toolbar toolbar) {

        // Find our drawer view
        mDrawer = findViewById(R.id.drawer_layout);

        // Handle navigation view
        mNavView = findViewById(R.id.navigation_view);
        mNavView.inflateHeaderView(R.layout.drawer_header);

        // On navigation items select
        mNavView.setNavigationItemSelectedListener(new NavigationListener(this));

        // Setup drawer toggle
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(mDrawerToggle);
        // Makes the toolbar toggle icon match the drawer's current open or closed state.
        mDrawerToggle.syncState();
    }

    /**
     * Process menu operation by identifier value
     *
     * @param itemId item identifier
     * @return true if the drawer should be closed
     */
    boolean handleMenuAction(int itemId) {
        // Rating and feedback set this to false, so the drawer stays open; every other id,
        // including unknown ones, closes it.
        boolean result = true;
        switch (itemId) {
            case R.id.action_rating:
                // Opens the rating page
                ActivityLinks.rateApp(this);
                result = false;
                break;
            case R.id.action_feedback:
                // Opens the feedback form
                ActivityLinks.sendFeedback(this);
                result = false;
                break;
            case R.id.action_license:
                // Opens the license page
                ActivityLinks.showLicense(this);
                break;
            case R.id.action_about:
                // Opens the about page
                ActivityLinks.showAbout(this);
                break;
            case R.id.action_ads:
                // Opens the recommended apps
                adManager.showRecommendedApps(this,true);
                break;
            default:
                break;
        }
        return result;
    }

    private void setupViewPager() {
        // Set up the ViewPager with the sections adapter.
        viewPager = findViewById(R.id.container);
        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // when tabs change.
        viewPager.setOffscreenPageLimit(4);

        tabAdapter = new TabPagerAdapter(this, viewPager.getId());
        viewPager.setAdapter(tabAdapter);
        // The tabs are bound to the pager after the adapter is set, so they are built from the
        // adapter's pages.
        tabLayout = findViewById(R.id.tabs);

        // Bind tab layout to view pager content
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the recommended-apps item is handled here; other items go to the default handling.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_recommended_apps:
                adManager.showRecommendedApps(this,true);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onScanResults(List scanResults) {
        // Tab position 1 is the network list, and position 2 the channel chart.
        int tabPosition = tabLayout.getSelectedTabPosition();
        updateFragment(scanResults, tabPosition == 1);

        updateFilteredList(scanResults, tabPosition == 2);
    }

    /**
     * The network list is refreshed only while its tab is selected, or while it holds no
     * networks, so the first results fill it even when it is off-screen.
     */
    private void updateFragment(List scanResults, boolean isNetworkListTab) {
        NetworkListFragment fragment = tabAdapter.getNetworkListFragment();
        if (fragment != null && (isNetworkListTab || fragment.getNetworkCount() == 0)) {
            tabAdapter.getNetworkListFragment().showNetworks(scanResults);

            // if the network list is active the user should be informed of network info
            if (!detailHintShown && isNetworkListTab) {
                // The flag is set before the snackbar is shown, so the hint is never shown twice.
                detailHintShown = true;
                Snackbar.make(viewPager, R.string.network_detail_info, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    private void updateFilteredList(List scanResults, boolean isActiveTab) {
        // True only when the channel tab is selected and its fragment exists.
        boolean isChannelChart = tabAdapter.getChannelFragment() != null && isActiveTab;
        // The filter is updated on every scan; the second argument is false only when the channel
        // chart is active.
        networkFilter.update(scanResults, !isChannelChart);
        if (isChannelChart) {
            tabAdapter.getChannelFragment().showScanResult(networkFilter);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then moves one tab to the left, and only on the first
        // tab starts the exit logic.
        if (mDrawer.isDrawerVisible(mNavView)) {
            //Hide navigation drawer if back button is pressed
            mDrawer.closeDrawers();
        } else {
            //Handle back button behaviour
            int position = tabLayout.getSelectedTabPosition();
            if (position > 0) {
                // Show previous fragment if is not the first one
                TabLayout.Tab tab = tabLayout.getTabAt(position - 1);
                if (tab != null) {
                    tab.select();
                }
            } else {
                // Exit if the user press back button on the first tab twice in short time interval
                exitOnBackPress();
            }
        }
    }

    private void exitOnBackPress() {
        long pressTime = System.currentTimeMillis();
        // A second press within 2500 ms of the recorded press exits. Example: pressing at 10000
        // and again at 12000 gives 2000 <= 2500, so the activity exits. The field starts at 0, so
        // the first press never qualifies.
        if (pressTime - lastBackPressTime <= 2500) {
            super.onBackPressed();
        } else {
            // The press time is not recorded while the rating dialog is offered, so the next press
            // does not exit directly.
            if (NetworkSelectionStore.shouldShowRatingDialog(this)) {
                showRatingDialog();
            } else {
                lastBackPressTime = pressTime;
                Toast.makeText(this, R.string.toast_back_again_to_exit, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The positive button opens the rating page and leaves the activity open; the negative button
     * and cancelling the dialog both finish the activity.
     */
    private void showRatingDialog() {
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.ic_star_48dp)
                .title(R.string.dlg_rating_title)
                .content(R.string.dlg_rating_text)
                .positiveText(R.string.dlg_ration_btn_pos)
                .negativeText(R.string.dlg_ration_btn_neg)
                .onPositive(new RatingDialogCallback(this))
                .onNegative(new FinishDialogCallback(this))
                .cancelListener(new CancelFinishListener(this))
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wifiScanner.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wifiScanner.pause(this);
    }

    @Override
    protected void onStop() {
        // The scanner is stopped before the superclass handles onStop.
        wifiScanner.stop();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 137 is handled. Scanning starts only if the first permission was
        // granted; an empty result array is ignored.
        if (requestCode == 137) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                wifiScanner.startScan(this);
            }
        }
    }

    @Override
    public void onNetworkSelected(ScanResult scanResult) {
        // The interstitial is shown only if it is loaded and the store allows it. In that case the
        // detail screen opens when the ad is closed, through AdCloseListener.
        if (adManager.isInterstitialReady(this) && NetworkSelectionStore.shouldShowInterstitial(this)) {
            InterstitialAd interstitialAd = adManager.getInterstitialAd();

            interstitialAd.setAdListener(new AdCloseListener(this, scanResult));
            interstitialAd.show();

        } else {
            openWifiDetail(scanResult);
        }
    }

    final void openWifiDetail(ScanResult scanResult) {
        Intent wifiDetailIntent = new Intent(this, WifiDetailActivity.class);
        // This key must match the one WifiDetailActivity reads and saves.
        wifiDetailIntent.putExtra("wifi_detail_scan_result", scanResult);
        startActivity(wifiDetailIntent);
    }

    @Override
    public WifiManager getWifiManager() {
        return wifiScanner.getWifiManager();
    }

    @Override
    public NetworkFilter getNetworkFilter() {
        return networkFilter;
    }

    @Override
    public void checkConnection() {
        adManager.showRecommendedApps(this,false);
    }

    @Override
    public void registerReceiverSafely(BroadcastReceiver receiver, IntentFilter filter) {
        // Failures are logged and ignored. For example, unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        try {
            registerReceiver(receiver, filter);
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void unregisterReceiverSafely(BroadcastReceiver receiver) {
        try {
            unregisterReceiver(receiver);
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    @Override
    public Context getAppContext() {
        // Returns the activity itself, not the application context.
        return this;
    }
}
