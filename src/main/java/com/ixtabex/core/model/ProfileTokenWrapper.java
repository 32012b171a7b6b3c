/*
 * Holds a profile token string with an optional expiry string and parcels both, token first.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileTokenWrapper implements Parcelable {

	private String token;
	private String expiry;

	/**
	 * Sets only the token. expiry has no setter, so it stays null unless the object was rebuilt
	 * from a Parcel that carried one.
	 */
	public ProfileTokenWrapper(String token) {
		this.token = token;
	}

	public ProfileTokenWrapper() {
	}


	public String getExpiry() {
		return expiry;
	}

	public String getToken() {
		return token;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.token);
		dest.writeString(this.expiry);
	}

	/**
	 * Reads token and then expiry, matching writeToParcel; either one may come back null.
	 */
	protected ProfileTokenWrapper(Parcel in) {
		this.token = in.readString();
		this.expiry = in.readString();
	}

	public static final Creator<ProfileTokenWrapper> CREATOR = new Creator<ProfileTokenWrapper>() {
		@Override
		public ProfileTokenWrapper createFromParcel(Parcel source) {
			return new ProfileTokenWrapper(source);
		}

		@Override
		public ProfileTokenWrapper[] newArray(int size) {
			return new ProfileTokenWrapper[size];
		}
	};
}
