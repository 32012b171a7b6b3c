/*
 * Fare totals for a booking: a nullable numeric total fare, the full total and discount as text,
 * and the consolidated FareSummary list, all exposed read-only.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.util.List;

public class Totals {

    private Double totalFare;
    private String fullTotalFare;
    private String discount;
    private List<FareSummary> consolidatedFareSummary;

    public List<FareSummary> getConsolidatedFareSummary() {
        return consolidatedFareSummary;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFullTotalFare() {
        return fullTotalFare;
    }

    public Double getTotalFare() {
        return totalFare;
    }

}
