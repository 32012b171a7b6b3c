/*
 * Ties a trip together: admin fee, promo code, group size, the outbound and inbound OutInbound
 * legs, the fare hold, totals and savings, all read through getters only.
 */
package com.ixtabex.shopping.model.tripsummary;

public class Journey {

    private String adminFee;
    private String promoCode;
    /**
     * A primitive int, so a missing value reads as 0, not null.
     */
    private int groupBookingNumberOfPassengers;
    private OutInbound inbound;
    private OutInbound outbound;
    private FareHold fareHold;
    private Totals totals;
    private Savings savings;

    public String getAdminFee() {
        return adminFee;
    }

    public FareHold getFareHold() {
        return fareHold;
    }

    public int getGroupBookingNumberOfPassengers() {
        return groupBookingNumberOfPassengers;
    }

    public OutInbound getInbound() {
        return inbound;
    }

    public OutInbound getOutbound() {
        return outbound;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public Savings getSavings() {
        return savings;
    }

    public Totals getTotals() {
        return totals;
    }

}
