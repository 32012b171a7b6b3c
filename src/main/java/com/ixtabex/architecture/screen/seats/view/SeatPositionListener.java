/*
 * Callback that receives the new position each time it changes.
 */
package com.ixtabex.architecture.screen.seats.view;

public interface SeatPositionListener {
    void onPositionChanged(final int position);
}
