/*
 * Describes the short-haul cabin bag charge for one leg: the route, segment and journey ids, a
 * BigDecimal price, a round-trip flag and an included flag. It parcels these seven fields so the
 * list inside PaxShortHaulCabinBagsInfo can be rebuilt. Values arrive through the full constructor
 * or the setters, and nothing is checked or derived here. The class does not override equals or
 * hashCode, so two instances are equal only when they are the same object.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PaxShortHaulCabinBagsSummary implements Parcelable {
    private boolean isRound;
    private BigDecimal price;
    private int segmentId;
    private String origin;
    private String destination;
    private int journeyId;
    private boolean included;

    public PaxShortHaulCabinBagsSummary() {
    }

    public PaxShortHaulCabinBagsSummary(boolean isRound, BigDecimal price, int segmentId, String origin,
                                        String destination, int journeyId, boolean included) {
        this.isRound = isRound;
        this.price = price;
        this.segmentId = segmentId;
        this.origin = origin;
        this.destination = destination;
        this.journeyId = journeyId;
        this.included = included;
    }

    public String getDestination() {
        return destination;
    }

    public int getJourneyId() {
        return journeyId;
    }

    public String getOrigin() {
        return origin;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public boolean isIncluded() {
        return included;
    }

    public boolean isRound() {
        return isRound;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    public void setJourneyId(int journeyId) {
        this.journeyId = journeyId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRound(boolean round) {
        isRound = round;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each boolean takes one byte, 1 or 0, and the reader treats any non-zero byte as true.
		dest.writeByte(this.isRound ? (byte) 1 : (byte) 0);
		// Java serialization keeps the price's exact unscaled value and scale, which a float would
		// not. A null price is written as a null marker and read back as null.
		dest.writeSerializable(this.price);
		dest.writeInt(this.segmentId);
		dest.writeString(this.origin);
		dest.writeString(this.destination);
		dest.writeInt(this.journeyId);
		dest.writeByte(this.included ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads in the order writeToParcel writes: flag, price, segment id, origin, destination,
	 * journey id, included flag. Any change to one side must be made on the other as well.
	 */
	protected PaxShortHaulCabinBagsSummary(Parcel in) {
		this.isRound = in.readByte() != 0;
		this.price = (BigDecimal) in.readSerializable();
		this.segmentId = in.readInt();
		this.origin = in.readString();
		this.destination = in.readString();
		this.journeyId = in.readInt();
		this.included = in.readByte() != 0;
	}

	public static final Creator<PaxShortHaulCabinBagsSummary> CREATOR = new Creator<PaxShortHaulCabinBagsSummary>() {
		@Override
		public PaxShortHaulCabinBagsSummary createFromParcel(Parcel source) {
			return new PaxShortHaulCabinBagsSummary(source);
		}

		@Override
		public PaxShortHaulCabinBagsSummary[] newArray(int size) {
			return new PaxShortHaulCabinBagsSummary[size];
		}
	};
}
