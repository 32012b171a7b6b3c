/*
 * Describes one bag product: its code, name and type, a set of nullable status flags, a default
 * option, an available-option count and the list of BagOptionList choices, and parcels all of it.
 * Every flag and the count are boxed types written with writeValue, so null survives a round trip
 * as null instead of becoming false or 0. writeToParcel and the private Parcel constructor must
 * list the fields in the same order; the option list is the only field given a non-null starting
 * value.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BagList implements Parcelable {

    /**
     * Boxed so a missing value stays null; unboxing any of these flags while null throws
     * NullPointerException.
     */
    private Boolean defaultBagOptionSelected;
    private Boolean preBooked;
    private Boolean visible;
    private Boolean added;
    private Boolean normalBagType;
    private Boolean defaultBag;
    private Boolean sportsBagType;
    private String code;
    private Boolean available;
    private DefaultBagOption defaultBagOption;
    private Integer availableBagOptionCount;
    private Boolean selected;
    private String bagType;
    private String name;
    /**
     * Starts as an empty list, which the Parcel constructor relies on because readList fills an
     * existing list in place instead of creating one.
     */
    private List<BagOptionList> bagOptionList = new ArrayList<>();
    private Boolean included;


    public Boolean getAdded() {
        return added;
    }

    public Boolean getAvailable() {
        return available;
    }

    public Integer getAvailableBagOptionCount() {
        return availableBagOptionCount;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<BagOptionList> getBagOptionList() {
        return bagOptionList;
    }

    public String getBagType() {
        return bagType;
    }

    public String getCode() {
        return code;
    }

    public Boolean getDefaultBag() {
        return defaultBag;
    }

    public DefaultBagOption getDefaultBagOption() {
        return defaultBagOption;
    }

    public Boolean getDefaultBagOptionSelected() {
        return defaultBagOptionSelected;
    }

    public Boolean getIncluded() {
        return included;
    }

    public String getName() {
        return name;
    }

    public Boolean getNormalBagType() {
        return normalBagType;
    }

    public Boolean getPreBooked() {
        return preBooked;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Boolean getSportsBagType() {
        return sportsBagType;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setAdded(Boolean added) {
        this.added = added;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setAvailableBagOptionCount(Integer availableBagOptionCount) {
        this.availableBagOptionCount = availableBagOptionCount;
    }

    /**
     * Replaces the list reference without copying; the caller's list becomes the one parcelled.
     */
    public void setBagOptionList(List<BagOptionList> bagOptionList) {
        this.bagOptionList = bagOptionList;
    }

    public void setBagType(String bagType) {
        this.bagType = bagType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefaultBag(Boolean defaultBag) {
        this.defaultBag = defaultBag;
    }

    public void setDefaultBagOption(DefaultBagOption defaultBagOption) {
        this.defaultBagOption = defaultBagOption;
    }

    public void setDefaultBagOptionSelected(Boolean defaultBagOptionSelected) {
        this.defaultBagOptionSelected = defaultBagOptionSelected;
    }

    public void setIncluded(Boolean included) {
        this.included = included;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalBagType(Boolean normalBagType) {
        this.normalBagType = normalBagType;
    }

    public void setPreBooked(Boolean preBooked) {
        this.preBooked = preBooked;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setSportsBagType(Boolean sportsBagType) {
        this.sportsBagType = sportsBagType;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Leaves every flag, string, option and count null and the option list empty.
     */
    public BagList() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.defaultBagOptionSelected);
        dest.writeValue(this.preBooked);
        dest.writeValue(this.visible);
        dest.writeValue(this.added);
        dest.writeValue(this.normalBagType);
        dest.writeValue(this.defaultBag);
        dest.writeValue(this.sportsBagType);
        dest.writeString(this.code);
        dest.writeValue(this.available);
        // Passing flags through lets the nested option see the same write flags; a null option is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.defaultBagOption, flags);
        dest.writeValue(this.availableBagOptionCount);
        dest.writeValue(this.selected);
        dest.writeString(this.bagType);
        dest.writeString(this.name);
        // writeList stores each element with its class name, so the reader needs a class loader
        // able to find BagOptionList.
        dest.writeList(this.bagOptionList);
        dest.writeValue(this.included);
    }

    private BagList(Parcel in) {
        // readValue returns Object, so each value is cast back to its boxed type; a stored null
        // comes back as null.
        this.defaultBagOptionSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.preBooked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.added = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.normalBagType = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.defaultBag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sportsBagType = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.code = in.readString();
        this.available = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.defaultBagOption = in.readParcelable(DefaultBagOption.class.getClassLoader());
        this.availableBagOptionCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bagType = in.readString();
        this.name = in.readString();
        // Appends into the list created by the field initializer, which has already run before
        // this constructor body; the loader passed must be able to load the element class.
        in.readList(this.bagOptionList, BagList.class.getClassLoader());
        this.included = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<BagList> CREATOR = new Parcelable.Creator<BagList>() {
        @Override
        public BagList createFromParcel(Parcel source) {
            return new BagList(source);
        }

        @Override
        public BagList[] newArray(int size) {
            return new BagList[size];
        }
    };
}
