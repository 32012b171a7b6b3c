/*
 * Lists airlines by their two-letter codes, with lookup by code and display names taken from a
 * string resource.
 */
package com.ixtabex.core.model;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.mobile.R;

public enum AirlineClaimPoints {

    IXTABEX("EI"),
    BRITISH_AIRWAYS("BA"),
    UNITED("UA"),
    ALASKA_AIRLINES("AS"),
    IBERIA_AIRLINES("IB");

    private final String code;

    private AirlineClaimPoints(String code) {
        this.code = code;
    }

    /**
     * Matches case-insensitively, so "ba" returns BRITISH_AIRWAYS; an unknown or null code returns
     * null.
     */
    public static AirlineClaimPoints find(String s) {
        for (AirlineClaimPoints c : values()) {
            if (c.code.equalsIgnoreCase(s)) {
                return c;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Indexes airline_list by ordinal, so that array must list the names in the same order as
        // the constants above.
        return IxtaBexApplication.getInstance().getResources().getStringArray(R.array.airline_list)[this.ordinal()];
    }

    public String getCode() {
        return code;
    }


}
