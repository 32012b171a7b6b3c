/*
 * Holds booking data for a profile: origin-destination options, pnrPk and pnrRef strings, a booked
 * city code, and creation and last-update timestamps kept as strings. As a Parcelable,
 * writeToParcel writes the six fields and the Parcel constructor reads them back in the same
 * order, with CREATOR calling that constructor.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileBookingData implements Parcelable {

    private OriginDestinationOptions originDestinationOptions;
    private String pnrPk;
    private String pnrRef;
    private String bookedCityCode;
    /**
     * Both timestamps stay raw strings. This class neither parses nor checks their format.
     */
    private String creationDateTime;
    private String lastUpdateDateTime;

    /**
     * Reads in the order writeToParcel writes: originDestinationOptions, then pnrPk, pnrRef,
     * bookedCityCode, creationDateTime and lastUpdateDateTime. ProfileBookingData's class loader
     * resolves the OriginDestinationOptions class name stored by writeParcelable.
     */
    public ProfileBookingData(Parcel in) {
        originDestinationOptions = in.readParcelable(ProfileBookingData.class.getClassLoader());
        pnrPk = in.readString();
        pnrRef = in.readString();
        bookedCityCode = in.readString();
        creationDateTime = in.readString();
        lastUpdateDateTime = in.readString();
    }

    public String getBookedCityCode() {
        return bookedCityCode;
    }

    public String getCreationDateTime() {
        return creationDateTime;
    }

    public String getLastUpdateDateTime() {
        return lastUpdateDateTime;
    }

    public OriginDestinationOptions getOriginDestinationOptions() {
        return originDestinationOptions;
    }

    public String getPnrPk() {
        return pnrPk;
    }

    public String getPnrRef() {
        return pnrRef;
    }

    public void setBookedCityCode(String bookedCityCode) {
        this.bookedCityCode = bookedCityCode;
    }

    public void setCreationDateTime(String creationDateTime) {
        this.creationDateTime = creationDateTime;
    }

    public void setLastUpdateDateTime(String lastUpdateDateTime) {
        this.lastUpdateDateTime = lastUpdateDateTime;
    }

    public void setOriginDestinationOptions(OriginDestinationOptions originDestinationOptions) {
        this.originDestinationOptions = originDestinationOptions;
    }

    public void setPnrPk(String pnrPk) {
        this.pnrPk = pnrPk;
    }

    public void setPnrRef(String pnrRef) {
        this.pnrRef = pnrRef;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name along with the data. A null value is written as a
        // marker and read back as null.
        dest.writeParcelable(this.originDestinationOptions, flags);
        dest.writeString(this.pnrPk);
        dest.writeString(this.pnrRef);
        dest.writeString(this.bookedCityCode);
        dest.writeString(this.creationDateTime);
        dest.writeString(this.lastUpdateDateTime);
    }

    /**
     * Leaves every field null until setters run.
     */
    public ProfileBookingData() {
    }

    public static final Parcelable.Creator<ProfileBookingData> CREATOR = new Parcelable.Creator<ProfileBookingData>() {
        @Override
        public ProfileBookingData createFromParcel(Parcel source) {
            return new ProfileBookingData(source);
        }

        @Override
        public ProfileBookingData[] newArray(int size) {
            return new ProfileBookingData[size];
        }
    };
}
