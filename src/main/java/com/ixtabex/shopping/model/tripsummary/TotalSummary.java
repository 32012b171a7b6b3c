/*
 * Holds the amount due and the total price as preformatted text, read through getters only.
 */
package com.ixtabex.shopping.model.tripsummary;

public class TotalSummary {

    private String totalDue;
    private String totalPrice;

    public String getTotalDue() {
        return totalDue;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

}
