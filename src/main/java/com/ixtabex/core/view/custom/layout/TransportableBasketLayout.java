/*
 * Turns touches on this scrolling basket into drag callbacks for whatever moves its parent.
 * ACTION_DOWN notifies onDragStart and, if the content is scrolled to the top, starts a velocity
 * tracker. Moves at the top either close on a fast downward fling or pass a per-event Y offset to
 * onDragOffset. Other touches go to BasketLayout. On release after a drag, onDragEnd(false) is
 * sent. The closeRequested, scrolling and initialParentY fields carry state between events of a
 * gesture.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public class TransportableBasketLayout extends BasketLayout {

    /**
     * computeCurrentVelocity(10) gives pixels per 10 ms, so the threshold of 50 means a downward
     * fling faster than 5000 pixels per second.
     */
    private static final int VELOCITY_UNITS = 10;
    private static final int SWIPE_VELOCITY_THRESHOLD = 50;
    private TransportationListener transportationListener;
    private VelocityTracker velocityTracker;
    private boolean scrolling = false;
    /**
     * Set when a close is dispatched and cleared on the next ACTION_DOWN; while it is set, further
     * moves in the same gesture are consumed without effect.
     */
    private boolean closeRequested = false;
    /**
     * Y position of the parent at the first drag move; -1 means no position has been recorded yet.
     */
    private float initialParentY = -1;

    public TransportableBasketLayout(Context context) {
        super(context, null);
    }

    public TransportableBasketLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void dispatchClosing(boolean isAnimated) {
        closeRequested = true;
        scrolling = false;
        transportationListener.onDragEnd(isAnimated);
    }

    /**
     * A tracker is kept only when the gesture starts with the content at the top; otherwise no
     * velocity is measured and no fling close can happen.
     */
    private void resetVelocityTracker(boolean isAnimated) {
        if (isAnimated) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            } else {
                velocityTracker.clear();
            }
        }
    }

    private boolean isAtTop() {
        return getScrollY() == 0;
    }

    private void handleTouchRelease(MotionEvent ev) {
        if (scrolling && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && transportationListener != null) {
            dispatchClosing(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float diff = 0f;
        boolean isAtTop = isAtTop();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (closeRequested) {
                    return true;
                }
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                if (isAtTop && velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(VELOCITY_UNITS);
                    // A positive Y velocity is movement down the screen.
                    if (velocityTracker.getYVelocity() > SWIPE_VELOCITY_THRESHOLD) {
                        dispatchClosing(true);
                        return true;
                    }
                }
                if (isAtTop && ev.getHistorySize() > 0) {
                    scrolling = true;
                    // Previous sampled Y minus current Y, so dragging down gives a negative value:
                    // moving from 300 to 320 gives -20.
                    diff = ev.getHistoricalY(ev.getHistorySize() - 1) - ev.getY();
                    if (initialParentY < 0) {
                        initialParentY = ((View) getParent()).getY();
                    }
                }
            }
            break;
            case MotionEvent.ACTION_DOWN:
                closeRequested = false;
                resetVelocityTracker(isAtTop);
                if (transportationListener != null) {
                    transportationListener.onDragStart();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // The offset goes to the listener when the finger moves down, or when the parent has left
        // its recorded position and is still below the top. Otherwise the touch goes to
        // BasketLayout.
        if (transportationListener != null && (diff < 0 || initialParentY != ((View) getParent()).getY() && ((View) getParent()).getY() > 0)) {
            transportationListener.onDragOffset(diff);
        } else {
            super.onTouchEvent(ev);
        }
        handleTouchRelease(ev);

        // Every event is consumed so this view keeps receiving the rest of the gesture.
        return true;
    }

    public void setTransportationListener(TransportationListener transportationListener) {
        this.transportationListener = transportationListener;
    }

    public interface TransportationListener {
        /**
         * Called when drag started.
         */
        void onDragStart();

        /**
         * Called when dragging view returns to initial state or
         * should be closed.
         *
         * @param shouldBeClosed true if it should be closed, else false.
         */
        void onDragEnd(boolean shouldBeClosed);

        /**
         * Called when drag offset has been received and used.
         *
         * @param offset drag offset
         */
        void onDragOffset(float offset);
    }
}
