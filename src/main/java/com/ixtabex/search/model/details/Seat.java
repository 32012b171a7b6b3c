/*
 * Represents one seat by its number, with a quantity, cost, place type, amenities and a prebooked
 * flag, and moves it through a Parcel. Identity rests on the seat number alone: equals, hashCode
 * and compareTo look only at it, so two seats with the same number but different costs are equal
 * and sort together. Writing and reading a Parcel follow the same field order.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.PlaceType;
import com.ixtabex.network.model.airplane.Amenity;
import com.ixtabex.network.model.make.Cost;

import java.util.LinkedList;
import java.util.List;

public class Seat implements Parcelable, Comparable<Seat> {
    private String seatNumber;
    private String qty;
    private Cost cost = new Cost();
    private PlaceType placeType;
    private List<Amenity> amenities = new LinkedList<>();
    private boolean isPrebooked = false;

    public Seat() {

    }

    /**
     * Leaves qty null and isPrebooked false; the given cost and amenities are stored as passed,
     * replacing the defaults.
     */
    public Seat(String seatNumber, Cost cost, PlaceType placeType, List<Amenity> amenities) {
        this.seatNumber = seatNumber;
        this.cost = cost;
        this.placeType = placeType;
        this.amenities = amenities;
    }


    /**
     * Compares only seatNumber, matching hashCode, so seats act as set members or map keys by
     * their number.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Seat seat = (Seat) o;

        return seatNumber != null ? seatNumber.equals(seat.seatNumber) : seat.seatNumber == null;
    }

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public Cost getCost() {
        return cost;
    }

    public PlaceType getPlaceType() {
        return placeType;
    }

    public String getQty() {
        return qty;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    @Override
    public int hashCode() {
        return seatNumber != null ? seatNumber.hashCode() : 0;
    }

    public boolean isPrebooked() {
        return isPrebooked;
    }

    public void setCost(Cost cost) {
        this.cost = cost;
    }

    public void setPlaceType(PlaceType placeType) {
        this.placeType = placeType;
    }

    public void setPrebooked(boolean prebooked) {
        isPrebooked = prebooked;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(seatNumber);
        parcel.writeString(qty);
        parcel.writeParcelable(cost, PARCELABLE_WRITE_RETURN_VALUE);
        // Stores the enum's ordinal, or -1 for null; the reader indexes PlaceType.values() with
        // it, so both sides need the same constant order.
        parcel.writeInt(placeType == null ? -1 : placeType.ordinal());
        parcel.writeTypedList(amenities);
        parcel.writeInt(isPrebooked ? 1 : 0);

    }

    /**
     * Orders by String.compareTo on seat numbers, character by character: "10A" comes before "9A"
     * because '1' is less than '9'. A null argument, or one without a number, sorts before this
     * seat; otherwise a seat without a number sorts first.
     */
    @Override
    public int compareTo(Seat seat) {
        if (seat == null || seat.seatNumber == null) return 1;
        if (seatNumber == null) return -1;
        return seatNumber.compareTo(seat.seatNumber);
    }

    public Seat(Parcel parcel) {
        seatNumber = parcel.readString();
        qty = parcel.readString();
        cost = parcel.readParcelable(Seat.class.getClassLoader());
        int placeTypeInt = parcel.readInt();
        // A negative value marks a null place type, which then stays null.
        if (placeTypeInt >= 0)
            placeType = PlaceType.values()[placeTypeInt];

        amenities = parcel.createTypedArrayList(Amenity.CREATOR);
        isPrebooked = parcel.readInt() != 0;
    }

    /**
     * The copy shares the source's cost object and amenities list instead of duplicating them, so
     * a change made through one seat shows in the other.
     */
    public Seat(Seat seat) {
        seatNumber = seat.getSeatNumber();
        cost = seat.getCost();
        amenities = seat.getAmenities();
        isPrebooked = seat.isPrebooked();
        placeType = seat.getPlaceType();
        qty = seat.getQty();
    }

    public static final Creator<Seat> CREATOR = new Creator<Seat>() {
        @Override
        public Seat createFromParcel(Parcel parcel) {
            return new Seat(parcel);
        }

        @Override
        public Seat[] newArray(int i) {
            return new Seat[i];
        }
    };

}
