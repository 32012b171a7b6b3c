/*
 * Two event kinds, ENTER and EXIT, each holding the lowercase text that getDescription returns.
 */
package com.ixtabex.network.model;

public enum GeoEventType {

    ENTER("enter"),
    EXIT("exit");

    private String description;

    GeoEventType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
