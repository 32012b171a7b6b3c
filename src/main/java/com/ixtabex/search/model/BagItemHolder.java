/*
 * Groups the baggage options offered for one travellerRph and flightRph pair, with an optional bag
 * limit and codeshare-interline and business flags. getIncluded and hasIncluded search the options
 * in list order for the first one that reports itself included. The holder is Parcelable; the
 * options are written as a typed list and rebuilt through BagItem.CREATOR.
 */
package com.ixtabex.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BagItemHolder implements Parcelable {

    private String travellerRph;
    private String flightRph;
    /**
     * Boxed so it may be null; writeValue and readValue carry the null across a Parcel.
     */
    private Integer bagLimit;
    private List<BagItem> bagItemList;
    private boolean codeShareInterline;
    private boolean isBusiness = false;

    /**
     * Starts with an empty list so getIncluded can loop without a null check.
     */
    public BagItemHolder() {
        bagItemList = new ArrayList<>();
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; createTypedArrayList rebuilds
     * each BagItem.
     */
    private BagItemHolder(final Parcel in) {
        this.travellerRph = in.readString();
        this.flightRph = in.readString();
        this.bagLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bagItemList = in.createTypedArrayList(BagItem.CREATOR);
        this.codeShareInterline = in.readByte() != 0;
        this.isBusiness = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BagItemHolder> CREATOR = new Parcelable.Creator<BagItemHolder>() {
        @Override
        public BagItemHolder createFromParcel(final Parcel source) {
            return new BagItemHolder(source);
        }

        @Override
        public BagItemHolder[] newArray(final int size) {
            return new BagItemHolder[size];
        }
    };

    public List<BagItem> getBagItemList() {
        return bagItemList;
    }

    public Integer getBagLimit() {
        return bagLimit;
    }

    public String getFlightRph() {
        return flightRph;
    }

    /**
     * Returns the first item in list order whose isIncluded is true, or null when none is,
     * including for an empty list.
     */
    public BagItem getIncluded() {
        for (BagItem item : bagItemList) {
            if (item.isIncluded()) {
                return item;
            }
        }
        return null;
    }

    public String getTravellerRph() {
        return travellerRph;
    }

    /**
     * True exactly when getIncluded finds an item, so it performs the same full search.
     */
    public boolean hasIncluded() {
        return getIncluded() != null;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public boolean isCodeShareInterline() {
        return codeShareInterline;
    }

    public void setBagItemList(List<BagItem> bagItemList) {
        this.bagItemList = bagItemList;
    }

    public void setBagLimit(Integer bagLimit) {
        this.bagLimit = bagLimit;
    }

    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    public void setCodeShareInterline(boolean codeShareInterline) {
        this.codeShareInterline = codeShareInterline;
    }

    public void setFlightRph(String flightRph) {
        this.flightRph = flightRph;
    }

    public void setTravellerRph(String travellerRph) {
        this.travellerRph = travellerRph;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.travellerRph);
        dest.writeString(this.flightRph);
        dest.writeValue(this.bagLimit);
        // Read back by createTypedArrayList with BagItem.CREATOR, which relies on BagItem's fixed
        // field order.
        dest.writeTypedList(this.bagItemList);
        dest.writeByte(this.codeShareInterline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBusiness ? (byte) 1 : (byte) 0);
    }
}
