/*
 * One seat line of the summary (journey, route, seat number, price text, full price, discount and
 * whether the seat is included), exposed through getters only. It is Serializable so SeatsDetails
 * can place it in a parcel list.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.io.Serializable;

public class SeatsSummary implements Serializable {

    private int journeyId;
    private String origin;
    private String destination;
    private String price;
    private String seatNo;
    private float discount;
    private float fullPrice;
    private boolean included;

    public String getDestination() {
        return destination;
    }

    public float getDiscount() {
        return discount;
    }

    public float getFullPrice() {
        return fullPrice;
    }

    public int getJourneyId() {
        return journeyId;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPrice() {
        return price;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public boolean isIncluded() {
        return included;
    }

}
