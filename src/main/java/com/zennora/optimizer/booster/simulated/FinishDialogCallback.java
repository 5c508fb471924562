/*
 * Button callback that finishes the main activity. The main activity attaches it to the rating
 * dialog's negative button, so declining to rate still completes the exit.
 */
package com.zennora.optimizer.booster.simulated;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FinishDialogCallback implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    FinishDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.finish();
    }
}
