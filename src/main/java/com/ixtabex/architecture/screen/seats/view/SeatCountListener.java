/*
 * Callback that receives the new count each time it changes.
 */
package com.ixtabex.architecture.screen.seats.view;

public interface SeatCountListener {
    void onCountChanged(final int count);
}
