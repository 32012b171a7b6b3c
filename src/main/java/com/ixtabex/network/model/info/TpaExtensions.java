/*
 * Bundles the data carried in FlightInfoDetails' tpaextensions field into one Parcelable:
 * departure, arrival, DCS, ATC, delay, passenger, diversion and fuel information, plus a trigger
 * event and a message time. writeToParcel serialises the ten fields in declaration order, and the
 * private constructor reads them back in that order. Nested objects and typed lists are handed to
 * their own CREATORs.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TpaExtensions implements Parcelable {
    private String triggerEvent;
    private DepartureInformation departureInformation;
    private DCSInformation dcsInformation;
    private Date messageTimestamp;
    private List<PassengerInformation> passengerInformations;
    /**
     * Diversion entries reuse PassengerInformation, so both lists share one element layout and one
     * CREATOR.
     */
    private List<PassengerInformation> diversionInformations;
    private ATCInformation atcInformation;
    private ArrivalInformation arrivalInformation;
    private List<DelayInformation> delayInformations;
    private FuelInformation fuelInformation;

    public static final Creator<TpaExtensions> CREATOR = new Creator<TpaExtensions>() {
        @Override
        public TpaExtensions createFromParcel(Parcel source) {
            return new TpaExtensions(source);
        }

        @Override
        public TpaExtensions[] newArray(int size) {
            return new TpaExtensions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.triggerEvent);
        dest.writeParcelable(this.departureInformation, 0);
        dest.writeParcelable(this.dcsInformation, 0);
        // Date has no Parcel writer, so it is stored as epoch milliseconds, with -1 standing for
        // null. For example, a Date of 1000 ms writes 1000 and reads back as new Date(1000), while
        // a Date whose time is exactly -1 reads back as null.
        dest.writeLong(this.messageTimestamp != null ? this.messageTimestamp.getTime() : -1);
        dest.writeTypedList(this.passengerInformations);
        dest.writeTypedList(this.diversionInformations);
        dest.writeParcelable(this.atcInformation, 0);
        dest.writeParcelable(this.arrivalInformation, 0);
        dest.writeTypedList(this.delayInformations);
        dest.writeParcelable(this.fuelInformation, 0);
    }

    public TpaExtensions() {
    }

    private TpaExtensions(Parcel in) {
        this.triggerEvent = in.readString();
        this.departureInformation = in.readParcelable(DepartureInformation.class.getClassLoader());
        this.dcsInformation = in.readParcelable(DCSInformation.class.getClassLoader());
        long tmpMessageTimestamp = in.readLong();
        this.messageTimestamp = tmpMessageTimestamp == -1 ? null : new Date(tmpMessageTimestamp);
        // Each list is allocated before readTypedList fills it, so all three lists are non-null
        // after unparcelling even if they were null when written.
        this.passengerInformations = new ArrayList<PassengerInformation>();
        in.readTypedList(this.passengerInformations, PassengerInformation.CREATOR);
        this.diversionInformations = new ArrayList<PassengerInformation>();
        in.readTypedList(this.diversionInformations, PassengerInformation.CREATOR);
        this.atcInformation = in.readParcelable(ATCInformation.class.getClassLoader());
        this.arrivalInformation = in.readParcelable(ArrivalInformation.class.getClassLoader());
        this.delayInformations = new ArrayList<DelayInformation>();
        in.readTypedList(this.delayInformations, DelayInformation.CREATOR);
        this.fuelInformation = in.readParcelable(FuelInformation.class.getClassLoader());
    }
}
