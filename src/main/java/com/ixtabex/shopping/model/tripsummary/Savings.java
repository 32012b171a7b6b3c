/*
 * Holds the savings for a booking: ancillaries, family first and fare amounts, a total, and a list
 * of DiscountBreakdown entries. Every field has a getter and a setter, and the total is stored as
 * given rather than summed from the parts.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.util.List;

public class Savings {

    /**
     * Stored as float while the other amounts are double, so values set here keep less precision.
     */
    private float ancillaries;
    private double familyFirst;
    private double fare;
    private List<DiscountBreakdown> discountsBreakdown;
    private double total;

    public float getAncillaries() {
        return ancillaries;
    }

    public List<DiscountBreakdown> getDiscountsBreakdown() {
        return discountsBreakdown;
    }

    public double getFamilyFirst() {
        return familyFirst;
    }

    public double getFare() {
        return fare;
    }

    public double getTotal() {
        return total;
    }

    public void setAncillaries(float ancillaries) {
        this.ancillaries = ancillaries;
    }

    /**
     * The only way to set discountsBreakdown; until it is called the getter returns null.
     */
    public void setDiscountBreakdown(List<DiscountBreakdown> discountsBreakdown) {
        this.discountsBreakdown = discountsBreakdown;
    }

    public void setFamilyFirst(double familyFirst) {
        this.familyFirst = familyFirst;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public void setTotal(double total) {
        this.total = total;
    }

}
