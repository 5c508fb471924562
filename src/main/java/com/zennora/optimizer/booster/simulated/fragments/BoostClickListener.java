package com.zennora.optimizer.booster.simulated.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the boost button to BoosterFragment.boost. The binder reference is
 * stored but never called.
 */
class BoostClickListener extends DebouncingOnClickListener {
    final BoosterFragment$$ViewBinder binder;
    final BoosterFragment target;

    BoostClickListener(BoosterFragment$$ViewBinder finder,
                       BoosterFragment target) {
      this.binder = finder;
      this.target = target;
    }

    @Override public void doClick(View p0) {
      target.boost(p0);
    }
}
