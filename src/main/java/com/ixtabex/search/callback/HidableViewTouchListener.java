package com.ixtabex.search.callback;

import android.view.MotionEvent;
import android.view.View;

/**
 * On touch listener for hidable view support.
 */

public class HidableViewTouchListener implements View.OnTouchListener {
    private int startY;
    private boolean dragging;
    private final View hidableView;
    private int initialPaddingTop;
    private int maxOffset;

    public HidableViewTouchListener(final View hidableView) {
        this.hidableView = hidableView;
        // The width is only known after layout, so it is read in a posted task; until that task
        // runs, maxOffset is 0 and moves clamp to zero.
        hidableView.post(() -> {
            // Cache hidable width
            maxOffset = hidableView.getWidth();
        });
        dragging = false;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        boolean handled = false;
        // Always returns false, so the view still gets the touch events for its own handling.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = (int) motionEvent.getY();
                initialPaddingTop = hidableView.getPaddingTop();
                dragging = true;
                handled = false;
                break;
            case MotionEvent.ACTION_UP:
                view.performClick();
                dragging = false;
                handled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The finger start is compared with the current top padding, not with the current
                // touch position, so padding follows the start point clamped to maxOffset.
                int change = Math.abs(startY - hidableView.getPaddingTop());
                if (change > maxOffset) {
                    change = maxOffset;
                }
                // A start at or below the padding gives padding maxOffset minus change; otherwise
                // padding equals change.
                if (startY - hidableView.getPaddingTop() >= 0) {
                    hidableView.setPadding(0, maxOffset - change, 0, 0);
                } else {
                    hidableView.setPadding(0, change, 0, 0);
                }
                break;
        }
        return handled;
    }
}
