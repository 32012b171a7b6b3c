/*
 * Holds car parking details: airport, total as a string, a description and the number of days,
 * with getters only.
 */
package com.ixtabex.shopping.model.tripsummary;

public class CarParkingDetails {

    private String airport;
    private String carParkingDetailsTotal;
    private String description;
    private int noOfDays;

    public String getAirport() {
        return airport;
    }

    public String getCarParkingDetailsTotal() {
        return carParkingDetailsTotal;
    }

    public String getDescription() {
        return description;
    }

    public int getNoOfDays() {
        return noOfDays;
    }
}
