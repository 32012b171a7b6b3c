/*
 * Holds a ticket count, a cost and a display cost, plus a ticket type typed as Object, through
 * plain accessors. The two costs are stored separately, and no code here derives one from the
 * other or from the count.
 */
package com.ixtabex.network.model.trips;

public class HeathrowExpressSummary {

    private int displayTicketsCost;

    private int noOfTickets;

    /**
     * Object-typed, so the caller must check the runtime type before using it.
     */
    private Object ticketType;

    private int ticketsCost;


    public int getDisplayTicketsCost() {
        return displayTicketsCost;
    }

    public int getNoOfTickets() {
        return noOfTickets;
    }

    public Object getTicketType() {
        return ticketType;
    }

    public int getTicketsCost() {
        return ticketsCost;
    }

    public void setDisplayTicketsCost(int displayTicketsCost) {
        this.displayTicketsCost = displayTicketsCost;
    }

    public void setNoOfTickets(int noOfTickets) {
        this.noOfTickets = noOfTickets;
    }

    public void setTicketType(Object ticketType) {
        this.ticketType = ticketType;
    }

    public void setTicketsCost(int ticketsCost) {
        this.ticketsCost = ticketsCost;
    }
}
