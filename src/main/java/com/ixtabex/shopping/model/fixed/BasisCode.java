package com.ixtabex.shopping.model.fixed;

/**
 * The fare basis code a fare has on one flight.
 */
public class BasisCode {

    private String flightNumber;
    private String basisCode;

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getBasisCode() {
        return basisCode;
    }
}
