/*
 * Polling loop: while host.polling is true, each run reads the signal and reposts itself 1500 ms
 * later.
 */
package com.zennora.optimizer.booster.simulated.fragments;

class SignalPollTask implements Runnable {
    final BoosterFragment host;

  SignalPollTask(BoosterFragment host) {
    this.host = host;
  }

  @Override public void run() {
      if (host.polling) {
          host.pollSignal();
          host.handler.postDelayed(this, 1500);
      }
  }
}
