package com.zennora.optimizer.booster.simulated.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the connect button to connectToWifi. The binder reference is
 * stored but never called.
 */
class ConnectClickListener extends DebouncingOnClickListener {
    final BoosterFragment$$ViewBinder binder;
    final BoosterFragment target;

    ConnectClickListener(BoosterFragment$$ViewBinder finder,
                         BoosterFragment target) {
      this.binder = finder;
      this.target = target;
    }

    @Override public void doClick(View p0) {
      target.connectToWifi(p0);
    }
}
