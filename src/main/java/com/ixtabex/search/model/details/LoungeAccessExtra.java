/*
 * Ties a LoungeAccess offer to the passengers selecting it, the passengers already pre-booked, an
 * rph string, an origin location code and a list of picture strings, and parcels all of it for
 * Android components. The copy constructor makes a new Passenger for each entry but shares the
 * offer and the pictures list. The Parcel constructor fills the lists that the field initializers
 * have already created. Equality uses only the offer and the selected passengers, so pre-booked
 * passengers, rph, origin and pictures don't affect it.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LoungeAccessExtra implements Parcelable{

    private LoungeAccess loungeAccess;

    /**
     * Initialized at declaration because the Parcel constructor calls readList on it, and readList
     * fills an existing list rather than creating one.
     */
    private List<Passenger> passengerList = new ArrayList<>();

    private List<Passenger> preBookedPassengerList = new ArrayList<>();

    private String rph;

    private String originLocationCode;

    private List<String> pictures = new ArrayList<>();

    public LoungeAccessExtra() {
        passengerList = new ArrayList<>();
        preBookedPassengerList = new ArrayList<>();
    }

    public LoungeAccessExtra(LoungeAccess loungeAccess) {
        this.loungeAccess = loungeAccess;
        this.passengerList = new ArrayList<>();
        this.preBookedPassengerList = new ArrayList<>();
    }

    /**
     * Builds new LinkedList instances, each holding a new Passenger made from the matching source
     * entry, so adding or removing passengers on the copy leaves the source lists alone.
     * loungeAccess and pictures are assigned by reference, so changes made through them show in
     * both objects. Both source passenger lists must be non-null, or the loops throw.
     */
    public LoungeAccessExtra(LoungeAccessExtra loungeAccessExtra) {
        this.loungeAccess = loungeAccessExtra.getLoungeAccess();
        this.rph = loungeAccessExtra.getRph();
        this.originLocationCode = loungeAccessExtra.getOriginLocationCode();
        this.pictures = loungeAccessExtra.getPictures();
        this.passengerList = new LinkedList<>();
        for (Passenger passenger : loungeAccessExtra.getPassenger()) {
            this.passengerList.add(new Passenger(passenger));
        }
        this.preBookedPassengerList = new LinkedList<>();
        for (Passenger passenger2 : loungeAccessExtra.getPreBookedPassengerList()) {
            this.preBookedPassengerList.add(new Passenger(passenger2));
        }
    }

    /**
     * Relies on List.equals, which compares elements in order, so the same passengers in a
     * different order are unequal. The comparison still holds between an ArrayList and a
     * LinkedList because List.equals ignores the implementation.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o instanceof LoungeAccessExtra) == false) return false;

        LoungeAccessExtra that = (LoungeAccessExtra) o;

        if (loungeAccess != null ? !loungeAccess.equals(that.loungeAccess) : that.loungeAccess != null)
            return false;
        return !(passengerList != null ? !passengerList.equals(that.passengerList) : that.passengerList != null);
    }

    /**
     * Uses the same two fields as equals. List.hashCode walks every passenger, so the cost grows
     * with list size.
     */
    @Override
    public int hashCode() {
        int result = loungeAccess != null ? loungeAccess.hashCode() : 0;
        result = 31 * result + (passengerList != null ? passengerList.hashCode() : 0);
        return result;
    }

    public LoungeAccess getLoungeAccess() {
        return loungeAccess;
    }

    public String getOriginLocationCode() {
        return originLocationCode;
    }

    public List<Passenger> getPassenger() {
        return passengerList;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public List<Passenger> getPreBookedPassengerList() {
        return preBookedPassengerList;
    }

    public String getRph() {
        return rph;
    }

    public void setLoungeAccess(LoungeAccess loungeAccess) {
        this.loungeAccess = loungeAccess;
    }

    public void setOriginLocationCode(String originLocationCode) {
        this.originLocationCode = originLocationCode;
    }

    public void setPassenger(List<Passenger> passenger) {
        this.passengerList = passenger;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPreBookedPassengerList(List<Passenger> preBookedPassengerList) {
        this.preBookedPassengerList = preBookedPassengerList;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(loungeAccess, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        parcel.writeList(passengerList);
        parcel.writeList(preBookedPassengerList);
        parcel.writeString(rph);
        parcel.writeString(originLocationCode);
        parcel.writeList(pictures);
    }

    /**
     * readList appends to the ArrayLists made by the field initializers, which run before this
     * body. The class loader lets Parcel resolve the classes it finds in the stream.
     */
    private LoungeAccessExtra(Parcel in) {
        loungeAccess = in.readParcelable(LoungeAccessExtra.class.getClassLoader());
        in.readList(passengerList, LoungeAccessExtra.class.getClassLoader());
        in.readList(preBookedPassengerList, LoungeAccessExtra.class.getClassLoader());
        rph = in.readString();
        originLocationCode = in.readString();
        in.readList(pictures, LoungeAccessExtra.class.getClassLoader());
    }

    public static final Creator<LoungeAccessExtra> CREATOR = new Creator<LoungeAccessExtra>() {
        @Override
        public LoungeAccessExtra createFromParcel(Parcel in) {
            return new LoungeAccessExtra(in);
        }

        @Override
        public LoungeAccessExtra[] newArray(int size) {
            return new LoungeAccessExtra[size];
        }
    };

}
