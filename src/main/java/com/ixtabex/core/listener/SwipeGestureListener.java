/*
 * Detects quick upward flings and calls the overridable onSwipeUp for them. A fling counts when
 * its upward distance is over 150 px but its vertical travel is at most 450 px, and the vertical
 * speed is above 10000 px/s. The method always returns false, so the fling is never reported as
 * consumed.
 */
package com.ixtabex.core.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixtabex.core.utils.LogUtils2;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	final int minVelocity = 10000;// pixels / second
	final int minDistance = 150;
	final int maxOffset = 450;

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		try {
            // A fling moving vertically more than maxOffset pixels is rejected. An upward swipe
            // must therefore travel between 151 and 450 px.
            if (Math.abs(e1.getY()-e2.getY()) > maxOffset) {
                return false;
            }

            // fast upward swipe
            if(e1.getY() - e2.getY() > minDistance && Math.abs(velocityY) > minVelocity) {
                onSwipeUp();

            }
		} catch (Exception e) {
            // Any exception, for example from a null start event, is logged, and the fling is
            // treated as unhandled.
            LogUtils2.logException(e);
		}
		return false;
	};


	/**
	 * This does nothing by default; subclasses override it to react to the swipe.
	 */
	public void onSwipeUp(){

	}
}
