/*
 * Describes one sports equipment item bought for a passenger: a description, a price string, the
 * route and a round-trip flag, plus an in-memory count. The count is transient and is not
 * parceled. The other five fields are written and read back in one fixed order.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaxSportEquipmentInfo implements Parcelable {

	private String description;
	private String price;
	private String origin;
	private String destination;
	private boolean isRound;

	/**
	 * The five-argument constructor sets this to 1 and the six-argument one to the given value;
	 * the no-argument and Parcel constructors leave it at 0.
	 */
	private transient int number;

	public PaxSportEquipmentInfo(String description, String price,
			String origin, String destination, boolean isRound) {
		this(description, price, origin, destination, isRound, 1);
	}

	public PaxSportEquipmentInfo(String description, String price,
			String origin, String destination, boolean isRound, int number) {
		this.description = description;
		this.price = price;
		this.origin = origin;
		this.destination = destination;
		this.isRound = isRound;
		this.number = number;
	}

	public PaxSportEquipmentInfo() {
	}


	public String getDescription() {
		return description;
	}

	public String getDestination() {
		return destination;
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

	public boolean isRound() {
		return isRound;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDestination(String destination) {
		this.destination = destination;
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

	public void setRound(boolean round) {
		isRound = round;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.description);
		dest.writeString(this.price);
		dest.writeString(this.origin);
		dest.writeString(this.destination);
		// Writes the round-trip flag as one byte, 1 or 0; the reader treats any non-zero byte as
		// true.
		dest.writeByte(this.isRound ? (byte) 1 : (byte) 0);
	}

	/**
	 * number is not read because it was never written, so a copy made through a Parcel loses any
	 * count it had and reports 0.
	 */
	protected PaxSportEquipmentInfo(Parcel in) {
		this.description = in.readString();
		this.price = in.readString();
		this.origin = in.readString();
		this.destination = in.readString();
		this.isRound = in.readByte() != 0;
	}

	public static final Creator<PaxSportEquipmentInfo> CREATOR = new Creator<PaxSportEquipmentInfo>() {
		@Override
		public PaxSportEquipmentInfo createFromParcel(Parcel source) {
			return new PaxSportEquipmentInfo(source);
		}

		@Override
		public PaxSportEquipmentInfo[] newArray(int size) {
			return new PaxSportEquipmentInfo[size];
		}
	};
}
