/*
 * Holds a public, directly mutable list of gateway profile requests and parcels it as a typed list
 * rebuilt by ProfileAPIGW.CREATOR.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReadRequestsAPIGW implements Parcelable {

    /**
     * Public and initialised empty, so callers can add requests right after the no-arg constructor
     * without a setter.
     */
    public ArrayList<ProfileAPIGW> profileReadRequests = new ArrayList<>();

    protected ReadRequestsAPIGW(Parcel in) {
        profileReadRequests = in.createTypedArrayList(ProfileAPIGW.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(profileReadRequests);
    }

    public ReadRequestsAPIGW() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReadRequestsAPIGW> CREATOR = new Creator<ReadRequestsAPIGW>() {
        @Override
        public ReadRequestsAPIGW createFromParcel(Parcel in) {
            return new ReadRequestsAPIGW(in);
        }

        @Override
        public ReadRequestsAPIGW[] newArray(int size) {
            return new ReadRequestsAPIGW[size];
        }
    };
}
