package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.make.Cost;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A sports equipment selection of a passenger on a journey: the sport, its price and the product
 * codes it is booked under.
 */
public class SportEquipment implements Parcelable {

	private String typeSport;
	private Cost cost;
	private String productGroup;
	private String subGroup;
	private String additionalCode;
	private List<String> codeList = new ArrayList<>();
	private boolean isPrebooked;

	public SportEquipment() {
	}

	public SportEquipment(SportEquipment other) {
		this.typeSport = other.typeSport;
		this.cost = other.cost;
		this.productGroup = other.productGroup;
		this.subGroup = other.subGroup;
		this.additionalCode = other.additionalCode;
		this.codeList = other.codeList == null ? null : new ArrayList<>(other.codeList);
		this.isPrebooked = other.isPrebooked;
	}

	public String getTypeSport() {
		return typeSport;
	}

	public void setTypeSport(String typeSport) {
		this.typeSport = typeSport;
	}

	public Cost getCost() {
		return cost;
	}

	public void setCost(Cost cost) {
		this.cost = cost;
	}

	public String getProductGroup() {
		return productGroup;
	}

	public void setProductGroup(String productGroup) {
		this.productGroup = productGroup;
	}

	public String getSubGroup() {
		return subGroup;
	}

	public void setSubGroup(String subGroup) {
		this.subGroup = subGroup;
	}

	public String getAdditionalCode() {
		return additionalCode;
	}

	public void setAdditionalCode(String additionalCode) {
		this.additionalCode = additionalCode;
	}

	public List<String> getCodeList() {
		return codeList;
	}

	public void setCodeList(List<String> codeList) {
		this.codeList = codeList;
	}

	public boolean isPrebooked() {
		return isPrebooked;
	}

	public void setPrebooked(boolean prebooked) {
		isPrebooked = prebooked;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SportEquipment that = (SportEquipment) o;
		return isPrebooked == that.isPrebooked
				&& Objects.equals(typeSport, that.typeSport)
				&& Objects.equals(cost, that.cost)
				&& Objects.equals(productGroup, that.productGroup)
				&& Objects.equals(subGroup, that.subGroup)
				&& Objects.equals(additionalCode, that.additionalCode)
				&& Objects.equals(codeList, that.codeList);
	}

	@Override
	public int hashCode() {
		return Objects.hash(typeSport, cost, productGroup, subGroup, additionalCode, codeList, isPrebooked);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.typeSport);
		dest.writeParcelable(this.cost, 0);
		dest.writeString(this.productGroup);
		dest.writeString(this.subGroup);
		dest.writeString(this.additionalCode);
		dest.writeStringList(this.codeList);
		dest.writeByte(this.isPrebooked ? (byte) 1 : (byte) 0);
	}

	private SportEquipment(Parcel in) {
		this.typeSport = in.readString();
		this.cost = in.readParcelable(Cost.class.getClassLoader());
		this.productGroup = in.readString();
		this.subGroup = in.readString();
		this.additionalCode = in.readString();
		this.codeList = in.createStringArrayList();
		this.isPrebooked = in.readByte() != 0;
	}

	public static final Parcelable.Creator<SportEquipment> CREATOR = new Parcelable.Creator<SportEquipment>() {
		@Override
		public SportEquipment createFromParcel(Parcel source) {
			return new SportEquipment(source);
		}

		@Override
		public SportEquipment[] newArray(int size) {
			return new SportEquipment[size];
		}
	};
}
