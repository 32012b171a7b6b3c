/*
 * Wraps one ProfileAPIGW, held in the field profile and reached through getProfileAPIGW and
 * setProfileAPIGW. It passes through a parcel as a single nested Parcelable.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileInfoAPIGW implements Parcelable {

    private ProfileAPIGW profile;

    public ProfileAPIGW getProfileAPIGW() {
        return profile;
    }

    public void setProfileAPIGW(ProfileAPIGW profileAPIGW) {
        this.profile = profileAPIGW;
    }

    public ProfileInfoAPIGW() {
    }

    protected ProfileInfoAPIGW(Parcel in) {
        // Reads the one value writeToParcel writes. ProfileAPIGW's class loader resolves its class
        // name, and a null profile comes back as null.
        this.profile = in.readParcelable(ProfileAPIGW.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.profile, flags);
    }

    public static final Parcelable.Creator<ProfileInfoAPIGW> CREATOR = new Parcelable.Creator<ProfileInfoAPIGW>() {
        @Override
        public ProfileInfoAPIGW createFromParcel(Parcel in) {
            return new ProfileInfoAPIGW(in);
        }

        @Override
        public ProfileInfoAPIGW[] newArray(int size) {
            return new ProfileInfoAPIGW[size];
        }
    };
}
