/*
 * Lists the fifty US states as constants implementing the network State interface, each pairing a
 * string resource with a two-letter code. find looks a state up by code. getStateName and toString
 * turn the resource into text once and cache it on the constant, and enum constants are single
 * instances for the whole process.
 */
package com.ixtabex.search.model;

import android.content.Context;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.mobile.R;

/**
 * States enum
 */

public enum USAState implements com.ixtabex.network.model.State {
    /**
     * Each constant passes the name resource first and the code second, matching the constructor;
     * the codes must stay distinct for find to return the right state.
     */
    ALABAMA(R.string.alabama, "AL"),
    ALASKA(R.string.alaska, "AK"),
    ARIZONA(R.string.arizona, "AZ"),
    ARKANSAS(R.string.arkansas, "AR"),
    CALIFORNIA(R.string.california, "CA"),
    COLORADO(R.string.colorado, "CO"),
    CONNECTICUT(R.string.connecticut, "CT"),
    DELAWARE(R.string.delaware, "DE"),
    FLORIDA(R.string.florida, "FL"),
    GEORGIA(R.string.georgia, "GA"),
    HAWAII(R.string.hawaii, "HI"),
    IDAHO(R.string.idaho, "ID"),
    ILLINOIS(R.string.illinois, "IL"),
    INDIANA(R.string.indiana, "IN"),
    IOWA(R.string.iowa, "IA"),
    KANSAS(R.string.kansas, "KS"),
    KENTUCKY(R.string.kentucky, "KY"),
    LOUISIANA(R.string.louisiana, "LA"),
    MAINE(R.string.maine, "ME"),
    MARYLAND(R.string.maryland, "MD"),
    MASSACHUSETTS(R.string.massachusetts, "MA"),
    MICHIGAN(R.string.michigan, "MI"),
    MINNESOTA(R.string.minnesota, "MN"),
    MISSISSIPPI(R.string.mississippi, "MS"),
    MISSOURI(R.string.missouri, "MO"),
    MONTANA(R.string.montana, "MT"),
    NEBRASKA(R.string.nebraska, "NE"),
    NEVADA(R.string.nevada, "NV"),
    NEW_HAMPSHIRE(R.string.new_hampshire, "NH"),
    NEW_JERSEY(R.string.new_jersey, "NJ"),
    NEW_MEXICO(R.string.new_mexico, "NM"),
    NEW_YORK(R.string.new_york, "NY"),
    NORTH_CAROLINA(R.string.north_carolina, "NC"),
    NORTH_DAKOTA(R.string.north_dakota, "ND"),
    OHIO(R.string.ohio, "OH"),
    OKLAHOMA(R.string.oklahoma, "OK"),
    OREGON(R.string.oregon, "OR"),
    PENNSYLVANIA(R.string.pennsylvania, "PA"),
    RHODE_ISLAND(R.string.rhode_island, "RI"),
    SOUTH_CAROLINA(R.string.south_carolina, "SC"),
    SOUTH_DAKOTA(R.string.south_dakota, "SD"),
    TENNESSEE(R.string.tennessee, "TN"),
    TEXAS(R.string.texas, "TX"),
    UTAH(R.string.utah, "UT"),
    VERMONT(R.string.vermont, "VT"),
    VIRGINIA(R.string.virginia, "VA"),
    WASHINGTON(R.string.washington, "WA"),
    WEST_VIRGINIA(R.string.west_virginia, "WV"),
    WISCONSIN(R.string.wisconsin, "WI"),
    WYOMING(R.string.wyoming, "WY");

    private String code;
    private int id;
    private String stateName;

    USAState(int id, String code) {
        this.id = id;
        this.code = code;
    }

    /**
     * Get state by it's code
     *
     * @param code - state code
     * @return state if it exists or null if not found
     */
    public static USAState find(String code) {
        // Linear, case-sensitive scan over all fifty constants: "CA" returns CALIFORNIA, while
        // "ca" or null returns null.
        for (USAState state : values()) {
            if (state.code.equals(code))
                return state;
        }
        return null;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getStateName(Context context) {
        // The first non-null context fills the cache; with no cached name and a null context the
        // result is null.
        if (stateName == null && context != null) {
            stateName = context.getString(id);
        }
        return stateName;
    }

    @Override
    public String toString() {
        // Fills the cache through getStateName using the application context, then returns the
        // cached name, which stays null if no context has been available.
        if (stateName == null && IxtaBexApplication.getAppContext() != null) {
            getStateName(IxtaBexApplication.getAppContext());
        }
        return stateName;
    }
}
