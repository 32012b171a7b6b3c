/*
 * Groups everything bought for one passenger: a name, lists of seats, bags and sports equipment,
 * and a short-haul cabin bag block. It parcels the whole tree so it can move between Android
 * components. Each list is written with writeTypedList and rebuilt with the element class's
 * CREATOR, so each element type decides its own wire format.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaxInfo implements Parcelable {

	private String name;
	private List<PaxSeatInfo> seats;
	private List<PaxBagInfo> bags;
	private List<PaxSportEquipmentInfo> sports;
	private PaxShortHaulCabinBagsInfo shortHaulCabinBags;

	public PaxInfo() {
	}

	public List<PaxBagInfo> getBags() {
		return bags;
	}

	public String getName() {
		return name;
	}

	public List<PaxSeatInfo> getSeats() {
		return seats;
	}

	public PaxShortHaulCabinBagsInfo getShortHaulCabinBags() {
		return shortHaulCabinBags;
	}

	public List<PaxSportEquipmentInfo> getSports() {
		return sports;
	}

	public void setBags(List<PaxBagInfo> bags) {
		this.bags = bags;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSeats(List<PaxSeatInfo> seats) {
		this.seats = seats;
	}

	public void setShortHaulCabinBags(PaxShortHaulCabinBagsInfo shortHaulCabinBags) {
		this.shortHaulCabinBags = shortHaulCabinBags;
	}

	public void setSports(List<PaxSportEquipmentInfo> sports) {
		this.sports = sports;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		// writeTypedList stores a null list as a length of -1, and createTypedArrayList turns that
		// back into null, so lists that were never set stay null after a round trip.
		dest.writeTypedList(this.seats);
		dest.writeTypedList(this.bags);
		dest.writeTypedList(this.sports);
		// writeParcelable also writes the nested object's class name, which readParcelable
		// resolves through the class loader passed in the constructor.
		dest.writeParcelable(this.shortHaulCabinBags, flags);
	}

	protected PaxInfo(Parcel in) {
		this.name = in.readString();
		this.seats = in.createTypedArrayList(PaxSeatInfo.CREATOR);
		this.bags = in.createTypedArrayList(PaxBagInfo.CREATOR);
		this.sports = in.createTypedArrayList(PaxSportEquipmentInfo.CREATOR);
		this.shortHaulCabinBags = in.readParcelable(PaxShortHaulCabinBagsInfo.class.getClassLoader());
	}

	public static final Creator<PaxInfo> CREATOR = new Creator<PaxInfo>() {
		@Override
		public PaxInfo createFromParcel(Parcel source) {
			return new PaxInfo(source);
		}

		@Override
		public PaxInfo[] newArray(int size) {
			return new PaxInfo[size];
		}
	};
}
