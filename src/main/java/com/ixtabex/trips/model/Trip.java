/*
 * Groups flights under one booking reference. It parcels the reference string followed by a typed
 * list that is rebuilt through Flight.CREATOR. Trips holds a list of these.
 */
package com.ixtabex.trips.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Trip implements Parcelable {

	private String pnrRef;

	/**
	 * Null until setFlights or the parcel constructor assigns it. writeTypedList records a null
	 * list, so createTypedArrayList gives null back.
	 */
	private List<Flight> flights = null;

	public Trip() {
		// Empty constructor.
	}

	protected Trip(Parcel in) {
		this.pnrRef = in.readString();
		this.flights = in.createTypedArrayList(Flight.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.pnrRef);
		dest.writeTypedList(this.flights);
	}

	public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>() {
		@Override
		public Trip createFromParcel(Parcel source) {
			return new Trip(source);
		}

		@Override
		public Trip[] newArray(int size) {
			return new Trip[size];
		}
	};

	public List<Flight> getFlights() {
		return flights;
	}

	public String getPnrRef() {
		return pnrRef;
	}

	public void setFlights(final List<Flight> flights) {
		this.flights = flights;
	}

	public void setPnrRef(String pnrRef) {
		this.pnrRef = pnrRef;
	}
}
