/*
 * Describes one bag entry for a trip segment: weight, origin and destination, prices, quantity,
 * trip type, unique id and whether the bag is included. It has only getters, so values arrive
 * through direct field writes.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.io.Serializable;

/**
 * Being Serializable lets these objects travel inside the BagsDetails parcel; a field of a
 * non-serializable type added here would make that parcelling fail.
 */
public class BagsSummary implements Serializable {

    private int bagWeight;
    private String destination;
    private float discount;
    private float fullPrice;
    private String displayBagWeight;
    private String origin;
    /**
     * price is kept as a string while fullPrice and discount are floats, so the three are not
     * interchangeable without parsing.
     */
    private String price;
    private int qty;
    private String tripType;
    private String uniqueId;
    private boolean included;

    public int getBagWeight() {
        return bagWeight;
    }

    public String getDestination() {
        return destination;
    }

    public float getDiscount() {
        return discount;
    }

    public String getDisplayBagWeight() {
        return displayBagWeight;
    }

    public float getFullPrice() {
        return fullPrice;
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

    public String getTripType() {
        return tripType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isIncluded() {
        return included;
    }
}
