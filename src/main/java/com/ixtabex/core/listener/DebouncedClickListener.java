/*
 * Wraps a click listener and forwards a click only if more than 1000 ms have passed since the last
 * forwarded click.
 */
package com.ixtabex.core.listener;

import android.view.View;

public class DebouncedClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private final View.OnClickListener delegate;
    private long lastClickTime = 0;

    public DebouncedClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime > MIN_CLICK_INTERVAL) {
            delegate.onClick(view);
            // The time is taken after the delegate returns, so a slow handler extends the quiet
            // window.
            lastClickTime = System.currentTimeMillis();
        }
    }
}
