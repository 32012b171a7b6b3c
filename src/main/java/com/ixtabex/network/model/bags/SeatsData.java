/*
 * Top-level seat data: a total and currency code as strings, a list of SeatMapDisplay entries, a
 * list of Boolean flags named segmentNorthAmerican, and a seat selection error flag. Parcelling
 * nests every SeatMapDisplay, and through it each SeatMap, AirDetails and passenger list. The
 * private constructor reads the fields back in the order writeToParcel wrote them.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeatsData implements Parcelable {

    private String total;
    private String currencyCode;
    /**
     * Both lists start empty, so the getters return lists rather than null until a setter replaces
     * them.
     */
    private List<SeatMapDisplay> seatMapDisplay = new ArrayList<>();
    private List<Boolean> segmentNorthAmerican = new ArrayList<>();
    private boolean seatSelectionError;

    public SeatsData() {
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<SeatMapDisplay> getSeatMapDisplay() {
        return seatMapDisplay;
    }

    public List<Boolean> getSegmentNorthAmerican() {
        return segmentNorthAmerican;
    }

    public String getTotal() {
        return total;
    }

    public boolean isSeatSelectionError() {
        return seatSelectionError;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setSeatMapDisplay(List<SeatMapDisplay> seatMapDisplay) {
        this.seatMapDisplay = seatMapDisplay;
    }

    public void setSeatSelectionError(boolean seatSelectionError) {
        this.seatSelectionError = seatSelectionError;
    }

    public void setSegmentNorthAmerican(List<Boolean> segmentNorthAmerican) {
        this.segmentNorthAmerican = segmentNorthAmerican;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // total is kept as a String, so it is copied as text with no numeric conversion.
        dest.writeString(this.total);
        dest.writeString(this.currencyCode);
        // Each SeatMapDisplay goes through writeValue as a Parcelable, which calls its own
        // writeToParcel.
        dest.writeList(this.seatMapDisplay);
        dest.writeList(this.segmentNorthAmerican);
        // The flag takes one byte, and any non-zero byte reads back as true.
        dest.writeByte(this.seatSelectionError ? (byte) 1 : (byte) 0);
    }

    private SeatsData(Parcel in) {
        this.total = in.readString();
        this.currencyCode = in.readString();
        // Fresh lists are created before each readList call, because readList only appends to the
        // list it is given.
        this.seatMapDisplay = new ArrayList<>();
        in.readList(this.seatMapDisplay, SeatMapDisplay.class.getClassLoader());
        this.segmentNorthAmerican = new ArrayList<>();
        // The Booleans are rebuilt from their type tags, so the loader passed here does not decide
        // their type.
        in.readList(this.segmentNorthAmerican, SeatMapDisplay.class.getClassLoader());
        this.seatSelectionError = in.readByte() != 0;
    }

    /**
     * Android finds this field by name to rebuild a SeatsData from a parcel.
     */
    public static final Creator<SeatsData> CREATOR = new Creator<SeatsData>() {
        @Override
        public SeatsData createFromParcel(Parcel source) {
            return new SeatsData(source);
        }

        @Override
        public SeatsData[] newArray(int size) {
            return new SeatsData[size];
        }
    };


}
