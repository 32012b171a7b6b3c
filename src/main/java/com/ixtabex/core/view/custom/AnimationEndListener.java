package com.ixtabex.core.view.custom;

import android.view.animation.Animation;

/**
 * Animation listener for callers that only act when the animation ends; start and repeat are
 * ignored.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
        // Only the end of the animation matters to the callers.
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Only the end of the animation matters to the callers.
    }
}
