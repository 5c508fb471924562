package com.zennora.optimizer.booster.simulated.fragments;

class RescanTask implements Runnable {
    final BoosterFragment host;

  RescanTask(BoosterFragment host) {
    this.host = host;
  }

  @Override public void run() {
      // Reads wifiHost when it runs, not when it was posted; it is null once the fragment detached.
      if (host.wifiHost != null) host.wifiHost.checkConnection();
  }
}
