/*
 * Wraps a list of PassengerInfo so it can be parcelled, writing it as a typed list and reading it
 * back with PassengerInfo.CREATOR.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.PassengerInfo;

import java.util.ArrayList;
import java.util.List;

public class ApisDatum implements Parcelable {
    /**
     * Created non-null so the getter never returns null on a new object, and so the Parcel
     * constructor has a list to fill.
     */
    private List<PassengerInfo> passengerInfo = new ArrayList<>();

    /**
     * Returns the live list; changes made by callers change this object.
     */
    public List<PassengerInfo> getPassengerInfo() {
        return passengerInfo;
    }


    public ApisDatum() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.passengerInfo);
    }

    private ApisDatum(Parcel in) {
        // readTypedList fills the existing list in place, which relies on the field initializer
        // having already created it before this constructor body runs.
        in.readTypedList(this.passengerInfo, PassengerInfo.CREATOR);
    }

    public static final Parcelable.Creator<ApisDatum> CREATOR = new Parcelable.Creator<ApisDatum>() {
        @Override
        public ApisDatum createFromParcel(Parcel source) {
            return new ApisDatum(source);
        }

        @Override
        public ApisDatum[] newArray(int size) {
            return new ApisDatum[size];
        }
    };
}
