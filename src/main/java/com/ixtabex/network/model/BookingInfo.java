package com.ixtabex.network.model;

import java.util.List;

/**
 * Booking references a check-in or ancillary request applies to.
 */
public class BookingInfo {

    private List<BookingReferenceID> bookingReferenceIDs;

    public List<BookingReferenceID> getBookingReferenceIDs() {
        return bookingReferenceIDs;
    }

    public void setBookingReferenceIDs(List<BookingReferenceID> bookingReferenceIDs) {
        this.bookingReferenceIDs = bookingReferenceIDs;
    }
}
