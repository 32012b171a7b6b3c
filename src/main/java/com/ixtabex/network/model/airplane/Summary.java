/*
 * Short text summary of a seat, with section, seat number and row number all held as strings, plus
 * an availability flag, carried through Android parcels.
 */
package com.ixtabex.network.model.airplane;

import android.os.Parcel;
import android.os.Parcelable;

public class Summary implements Parcelable {
    private boolean availableInd;
    /**
     * Kept as a string here, unlike the int row numbers in RowInfo and SeatRow.
     */
    private String rowNumber;
    private String seatNumber;
    private String seatSection;

    /**
     * Reads section, seat number, row number and then the flag, the same order writeToParcel
     * writes. Because the three strings share a type, a mismatch would swap values without any
     * error.
     */
    protected Summary(Parcel in) {
        seatSection = in.readString();
        seatNumber = in.readString();
        rowNumber = in.readString();
        // The flag is an int on the parcel: 1 is written for true, and any nonzero value reads
        // back as true.
        availableInd = in.readInt() != 0;
    }

    public Summary() {
    }

    public String getRowNumber() {
        return rowNumber;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSeatSection() {
        return seatSection;
    }

    public boolean isAvailableInd() {
        return availableInd;
    }

    public void setAvailableInd(boolean availableInd) {
        this.availableInd = availableInd;
    }

    public void setRowNumber(String rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSeatSection(String seatSection) {
        this.seatSection = seatSection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seatSection);
        dest.writeString(this.seatNumber);
        dest.writeString(this.rowNumber);
        dest.writeInt(this.availableInd ? 1 : 0);
    }

    public static final Parcelable.Creator<Summary> CREATOR = new Parcelable.Creator<Summary>() {
        @Override
        public Summary createFromParcel(Parcel source) {
            return new Summary(source);
        }

        @Override
        public Summary[] newArray(int size) {
            return new Summary[size];
        }
    };
}
