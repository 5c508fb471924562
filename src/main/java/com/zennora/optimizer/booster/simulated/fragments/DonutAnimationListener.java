/*
 * Copies each animated value onto BoosterFragment's gauge. The Integer cast holds because
 * updateSignal builds the animator with ValueAnimator.ofInt.
 */
package com.zennora.optimizer.booster.simulated.fragments;

import android.animation.ValueAnimator;

class DonutAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final BoosterFragment host;
  DonutAnimationListener(BoosterFragment host) {
    this.host = host;
  }

  @Override public void onAnimationUpdate(ValueAnimator animator) {
      host.mDonut.setProgress((Integer)animator.getAnimatedValue());
  }
}
