/*
 * Ends a pending boost as successful when BoosterFragment's delayed timeout fires.
 */
package com.zennora.optimizer.booster.simulated.fragments;

class BoostTimeoutTask implements Runnable {
    final BoosterFragment host;

  BoostTimeoutTask(BoosterFragment host) {
    this.host = host;
  }

  @Override public void run() {
      host.finishBoost(true);
  }
}
