/*
 * Forwards a click on the pick-networks button, wired up by ChartFragment$$ViewBinder, to
 * ChartFragment.onBtnPickNetworksClick. The DebouncingOnClickListener base decides when doClick
 * runs.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickNetworksClickListener extends DebouncingOnClickListener {
    final ChartFragment$$ViewBinder binder;
    final ChartFragment target;

    PickNetworksClickListener(ChartFragment$$ViewBinder binder,
                              ChartFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onBtnPickNetworksClick(v);
    }
}
