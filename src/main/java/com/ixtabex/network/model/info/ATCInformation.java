/*
 * Holds five flight-plan fields and carries them across Android Parcel boundaries. A Parcel has no
 * field names, so writeToParcel and the private Parcel constructor must handle the fields in the
 * same order.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ATCInformation implements Parcelable {

    private OperatingAirlineType icaoFlightNumber;
    private String actualRampWeights;
    private String flightRules;
    private String flightType;
    private String qualityControl;

    public ATCInformation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are passed as 0 here rather than the caller's flags. writeParcelable records the
        // nested object's class so that it can be rebuilt on read.
        dest.writeParcelable(this.icaoFlightNumber, 0);
        dest.writeString(this.actualRampWeights);
        dest.writeString(this.flightRules);
        dest.writeString(this.flightType);
        dest.writeString(this.qualityControl);
    }

    private ATCInformation(Parcel in) {
        // The class loader lets readParcelable find OperatingAirlineType when it resolves the
        // class recorded at write time.
        this.icaoFlightNumber = in.readParcelable(OperatingAirlineType.class.getClassLoader());
        this.actualRampWeights = in.readString();
        this.flightRules = in.readString();
        this.flightType = in.readString();
        this.qualityControl = in.readString();
    }

    public static final Creator<ATCInformation> CREATOR = new Creator<ATCInformation>() {
        @Override
        public ATCInformation createFromParcel(Parcel source) {
            return new ATCInformation(source);
        }

        @Override
        public ATCInformation[] newArray(int size) {
            return new ATCInformation[size];
        }
    };
}
