/*
 * Describes one bag option as it is priced and flagged for display: weight and quantity, unit
 * price and price with currency and symbol, an optional Discount, the codes it applies to, and
 * upgrade-from values. All state is set through setters or restored from a Parcel, and no field is
 * derived from another. writeToParcel and the Parcel constructor must list the fields in the same
 * order with matching types, because the Parcel stores values by position.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DefaultBagOption implements Parcelable {

    /**
     * Primitive fields start at 0 or false after the no-arg constructor, so an unset weight or
     * quantity reads as 0 rather than as missing.
     */
    private int weightKG;
    private boolean added;
    /**
     * unitPrice and price are stored separately; neither is computed from the other or from
     * quantity.
     */
    private float unitPrice;
    private boolean available;
    private String parentBagCode;
    private int upgradeFromQuantity;
    private String currency;
    private boolean selected;
    private String displayWeight;
    private Discount discount;
    private float price;
    private boolean missedBag;
    private String currencySymbol;
    /**
     * Kept as its own flag rather than computed from available and included, so callers must set
     * it together with them if the three are to agree.
     */
    private boolean availableOrIncluded;
    /**
     * Starts empty, but setCodeList and the Parcel constructor may replace it; a null list written
     * by writeStringList is read back as null.
     */
    private List<String> codeList = new ArrayList<>();
    private int quantity;
    private boolean included;
    private boolean defaultOption;
    private int upgradeFromWeightKG;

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

    public DefaultBagOption() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.weightKG);
        // Each boolean takes one byte, 1 for true and 0 for false, and the reader turns any
        // non-zero byte back into true.
        dest.writeByte(added ? (byte) 1 : (byte) 0);
        // Floats are written as raw values, so a price such as 12.5f comes back identical.
        dest.writeFloat(this.unitPrice);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeString(this.parentBagCode);
        dest.writeInt(this.upgradeFromQuantity);
        dest.writeString(this.currency);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.displayWeight);
        // The nested Discount is written with flags 0 and may be null; the reader restores it
        // through Discount's class loader.
        dest.writeParcelable(this.discount, 0);
        dest.writeFloat(this.price);
        dest.writeByte(missedBag ? (byte) 1 : (byte) 0);
        dest.writeString(this.currencySymbol);
        dest.writeByte(availableOrIncluded ? (byte) 1 : (byte) 0);
        // The list holds only strings, so writeStringList needs no type tags and pairs with
        // createStringArrayList in the reader.
        dest.writeStringList(this.codeList);
        dest.writeInt(this.quantity);
        dest.writeByte(included ? (byte) 1 : (byte) 0);
        dest.writeByte(defaultOption ? (byte) 1 : (byte) 0);
        dest.writeInt(this.upgradeFromWeightKG);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Changing one side without
     * the other shifts every later read onto the wrong bytes; for example, an extra int written
     * before added would be read as added's byte and the following fields.
     */
    protected DefaultBagOption(Parcel in) {
        this.weightKG = in.readInt();
        this.added = in.readByte() != 0;
        this.unitPrice = in.readFloat();
        this.available = in.readByte() != 0;
        this.parentBagCode = in.readString();
        this.upgradeFromQuantity = in.readInt();
        this.currency = in.readString();
        this.selected = in.readByte() != 0;
        this.displayWeight = in.readString();
        this.discount = in.readParcelable(Discount.class.getClassLoader());
        this.price = in.readFloat();
        this.missedBag = in.readByte() != 0;
        this.currencySymbol = in.readString();
        this.availableOrIncluded = in.readByte() != 0;
        // Builds a new list, or null if null was written, in place of the empty default.
        this.codeList = in.createStringArrayList();
        this.quantity = in.readInt();
        this.included = in.readByte() != 0;
        this.defaultOption = in.readByte() != 0;
        this.upgradeFromWeightKG = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel and to create arrays of
     * them.
     */
    public static final Creator<DefaultBagOption> CREATOR = new Creator<DefaultBagOption>() {
        @Override
        public DefaultBagOption createFromParcel(Parcel source) {
            return new DefaultBagOption(source);
        }

        @Override
        public DefaultBagOption[] newArray(int size) {
            return new DefaultBagOption[size];
        }
    };
}
