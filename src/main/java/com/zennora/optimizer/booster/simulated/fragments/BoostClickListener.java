/*
 * Forwards a click on the boost button, wired up by BoosterFragment$$ViewBinder, to
 * BoosterFragment.boost. The DebouncingOnClickListener base decides when doClick runs.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoostClickListener extends DebouncingOnClickListener {
    final BoosterFragment$$ViewBinder binder;
    final BoosterFragment target;

    BoostClickListener(BoosterFragment$$ViewBinder binder,
                       BoosterFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.boost(v);
    }
}
