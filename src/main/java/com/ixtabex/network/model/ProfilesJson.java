/*
 * Wraps a Profiles object together with a token and an expiry string for passing through a Parcel.
 * The nested object goes through writeParcelable and readParcelable, so its class name is stored
 * and resolved on read. The two string fields follow it in a fixed order shared by writeToParcel
 * and the Parcel constructor.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfilesJson implements Parcelable {


    private Profiles profiles;
    private String token;
    private String expiry;

    public ProfilesJson() {
    }

    public ProfilesJson(Profiles profiles, String token, String expiry) {
        this.profiles = profiles;
        this.token = token;
        this.expiry = expiry;
    }

    /* Parcelling part */
    public ProfilesJson(Parcel source) {
        // Returns null here if null was written for profiles, so callers of getProfiles must allow
        // for a missing set.
        this.profiles = source.readParcelable(ProfilesJson.class.getClassLoader());
        this.token = source.readString();
        this.expiry = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.profiles, flags);
        dest.writeString(this.token);
        dest.writeString(this.expiry);
    }

    public static final Creator<ProfilesJson> CREATOR = new Creator<ProfilesJson>() {
        @Override
        public ProfilesJson createFromParcel(Parcel source) {
            return new ProfilesJson(source);
        }

        @Override
        public ProfilesJson[] newArray(int size) {
            return new ProfilesJson[size];
        }
    };

    public String getExpiry() {
        return expiry;
    }

    public Profiles getProfiles() {
        return profiles;
    }

    public void setProfiles(Profiles profiles) {
        this.profiles = profiles;
    }
}
