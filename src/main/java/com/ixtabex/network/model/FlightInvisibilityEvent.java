/*
 * Holds no data; an instance carries nothing beyond its type.
 */
package com.ixtabex.network.model;

public class FlightInvisibilityEvent {

    public FlightInvisibilityEvent() {
    }
}
