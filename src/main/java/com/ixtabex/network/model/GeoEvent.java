/*
 * Gson-mapped record of a region event: an event name, a region id, and the region's and user's
 * coordinates as doubles. @SerializedName maps the four coordinate fields to snake_case JSON keys,
 * while event and regionId use their field names.
 */
package com.ixtabex.network.model;

import com.google.gson.annotations.SerializedName;

public class GeoEvent {

    private String event;
    private String regionId;

    /**
     * The coordinates are primitives, so a key missing from the JSON leaves 0.0 rather than null.
     * Callers cannot tell an absent value from a real zero.
     */
    @SerializedName("region_lat")
    private double regionLat;

    @SerializedName("region_lon")
    private double regionLon;

    @SerializedName("user_lat")
    private double userLat;

    @SerializedName("user_lon")
    private double userLon;

    public String getEvent() {
        return event;
    }

    public String getRegionId() {
        return regionId;
    }

    public double getRegionLat() {
        return regionLat;
    }

    public double getRegionLon() {
        return regionLon;
    }

    public double getUserLat() {
        return userLat;
    }

    public double getUserLon() {
        return userLon;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionLat(double regionLat) {
        this.regionLat = regionLat;
    }

    public void setRegionLon(double regionLon) {
        this.regionLon = regionLon;
    }

    public void setUserLat(double userLat) {
        this.userLat = userLat;
    }

    public void setUserLon(double userLon) {
        this.userLon = userLon;
    }
}
