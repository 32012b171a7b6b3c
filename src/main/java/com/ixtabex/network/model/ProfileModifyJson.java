/*
 * Wraps a Profile under the JSON key profileModify for Gson and passes between Android components
 * as a Parcelable holding that one nested Profile.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfileModifyJson implements Parcelable {

    /**
     * The annotation pins the JSON key, so renaming the field does not change the key.
     */
    @SerializedName("profileModify")
	private Profile profileModify;

    public ProfileModifyJson(Profile profile) {
        this.profileModify = profile;
    }

    public Profile getProfileModify(){
		return profileModify;
	}

	public void setProfileModify(Profile profile) {
		this.profileModify = profile;
	}

    public ProfileModifyJson() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.profileModify, flags);
    }

    public ProfileModifyJson(Parcel in) {
        // ProfileModifyJson's class loader, from the same package as Profile, resolves the Profile
        // class name stored by writeParcelable. A null profile comes back as null.
        this.profileModify = in.readParcelable(ProfileModifyJson.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProfileModifyJson> CREATOR = new Parcelable.Creator<ProfileModifyJson>() {
        @Override
        public ProfileModifyJson createFromParcel(Parcel source) {
            return new ProfileModifyJson(source);
        }

        @Override
        public ProfileModifyJson[] newArray(int size) {
            return new ProfileModifyJson[size];
        }
    };
}
