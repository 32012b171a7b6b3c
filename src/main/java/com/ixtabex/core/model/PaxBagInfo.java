/*
 * Holds one passenger bag entry and carries it between Android components as a Parcelable: a
 * count, a display weight and a numeric weight, a price string, the route with a round-trip flag,
 * and a float full price and discount. Values come from the all-fields constructor or the setters.
 * Parcel reads are positional, so writeToParcel and the Parcel constructor must list the same nine
 * fields in the same order. Equality and hashing look only at part of the state, so bags on
 * different routes or with different numeric weights can compare equal.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PaxBagInfo implements Parcelable {

	private String number;
	private String weightToDisplay;
	private int weight;
	private String price;

	private String origin;
	private String destination;
	private boolean isRound;
	private float fullPrice;
	private float discount;

	public PaxBagInfo(String number, String weightToDisplay, int weight,
			String price, String origin, String destination, boolean isRound,
			float fullPrice, float discount) {
		this.number = number;
		this.weightToDisplay = weightToDisplay;
		this.weight = weight;
		this.price = price;
		this.origin = origin;
		this.destination = destination;
		this.isRound = isRound;
		this.fullPrice = fullPrice;
		this.discount = discount;
	}

	public PaxBagInfo() {
	}


	/**
	 * Equality covers number, weightToDisplay, price, fullPrice and discount, and ignores weight,
	 * origin, destination and isRound. The floats pass through Objects.equals and so through
	 * Float.equals, which treats NaN as equal to NaN and 0.0f as unequal to -0.0f.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		PaxBagInfo that = (PaxBagInfo) o;
		return Objects.equals(number, that.number) && Objects.equals(weightToDisplay, that.weightToDisplay) && Objects.equals(price, that.price) && Objects.equals(fullPrice, that.fullPrice) && Objects.equals(discount, that.discount);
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

	public String getNumber() {
		return number;
	}

	public String getOrigin() {
		return origin;
	}

	public String getPrice() {
		return price;
	}

	public int getWeight() {
		return weight;
	}

	public String getWeightToDisplay() {
		return weightToDisplay;
	}

	/**
	 * Hashes a subset of the fields that equals compares, so equal objects always share a hash
	 * code.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(number, weightToDisplay, price);
	}

	public boolean isRound() {
		return isRound;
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

	public void setNumber(String number) {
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

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public void setWeightToDisplay(String weightToDisplay) {
		this.weightToDisplay = weightToDisplay;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.number);
		dest.writeString(this.weightToDisplay);
		dest.writeInt(this.weight);
		dest.writeString(this.price);
		dest.writeString(this.origin);
		dest.writeString(this.destination);
		// Stores the flag as one byte, 1 or 0; the reader takes any non-zero byte as true.
		dest.writeByte(this.isRound ? (byte) 1 : (byte) 0);
		dest.writeFloat(this.fullPrice);
		dest.writeFloat(this.discount);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them, so a new field must go into
	 * both places at the same position.
	 */
	protected PaxBagInfo(Parcel in) {
		this.number = in.readString();
		this.weightToDisplay = in.readString();
		this.weight = in.readInt();
		this.price = in.readString();
		this.origin = in.readString();
		this.destination = in.readString();
		this.isRound = in.readByte() != 0;
		this.fullPrice = in.readFloat();
		this.discount = in.readFloat();
	}

	public static final Creator<PaxBagInfo> CREATOR = new Creator<PaxBagInfo>() {
		@Override
		public PaxBagInfo createFromParcel(Parcel source) {
			return new PaxBagInfo(source);
		}

		@Override
		public PaxBagInfo[] newArray(int size) {
			return new PaxBagInfo[size];
		}
	};
}
