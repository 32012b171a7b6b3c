/*
 * Expands or collapses a content view through ViewAnimator on each tap and turns a chevron image
 * to match: back to 0 degrees with an overshoot when the content is shown, and to 180 degrees when
 * it is hidden. The content's height is recorded at the first collapse that sees a positive height
 * and is reused as the target for every later expansion.
 */
package com.ixtabex.search.helper;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * Toggles view between collapsed and expanded state. Supports animation.
 *
 * Rotates chevron ic object by 180 degree using to indicate state
 */
public class ChevronToggleListener implements View.OnClickListener {
    /**
     * Duration in milliseconds, shared by the height animation and the chevron rotation so both
     * finish together.
     */
    private static final int animationDuration = 300;

    private final View content;
    private final ImageView chevron;
    private final Interpolator overshootInterpolator = new OvershootInterpolator();
    /**
     * -1 means no height has been recorded yet.
     */
    private int collapsedHeight = -1;

    public ChevronToggleListener(View content, ImageView chevron) {
        this.content = content;
        this.chevron = chevron;
    }

    @Override
    public void onClick(@NonNull View v) {
        if (content.getVisibility() == View.GONE) {
            ViewAnimator.expandView(content, collapsedHeight, animationDuration);
            ViewCompat.animate(chevron).rotation(0).setDuration(animationDuration).setInterpolator(overshootInterpolator).start();
        } else {
            // Only the first positive height is kept; e.g. collapsing a 240-pixel view stores 240,
            // and each later expand grows the content back to 240.
            collapsedHeight = collapsedHeight > 0 ? collapsedHeight : content.getHeight();
            ViewAnimator.collapseView(content, animationDuration);
            ViewCompat.animate(chevron).rotation(180).setDuration(animationDuration).setInterpolator(null).start();
        }
    }
}
