/*
 * Holds one flight leg: route, departure and arrival times and duration as strings, a flown flag,
 * a flight number, an optional LoyaltyClaim and a journey number. Trip rebuilds lists of these
 * through CREATOR, and each Flight writes its LoyaltyClaim as a nested Parcelable. The parcel
 * constructor reads in exactly the write order, so a new field must go at the same position on
 * both sides.
 */
package com.ixtabex.trips.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Flight implements Parcelable {

	private String origin;

	private String destination;

	private String departDateTime;

	private String arriveDateTime;

	private String duration;

	private boolean flown;

	private String flightNumber;

	private LoyaltyClaim loyaltyClaim;

	private int journey;

	public Flight() {
		// Empty constructor.
	}

	protected Flight(Parcel in) {
		this.origin = in.readString();
		this.destination = in.readString();
		this.departDateTime = in.readString();
		this.arriveDateTime = in.readString();
		this.duration = in.readString();
		// The boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
		// back as true.
		this.flown = in.readByte() != 0;
		this.flightNumber = in.readString();
		// readParcelable uses this class loader to find LoyaltyClaim's CREATOR. A null claim
		// written by writeParcelable reads back as null.
		this.loyaltyClaim = in.readParcelable(LoyaltyClaim.class.getClassLoader());
		this.journey = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.origin);
		dest.writeString(this.destination);
		dest.writeString(this.departDateTime);
		dest.writeString(this.arriveDateTime);
		dest.writeString(this.duration);
		dest.writeByte(this.flown ? (byte) 1 : (byte) 0);
		dest.writeString(this.flightNumber);
		// Passes the caller's flags through to the nested claim.
		dest.writeParcelable(this.loyaltyClaim, flags);
		dest.writeInt(this.journey);
	}

	public static final Parcelable.Creator<Flight> CREATOR = new Parcelable.Creator<Flight>() {
		@Override
		public Flight createFromParcel(Parcel source) {
			return new Flight(source);
		}

		@Override
		public Flight[] newArray(int size) {
			return new Flight[size];
		}
	};

	public String getArriveDateTime() {
		return arriveDateTime;
	}

	public String getDepartDateTime() {
		return departDateTime;
	}

	public String getDestination() {
		return destination;
	}

	public String getDuration() {
		return duration;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public int getJourney() {
		return journey;
	}

	public LoyaltyClaim getLoyaltyClaim() {
		return loyaltyClaim;
	}

	public String getOrigin() {
		return origin;
	}

	public boolean isFlown() {
		return flown;
	}

	public void setArriveDateTime(final String arriveDateTime) {
		this.arriveDateTime = arriveDateTime;
	}

	public void setDepartDateTime(final String departDateTime) {
		this.departDateTime = departDateTime;
	}

	public void setDestination(final String destination) {
		this.destination = destination;
	}

	public void setDuration(final String duration) {
		this.duration = duration;
	}

	public void setFlightNumber(final String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public void setFlown(final boolean flown) {
		this.flown = flown;
	}

	public void setJourney(final int journey) {
		this.journey = journey;
	}

	public void setLoyaltyClaim(final LoyaltyClaim loyaltyClaim) {
		this.loyaltyClaim = loyaltyClaim;
	}

	public void setOrigin(final String origin) {
		this.origin = origin;
	}
}
