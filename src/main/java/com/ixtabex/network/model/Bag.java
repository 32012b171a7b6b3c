/*
 * Describes a bag offer or booking: count, cost, size, product grouping, purchase type, per-key
 * code lists and discount figures, passed between components as a Parcelable. The copy constructor
 * delegates to setValuesFrom, which copies fields one by one. isEmpty treats a bag with no cost or
 * a non-positive count as nothing selected. equals and hashCode decide when two bags count as the
 * same. writeToParcel and the Parcel constructor must keep one field order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.make.Cost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bag implements Parcelable {

	/**
	 * Defaults to 0, so a freshly built Bag reports isEmpty true until a positive count is set.
	 */
	private Integer number = 0;
	private Integer addedPieces;
	private Cost   cost;
	private String bagSize;
	private String productGroup;
	private String subGroup;
	private boolean isPrebooked;
	private BagPurchaseType type;
	private String   initialRph;
	/**
	 * Starts as an empty HashMap; setCodeList and setValuesFrom replace the reference rather than
	 * copying entries.
	 */
	private Map<Integer, List<String>> codeList = new HashMap<>();
	private double     discount;
	private float      fullPrice;
	private boolean	   hasDiscounts;

	public Bag() {
	}

	/**
	 * Wraps the price in a Cost together with the "$" string and leaves number at 0.
	 */
	public Bag(String bagSize, float cost) {
		this.cost = new Cost(cost, "$");
		this.bagSize = bagSize;
	}

	public Bag(Bag b) {
		setValuesFrom(b);
	}

	public Integer getNumber() {
		return number;
	}

	public Integer getAddedPieces() {
		return addedPieces;
	}

	public Cost getCost() {
		return cost;
	}

	public String getBagSize() {
		return bagSize;
	}

	public String getProductGroup() {
		return productGroup;
	}

	public String getSubGroup() {
		return subGroup;
	}

	public boolean isPrebooked() {
		return isPrebooked;
	}

	public BagPurchaseType getType() {
		return type;
	}

	public String getInitialRph() {
		return initialRph;
	}

	public double getDiscount() {
		return discount;
	}

	public float getFullPrice() {
		return fullPrice;
	}

	public boolean isHasDiscounts() {
		return hasDiscounts;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	public void setAddedPieces(Integer addedPieces) {
		this.addedPieces = addedPieces;
	}

	public void setCost(Cost cost) {
		this.cost = cost;
	}

	public void setBagSize(String bagSize) {
		this.bagSize = bagSize;
	}

	public void setProductGroup(String productGroup) {
		this.productGroup = productGroup;
	}

	public void setSubGroup(String subGroup) {
		this.subGroup = subGroup;
	}

	public void setPrebooked(boolean prebooked) {
		isPrebooked = prebooked;
	}

	public void setType(BagPurchaseType type) {
		this.type = type;
	}

	public void setInitialRph(String initialRph) {
		this.initialRph = initialRph;
	}

	public Map<Integer, List<String>> getCodeList() {
		return codeList;
	}

	public void setCodeList(Map<Integer, List<String>> codeList) {
		this.codeList = codeList;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setFullPrice(float fullPrice) {
		this.fullPrice = fullPrice;
	}

	public void setHasDiscounts(boolean hasDiscounts) {
		this.hasDiscounts = hasDiscounts;
	}

	/**
	 * True when cost is null or number is zero or negative; e.g. number 2 with a cost gives false,
	 * while number 0 gives true whatever the cost.
	 */
	public boolean isEmpty() {
		return cost == null || number <= 0;
	}

	/**
	 * Shallow copy: cost and codeList are shared with the source bag, so mutating them through
	 * either bag affects both.
	 */
	public void setValuesFrom(Bag bag) {
		this.number = bag.number;
		this.cost = bag.cost;
		this.bagSize = bag.bagSize;
		this.productGroup = bag.productGroup;
		this.subGroup = bag.subGroup;
		this.codeList = bag.codeList;
		this.isPrebooked = bag.isPrebooked;
		this.initialRph = bag.initialRph;
		this.addedPieces = bag.addedPieces;
		this.discount = bag.discount;
		this.fullPrice = bag.fullPrice;
		this.hasDiscounts = bag.hasDiscounts;
	}

	@Override
	public String toString() {
		return "Bag{" +
				"number=" + number +
				", addedPieces=" + addedPieces +
				", cost=" + cost +
				", bagSize='" + bagSize + '\'' +
				", productGroup='" + productGroup + '\'' +
				", subGroup='" + subGroup + '\'' +
				", isPrebooked=" + isPrebooked +
				", type=" + type +
				", initialRph='" + initialRph + '\'' +
				", discount='" + discount + '\'' +
				", codeList=" + codeList +
				", hasDiscounts=" + hasDiscounts +
				'}';
	}

	/**
	 * Compares the prebooked flag and number first. It then returns early when both sizes are null
	 * and the costs match. Otherwise it needs a size match when this side has a size, equal costs,
	 * the same initialRph when this side has one, and equal hasDiscounts. E.g. two bags with
	 * number 1, no size and equal cost compare equal even if hasDiscounts differs.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Bag bag = (Bag) o;

		if (isPrebooked != bag.isPrebooked) return false;
		if (number != bag.number) return false;

		// When both sizes are null and the costs match, the bags count as equal without checking
		// initialRph or hasDiscounts.
		if (bagSize == null && bag.bagSize == null
				&& (cost == null ? bag.cost == null : cost.equals(bag.cost))) {
			return true;
		}

		if (bagSize != null && !bagSize.equals(bag.bagSize)) {
			return false;
		}

		// A null initialRph on this side skips that check, so comparison is not symmetric.
		if (cost != null ? !cost.equals(bag.cost) : bag.cost != null) {
			return false;
		}

		if (initialRph != null && !initialRph.equals(bag.initialRph)) {
			return false;
		}

		return hasDiscounts == bag.hasDiscounts;
	}

	/**
	 * Mixes only number, cost, bagSize and isPrebooked, leaving out initialRph and hasDiscounts,
	 * which equals can skip.
	 */
	@Override
	public int hashCode() {
		int result = number.hashCode();
		result = 31 * result + (cost != null ? cost.hashCode() : 0);
		result = 31 * result + (bagSize != null ? bagSize.hashCode() : 0);
		result = 31 * result + (isPrebooked ? 1 : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(number);
		dest.writeParcelable(this.cost, 0);
		dest.writeString(this.bagSize);
		dest.writeString(this.productGroup);
		dest.writeString(this.subGroup);
		dest.writeByte(this.isPrebooked ? (byte) 1 : (byte) 0);
		// Nullable fields use -1 as a sentinel: type as its ordinal or -1, and addedPieces as its
		// value or -1, so an addedPieces of -1 reads back as null.
		dest.writeInt(this.type == null ? - 1 : this.type.ordinal());
		// Pairs with readHashMap on the read side, which rebuilds the map as a HashMap.
		dest.writeMap(this.codeList);
		dest.writeString(this.initialRph);
		dest.writeInt(this.addedPieces != null ? this.addedPieces : -1);
		dest.writeDouble(this.discount);
		dest.writeFloat(this.fullPrice);
		dest.writeByte(this.hasDiscounts ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads in exactly the write order, so any change to the field order must be made in both
	 * methods.
	 */
	private Bag(Parcel in) {
		this.number = in.readInt();
		this.cost = in.readParcelable(Cost.class.getClassLoader());
		this.bagSize = in.readString();
		this.productGroup = in.readString();
		this.subGroup = in.readString();
		this.isPrebooked = in.readByte() != 0;
		int tmpType = in.readInt();
		// -1 maps back to null; any other value indexes BagPurchaseType.values(), so the constant
		// order must match between write and read.
		this.type = tmpType == - 1 ? null : BagPurchaseType.values()[tmpType];
		this.codeList = in.readHashMap(Bag.class.getClassLoader());
		this.initialRph = in.readString();
		int tmpAddedPieces = in.readInt();
		this.addedPieces = tmpAddedPieces == - 1 ? null : tmpAddedPieces;
		this.discount = in.readDouble();
		this.fullPrice = in.readFloat();
		this.hasDiscounts = in.readByte() != 0;
	}

	public static final Parcelable.Creator<Bag> CREATOR = new Parcelable.Creator<Bag>() {
		@Override
		public Bag createFromParcel(Parcel source) {
			return new Bag(source);
		}

		@Override
		public Bag[] newArray(int size) {
			return new Bag[size];
		}
	};
}
