/*
 * Holds a list of profile read requests and parcels it as a typed list rebuilt by
 * ProfileReadRequest.CREATOR.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReadRequests implements Parcelable {

    /**
     * Starts empty from the no-arg constructor; the Parcel constructor replaces it with the list
     * built by the CREATOR.
     */
    private List<ProfileReadRequest> profileReadRequests = new ArrayList<>();

    public ReadRequests() {
    }

    public List<ProfileReadRequest> getProfileReadRequests() {
        return profileReadRequests;
    }

    public void setProfileReadRequests(List<ProfileReadRequest> profileReadRequests) {
        this.profileReadRequests = profileReadRequests;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes the count and then each element through its own writeToParcel,
        // without class names. That is why the read side needs the matching CREATOR rather than a
        // class loader.
        parcel.writeTypedList(profileReadRequests);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ReadRequests(Parcel in) {
        profileReadRequests = in.createTypedArrayList(ProfileReadRequest.CREATOR);
    }

    public static final Creator<ReadRequests> CREATOR = new Creator<ReadRequests>() {
        @Override
        public ReadRequests createFromParcel(Parcel in) {
            return new ReadRequests(in);
        }

        @Override
        public ReadRequests[] newArray(int size) {
            return new ReadRequests[size];
        }
    };
}
