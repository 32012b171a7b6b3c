/*
 * Passes a span click to the wrapped span only if more than 1000 ms have passed since the last
 * passed click. Because lastClickTime starts at 0, the first click always goes through.
 */
package com.ixtabex.core.listener;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 *  Debounces clicks on the wrapped ClickableSpan
 */
public class DebouncedClickableSpan extends ClickableSpan {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private final ClickableSpan delegate;
    private long lastClickTime = 0;

    public DebouncedClickableSpan(ClickableSpan delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - lastClickTime > MIN_CLICK_INTERVAL) {
            delegate.onClick(view);
            // The time is recorded after the delegate finishes, so the window runs from the end of
            // the handled click.
            lastClickTime = System.currentTimeMillis();
        }
    }
}
