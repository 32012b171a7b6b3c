/*
 * Slides views horizontally by a fixed pixel width while fading them, then sets their final
 * visibility. Each slide method builds a 300 ms TranslateAnimation. animateViews pairs that
 * animation with the shared fade-in or fade-out in one AnimationSet and starts the set on every
 * view. scheduleVisibility then applies the target visibility after the same 300 ms.
 */
package com.ixtabex.core.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public final class SlideVisibilityAnimator {

    private static final int DURATION_MS = 300;

    /**
     * With Animation.ABSOLUTE this is a pixel distance, so a full screen width moves a view
     * completely off screen.
     */
    private final int width;
    /**
     * Both fades are created once and reused in every set this instance builds.
     */
    private final Animation fadeInAnimation;
    private final Animation fadeOutAnimation;

    public SlideVisibilityAnimator(int screenWidth) {
        this.width = screenWidth;
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(DURATION_MS);

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(DURATION_MS);
    }

    public static void applyVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * One AnimationSet instance is shared by all views of a call. An empty array starts nothing.
     */
    private void animateViews(Animation customAnimation, View[] views, int visibility) {
        AnimationSet set = buildAnimationSet(customAnimation, visibility == View.GONE ? fadeOutAnimation : fadeInAnimation);

        for (View view : views) {
            view.startAnimation(set);
            scheduleVisibility(view, visibility);
        }
    }

    @androidx.annotation.NonNull
    private AnimationSet buildAnimationSet(Animation... animations) {
        // Passing true makes every child use the set's interpolator.
        AnimationSet newSet = new AnimationSet(true);
        for (Animation animation : animations) {
            if (animation != null) {
                newSet.addAnimation(animation);
            }
        }
        return newSet;
    }

    private static void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    private void scheduleVisibility(final View view, final int visibility) {
        if (view != null) {
            // A view that is appearing is made visible at once so the slide-in can be seen. A view
            // that is disappearing stays visible until the delayed post hides it.
            if (visibility == View.VISIBLE) {
                setViewVisibility(view, visibility);
            }
            // Posts from earlier calls still fire. Opposite calls within 300 ms therefore end with
            // whichever post runs last.
            view.postDelayed(() -> setViewVisibility(view, visibility), DURATION_MS);
        }
    }

    public void slideOutLeft(View... views) {

        // Moves from the current x to one width left, with y unchanged, and ends GONE.
        TranslateAnimation slideOutLeft = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -width,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        slideOutLeft.setDuration(DURATION_MS);
        animateViews(slideOutLeft, views, View.GONE);
    }

    public void slideOutRight(View... views) {
        TranslateAnimation slideOutRight = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, width,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        slideOutRight.setDuration(DURATION_MS);
        animateViews(slideOutRight, views, View.GONE);
    }

    /**
     * Starts one width to the left of the final position and moves to zero, ending VISIBLE.
     */
    public void slideInFromLeft(View... views) {
        TranslateAnimation slideInFromRight = new TranslateAnimation(
                Animation.ABSOLUTE, -width,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);

        slideInFromRight.setDuration(DURATION_MS);
        animateViews(slideInFromRight, views, View.VISIBLE);
    }

    /**
     * Starts one width to the right and moves to zero.
     */
    public void slideInFromRight(View... views) {
        TranslateAnimation slideInFromLeft = new TranslateAnimation(
                Animation.ABSOLUTE, width,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);

        slideInFromLeft.setDuration(DURATION_MS);
        animateViews(slideInFromLeft, views, View.VISIBLE);
    }
}
