/*
 * Groups a list of journey summaries with a trip type string and two flags, disrupted and eticket.
 * It passes them between Android components as a Parcelable. Whether the trip is one-way is worked
 * out from the size of the list, not from tripType.
 */
package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FlightsSummary implements Parcelable {
    public FlightsSummary() {
    }

    public List<JourneySummary> getJourneySummary() {
        return journeySummary;
    }

    public String getTripType() {
        return tripType;
    }

    public boolean isEticket() {
        return eticket;
    }

    /**
     * Returns true for zero or one journeys and false for two or more. If setJourneySummary has
     * stored null, this throws NullPointerException.
     */
    public boolean isOneWay() {
        return journeySummary.size()<2;
    }

    public void setJourneySummary(final List<JourneySummary> journeySummary) {
        this.journeySummary = journeySummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list first, then tripType, then the two flags as bytes 1 or 0. The Parcel
        // constructor reads them back in this order.
        dest.writeTypedList(this.journeySummary);
        dest.writeString(this.tripType);
        dest.writeByte(this.disrupted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.eticket ? (byte) 1 : (byte) 0);
    }

    /**
     * The ArrayList initializer runs first but is replaced by the list read back. That list is
     * null if a null list was written.
     */
    FlightsSummary(Parcel in) {
        this.journeySummary = in.createTypedArrayList(JourneySummary.CREATOR);
        this.tripType = in.readString();
        this.disrupted = in.readByte() != 0;
        this.eticket = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FlightsSummary> CREATOR = new Parcelable.Creator<FlightsSummary>() {
        @Override
        public FlightsSummary createFromParcel(Parcel source) {
            return new FlightsSummary(source);
        }

        @Override
        public FlightsSummary[] newArray(int size) {
            return new FlightsSummary[size];
        }
    };

    private List<JourneySummary> journeySummary = new ArrayList<>();
    private String tripType;
    /**
     * This flag is parcelled and restored, but the class has no getter or setter for it.
     */
    private boolean disrupted;
    private boolean eticket;

    /**
     * A constant tripType value. isOneWay does not compare tripType against it.
     */
    public static final String TYPE_RETURN = "RETURN";
}
