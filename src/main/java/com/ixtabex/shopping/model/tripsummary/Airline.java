package com.ixtabex.shopping.model.tripsummary;

/**
 * Carrier or operating airline of a flight in the trip summary: its code and display name.
 */
public class Airline {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
