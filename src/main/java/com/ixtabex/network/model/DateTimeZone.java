package com.ixtabex.network.model;

/**
 * Data holder for a time zone: its id (such as "Europe/Dublin") and whether its offset is fixed.
 */
public class DateTimeZone {
    private String id;
    private boolean fixed;

    public DateTimeZone() {
    }

    public DateTimeZone(String id, boolean fixed) {
        this.id = id;
        this.fixed = fixed;
    }

    public String getId() {
        return id;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }
}
