/*
 * Converts a dBm level to a percentage for display: -60 dBm gives 2 * 40 = 80.
 */
package com.zennora.optimizer.booster.simulated.helpers;

public class SignalStrength {

    /**
     * Maps a level in dBm to a percentage: -100 dBm or less is 0, -50 dBm or more is 100.
     */
    public static int toPercent(int dBm) {
        return Math.max(0, Math.min(100, 2 * (dBm + 100)));
    }
}
