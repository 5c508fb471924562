/*
 * Supplies the main pager's four pages and their titles, and finds pages that already exist by
 * looking them up in the fragment manager under the tag FragmentPagerAdapter gives them. Looking
 * them up by tag, rather than holding references, also finds pages the fragment manager restored
 * after the activity was recreated, for which getItem is not called again.
 */
package com.zennora.optimizer.booster.simulated.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zennora.optimizer.booster.simulated.R;
import com.zennora.optimizer.booster.simulated.fragments.BoosterFragment;
import com.zennora.optimizer.booster.simulated.fragments.ChartFragment;
import com.zennora.optimizer.booster.simulated.fragments.NetworkListFragment;
import com.zennora.optimizer.booster.simulated.fragments.OurAppsFragment;

/**
 * The four tabs: Booster, Networks, Chart and Our apps.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by position, so its order must match the cases in getItem; its length is the page
     * count.
     */
    private static final int[] TITLES = {
            R.string.tab_booster, R.string.tab_networks, R.string.tab_chart, R.string.tab_our_apps
    };

    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * Must be the id of the ViewPager that uses this adapter, because it is part of every page
     * tag.
     */
    private final int pagerId;

    public TabPagerAdapter(FragmentActivity activity, int pagerId) {
        super(activity.getSupportFragmentManager());
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.pagerId = pagerId;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return BoosterFragment.newInstance();
            case 1:
                return NetworkListFragment.newInstance();
            case 2:
                return ChartFragment.newInstance();
            // Position 3, and any other value, gives the Our apps page.
            default:
                return OurAppsFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    /**
     * Null until the pager has created the page.
     */
    public NetworkListFragment getNetworkListFragment() {
        return (NetworkListFragment) findPage(1);
    }

    public ChartFragment getChannelFragment() {
        return (ChartFragment) findPage(2);
    }

    // FragmentPagerAdapter tags each page with the pager's id and the page's item id.
    private Fragment findPage(int position) {
        // getItemId is not overridden, so it returns the position: page 1 in a pager with id 42 is
        // tagged "android:switcher:42:1".
        return fragmentManager.findFragmentByTag("android:switcher:" + pagerId + ":" + getItemId(position));
    }
}
