/*
 * Click handler for one card in OurAppsFragment: it opens the card's app through ActivityLinks
 * using the pcg string, then logs an Answers "App opened" event.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zennora.optimizer.booster.simulated.helpers.ActivityLinks;

class OurAppClickListener implements View.OnClickListener {
    final OurAppsFragment fragment;
    final OurAppInfo appInfo;

    OurAppClickListener(OurAppsFragment fragment, OurAppInfo info) {
        this.fragment = fragment;
        this.appInfo = info;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is read when the click happens, which is while the fragment is showing its
        // cards.
        ActivityLinks.openApp(fragment.getActivity(), appInfo.pcgName);

        // The event carries the same pcg string that was passed to openApp.
        Answers.getInstance().logCustom(new CustomEvent("App opened").putCustomAttribute("pcg", appInfo.pcgName));
    }
}
