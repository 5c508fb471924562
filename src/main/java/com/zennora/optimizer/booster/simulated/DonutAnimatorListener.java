/*
 * Animator update callback that copies each animated integer value into the detail screen's donut
 * progress view, which draws the signal-strength sweep.
 */
package com.zennora.optimizer.booster.simulated;

import android.animation.ValueAnimator;

class DonutAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final WifiDetailActivity activity;

    DonutAnimatorListener(WifiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        activity.mDonut.setProgress((Integer) animator.getAnimatedValue());
    }
}
