/*
 * Summarises fares for one passenger type: discount, fare, full fare, tax and total as strings, a
 * person count and the passenger type.
 */
package com.ixtabex.shopping.model.tripsummary;

public class FareSummary {

    private String discount;
    private String fare;
    private String fullFare;
    private String tax;
    private String total;
    private int numberOfPersons;
    private String paxType;

    public String getDiscount() {
        return discount;
    }

    public String getFare() {
        return fare;
    }

    public String getFullFare() {
        return fullFare;
    }

    public int getNumberOfPersons() {
        return numberOfPersons;
    }

    public String getPaxType() {
        return paxType;
    }

    public String getTax() {
        return tax;
    }

    public String getTotal() {
        return total;
    }

    /**
     * paxType is the only field with a setter, so it can be overwritten after the object is filled
     * while the others cannot.
     */
    public void setPaxType(String paxType) {
        this.paxType = paxType;
    }
}
