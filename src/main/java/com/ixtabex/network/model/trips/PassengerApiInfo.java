/*
 * Collects a passenger's names, reference and API information, either copied from a Passenger or
 * set one by one, and moves them through Android Parcels.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.Passenger;

public class PassengerApiInfo implements Parcelable {

    public static final Creator<PassengerApiInfo> CREATOR = new Creator<PassengerApiInfo>() {
        @Override
        public PassengerApiInfo createFromParcel(Parcel in) {
            return new PassengerApiInfo(in);
        }

        @Override
        public PassengerApiInfo[] newArray(int size) {
            return new PassengerApiInfo[size];
        }
    };

    public void setApiInfo(final ApiInfo apiInfo) {
        this.apiInfo = apiInfo;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setPassengerRph(final String passengerRph) {
        this.passengerRPH = passengerRph;
    }

    private ApiInfo apiInfo;
    private String firstName;
    private String lastName;
    private String passengerRPH;

    /**
     * Copies the names and reference straight from the Passenger. apiInfo is copied only when
     * getPassengerInfo() is non-null and otherwise stays null. The passenger argument itself must
     * be non-null.
     */
    public PassengerApiInfo(Passenger passenger) {
        this.firstName = passenger.getFirstName();
        this.lastName = passenger.getFamilyName();
        this.passengerRPH = passenger.getRph();
        if (passenger.getPassengerInfo() != null) {
            this.apiInfo = passenger.getPassengerInfo().getApiInfo();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passengerRPH);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        // apiInfo is written with flags 0 and may be null, in which case readParcelable returns
        // null.
        dest.writeParcelable(apiInfo, 0);
    }

    public PassengerApiInfo() {
    }

    /**
     * Reads the reference first, then the first and last names, then apiInfo, mirroring
     * writeToParcel.
     */
    protected PassengerApiInfo(Parcel in) {
        this.passengerRPH = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.apiInfo = in.readParcelable(ApiInfo.class.getClassLoader());
    }
}
