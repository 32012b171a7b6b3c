/*
 * Describes one seat-map column by its letter and whether it lies at a window or beside an aisle;
 * both flags stay false until set.
 */
package com.ixtabex.network.model.airplane;

public class SeatColumn {
    private boolean aisle;
    private String letter;
    private boolean window;

    public String getLetter() {
        return letter;
    }

    public boolean isAisle() {
        return aisle;
    }

    public boolean isWindow() {
        return window;
    }

    public void setAisle(boolean aisle) {
        this.aisle = aisle;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setWindow(boolean window) {
        this.window = window;
    }
}
