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
                // The finger start is compared with the current touch position, so padding follows
                // the drag distance from the padding at touch down, clamped to maxOffset.
                int change = Math.abs(startY - (int) motionEvent.getY());
                if (change > maxOffset) {
                    change = maxOffset;
                }
                // An upward drag reduces the padding by change; a downward drag increases it.
                if (startY - (int) motionEvent.getY() >= 0) {
                    hidableView.setPadding(0, Math.max(0, initialPaddingTop - change), 0, 0);
                } else {
                    hidableView.setPadding(0, Math.min(maxOffset, initialPaddingTop + change), 0, 0);
                }
                break;
        }
        return handled;
    }
}
