/*
 * Describes one claim: its references, flight date, route, airline, flight number, status and
 * points, all of them strings except the status and the points. It crosses component boundaries as
 * a Parcel, and AviosClaimData uses its CREATOR to rebuild a typed list of these. The parcel
 * constructor must read fields in the order writeToParcel writes them: seven strings, then the
 * points, then the status ordinal. A mismatch shifts every later value.
 */
package com.ixtabex.trips.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimModel implements Parcelable {
	private String claimReference;

	private String bookingReference;

	private String dateOfFlight;

	private String originAirportCode;

	private String destinationAirportCode;

	private String airline;

	private String flightNumber;

	private ClaimStatus claimStatus;

	private int points;

	public ClaimModel() {
		// Empty constructor.
	}

	protected ClaimModel(final Parcel in) {
		this.claimReference = in.readString();
		this.bookingReference = in.readString();
		this.dateOfFlight = in.readString();
		this.originAirportCode = in.readString();
		this.destinationAirportCode = in.readString();
		this.airline = in.readString();
		this.flightNumber = in.readString();
		// Here the points come before the status, the reverse of AviosClaimData, so each class
		// must keep its own read and write order paired.
		this.points = in.readInt();
		final int tmpClaimStatus = in.readInt();
		// -1 marks a null status, and any other value indexes ClaimStatus.values(). A status
		// written as 4 comes back as CLAIM only while the constants keep their declared order.
		this.claimStatus = tmpClaimStatus == -1 ? null : ClaimStatus.values()[tmpClaimStatus];
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(this.claimReference);
		dest.writeString(this.bookingReference);
		dest.writeString(this.dateOfFlight);
		dest.writeString(this.originAirportCode);
		dest.writeString(this.destinationAirportCode);
		dest.writeString(this.airline);
		dest.writeString(this.flightNumber);
		dest.writeInt(this.points);
		// Written last to match the final read in the parcel constructor.
		dest.writeInt(this.claimStatus == null ? -1 : this.claimStatus.ordinal());
	}

	/**
	 * Parcelable requires this static field, and AviosClaimData's createTypedArrayList call also
	 * uses it to rebuild list elements.
	 */
	public static final Creator<ClaimModel> CREATOR = new Creator<ClaimModel>() {
		@Override
		public ClaimModel createFromParcel(final Parcel source) {
			return new ClaimModel(source);
		}

		@Override
		public ClaimModel[] newArray(final int size) {
			return new ClaimModel[size];
		}
	};

	public String getAirline() {
		return airline;
	}

	public String getBookingReference() {
		return bookingReference;
	}

	public String getClaimReference() {
		return claimReference;
	}

	public ClaimStatus getClaimStatus() {
		return claimStatus;
	}

	public String getDateOfFlight() {
		return dateOfFlight;
	}

	public String getDestinationAirportCode() {
		return destinationAirportCode;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public String getOriginAirportCode() {
		return originAirportCode;
	}

	public int getPoints() {
		return points;
	}

	public void setAirline(final String airline) {
		this.airline = airline;
	}

	public void setBookingReference(final String bookingReference) {
		this.bookingReference = bookingReference;
	}

	public void setClaimReference(final String claimReference) {
		this.claimReference = claimReference;
	}

	public void setClaimStatus(final ClaimStatus claimStatus) {
		this.claimStatus = claimStatus;
	}

	public void setDateOfFlight(final String dateOfFlight) {
		this.dateOfFlight = dateOfFlight;
	}

	public void setDestinationAirportCode(final String destinationAirportCode) {
		this.destinationAirportCode = destinationAirportCode;
	}

	public void setFlightNumber(final String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public void setOriginAirportCode(final String originAirportCode) {
		this.originAirportCode = originAirportCode;
	}

	public void setPoints(final int points) {
		this.points = points;
	}
}
