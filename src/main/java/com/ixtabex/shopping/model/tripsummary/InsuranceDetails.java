/*
 * Holds an insurance total string and the per-passenger summaries; the list stays null unless
 * filled.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.util.List;

public class InsuranceDetails {

    private String insuranceTotal;
    private List<InsuranceSummary> insuranceSummary = null;

    public List<InsuranceSummary> getInsuranceSummary() {
        return insuranceSummary;
    }

    public String getInsuranceTotal() {
        return insuranceTotal;
    }

}
