/*
 * Wraps a gateway profile set together with a token and an expiry string, and passes them through
 * a Parcel. The nested set is written with writeParcelable, which records its class name, and is
 * rebuilt with readParcelable using the loader given on read. Fields are read in the order they
 * are written: profiles, token, expiry.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfilesAPIGWJson  implements Parcelable {

    private ProfilesAPIGW profiles;
    private String token;
    private String expiry;

    /**
     * Leaves all three fields null until the other constructor or setProfiles assigns them.
     */
    public ProfilesAPIGWJson() {
    }

    public ProfilesAPIGWJson(ProfilesAPIGW profiles, String token, String expiry) {
        this.profiles = profiles;
        this.token = token;
        this.expiry = expiry;
    }

    public ProfilesAPIGWJson(Parcel source) {
        this.profiles = source.readParcelable(ProfilesJson.class.getClassLoader());
        this.token = source.readString();
        this.expiry = source.readString();
    }

    public static final Creator<ProfilesAPIGWJson> CREATOR = new Creator<ProfilesAPIGWJson>() {
        @Override
        public ProfilesAPIGWJson createFromParcel(Parcel source) {
            return new ProfilesAPIGWJson(source);
        }

        @Override
        public ProfilesAPIGWJson[] newArray(int size) {
            return new ProfilesAPIGWJson[size];
        }
    };

    public String getExpiry() {
        return expiry;
    }

    public ProfilesAPIGW getProfiles() {
        return profiles;
    }

    public void setProfiles(ProfilesAPIGW profiles) {
        this.profiles = profiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on, so the nested set is written under the same conditions as this
        // wrapper.
        dest.writeParcelable(this.profiles, flags);
        dest.writeString(this.token);
        dest.writeString(this.expiry);
    }
}
