/*
 * Gathers the totals for all passengers of a booking: bag and overall totals with their discounts,
 * the per-passenger PassengerSummary list, two preformatted total strings and SMS details. Only
 * the four float totals have setters; the list, the strings and SmsDetails are read-only here.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.util.List;

public class PassengersSummary {

    private float bagsFullTotal;
    private float bagsFullDiscount;
    private float fullTotal;
    private float totalDiscount;
    /**
     * Null until filled, so getPassengerSummary can return null rather than an empty list.
     */
    private List<PassengerSummary> passengerSummary = null;
    private String passengerSummaryTotalFrontend;
    private String passengerSummaryTotalMobile;
    private SmsDetails smsDetails;

    public float getBagsFullDiscount() {
        return bagsFullDiscount;
    }

    public float getBagsFullTotal() {
        return bagsFullTotal;
    }

    public float getFullTotal() {
        return fullTotal;
    }

    public List<PassengerSummary> getPassengerSummary() {
        return passengerSummary;
    }

    public String getPassengerSummaryTotalFrontend() {
        return passengerSummaryTotalFrontend;
    }

    public String getPassengerSummaryTotalMobile() {
        return passengerSummaryTotalMobile;
    }

    public SmsDetails getSmsDetails() {
        return smsDetails;
    }

    public float getTotalDiscount() {
        return totalDiscount;
    }

    public void setBagsFullDiscount(float bagsFullDiscount) {
        this.bagsFullDiscount = bagsFullDiscount;
    }

    public void setBagsFullTotal(float bagsFullTotal) {
        this.bagsFullTotal = bagsFullTotal;
    }

    public void setFullTotal(float fullTotal) {
        this.fullTotal = fullTotal;
    }

    public void setTotalDiscount(float totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

}
