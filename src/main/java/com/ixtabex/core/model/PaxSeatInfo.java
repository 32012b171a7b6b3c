/*
 * Describes one paid seat for a passenger: a price string, a seat label, the route, a float full
 * price and discount, and a count. The count is transient and left out of the parcel, so it lives
 * only in memory. Parcel reads and writes cover the other six fields in the same fixed order.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaxSeatInfo implements Parcelable {

	private String price;
	private String seat;
	private String origin;
	private String destination;
	private float fullPrice;
	private float discount;

	/**
	 * Not parceled. The no-argument constructor and an instance rebuilt from a Parcel both leave
	 * this at 0, while the six-argument constructor sets it to 1.
	 */
	private transient int number;

	public PaxSeatInfo(String price, String seat, String origin,
			String destination, float fullPrice, float discount) {
		// Delegates with a count of 1, so a seat built without an explicit count stands for a
		// single seat.
		this(price, seat, origin, destination, 1, fullPrice, discount);
	}

	public PaxSeatInfo(String price, String seat, String origin,
			String destination, int number, float fullPrice, float discount) {
		this.price = price;
		this.seat = seat;
		this.origin = origin;
		this.destination = destination;
		this.number = number;
		this.fullPrice = fullPrice;
		this.discount = discount;
	}

	public PaxSeatInfo() {
	}


	public String getDestination() {
		return destination;
	}

	public float getDiscount() {
		return discount;
	}

	public float getFullPrice() {
		return fullPrice;
	}

	public int getNumber() {
		return number;
	}

	public String getOrigin() {
		return origin;
	}

	public String getPrice() {
		return price;
	}

	public String getSeat() {
		return seat;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}

	public void setFullPrice(float fullPrice) {
		this.fullPrice = fullPrice;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.price);
		dest.writeString(this.seat);
		dest.writeString(this.origin);
		dest.writeString(this.destination);
		dest.writeFloat(this.fullPrice);
		dest.writeFloat(this.discount);
	}

	/**
	 * Leaves number at its default of 0 because writeToParcel never writes it; callers that need
	 * the count must set it again with setNumber.
	 */
	protected PaxSeatInfo(Parcel in) {
		this.price = in.readString();
		this.seat = in.readString();
		this.origin = in.readString();
		this.destination = in.readString();
		this.fullPrice = in.readFloat();
		this.discount = in.readFloat();
	}

	public static final Creator<PaxSeatInfo> CREATOR = new Creator<PaxSeatInfo>() {
		@Override
		public PaxSeatInfo createFromParcel(Parcel source) {
			return new PaxSeatInfo(source);
		}

		@Override
		public PaxSeatInfo[] newArray(int size) {
			return new PaxSeatInfo[size];
		}
	};
}
