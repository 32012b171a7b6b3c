/*
 * Row of a seat map: its number and the Seat objects in it, with the list empty rather than null
 * until it is replaced.
 */
package com.ixtabex.network.model.airplane;

import java.util.ArrayList;
import java.util.List;

public class SeatRow {
    private int rowNumber;
    private List<Seat> seats = new ArrayList<>();

    public int getRowNumber() {
        return rowNumber;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }
}
