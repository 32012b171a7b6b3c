/*
 * Groups fuel data into one Parcelable that TpaExtensions holds: planning, arrival, departure and
 * uplift sub-objects plus two float specific-gravity fields.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class FuelInformation implements Parcelable {
    private Planning planning;
    private Arrival arrival;
    private Departure departure;
    private Uplift uplift;
    private float specificGravityGAM;
    private float specificGravityM2I;

    public static final Creator<FuelInformation> CREATOR = new Creator<FuelInformation>() {
        @Override
        public FuelInformation createFromParcel(Parcel source) {
            return new FuelInformation(source);
        }

        @Override
        public FuelInformation[] newArray(int size) {
            return new FuelInformation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two floats go first even though the object fields are declared first; what must
        // match the constructor's reads is the parcel order, not the declaration order.
        dest.writeFloat(specificGravityGAM);
        dest.writeFloat(specificGravityM2I);
        // Unlike most classes here, this one forwards the caller's flags to the nested
        // writeToParcel calls; a null sub-object is written as a null marker and read back as
        // null.
        dest.writeParcelable(planning, flags);
        dest.writeParcelable(arrival, flags);
        dest.writeParcelable(departure, flags);
        dest.writeParcelable(uplift, flags);
    }

    public FuelInformation() {
    }

    private FuelInformation(Parcel in) {
        this.specificGravityGAM = in.readFloat();
        this.specificGravityM2I = in.readFloat();
        this.planning = in.readParcelable(Planning.class.getClassLoader());
        this.arrival = in.readParcelable(Arrival.class.getClassLoader());
        this.departure = in.readParcelable(Departure.class.getClassLoader());
        this.uplift = in.readParcelable(Uplift.class.getClassLoader());
    }
}
