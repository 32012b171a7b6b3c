/*
 * Holds one passenger's bag state: a list of BagList items, the selected bag's code, name, weight,
 * price and quantity, a limit, a count and several progress flags. It passes this state between
 * Android components as a Parcel. Every scalar is a wrapper or a string, so each may be null;
 * strings travel through writeString, other scalars through writeValue, and the two lists through
 * writeList. The private Parcel constructor, reached through CREATOR, reads in write order, but
 * hands each list, with the class of the value written after it, to
 * ParcelReadHelper.readListAndValue and takes that value from the call's result.
 */
package com.ixtabex.network.model.bags;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PassengerBagList implements Parcelable {

    /**
     * Starts as an empty ArrayList in both constructors, so getBagList returns a list, not null,
     * unless setBagList(null) has been called.
     */
    private List<BagList> bagList;
    private Integer bagLimit;
    private String selBagCode;
    private Boolean anyBagAdded;
    private String selBagDisplayName;
    private Boolean moreOptionsSelected;
    private Boolean checkedIn;
    private String selBagDisplayWeight;
    /**
     * Null after the no-arg constructor until set, but an empty ArrayList after unparcelling, so
     * callers reading it should expect either.
     */
    private List<String> selCodeList;
    private Boolean hasIncludedBagOptions;
    private String addBagUnitPrice;
    private Float selBagPrice;
    private Boolean selBagIncluded;
    private String passengerName;
    private Integer availableBagCount;
    private Boolean selectingInProgress;
    private Integer selBagQuantity;
    private Boolean moreOptionsAdded;

    /**
     * Only bagList is created here; every other field starts null.
     */
    public PassengerBagList() {
        this.bagList = new ArrayList<>();
    }

    public String getAddBagUnitPrice() {
        return addBagUnitPrice;
    }

    public Boolean getAnyBagAdded() {
        return anyBagAdded;
    }

    public Integer getAvailableBagCount() {
        return availableBagCount;
    }

    public Integer getBagLimit() {
        return bagLimit;
    }

    /**
     * Returns the stored list itself, so callers that add to or remove from it change this object.
     */
    public List<BagList> getBagList() {
        return bagList;
    }

    public Boolean getCheckedIn() {
        return checkedIn;
    }

    public Boolean getHasIncludedBagOptions() {
        return hasIncludedBagOptions;
    }

    public Boolean getMoreOptionsAdded() {
        return moreOptionsAdded;
    }

    public Boolean getMoreOptionsSelected() {
        return moreOptionsSelected;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getSelBagCode() {
        return selBagCode;
    }

    public String getSelBagDisplayName() {
        return selBagDisplayName;
    }

    public String getSelBagDisplayWeight() {
        return selBagDisplayWeight;
    }

    public Boolean getSelBagIncluded() {
        return selBagIncluded;
    }

    public Float getSelBagPrice() {
        return selBagPrice;
    }

    public Integer getSelBagQuantity() {
        return selBagQuantity;
    }

    /**
     * Declared to return Object, so callers must cast to List<String> to use the elements.
     */
    public Object getSelCodeList() {
        return selCodeList;
    }

    public Boolean getSelectingInProgress() {
        return selectingInProgress;
    }

    public void setAddBagUnitPrice(String addBagUnitPrice) {
        this.addBagUnitPrice = addBagUnitPrice;
    }

    public void setAnyBagAdded(Boolean anyBagAdded) {
        this.anyBagAdded = anyBagAdded;
    }

    public void setAvailableBagCount(Integer availableBagCount) {
        this.availableBagCount = availableBagCount;
    }

    public void setBagList(List<BagList> bagList) {
        this.bagList = bagList;
    }

    public void setCheckedIn(Boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public void setHasIncludedBagOptions(Boolean hasIncludedBagOptions) {
        this.hasIncludedBagOptions = hasIncludedBagOptions;
    }

    public void setMoreOptionsAdded(Boolean moreOptionsAdded) {
        this.moreOptionsAdded = moreOptionsAdded;
    }

    public void setMoreOptionsSelected(Boolean moreOptionsSelected) {
        this.moreOptionsSelected = moreOptionsSelected;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setSelBagCode(String selBagCode) {
        this.selBagCode = selBagCode;
    }

    public void setSelBagDisplayName(String selBagDisplayName) {
        this.selBagDisplayName = selBagDisplayName;
    }

    public void setSelBagDisplayWeight(String selBagDisplayWeight) {
        this.selBagDisplayWeight = selBagDisplayWeight;
    }

    public void setSelBagIncluded(Boolean selBagIncluded) {
        this.selBagIncluded = selBagIncluded;
    }

    public void setSelBagPrice(Float selBagPrice) {
        this.selBagPrice = selBagPrice;
    }

    public void setSelBagQuantity(Integer selBagQuantity) {
        this.selBagQuantity = selBagQuantity;
    }

    public void setSelCodeList(List<String> selCodeList) {
        this.selCodeList = selCodeList;
    }

    public void setSelectingInProgress(Boolean selectingInProgress) {
        this.selectingInProgress = selectingInProgress;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each list element goes through writeValue, so elements must be types Parcel can write. Any
     * reordering here must be matched in the private constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.bagList);
        // writeValue tags the value with its type, so a null bagLimit reads back as null and the
        // (Integer) cast in the constructor still holds.
        dest.writeValue(this.bagLimit);
        dest.writeString(this.selBagCode);
        dest.writeValue(this.anyBagAdded);
        dest.writeString(this.selBagDisplayName);
        dest.writeValue(this.moreOptionsSelected);
        dest.writeValue(this.checkedIn);
        dest.writeString(this.selBagDisplayWeight);
        dest.writeList(this.selCodeList);
        dest.writeValue(this.hasIncludedBagOptions);
        dest.writeString(this.addBagUnitPrice);
        dest.writeValue(this.selBagPrice);
        dest.writeValue(this.selBagIncluded);
        dest.writeString(this.passengerName);
        dest.writeValue(this.availableBagCount);
        dest.writeValue(this.selectingInProgress);
        dest.writeValue(this.selBagQuantity);
        dest.writeValue(this.moreOptionsAdded);
    }

    /**
     * Reads the scalars in write order, with the two lists handled by the helper together with the
     * value written after each.
     */
    private PassengerBagList(Parcel in) {
        // The target list must exist before the helper call, which receives it as a parameter.
        this.bagList = new ArrayList<BagList>();
        // This call stands where writeToParcel wrote bagList and then bagLimit, and its result is
        // cast to Integer; whatever it reads, the Parcel must be positioned at selBagCode
        // afterwards.
        this.bagLimit = (Integer) ParcelReadHelper.readListAndValue(PassengerBagList.class, in, this.bagList, Integer.class);
        this.selBagCode = in.readString();
        this.anyBagAdded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.selBagDisplayName = in.readString();
        this.moreOptionsSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.checkedIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.selBagDisplayWeight = in.readString();
        // Created here so the helper has a list to receive selCodeList.
        this.selCodeList = new ArrayList<String>();
        // Same pattern as bagList: this call stands where selCodeList and then
        // hasIncludedBagOptions were written, and its result is cast to Boolean; after it the next
        // read is addBagUnitPrice.
        this.hasIncludedBagOptions = (Boolean) ParcelReadHelper.readListAndValue(PassengerBagList.class, in, this.selCodeList, Boolean.class);
        this.addBagUnitPrice = in.readString();
        // selBagPrice was written as a Float through writeValue, so it comes back as a Float or
        // null.
        this.selBagPrice = (Float) in.readValue(Float.class.getClassLoader());
        this.selBagIncluded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.passengerName = in.readString();
        this.availableBagCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.selectingInProgress = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.selBagQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.moreOptionsAdded = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Parcel finds this field by the name CREATOR to rebuild PassengerBagList objects and typed
     * arrays.
     */
    public static final Creator<PassengerBagList> CREATOR = new Creator<PassengerBagList>() {
        @Override
        public PassengerBagList createFromParcel(Parcel source) {
            return new PassengerBagList(source);
        }

        @Override
        public PassengerBagList[] newArray(int size) {
            return new PassengerBagList[size];
        }
    };
}
