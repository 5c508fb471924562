/*
 * Dialog cancel handler that finishes the main activity, so dismissing the rating dialog without
 * pressing a button still exits.
 */
package com.zennora.optimizer.booster.simulated;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    CancelFinishListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
