/*
 * Positive-button callback for the rating dialog that records that rating was done and then opens
 * the rating page.
 */
package com.zennora.optimizer.booster.simulated;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zennora.optimizer.booster.simulated.helpers.ActivityLinks;
import com.zennora.optimizer.booster.simulated.helpers.NetworkSelectionStore;

class RatingDialogCallback implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    RatingDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Stores the flag that the main activity reads through shouldShowRatingDialog when the
        // back button is pressed on the first tab.
        NetworkSelectionStore.setRatingDone(activity);
        ActivityLinks.rateApp(activity);
    }
}
