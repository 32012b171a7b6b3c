/*
 * Describes one seat in a seat map: its grid column and row, its row number and letter, a status
 * code, a price category and value, and activated and aisle flags. It also keeps a secondary code
 * and a tooltip label, which have no accessors here and are only carried through the parcel. The
 * class is both Parcelable and Serializable; SeatMap depends on Serializable when it writes its
 * maps of seats with writeSerializable. writeToParcel and the protected constructor move all
 * twelve fields in one fixed order.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Seat implements Parcelable, Serializable {

    private int seatCol;
    private String seatLinkTitle;
    private String secondaryCode;
    private int status;
    private String letter;
    /**
     * seatRow and seatRowNumber are separate ints, each with its own setter, so setting one does
     * not change the other.
     */
    private int seatRow;
    private boolean activated;
    private int seatRowNumber;
    private String tooltipLabel;
    private String priceCategory;
    private float priceValue;
    private boolean aisleSeat;

    public Seat() {
    }

    public String getLetter() {
        return letter;
    }

    public String getPriceCategory() {
        return priceCategory;
    }

    public float getPriceValue() {
        return priceValue;
    }

    public int getSeatCol() {
        return seatCol;
    }

    public String getSeatLinkTitle() {
        return seatLinkTitle;
    }

    public int getSeatRow() {
        return seatRow;
    }

    public int getSeatRowNumber() {
        return seatRowNumber;
    }

    public int getStatus() {
        return status;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isAisleSeat() {
        return aisleSeat;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setAisleSeat(boolean aisleSeat) {
        this.aisleSeat = aisleSeat;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setPriceCategory(String priceCategory) {
        this.priceCategory = priceCategory;
    }

    /**
     * Takes an int that is widened to the float field, so 150 is stored as 150.0f, while
     * getPriceValue returns a float.
     */
    public void setPriceValue(int priceValue) {
        this.priceValue = priceValue;
    }

    public void setSeatCol(int seatCol) {
        this.seatCol = seatCol;
    }

    public void setSeatLinkTitle(String seatLinkTitle) {
        this.seatLinkTitle = seatLinkTitle;
    }

    public void setSeatRow(int seatRow) {
        this.seatRow = seatRow;
    }

    public void setSeatRowNumber(int seatRowNumber) {
        this.seatRowNumber = seatRowNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.seatCol);
        dest.writeString(this.seatLinkTitle);
        dest.writeString(this.secondaryCode);
        dest.writeInt(this.status);
        dest.writeString(this.letter);
        dest.writeInt(this.seatRow);
        // Booleans go into the parcel as one byte, 1 for true and 0 for false. The constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.activated ? (byte) 1 : (byte) 0);
        dest.writeInt(this.seatRowNumber);
        dest.writeString(this.tooltipLabel);
        dest.writeString(this.priceCategory);
        dest.writeFloat(this.priceValue);
        dest.writeByte(this.aisleSeat ? (byte) 1 : (byte) 0);
    }

    /**
     * This constructor is protected, so subclasses can call it. It must read each field in the
     * exact order writeToParcel wrote it, using the same primitive type, or every later field is
     * misread.
     */
    protected Seat(Parcel in) {
        this.seatCol = in.readInt();
        this.seatLinkTitle = in.readString();
        this.secondaryCode = in.readString();
        this.status = in.readInt();
        this.letter = in.readString();
        this.seatRow = in.readInt();
        this.activated = in.readByte() != 0;
        this.seatRowNumber = in.readInt();
        this.tooltipLabel = in.readString();
        this.priceCategory = in.readString();
        this.priceValue = in.readFloat();
        this.aisleSeat = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when it unparcels a Seat.
     */
    public static final Creator<Seat> CREATOR = new Creator<Seat>() {
        @Override
        public Seat createFromParcel(Parcel in) {
            return new Seat(in);
        }

        @Override
        public Seat[] newArray(int size) {
            return new Seat[size];
        }
    };

}
