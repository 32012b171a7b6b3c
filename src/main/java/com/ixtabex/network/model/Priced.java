/*
 * Describes one priced item that links three RPH strings (flight segment, origin-destination,
 * traveler) with a service family, a pricing and a list of booking references. The no-arg
 * constructor builds the nested objects and the list so callers can fill them. The Parcel path
 * rebuilds them in write order: three strings, service family, pricing, then the booking
 * references.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Priced implements Parcelable {
    private String flightSegmentRPH;
    private String origDestRPH;
    private String travelerRPH;
    private ServiceFamily serviceFamily;
    private Pricing pricing;
    private List<BookingReferenceID> bookingReferenceIDs;

    public Priced() {
        serviceFamily = new ServiceFamily();
        pricing = new Pricing();
        bookingReferenceIDs = new ArrayList<>();
    }

    /**
     * Reading order must match writeToParcel. The booking-reference list is created before
     * readTypedList fills it through BookingReferenceID.CREATOR, because readTypedList writes into
     * an existing list.
     */
    public Priced(final Parcel in) {
        flightSegmentRPH = in.readString();
        origDestRPH = in.readString();
        travelerRPH = in.readString();
        // Each nested object is resolved with its own class's loader and comes back null if it was
        // written as null.
        serviceFamily = in.readParcelable(ServiceFamily.class.getClassLoader());
        pricing = in.readParcelable(Pricing.class.getClassLoader());
        bookingReferenceIDs = new ArrayList<>();
        in.readTypedList(bookingReferenceIDs, BookingReferenceID.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<BookingReferenceID> getBookingReferenceIDs() {
        return bookingReferenceIDs;
    }

    public String getFlightSegmentRPH() {
        return flightSegmentRPH;
    }

    public String getOrigDestRPH() {
        return origDestRPH;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public ServiceFamily getServiceFamily() {
        return serviceFamily;
    }

    public String getTravelerRPH() {
        return travelerRPH;
    }

    public void setBookingReferenceIDs(final List<BookingReferenceID> bookingReferenceIDs) {
        this.bookingReferenceIDs = bookingReferenceIDs;
    }

    public void setFlightSegmentRPH(final String flightSegmentRPH) {
        this.flightSegmentRPH = flightSegmentRPH;
    }

    public void setOrigDestRPH(final String origDestRPH) {
        this.origDestRPH = origDestRPH;
    }

    public void setPricing(final Pricing pricing) {
        this.pricing = pricing;
    }

    public void setServiceFamily(final ServiceFamily serviceFamily) {
        this.serviceFamily = serviceFamily;
    }

    public void setTravelerRPH(final String travelerRPH) {
        this.travelerRPH = travelerRPH;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(flightSegmentRPH);
        dest.writeString(origDestRPH);
        dest.writeString(travelerRPH);
        // Passes the literal 1 as flags to both nested writes instead of the incoming flags
        // argument.
        dest.writeParcelable(serviceFamily, 1);
        dest.writeParcelable(pricing, 1);
        // writeTypedList writes the elements without type tags, which is why the reader passes the
        // creator directly rather than a class loader.
        dest.writeTypedList(bookingReferenceIDs);
    }

    public static final Creator<Priced> CREATOR = new Creator<Priced>() {
        @Override
        public Priced createFromParcel(Parcel in) {
            return new Priced(in);
        }

        @Override
        public Priced[] newArray(int size) {
            return new Priced[size];
        }
    };
}
