/*
 * One insurance line: passenger quantity, passenger type and price as a string.
 */
package com.ixtabex.shopping.model.tripsummary;

public class InsuranceSummary {

    private int passengerQty;
    private String passengerType;
    private String price;

    public int getPassengerQty() {
        return passengerQty;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getPrice() {
        return price;
    }
}
