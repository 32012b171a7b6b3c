/*
 * Wraps one OriginDestinationOptions and passes it through an Android Parcel as a single nested
 * Parcelable. A null value writes and reads back as null.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AirItinerary implements Parcelable {

    private OriginDestinationOptions originDestinationOptions;

    public OriginDestinationOptions getOriginDestinationOptions() {
        return originDestinationOptions;
    }

    public void setOriginDestinationOptions(OriginDestinationOptions originDestinationOptions) {
        this.originDestinationOptions = originDestinationOptions;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The incoming flags are forwarded unchanged to the nested object.
        dest.writeParcelable(this.originDestinationOptions, flags);
    }

    public static final Creator<AirItinerary> CREATOR = new Creator<AirItinerary>() {
        @Override
        public AirItinerary createFromParcel(Parcel source) {
            return new AirItinerary(source);
        }

        @Override
        public AirItinerary[] newArray(int size) {
            return new AirItinerary[size];
        }
    };

    /**
     * Private, so CREATOR is the only path Android uses to rebuild an instance; the nested type is
     * resolved with this class's loader.
     */
    private AirItinerary(Parcel parcel) {
        originDestinationOptions = parcel.readParcelable(AirItinerary.class.getClassLoader());
    }


    public AirItinerary() {}


    @Override
    public int describeContents() {
        return 0;
    }

}
