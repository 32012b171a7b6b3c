/*
 * Seat map made of columns that describe each seat letter, rows of Seat objects, and an
 * available-seat count that is stored as set rather than counted from the rows.
 */
package com.ixtabex.network.model.airplane;

import java.util.ArrayList;
import java.util.List;

public class SeatMap {
    private int availableSeatCount;
    /**
     * Both lists start empty, so the getters return a usable list before any setter runs.
     */
    private List<SeatColumn> columns = new ArrayList<>();
    private List<SeatRow> rows = new ArrayList<>();

    public int getAvailableSeatCount() {
        return availableSeatCount;
    }

    public List<SeatColumn> getColumns() {
        return columns;
    }

    public List<SeatRow> getRows() {
        return rows;
    }

    public void setAvailableSeatCount(int availableSeatCount) {
        this.availableSeatCount = availableSeatCount;
    }

    public void setColumns(List<SeatColumn> columns) {
        this.columns = columns;
    }

    public void setRows(List<SeatRow> rows) {
        this.rows = rows;
    }
}
