/*
 * Describes one baggage option identified by weight, product group and subgroup. It carries
 * integer-keyed maps of prices, unit prices, code lists, included flags and added pieces, along
 * with a pre-booked quantity, currency, discount and display flags. The included checks read the
 * flags first and then fall back to any zero price. It is Parcelable, writing and reading its
 * fields in one fixed order.
 */
package com.ixtabex.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class BagItem implements Parcelable {

    /**
     * Boxed so it may be null; equals and hashCode compare it with Objects.equals.
     */
    private Integer weight;
    /**
     * A TreeMap by default, iterated in ascending key order; setPriceAmountMap can replace it with
     * any map.
     */
    private Map<Integer, Float> priceAmountMap;
    private Map<Integer, Float> unitPriceAmountMap;
    private Map<Integer, List<String>> codeListMap;
    /**
     * A TreeMap, so getIncludedNumber visits keys in ascending order and returns the lowest key
     * flagged true.
     */
    private Map<Integer, Boolean> includedMap;
    private int preBookedQuantity;
    private String currency;
    private String productGroup;
    private String subGroup;
    private Map<Integer, Integer> addedPieces;
    /**
     * Defaults to true, both here and for a freshly constructed item.
     */
    private boolean visible = true;
    private boolean added;
    private float totalWithoutDiscounts;

    // Discount price for baggage.
    private double discount;
    private boolean hasDiscounts;

    /**
     * The maps start empty rather than null, so the included checks can iterate them and the
     * Parcel constructor can fill them with readMap.
     */
    public BagItem() {
        this.addedPieces = new HashMap<>();
        this.includedMap = new TreeMap<>();
        this.priceAmountMap = new TreeMap<>();
        this.unitPriceAmountMap = new TreeMap<>();
        this.codeListMap = new TreeMap<>();
    }

    /**
     * Identity is weight, product group and subgroup only; prices, flags and counts are ignored,
     * and hashCode uses the same three fields.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BagItem bagItem = (BagItem) o;
        return Objects.equals(weight, bagItem.weight) &&
                Objects.equals(productGroup, bagItem.productGroup) &&
                Objects.equals(subGroup, bagItem.subGroup);
    }

    public Map<Integer, Integer> getAddedPieces() {
        return addedPieces;
    }

    public Map<Integer, List<String>> getCodeListMap() {
        return codeListMap;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDiscount() {
        return discount;
    }

    public boolean getHasDiscounts() {
        return hasDiscounts;
    }

    /**
     * E.g. flags {1=false, 2=true} return 2. If no flag is true, any zero price returns 1 whatever
     * its key, and otherwise the result is -1.
     */
    public int getIncludedNumber() {
        for (Map.Entry<Integer, Boolean> entry : includedMap.entrySet()) {
            if (entry.getValue()) {
                return entry.getKey();
            }
        }
        for (Float value : priceAmountMap.values()) {
            // Comparing with 0 unboxes the Float, so a null price value throws
            // NullPointerException.
            if (value == 0) {
                return 1;
            }
        }
        return -1;
    }

    public int getPrebookedNumber() {
        return preBookedQuantity;
    }

    public Map<Integer, Float> getPriceAmountMap() {
        return priceAmountMap;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public String getSubGroup() {
        return subGroup;
    }

    public float getTotalWithoutDiscounts() {
        return totalWithoutDiscounts;
    }

    public Map<Integer, Float> getUnitPriceAmountMap() {
        return unitPriceAmountMap;
    }

    public Integer getWeight() {
        return weight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(weight, productGroup, subGroup);
    }

    public Boolean isAdded() {
        return added;
    }

    public boolean isAvailable() {
        // True once any price entry exists, even one priced at zero.
        return priceAmountMap.size() > 0;
    }

    /**
     * Applies the same two checks as getIncludedNumber but reports only whether either one
     * matches.
     */
    public boolean isIncluded() {
        for (Boolean isInc : includedMap.values()) {
            if (isInc) {
                return true;
            }
        }
        for (Float price : priceAmountMap.values()) {
            if (price == 0) {
                return true;
            }
        }
        return false;
    }

    public Boolean isVisible() {
        return visible;
    }

    public void setAdded(Boolean added) {
        this.added = added;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setHasDiscounts(final boolean hasDiscounts) {
        this.hasDiscounts = hasDiscounts;
    }

    /**
     * Adds the flag for that key or overwrites an existing one.
     */
    public void setIncluded(final int key, final boolean included) {
        this.includedMap.put(key, included);
    }

    public void setPreBooked(final int quantity) {
        preBookedQuantity = quantity;
    }

    public void setPriceAmountMap(final Map<Integer, Float> priceAmountMap) {
        this.priceAmountMap = priceAmountMap;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public void setSubGroup(String subGroup) {
        this.subGroup = subGroup;
    }

    public void setTotalWithoutDiscounts(float totalWithoutDiscounts) {
        this.totalWithoutDiscounts = totalWithoutDiscounts;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue keeps a null weight; the Parcel constructor must read the fields in exactly
        // this order.
        dest.writeValue(this.weight);
        dest.writeMap(this.priceAmountMap);
        dest.writeMap(this.unitPriceAmountMap);
        dest.writeMap(this.codeListMap);
        dest.writeMap(this.includedMap);
        dest.writeInt(this.preBookedQuantity);
        dest.writeString(this.currency);
        dest.writeString(this.productGroup);
        dest.writeString(this.subGroup);
        dest.writeMap(this.addedPieces);
        dest.writeFloat(this.totalWithoutDiscounts);
        // Booleans are written as 1 or 0 and read back as true only for 1.
        dest.writeByte(this.added ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDiscounts ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.discount);
    }

    /**
     * this() runs first so the four maps exist before readMap fills them; addedPieces is instead
     * replaced by the map that readHashMap returns.
     */
    private BagItem(final Parcel in) {
        this();
        this.weight = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readMap(this.priceAmountMap, BagItem.class.getClassLoader());
        in.readMap(this.unitPriceAmountMap, BagItem.class.getClassLoader());
        in.readMap(this.codeListMap, BagItem.class.getClassLoader());
        in.readMap(this.includedMap, BagItem.class.getClassLoader());
        this.preBookedQuantity = in.readInt();
        this.currency = in.readString();
        this.productGroup = in.readString();
        this.subGroup = in.readString();
        this.addedPieces = (Map<Integer, Integer>) in.readHashMap(BagItem.class.getClassLoader());
        this.totalWithoutDiscounts = in.readFloat();
        this.added = in.readByte() == 1;
        this.visible = in.readByte() == 1;
        this.hasDiscounts = in.readByte() == 1;
        this.discount = in.readDouble();
    }

    /**
     * Static creator that the Parcelable contract needs to rebuild items, also used by
     * BagItemHolder for its typed list.
     */
    public static final Parcelable.Creator<BagItem> CREATOR = new Parcelable.Creator<BagItem>() {
        @Override
        public BagItem createFromParcel(final Parcel source) {
            return new BagItem(source);
        }

        @Override
        public BagItem[] newArray(final int size) {
            return new BagItem[size];
        }
    };
}
