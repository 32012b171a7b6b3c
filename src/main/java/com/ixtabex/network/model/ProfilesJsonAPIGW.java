package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Exposes a gateway profile set, a token and an expiry string through getters only. No method in
 * the class assigns them. Its CREATOR routes each unparcel request to the protected Parcel
 * constructor and builds arrays of the requested size.
 */
public class ProfilesJsonAPIGW implements Parcelable {

    private ProfilesAPIGW profiles;
    private String token;
    private String expiry;

    protected ProfilesJsonAPIGW(Parcel in) {
    }

    public String getExpiry() {
        return expiry;
    }

    public ProfilesAPIGW getProfiles() {
        return profiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public String getToken() {
        return token;
    }

    public static final Creator<ProfilesJsonAPIGW> CREATOR = new Creator<ProfilesJsonAPIGW>() {
        @Override
        public ProfilesJsonAPIGW createFromParcel(Parcel in) {
            return new ProfilesJsonAPIGW(in);
        }

        @Override
        public ProfilesJsonAPIGW[] newArray(int size) {
            return new ProfilesJsonAPIGW[size];
        }
    };
}
