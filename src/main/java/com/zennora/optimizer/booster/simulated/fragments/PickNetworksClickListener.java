package com.zennora.optimizer.booster.simulated.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickNetworksClickListener extends DebouncingOnClickListener {
    final ChartFragment$$ViewBinder binder;
    final ChartFragment target;

    PickNetworksClickListener(ChartFragment$$ViewBinder finder,
                              ChartFragment target) {
      this.binder = finder;
      this.target = target;
    }

    /**
     * A debounced click on the pick-networks button opens ChartFragment's network picker dialog.
     */
    @Override public void doClick(View p0) {
      target.onBtnPickNetworksClick(p0);
    }
}
