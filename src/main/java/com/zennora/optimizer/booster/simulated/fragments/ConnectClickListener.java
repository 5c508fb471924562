/*
 * Forwards a click on the connect button, wired up by BoosterFragment$$ViewBinder, to
 * BoosterFragment.connectToWifi. The DebouncingOnClickListener base decides when doClick runs.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConnectClickListener extends DebouncingOnClickListener {
    final BoosterFragment$$ViewBinder binder;
    final BoosterFragment target;

    ConnectClickListener(BoosterFragment$$ViewBinder binder,
                         BoosterFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.connectToWifi(v);
    }
}
