/*
 * Plain holder for a single DateTimeZone, set through the constructor or setZone; nothing is
 * derived from it.
 */
package com.ixtabex.network.model;

public class Chronology {
    private DateTimeZone zone;

    public Chronology() {
    }

    public Chronology(DateTimeZone zone) {
        this.zone = zone;
    }

    public DateTimeZone getZone() {
        return zone;
    }

    public void setZone(DateTimeZone zone) {
        this.zone = zone;
    }
}
