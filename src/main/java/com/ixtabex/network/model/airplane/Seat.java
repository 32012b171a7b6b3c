/*
 * Seat value that combines a place type, a price string and amenities, all fixed at construction,
 * with mutable fields for code, letter, number, category, status and flags. Unlike the seat-map
 * response types, it has no Parcel support.
 */
package com.ixtabex.network.model.airplane;

import com.ixtabex.network.model.PlaceType;

import java.util.List;

public class Seat {
    /**
     * Set only by the constructor; the list passed in is stored as given, so later changes the
     * caller makes to it show up here.
     */
    private final List<Amenity> amenities;
    private final PlaceType placeType;
    private final String price;
    private String code;
    private int seatCategory;
    private String seatLetter;
    private int seatNumber;
    private int seatStatus;
    /**
     * allowForGuardians and isLonghaul are transient, so any serializer that honours that keyword
     * leaves them out; they change only through their setters.
     */
    private transient boolean allowForGuardians;
    private boolean isExit;
    private transient boolean isLonghaul;

    /**
     * Only placeType, price and amenities are set here; every other field keeps its default of
     * null, 0 or false until its setter runs.
     */
    public Seat(PlaceType placeType, String price, List<Amenity> amenities) {
        this.placeType = placeType;
        this.price = price;
        this.amenities = amenities;
    }

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public String getCode() {
        return code;
    }

    public PlaceType getPlaceType() {
        return placeType;
    }

    public String getPrice() {
        return price;
    }

    public int getSeatCategory() {
        return seatCategory;
    }

    public String getSeatLetter() {
        return seatLetter;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public int getSeatStatus() {
        return seatStatus;
    }

    public boolean isAllowForGuardians() {
        return allowForGuardians;
    }

    public boolean isExit() {
        return isExit;
    }

    public boolean isLonghaul() {
        return isLonghaul;
    }

    public void setAllowForGuardians(boolean allowForGuardians) {
        this.allowForGuardians = allowForGuardians;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExit(boolean isExit) {
        this.isExit = isExit;
    }

    public void setLonghaul(boolean isLonghaul) {
        this.isLonghaul = isLonghaul;
    }

    public void setSeatCategory(int seatCategory) {
        this.seatCategory = seatCategory;
    }

    public void setSeatLetter(String seatLetter) {
        this.seatLetter = seatLetter;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSeatStatus(int seatStatus) {
        this.seatStatus = seatStatus;
    }
}
