/*
 * Bundles sixteen flight values and passes them through a Parcel: strings for status, registration
 * and indicators, and longs for counts and weights. writeToParcel and the private constructor
 * interleave writeString and writeLong calls in identical order, so any change of type or position
 * in one must be mirrored in the other. The no-argument constructor leaves the strings null and
 * the longs at 0.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class DCSInformation implements Parcelable {

    private String dayChangeIndicator;
    private String flightType;
    private String aircraftRegistration;
    /**
     * Counts and weights are primitive longs, so after a round trip an absent value cannot be told
     * apart from 0.
     */
    private long legCount;
    private long payloadFlownWeight;
    private long cargoFlownWeight;
    private long wheelChairCount;
    private String currentStatus;
    private long baggageFlownWeight;
    private String estimatedOnRouteTime;
    private long mailFlownWeight;
    private long dryOperatingWeight;
    private String aircraftTowing;
    private long legNumber;
    private long availableSeats;
    private String opsSuffix;

    public DCSInformation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings and nine longs are written here. A Parcel records no types, so this
        // sequence is the only schema.
        dest.writeString(this.dayChangeIndicator);
        dest.writeString(this.flightType);
        dest.writeString(this.aircraftRegistration);
        dest.writeLong(this.legCount);
        dest.writeLong(this.payloadFlownWeight);
        dest.writeLong(this.cargoFlownWeight);
        dest.writeLong(this.wheelChairCount);
        dest.writeString(this.currentStatus);
        dest.writeLong(this.baggageFlownWeight);
        dest.writeString(this.estimatedOnRouteTime);
        dest.writeLong(this.mailFlownWeight);
        dest.writeLong(this.dryOperatingWeight);
        dest.writeString(this.aircraftTowing);
        dest.writeLong(this.legNumber);
        dest.writeLong(this.availableSeats);
        dest.writeString(this.opsSuffix);
    }

    /**
     * Each read consumes the next slot; for example, the fourth read is a long because legCount
     * was the fourth write. An extra or missing read misaligns every field after it.
     */
    private DCSInformation(Parcel in) {
        this.dayChangeIndicator = in.readString();
        this.flightType = in.readString();
        this.aircraftRegistration = in.readString();
        this.legCount = in.readLong();
        this.payloadFlownWeight = in.readLong();
        this.cargoFlownWeight = in.readLong();
        this.wheelChairCount = in.readLong();
        this.currentStatus = in.readString();
        this.baggageFlownWeight = in.readLong();
        this.estimatedOnRouteTime = in.readString();
        this.mailFlownWeight = in.readLong();
        this.dryOperatingWeight = in.readLong();
        this.aircraftTowing = in.readString();
        this.legNumber = in.readLong();
        this.availableSeats = in.readLong();
        this.opsSuffix = in.readString();
    }

    public static final Parcelable.Creator<DCSInformation> CREATOR = new Parcelable.Creator<DCSInformation>() {
        @Override
        public DCSInformation createFromParcel(Parcel source) {
            return new DCSInformation(source);
        }

        @Override
        public DCSInformation[] newArray(int size) {
            return new DCSInformation[size];
        }
    };
}
