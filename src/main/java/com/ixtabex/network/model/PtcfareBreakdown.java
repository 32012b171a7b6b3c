/*
 * Groups the fare details for one passenger type and moves them through a Parcel: a quantity,
 * lists of passenger fares, traveler references and fare infos, fare basis codes and endorsements.
 * writeToParcel and the Parcel constructor walk the six fields in one fixed order, mixing single
 * parcelables and lists. A new field must be added at the same position in both.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PtcfareBreakdown implements Parcelable {

    private PassengerTypeQuantity passengerTypeQuantity;
    /**
     * The three list fields start empty at construction, and the Parcel constructor depends on
     * that because readList fills an existing list rather than creating one.
     */
    private List<PassengerFare> passengerFares = new ArrayList<>();
    private FareBasisCodes fareBasisCodes;
    private List<TravelerRefNumber> travelerRefNumbers = new ArrayList<>();
    private List<FareInfos> fareInfos = new ArrayList<>();
    private Endorsements endorsements;

    public Endorsements getEndorsements() {
        return endorsements;
    }

    public FareBasisCodes getFareBasisCodes() {
        return fareBasisCodes;
    }

    public List<FareInfos> getFareInfos() {
        return fareInfos;
    }

    public List<PassengerFare> getPassengerFares() {
        return passengerFares;
    }

    public PassengerTypeQuantity getPassengerTypeQuantity() {
        return passengerTypeQuantity;
    }

    public List<TravelerRefNumber> getTravelerRefNumbers() {
        return travelerRefNumbers;
    }

    public void setEndorsements(Endorsements endorsements) {
        this.endorsements = endorsements;
    }

    public void setFareBasisCodes(FareBasisCodes fareBasisCodes) {
        this.fareBasisCodes = fareBasisCodes;
    }

    public void setFareInfos(List<FareInfos> fareInfos) {
        this.fareInfos = fareInfos;
    }

    public void setPassengerFares(List<PassengerFare> passengerFares) {
        this.passengerFares = passengerFares;
    }

    public void setPassengerTypeQuantity(PassengerTypeQuantity passengerTypeQuantity) {
        this.passengerTypeQuantity = passengerTypeQuantity;
    }

    public void setTravelerRefNumbers(List<TravelerRefNumber> travelerRefNumbers) {
        this.travelerRefNumbers = travelerRefNumbers;
    }

    /* Parcelling part */
    public PtcfareBreakdown() {
    }

    private PtcfareBreakdown(Parcel in) {
        this.passengerTypeQuantity = in.readParcelable(PtcfareBreakdown.class.getClassLoader());
        // readList reads the count stored by writeList and appends that many entries to the list
        // from the field initializer. For example, two written fares give a count of 2 followed by
        // both entries, and both are appended to the empty list here.
        in.readList(this.passengerFares, PtcfareBreakdown.class.getClassLoader());
        this.fareBasisCodes = in.readParcelable(PtcfareBreakdown.class.getClassLoader());
        in.readList(this.travelerRefNumbers, PtcfareBreakdown.class.getClassLoader());
        in.readList(this.fareInfos, PtcfareBreakdown.class.getClassLoader());
        // Read last because writeToParcel writes endorsements last; reading it earlier would take
        // bytes that belong to the fare infos list.
        this.endorsements = in.readParcelable(PtcfareBreakdown.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.passengerTypeQuantity, flags);
        dest.writeList(this.passengerFares);
        dest.writeParcelable(this.fareBasisCodes, flags);
        dest.writeList(this.travelerRefNumbers);
        dest.writeList(this.fareInfos);
        dest.writeParcelable(this.endorsements, flags);
    }

    public static final Creator<PtcfareBreakdown> CREATOR = new Creator<PtcfareBreakdown>() {
        @Override
        public PtcfareBreakdown createFromParcel(Parcel source) {
            return new PtcfareBreakdown(source);
        }

        @Override
        public PtcfareBreakdown[] newArray(int size) {
            return new PtcfareBreakdown[size];
        }
    };
}
