/*
 * Top-level container holding a list of Trip objects and a join date string. Unlike the other
 * models, it writes the list before the string, and its parcel constructor reads in that same
 * order.
 */
package com.ixtabex.trips.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Trips implements Parcelable {

	private String joinDate;

	/**
	 * May be null, and a null list comes back from a parcel round trip as null rather than as an
	 * empty list.
	 */
	private List<Trip> trips = null;

	public Trips() {
		// Empty constructor.
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.trips);
		dest.writeString(this.joinDate);
	}

	public static final Parcelable.Creator<Trips> CREATOR = new Parcelable.Creator<Trips>() {
		@Override
		public Trips createFromParcel(Parcel source) {
			return new Trips(source);
		}

		@Override
		public Trips[] newArray(int size) {
			return new Trips[size];
		}
	};

	protected Trips(Parcel in) {
		this.trips = in.createTypedArrayList(Trip.CREATOR);
		this.joinDate = in.readString();
	}

	public String getJoinDate() {
		return joinDate;
	}

	public List<Trip> getTrips() {
		return trips;
	}

	public void setJoinDate(String joinDate) {
		this.joinDate = joinDate;
	}

	public void setTrips(List<Trip> trips) {
		this.trips = trips;
	}
}
