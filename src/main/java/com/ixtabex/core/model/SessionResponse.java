/*
 * Plain holder of three public session values, with no behaviour.
 */
package com.ixtabex.core.model;

public class SessionResponse {
    public long remainingSessionTime;
    public long popUpDisplayTime;
    public boolean availableAttempts;
}
