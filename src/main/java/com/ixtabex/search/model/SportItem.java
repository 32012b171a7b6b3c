/*
 * Describes one sports equipment option with its type, price, currency, grouping codes, a code
 * list and included and available flags, and carries it through Parcel. SportItemHolder groups
 * these items and parcels them as a typed list.
 */
package com.ixtabex.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SportItem implements Parcelable {

    /**
     * Starts as an empty list so a new item never reports null codes, though setCodeList can
     * replace it with null.
     */
    private List<String> codeList = new ArrayList<>();

    private SportTypeEnum sportTypeEnum;

    private float price;

    private String currency;

    private String productGroup;

    private String subGroup;

    private String additionalCode;

    private boolean included;

    private boolean available;

    public SportItem() {
    }

    public String getAdditionalCode() {
        return additionalCode;
    }

    public List<String> getCodeList() {
        return codeList;
    }

    public String getCurrency() {
        return currency;
    }

    public float getPrice() {
        return price;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public SportTypeEnum getSportTypeEnum() {
        return sportTypeEnum;
    }

    public String getSubGroup() {
        return subGroup;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isIncluded() {
        return included;
    }

    public void setAdditionalCode(String additionalCode) {
        this.additionalCode = additionalCode;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setIncluded(Boolean included) {
        this.included = included;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public void setSportTypeEnum(SportTypeEnum sportTypeEnum) {
        this.sportTypeEnum = sportTypeEnum;
    }

    public void setSubGroup(String subGroup) {
        this.subGroup = subGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum goes out as its ordinal, with -1 standing for null; reading maps it back
        // through SportTypeEnum.values(), so both ends rely on the same constant order.
        dest.writeInt(this.sportTypeEnum == null ? -1 : this.sportTypeEnum.ordinal());
        dest.writeFloat(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.productGroup);
        dest.writeString(this.subGroup);
        dest.writeString(this.additionalCode);
        // writeStringList also accepts a null list, which createStringArrayList then reads back as
        // null rather than empty.
        dest.writeStringList(this.codeList);
        dest.writeByte(this.included ? (byte) 1 : (byte) 0);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
    }

    protected SportItem(Parcel in) {
        int tmpSportTypeEnum = in.readInt();
        // Ordinal -1 restores null; any other value indexes values(), so 1 gives WSKI.
        this.sportTypeEnum = tmpSportTypeEnum == -1 ? null : SportTypeEnum.values()[tmpSportTypeEnum];
        this.price = in.readFloat();
        this.currency = in.readString();
        this.productGroup = in.readString();
        this.subGroup = in.readString();
        this.additionalCode = in.readString();
        // Fields are read in the order writeToParcel wrote them; changing one side without the
        // other shifts every later value.
        this.codeList = in.createStringArrayList();
        this.included = in.readByte() != 0;
        this.available = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SportItem> CREATOR = new Parcelable.Creator<SportItem>() {
        @Override
        public SportItem createFromParcel(Parcel source) {
            return new SportItem(source);
        }

        @Override
        public SportItem[] newArray(int size) {
            return new SportItem[size];
        }
    };
}
