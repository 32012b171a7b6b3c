/*
 * Carries gateway profile entries, a timestamp and a transaction identifier across Parcel
 * boundaries. The list is written as a typed list and rebuilt through the element type's CREATOR,
 * so both sides must keep the same three-field order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProfilesAPIGW implements Parcelable {

    private List<ProfileInfoAPIGW> profileInfos = new ArrayList<>();
    private String timeStamp;
    private String transactionIdentifier;

    protected ProfilesAPIGW(Parcel in) {
        // Replaces the list from the field initializer with a new one built by
        // ProfileInfoAPIGW.CREATOR from the typed-list data.
        profileInfos = in.createTypedArrayList(ProfileInfoAPIGW.CREATOR);
        timeStamp = in.readString();
        transactionIdentifier = in.readString();
    }

    public List<ProfileInfoAPIGW> getProfileInfos() {
        return profileInfos;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(profileInfos);
        parcel.writeString(timeStamp);
        parcel.writeString(transactionIdentifier);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfilesAPIGW> CREATOR = new Creator<ProfilesAPIGW>() {
        @Override
        public ProfilesAPIGW createFromParcel(Parcel in) {
            return new ProfilesAPIGW(in);
        }

        @Override
        public ProfilesAPIGW[] newArray(int size) {
            return new ProfilesAPIGW[size];
        }
    };
}
