/*
 * Handles the boost dialog's negative button by ending the boost as failed. finishBoost ignores
 * the call if the timeout has already closed the dialog.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CancelBoostCallback implements MaterialDialog.SingleButtonCallback {
    final BoosterFragment host;

  CancelBoostCallback(BoosterFragment host) {
    this.host = host;
  }

  @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
      host.finishBoost(false);
  }
}
