/*
 * Holds a passenger count, a list of passenger summary entries and a total, through plain
 * accessors. The count is not derived from the size of the list.
 */
package com.ixtabex.network.model.trips;

import java.util.ArrayList;
import java.util.List;

public class PassengersDetails {

    private int noOfPassengers;

    /**
     * Starts empty; the setter may replace it with null, and the getter returns the live list.
     */
    private List<Object> passengerSummary = new ArrayList<>();

    /**
     * A double, unlike the int totals in the other summaries, so a fractional amount is kept here.
     */
    private double totalForPassengers;


    public int getNoOfPassengers() {
        return noOfPassengers;
    }

    public List<Object> getPassengerSummary() {
        return passengerSummary;
    }

    public double getTotalForPassengers() {
        return totalForPassengers;
    }

    public void setNoOfPassengers(int noOfPassengers) {
        this.noOfPassengers = noOfPassengers;
    }

    public void setPassengerSummary(List<Object> passengerSummary) {
        this.passengerSummary = passengerSummary;
    }

    public void setTotalForPassengers(double totalForPassengers) {
        this.totalForPassengers = totalForPassengers;
    }
}
