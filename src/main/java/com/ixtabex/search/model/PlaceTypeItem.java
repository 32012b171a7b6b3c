/*
 * Serializable value holder for a price, a full price, a priority boarding flag and a discount
 * flag, built either in one constructor call or field by field.
 */
package com.ixtabex.search.model;

import java.io.Serializable;

public class PlaceTypeItem implements Serializable {

    private float price;
    private boolean priorityBoarding;
    private boolean hasDiscounts;
    private float fullPrice;

    public float getFullPrice() {
        return fullPrice;
    }

    public float getPrice() {
        return price;
    }

    public boolean isHasDiscounts() {
        return hasDiscounts;
    }

    public boolean isPriorityBoarding() {
        return priorityBoarding;
    }

    public void setFullPrice(float fullPrice) {
        this.fullPrice = fullPrice;
    }

    public void setHasDiscounts(boolean hasDiscounts) {
        this.hasDiscounts = hasDiscounts;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriorityBoarding(boolean priorityBoarding) {
        this.priorityBoarding = priorityBoarding;
    }

    /**
     * Argument order is price, priority boarding, discounts, full price; the two floats are not
     * adjacent, so swapping them still compiles.
     */
    public PlaceTypeItem(float price, boolean priorityBoarding, boolean hasDiscounts, float fullPrice) {
        this.price = price;
        this.priorityBoarding = priorityBoarding;
        this.hasDiscounts = hasDiscounts;
        this.fullPrice = fullPrice;
    }

    /**
     * Leaves both prices at 0 and both flags false.
     */
    public PlaceTypeItem() {
    }
}
