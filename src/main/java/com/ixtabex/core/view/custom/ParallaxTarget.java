/*
 * Holds a weakly referenced view and moves it along the Y axis. Once the view is collected,
 * translateView does nothing and isTargetView returns false.
 */
package com.ixtabex.core.view.custom;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Abstract target to translate with parallax.
 */
abstract class ParallaxTarget {

    /**
     * View for translation.
     */
    private WeakReference<View> viewRef;
    protected int translationOffset = 0;

    public ParallaxTarget(View view) {
        this.viewRef = new WeakReference<View>(view);
    }

    public boolean isTargetView(View view) {
        // Compares with equals on the referenced view; null input or a cleared reference counts as
        // no match.
        return view != null && viewRef != null && viewRef.get() != null
                && viewRef.get().equals(view);
    }

    public void translateView(float offset) {
        View view = viewRef.get();
        if (view != null) {
            view.setTranslationY(offset);
        }
    }

    public void setView(View view) {
        viewRef = new WeakReference<View>(view);
    }
}
