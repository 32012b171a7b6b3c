/*
 * Describes one purchasable option of a bag: weight in kg, quantity, unit and total price with
 * currency and symbol, upgrade-from quantity and weight, a parent bag code, a list of codes, an
 * optional Discount and several status flags, and parcels all of it. Flags and numbers are
 * primitives, so an instance from the no-argument constructor reads as false and 0 until set.
 * writeToParcel and the Parcel constructor must keep the same order of nineteen values; BagList
 * carries these objects inside its option list.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BagOptionList implements Parcelable {
    private int weightKG;
    private boolean added;
    /**
     * unitPrice and price are separate stored values; nothing in this class computes one from the
     * other or from quantity.
     */
    private float unitPrice;
    private boolean available;
    private String parentBagCode;
    private int upgradeFromQuantity;
    private String currency;
    private boolean selected;
    private String displayWeight;
    private float price;
    private boolean missedBag;
    private String currencySymbol;
    /**
     * Stored on its own and never derived from available or included here, so changing either of
     * those leaves this flag as it was.
     */
    private boolean availableOrIncluded;
    /**
     * Non-null on a fresh instance, but the Parcel constructor replaces it with the list
     * createStringArrayList builds, which is null when a null list was written.
     */
    private List<String> codeList = new ArrayList<>();
    private int quantity;
    private boolean included;
    private boolean defaultOption;
    private int upgradeFromWeightKG;
    private Discount discount;

    /**
     * Leaves all flags false, numbers 0, strings and discount null, and codeList empty.
     */
    public BagOptionList() {
    }

    /**
     * Returns the stored list itself; changes through it are what gets parcelled next.
     */
    public List<String> getCodeList() {
        return codeList;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Discount getDiscount() {
        return discount;
    }

    public String getDisplayWeight() {
        return displayWeight;
    }

    public String getParentBagCode() {
        return parentBagCode;
    }

    public float getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public int getUpgradeFromQuantity() {
        return upgradeFromQuantity;
    }

    public int getUpgradeFromWeightKG() {
        return upgradeFromWeightKG;
    }

    public int getWeightKG() {
        return weightKG;
    }

    public boolean isAdded() {
        return added;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isAvailableOrIncluded() {
        return availableOrIncluded;
    }

    public boolean isDefaultOption() {
        return defaultOption;
    }

    public boolean isIncluded() {
        return included;
    }

    public boolean isMissedBag() {
        return missedBag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setAvailableOrIncluded(boolean availableOrIncluded) {
        this.availableOrIncluded = availableOrIncluded;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDefaultOption(boolean defaultOption) {
        this.defaultOption = defaultOption;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public void setDisplayWeight(String displayWeight) {
        this.displayWeight = displayWeight;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    public void setMissedBag(boolean missedBag) {
        this.missedBag = missedBag;
    }

    public void setParentBagCode(String parentBagCode) {
        this.parentBagCode = parentBagCode;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUpgradeFromQuantity(int upgradeFromQuantity) {
        this.upgradeFromQuantity = upgradeFromQuantity;
    }

    public void setUpgradeFromWeightKG(int upgradeFromWeightKG) {
        this.upgradeFromWeightKG = upgradeFromWeightKG;
    }

    public void setWeightKG(int weightKG) {
        this.weightKG = weightKG;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.weightKG);
        dest.writeByte(this.added ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.unitPrice);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeString(this.parentBagCode);
        dest.writeInt(this.upgradeFromQuantity);
        dest.writeString(this.currency);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.displayWeight);
        dest.writeFloat(this.price);
        dest.writeByte(this.missedBag ? (byte) 1 : (byte) 0);
        dest.writeString(this.currencySymbol);
        dest.writeByte(this.availableOrIncluded ? (byte) 1 : (byte) 0);
        // writeStringList writes the element count and then each string; a null list is written as
        // count -1.
        dest.writeStringList(this.codeList);
        dest.writeInt(this.quantity);
        dest.writeByte(this.included ? (byte) 1 : (byte) 0);
        dest.writeByte(this.defaultOption ? (byte) 1 : (byte) 0);
        dest.writeInt(this.upgradeFromWeightKG);
        // Uses flags 0 instead of the caller's flags; a null discount is written as a null marker
        // and read back as null.
        dest.writeParcelable(this.discount, 0);
    }

    /**
     * Protected, not private, so a subclass can reuse this reading order through super(in).
     */
    protected BagOptionList(Parcel in) {
        this.weightKG = in.readInt();
        this.added = in.readByte() != 0;
        this.unitPrice = in.readFloat();
        this.available = in.readByte() != 0;
        this.parentBagCode = in.readString();
        this.upgradeFromQuantity = in.readInt();
        this.currency = in.readString();
        this.selected = in.readByte() != 0;
        this.displayWeight = in.readString();
        this.price = in.readFloat();
        this.missedBag = in.readByte() != 0;
        this.currencySymbol = in.readString();
        this.availableOrIncluded = in.readByte() != 0;
        // createStringArrayList builds a new ArrayList, discarding the empty one set by the field
        // initializer.
        this.codeList = in.createStringArrayList();
        this.quantity = in.readInt();
        this.included = in.readByte() != 0;
        this.defaultOption = in.readByte() != 0;
        this.upgradeFromWeightKG = in.readInt();
        // Discount's own class loader is passed so its class can be found when the Parcelable is
        // rebuilt.
        this.discount = in.readParcelable(Discount.class.getClassLoader());
    }

    public static final Parcelable.Creator<BagOptionList> CREATOR = new Parcelable.Creator<BagOptionList>() {
        @Override
        public BagOptionList createFromParcel(Parcel source) {
            return new BagOptionList(source);
        }

        @Override
        public BagOptionList[] newArray(int size) {
            return new BagOptionList[size];
        }
    };
}
