/*
 * Drawer item handler that passes the selected item's id to the main activity and closes the
 * drawer only when that call returns true.
 */
package com.zennora.optimizer.booster.simulated;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (activity.handleMenuAction(menuItem.getItemId())) {
            activity.mDrawer.closeDrawers();
        }
        // Returns true for every item, including ids the activity does not handle.
        return true;
    }
}
