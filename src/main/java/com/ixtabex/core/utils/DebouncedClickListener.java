/*
 * Wraps a click listener and drops any click that arrives within the block interval (one second by
 * default) of the last click that was passed on.
 */
package com.ixtabex.core.utils;

import android.os.SystemClock;
import android.view.View;

public class DebouncedClickListener implements View.OnClickListener {

    private static final long DEFAULT_BLOCK_INTERVAL = 1000L;

    private final long blockInterval;
    private long lastClickTime;
    private final View.OnClickListener delegate;

    public DebouncedClickListener(View.OnClickListener delegate) {
        this(delegate, DEFAULT_BLOCK_INTERVAL);
    }

    public DebouncedClickListener(View.OnClickListener delegate, long blockInterval) {
        this.delegate = delegate;
        this.blockInterval = blockInterval;
    }

    @Override
    public void onClick(final View v) {
        if (delegate != null) {
            // Dropped clicks don't reset the timer: with 1000 ms, clicks at 5000, 5600 and 6000 ms
            // run, drop, run. With a null delegate every click is ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < blockInterval) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            delegate.onClick(v);
        }
    }
}
