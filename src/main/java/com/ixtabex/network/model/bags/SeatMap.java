/*
 * Holds one seat map: an error flag, an error id and two error messages, a map type, a business
 * flag, and three maps keyed by string for seat fees, all seats and selected seats. The maps are
 * parcelled with writeSerializable, which runs them through Java serialization, so every SeatFee
 * and Seat in them must be Serializable. The constructor reads everything back in the same order
 * and casts the maps without checking their contents. seatFees starts as an empty map, while
 * seatsAsMap and selectedSeats start as null.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class SeatMap implements Parcelable {

    private String errorMessage;
    /**
     * Starts empty, so getSeatFees returns a map rather than null until setSeatFees replaces it,
     * which may be with null.
     */
    private HashMap<String, SeatFee> seatFees = new HashMap<String, SeatFee>();
    private boolean error;
    private String seatMapType;
    private HashMap<String, Seat> seatsAsMap;
    private String errorMessageShort;
    private HashMap<String, Seat> selectedSeats;
    private String errorId;
    private boolean businessSeatMap;

    public SeatMap() {
    }

    public String getErrorId() {
        return errorId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorMessageShort() {
        return errorMessageShort;
    }

    /**
     * Returns this object's own map, typed as Map, so changes made through it alter this SeatMap.
     */
    public Map<String, SeatFee> getSeatFees() {
        return seatFees;
    }

    public String getSeatMapType() {
        return seatMapType;
    }

    /**
     * Returns the stored map itself, which is null until setSeatsAsMap is called.
     */
    public HashMap<String, Seat> getSeatsAsMap() {
        return seatsAsMap;
    }

    public HashMap<String, Seat> getSelectedSeats() {
        return selectedSeats;
    }

    public boolean isBusinessSeatMap() {
        return businessSeatMap;
    }

    public boolean isError() {
        return error;
    }

    public void setBusinessSeatMap(boolean businessSeatMap) {
        this.businessSeatMap = businessSeatMap;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setErrorId(String errorId) {
        this.errorId = errorId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorMessageShort(String errorMessageShort) {
        this.errorMessageShort = errorMessageShort;
    }

    public void setSeatFees(HashMap<String, SeatFee> seatFees) {
        this.seatFees = seatFees;
    }

    public void setSeatMapType(String seatMapType) {
        this.seatMapType = seatMapType;
    }

    public void setSeatsAsMap(HashMap<String, Seat> seatsAsMap) {
        this.seatsAsMap = seatsAsMap;
    }

    public void setSelectedSeats(HashMap<String, Seat> selectedSeats) {
        this.selectedSeats = selectedSeats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errorMessage);
        // writeSerializable also accepts null. Serialization rebuilds new objects, so the
        // unparcelled SeatMap shares no map or Seat instances with this one.
        dest.writeSerializable(this.seatFees);
        dest.writeByte(this.error ? (byte) 1 : (byte) 0);
        dest.writeString(this.seatMapType);
        dest.writeSerializable(this.seatsAsMap);
        dest.writeString(this.errorMessageShort);
        dest.writeSerializable(this.selectedSeats);
        dest.writeString(this.errorId);
        // The business flag is written as an int while error is written as a byte. The constructor
        // reads each with the matching call, and a mismatch would shift every read that follows.
        dest.writeInt(this.businessSeatMap ? 1 : 0);
    }

    private SeatMap(Parcel in) {
        this.errorMessage = in.readString();
        // The cast checks only that the object is a HashMap; the key and value types are erased
        // and are not checked here.
        this.seatFees = (HashMap<String, SeatFee>) in.readSerializable();
        this.error = in.readByte() != 0;
        this.seatMapType = in.readString();
        this.seatsAsMap = (HashMap<String, Seat>) in.readSerializable();
        this.errorMessageShort = in.readString();
        this.selectedSeats = (HashMap<String, Seat>) in.readSerializable();
        this.errorId = in.readString();
        this.businessSeatMap = in.readInt() != 0;
    }

    /**
     * Android finds this field by name to rebuild a SeatMap.
     */
    public static final Creator<SeatMap> CREATOR = new Creator<SeatMap>() {
        @Override
        public SeatMap createFromParcel(Parcel source) {
            return new SeatMap(source);
        }

        @Override
        public SeatMap[] newArray(int size) {
            return new SeatMap[size];
        }
    };

}
