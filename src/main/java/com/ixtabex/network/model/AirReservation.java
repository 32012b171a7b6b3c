/*
 * Holds one reservation's itinerary, pricing, traveller, fulfilment and ticketing objects along
 * with booking references, Emdinfo entries and an offer, and passes them between Android
 * components as a Parcelable. The parcel is written and read in one fixed order that both sides
 * must keep.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.trips.TpaExtensions;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Class which contains reservation data.
 *
 */

public class AirReservation implements Parcelable {
    private AirItinerary airItinerary;
    private PriceInfo priceInfo;
    private TravelerInfo travelerInfo;
    private Fulfillment fulfillment;
    /**
     * Lists start empty, so a reservation built with the default constructor returns empty lists
     * from its getters, not null. The getters hand out these live lists.
     */
    private ArrayList<Ticketing> ticketings = new ArrayList<>();
    private List<BookingReferenceID> bookingReferenceIDs = new ArrayList<>();
    private String lastModified;
    private String createDateTime;

    /**
     * Gson reads and writes this field under the JSON key "tpaextensions" instead of the field
     * name.
     */
    @SerializedName("tpaextensions")
    private TpaExtensions tpaExtensions;

    private List<Emdinfo> emdinfos = new ArrayList<>();
    private Offer offer;

    public AirReservation() {

    }

    public AirItinerary getAirItinerary() {
        return airItinerary;
    }

    public List<BookingReferenceID> getBookingReferenceIDs() {
        return bookingReferenceIDs;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public List<Emdinfo> getEmdinfos() {
        return emdinfos;
    }

    public Fulfillment getFulfillment() {
        return fulfillment;
    }

    public String getLastModified() {
        return lastModified;
    }

    public Offer getOffer() {
        return offer;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public ArrayList<Ticketing> getTicketings() {
        return ticketings;
    }

    public TpaExtensions getTpaExtensions() {
        return tpaExtensions;
    }

    public TravelerInfo getTravelerInfo() {
        return travelerInfo;
    }

    public void setTpaExtensions(TpaExtensions tpaExtensions) {
        this.tpaExtensions = tpaExtensions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable also records each nested object's class name so readParcelable can recreate
     * it. Lists go through writeTypedList and come back through each type's CREATOR as new
     * ArrayLists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.airItinerary, 0);
        dest.writeParcelable(this.priceInfo, 0);
        dest.writeParcelable(this.travelerInfo, 0);
        dest.writeParcelable(this.fulfillment, 0);
        dest.writeTypedList(this.ticketings);
        dest.writeTypedList(this.bookingReferenceIDs);
        dest.writeString(this.lastModified);
        dest.writeString(this.createDateTime);
        dest.writeParcelable(this.tpaExtensions, 0);
        dest.writeTypedList(this.emdinfos);
        dest.writeParcelable(this.offer, 0);
    }

    /**
     * Reads in the same order as writeToParcel. A list written as null comes back null from
     * createTypedArrayList and replaces the empty default.
     */
    protected AirReservation(Parcel in) {
        this.airItinerary = in.readParcelable(AirItinerary.class.getClassLoader());
        this.priceInfo = in.readParcelable(PriceInfo.class.getClassLoader());
        this.travelerInfo = in.readParcelable(TravelerInfo.class.getClassLoader());
        this.fulfillment = in.readParcelable(Fulfillment.class.getClassLoader());
        this.ticketings = in.createTypedArrayList(Ticketing.CREATOR);
        this.bookingReferenceIDs = in.createTypedArrayList(BookingReferenceID.CREATOR);
        this.lastModified = in.readString();
        this.createDateTime = in.readString();
        this.tpaExtensions = in.readParcelable(TpaExtensions.class.getClassLoader());
        this.emdinfos = in.createTypedArrayList(Emdinfo.CREATOR);
        this.offer = in.readParcelable(Offer.class.getClassLoader());
    }

    /**
     * Public static CREATOR that Android uses to rebuild AirReservation objects from a Parcel.
     */
    public static final Creator<AirReservation> CREATOR = new Creator<AirReservation>() {
        @Override
        public AirReservation createFromParcel(Parcel source) {
            return new AirReservation(source);
        }

        @Override
        public AirReservation[] newArray(int size) {
            return new AirReservation[size];
        }
    };
}
