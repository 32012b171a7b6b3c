/*
 * Parcelable response model holding a Success value, a list of UniqueID entries, a time stamp, a
 * token and an Errors object, so a whole response can be passed between Android components. The
 * fields travel through a Parcel in one fixed order: writeToParcel writes them and the private
 * parcel constructor, called by CREATOR, reads them back. The token has no accessor in this class
 * and is carried only through that parcel round trip.
 */
package com.ixtabex.network.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.base.Errors;
import com.ixtabex.network.model.Success;
import com.ixtabex.network.model.UniqueID;

import java.util.ArrayList;
import java.util.List;

public class ProfileResponse implements Parcelable {
	//----------------------------------------------------------------------------------------------
	// Variables
	//----------------------------------------------------------------------------------------------

	private Success success;
	/**
	 * Starts as an empty list so getUniqueIDs returns an empty list rather than null before any
	 * setter runs, and so the parcel constructor has a list to read into.
	 */
	private List<UniqueID> uniqueIDs = new ArrayList<>();
	private String timeStamp;
	private String token;
	private Errors errors;

	//----------------------------------------------------------------------------------------------
	// Constructors
	//----------------------------------------------------------------------------------------------

	public ProfileResponse() {
	}

	//----------------------------------------------------------------------------------------------
	// Methods
	//----------------------------------------------------------------------------------------------

	public Errors getErrors() {
		return errors;
	}

	public Success getSuccess() {
		return success;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public List<UniqueID> getUniqueIDs() {
		return uniqueIDs;
	}

	public void setErrors(final Errors errors) {
		this.errors = errors;
	}

	public void setSuccess(final Success success) {
		this.success = success;
	}

	public void setTimeStamp(final String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setUniqueIDs(final List<UniqueID> uniqueIDs) {
		this.uniqueIDs = uniqueIDs;
	}

	//----------------------------------------------------------------------------------------------
	// Parcelable
	//----------------------------------------------------------------------------------------------

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// The order here must match the reads in the parcel constructor: success, uniqueIDs,
		// timeStamp, token, errors. Swapping two writes would feed one field's bytes into another.
		dest.writeSerializable(success);
		dest.writeList(uniqueIDs);
		dest.writeString(timeStamp);
		dest.writeString(token);
		dest.writeParcelable(errors, flags);
	}

	private ProfileResponse(final Parcel parcel) {
		success = (Success) parcel.readSerializable();
		// readList appends into the list made by the field initializer, which already exists when
		// this constructor body runs.
		parcel.readList(uniqueIDs, ProfileResponse.class.getClassLoader());
		timeStamp = parcel.readString();
		token = parcel.readString();
		errors = parcel.readParcelable(ProfileResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<ProfileResponse> CREATOR = new Parcelable.Creator<ProfileResponse>() {
		@Override
		public ProfileResponse createFromParcel(final Parcel source) {
			return new ProfileResponse(source);
		}

		@Override
		public ProfileResponse[] newArray(final int size) {
			return new ProfileResponse[size];
		}
	};
}
