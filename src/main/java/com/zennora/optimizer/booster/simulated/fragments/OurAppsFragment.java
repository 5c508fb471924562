/*
 * Screen that shows three app cards. onCreateView inflates the layout and hands each card view to
 * bindAppCard. That method uses the card's own view ID as the key for OurAppInfo, fills in the
 * icon, name and description, and attaches an OurAppClickListener.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennora.optimizer.booster.simulated.R;

public class OurAppsFragment extends Fragment {

    /**
     * The instance is created with no arguments because all of its content comes from resources.
     */
    public static OurAppsFragment newInstance() {
        return new OurAppsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_our_apps, container, false);

        // Each card's ID is also what picks its resources, so these three IDs must match the cases
        // in OurAppInfo.
        bindAppCard(layout.findViewById(R.id.our_app_cleaner_layout));
        bindAppCard(layout.findViewById(R.id.our_app_scanner_layout));
        bindAppCard(layout.findViewById(R.id.our_app_hacker_layout));

        return layout;
    }

    /**
     * Each card layout must contain the child views our_app_icon, our_app_name and our_app_desc,
     * because the lookups are made inside the card and not in the whole layout.
     */
    private void bindAppCard(View appCard) {
        // This runs during onCreateView, so the fragment is attached and the getString call in
        // OurAppInfo can resolve.
        final OurAppInfo info = new OurAppInfo(this, appCard.getId());

        ((ImageView) appCard.findViewById(R.id.our_app_icon)).setImageResource(info.iconRes);
        ((TextView) appCard.findViewById(R.id.our_app_name)).setText(info.nameRes);
        ((TextView) appCard.findViewById(R.id.our_app_desc)).setText(info.descRes);

        // The listener keeps this card's info, so a click opens the app that matches the card.
        appCard.setOnClickListener(new OurAppClickListener(this, info));
    }
}
