/*
 * One meal entry for a route segment: description, origin, destination, price string and quantity.
 */
package com.ixtabex.shopping.model.tripsummary;

public class MealSummary {

    private String description;
    private String destination;
    private String origin;
    private String price;
    private int qty;

    public String getDescription() {
        return description;
    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }
}
