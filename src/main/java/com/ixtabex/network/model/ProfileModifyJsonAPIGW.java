/*
 * Wraps a ProfileAPIGW under the JSON key profileModify for Gson and passes through a parcel as a
 * single nested ProfileAPIGW, in the same shape as ProfileModifyJson.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfileModifyJsonAPIGW implements Parcelable {

    /**
     * The annotation pins the key profileModify, so the field can be renamed without changing the
     * JSON.
     */
    @SerializedName("profileModify")
    private ProfileAPIGW profileModify;

    public ProfileModifyJsonAPIGW(ProfileAPIGW profile) {
        this.profileModify = profile;
    }

    public ProfileAPIGW getProfileModify() {
        return profileModify;
    }

    public void setProfileModify(ProfileAPIGW profile) {
        this.profileModify = profile;
    }

    public ProfileModifyJsonAPIGW() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.profileModify, flags);
    }

    public ProfileModifyJsonAPIGW(Parcel in) {
        // Uses ProfileModifyJson's class loader, from the same package, to resolve the
        // ProfileAPIGW class name stored by writeParcelable. writeToParcel and this constructor
        // each handle only this one value.
        this.profileModify = in.readParcelable(ProfileModifyJson.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProfileModifyJsonAPIGW> CREATOR = new Parcelable.Creator<ProfileModifyJsonAPIGW>() {
        @Override
        public ProfileModifyJsonAPIGW createFromParcel(Parcel source) {
            return new ProfileModifyJsonAPIGW(source);
        }

        @Override
        public ProfileModifyJsonAPIGW[] newArray(int size) {
            return new ProfileModifyJsonAPIGW[size];
        }
    };
}
