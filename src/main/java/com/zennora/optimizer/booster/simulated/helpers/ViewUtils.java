/*
 * Small static helpers for visibility, colors and the toolbar.
 */
package com.zennora.optimizer.booster.simulated.helpers;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class ViewUtils {

    public static void setVisible(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Makes the toolbar the activity's action bar, with the given subtitle and an optional up
     * button.
     */
    public static void setupToolbar(AppCompatActivity activity, int toolbarId, boolean showUp, int subtitleRes) {
        // The id must name a Toolbar in the activity's layout; once it is set, the support action
        // bar is non-null, so the next calls can use it.
        activity.setSupportActionBar(activity.findViewById(toolbarId));
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setSubtitle(subtitleRes);
        actionBar.setDisplayHomeAsUpEnabled(showUp);
    }
}
