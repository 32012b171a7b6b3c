/*
 * Holds the settings for one selectable field as a Parcelable: four string lists of allowed
 * look-up values, four Boolean flags and a LookUpValueList. Getters and setters expose the lists
 * by reference, so a change made through either side is visible to the other. writeToParcel sets
 * the order in the parcel. The private Parcel constructor reads that order back, using
 * ParcelReadHelper.readListAndValue wherever a list is directly followed by a Boolean. CREATOR is
 * what the platform calls to rebuild instances.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.bags.ParcelReadHelper;

import java.util.ArrayList;
import java.util.List;

public class OutMonths implements Parcelable {
    /**
     * The lists are empty rather than null on a new instance, until a setter replaces them.
     */
    private List<String> allowableLookUpValuesByCode = new ArrayList<>();
    /**
     * The flags are boxed Booleans that start null, so each can be unset as well as true or false,
     * and writeValue carries that null through a Parcel.
     */
    private Boolean enabled;
    private List<String> allowableLookUpValues = new ArrayList<>();
    private List<String> allowableLookUpValuesByOrder = new ArrayList<>();
    private Boolean visible;
    private Boolean mandatory;
    private List<String> allowableLookUpValuesByMeaning = new ArrayList<>();
    private Boolean disabled;
    private LookUpValueList lookUpValueList;

    public List<String> getAllowableLookUpValues() {
        return allowableLookUpValues;
    }

    public List<String> getAllowableLookUpValuesByCode() {
        return allowableLookUpValuesByCode;
    }

    public List<String> getAllowableLookUpValuesByMeaning() {
        return allowableLookUpValuesByMeaning;
    }

    public List<String> getAllowableLookUpValuesByOrder() {
        return allowableLookUpValuesByOrder;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public LookUpValueList getLookUpValueList() {
        return lookUpValueList;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setAllowableLookUpValues(List<String> allowableLookUpValues) {
        this.allowableLookUpValues = allowableLookUpValues;
    }

    public void setAllowableLookUpValuesByCode(List<String> allowableLookUpValuesByCode) {
        this.allowableLookUpValuesByCode = allowableLookUpValuesByCode;
    }

    public void setAllowableLookUpValuesByMeaning(List<String> allowableLookUpValuesByMeaning) {
        this.allowableLookUpValuesByMeaning = allowableLookUpValuesByMeaning;
    }

    public void setAllowableLookUpValuesByOrder(List<String> allowableLookUpValuesByOrder) {
        this.allowableLookUpValuesByOrder = allowableLookUpValuesByOrder;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setLookUpValueList(LookUpValueList lookUpValueList) {
        this.lookUpValueList = lookUpValueList;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the parcel layout. The constructor reads a list and the Boolean
        // written straight after it as one pair, so reordering here without the same change there
        // shifts every later read.
        dest.writeList(this.allowableLookUpValuesByCode);
        dest.writeValue(this.enabled);
        dest.writeList(this.allowableLookUpValues);
        dest.writeList(this.allowableLookUpValuesByOrder);
        dest.writeValue(this.visible);
        dest.writeValue(this.mandatory);
        dest.writeList(this.allowableLookUpValuesByMeaning);
        dest.writeValue(this.disabled);
        // writeParcelable stores a class name or a null marker, so an absent LookUpValueList comes
        // back null.
        dest.writeParcelable(this.lookUpValueList, 0);
    }

    public OutMonths() {
    }

    private OutMonths(Parcel in) {
        this.allowableLookUpValuesByCode = new ArrayList<String>();
        // Takes the byCode list and then the enabled value, mirroring the first two writes, and
        // returns that value cast to Boolean.
        this.enabled = (Boolean) ParcelReadHelper.readListAndValue(OutMonths.class, in, allowableLookUpValuesByCode, Boolean.class);

        this.allowableLookUpValues = new ArrayList<String>();
        // Nothing is written between this list and the byOrder list, so it is read alone with
        // readList.
        in.readList(this.allowableLookUpValues, OutMonths.class.getClassLoader());

        this.allowableLookUpValuesByOrder = new ArrayList<String>();
        this.visible = (Boolean) ParcelReadHelper.readListAndValue(OutMonths.class, in, allowableLookUpValuesByOrder, Boolean.class);

        // mandatory was written right after visible with no list between them, so a bare readValue
        // picks it up.
        this.mandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());

        this.allowableLookUpValuesByMeaning = new ArrayList<String>();
        this.disabled = (Boolean) ParcelReadHelper.readListAndValue(OutMonths.class, in, allowableLookUpValuesByMeaning, Boolean.class);

        this.lookUpValueList = in.readParcelable(LookUpValueList.class.getClassLoader());
    }

    public static final Parcelable.Creator<OutMonths> CREATOR = new Parcelable.Creator<OutMonths>() {
        @Override
        public OutMonths createFromParcel(Parcel source) {
            return new OutMonths(source);
        }

        @Override
        public OutMonths[] newArray(int size) {
            return new OutMonths[size];
        }
    };
}
