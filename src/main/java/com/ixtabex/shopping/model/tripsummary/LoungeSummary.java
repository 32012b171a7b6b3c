/*
 * One lounge entry: access description, passenger count, price string and whether it is included.
 */
package com.ixtabex.shopping.model.tripsummary;

public class LoungeSummary {

    private String loungeAccessDesc;
    private int noOfPassengers;
    private String price;
    private boolean included;

    public String getLoungeAccessDesc() {
        return loungeAccessDesc;
    }

    public int getNoOfPassengers() {
        return noOfPassengers;
    }

    public String getPrice() {
        return price;
    }

    public boolean isIncluded() {
        return included;
    }
}
