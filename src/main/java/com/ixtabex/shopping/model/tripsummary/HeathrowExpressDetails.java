/*
 * Holds a rail ticket booking with a total, adult and child counts, per-adult and per-child prices
 * as strings, and a ticket type.
 */
package com.ixtabex.shopping.model.tripsummary;

public class HeathrowExpressDetails {

    private String heathrowExpressDetailsTotal;
    private int numberOfAdult;
    private int numberOfChildren;
    private String pricePerAdult;
    private String pricePerChild;
    private String ticketType;
    /**
     * Stored as its own value and not derived from numberOfAdult plus numberOfChildren, so the two
     * can disagree.
     */
    private int totalNoOfTickets;

    public String getHeathrowExpressDetailsTotal() {
        return heathrowExpressDetailsTotal;
    }

    public int getNumberOfAdult() {
        return numberOfAdult;
    }

    public int getNumberOfChildren() {
        return numberOfChildren;
    }

    public String getPricePerAdult() {
        return pricePerAdult;
    }

    public String getPricePerChild() {
        return pricePerChild;
    }

    public String getTicketType() {
        return ticketType;
    }

    public int getTotalNoOfTickets() {
        return totalNoOfTickets;
    }

}
