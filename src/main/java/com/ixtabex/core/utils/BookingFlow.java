/*
 * Maps each booking flow to the lowercase string that getFlow returns for it.
 */
package com.ixtabex.core.utils;

public enum BookingFlow {
    MAKE("make"),
    CHECKIN("checkin"),
    MANAGE("manage");

    private final String flow;

    BookingFlow(String flow) {
        this.flow = flow;
    }

    public String getFlow() {
        return this.flow;
    }
}
