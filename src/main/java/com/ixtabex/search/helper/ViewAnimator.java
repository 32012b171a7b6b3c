package com.ixtabex.search.helper;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

/**
 * Height-based expand and collapse animations that resize the view through its layout params. The
 * view must already have layout params.
 */
public class ViewAnimator {

    private ViewAnimator() {

    }

    /**
     * Collapse view to zero height using animation. Original height should be > 0.  Visibility set to gone
     * after animation finished.
     *
     * @param view animated view
     * @param animationDuration desired animation duration
     */
    public static void collapseView(final View view, int animationDuration) {
        // Captured once at the start, so the collapse always shrinks from this height even though
        // the params change during the animation.
        final int measuredHeight = view.getMeasuredHeight();
        Animation expandAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Hides the view on the final frame. The layout height is left at the last value
                // that was set, so expandView must reset it.
                if (Float.compare(interpolatedTime, 1) == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = measuredHeight - (int)(measuredHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        expandAnimation.setDuration(animationDuration);
        view.startAnimation(expandAnimation);
    }

    /**
     * Expand view to targetHeight using animation. Original height should be zero.
     *
     * @param view animated view
     * @param targetHeight desired view height after animation
     * @param animationDuration desired animation duration
     */
    public static void expandView(final View view, final int targetHeight, int animationDuration) {
        // Starts from height 0 so that a view left over from a collapse does not jump to its old
        // height.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);

        Animation expandAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Sets the exact target on the last frame. Before that, the overshoot interpolator
                // can push the height briefly above targetHeight.
                view.getLayoutParams().height = Float.compare(interpolatedTime, 1) == 0 ? targetHeight : (int)(targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        expandAnimation.setInterpolator(new OvershootInterpolator());
        expandAnimation.setDuration(animationDuration);
        view.startAnimation(expandAnimation);
    }

}
