/*
 * Holds the configuration of one selectable field as a Parcelable: four string lists of allowed
 * look-up values, four Boolean flags and a LookUpValueList. The accessors return and store the
 * lists by reference. writeToParcel defines the order in the parcel, and the private Parcel
 * constructor follows it exactly. It groups each list that is followed by a Boolean into one
 * ParcelReadHelper.readListAndValue call, which returns that Boolean. CREATOR is the entry point
 * the platform uses to rebuild instances.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.bags.ParcelReadHelper;

import java.util.ArrayList;
import java.util.List;

public class OutHours implements Parcelable {
    /**
     * Each list starts empty, so a new instance has no null lists until a setter stores one.
     */
    private List<String> allowableLookUpValuesByCode = new ArrayList<>();
    /**
     * A Boolean starts null, giving three states, and writeValue writes a type tag so a null
     * survives the parcel round trip.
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
        // These writes fix the wire layout. A list followed at once by a Boolean is read back as
        // one pair in the constructor, so any change to this order has to be made in both places.
        dest.writeList(this.allowableLookUpValuesByCode);
        dest.writeValue(this.enabled);
        dest.writeList(this.allowableLookUpValues);
        dest.writeList(this.allowableLookUpValuesByOrder);
        dest.writeValue(this.visible);
        dest.writeValue(this.mandatory);
        dest.writeList(this.allowableLookUpValuesByMeaning);
        dest.writeValue(this.disabled);
        // A null LookUpValueList is written as a null marker and read back as null.
        dest.writeParcelable(this.lookUpValueList, 0);
    }

    public OutHours() {
    }

    private OutHours(Parcel in) {
        this.allowableLookUpValuesByCode = new ArrayList<String>();
        // Takes the byCode list and the enabled flag that follows it, matching the first two
        // writes.
        this.enabled = (Boolean) ParcelReadHelper.readListAndValue(OutHours.class, in, allowableLookUpValuesByCode, Boolean.class);

        this.allowableLookUpValues = new ArrayList<String>();
        // This list has no Boolean written after it, so it is read on its own.
        in.readList(this.allowableLookUpValues, OutDays.class.getClassLoader());

        this.allowableLookUpValuesByOrder = new ArrayList<String>();
        this.visible = (Boolean) ParcelReadHelper.readListAndValue(OutHours.class, in, allowableLookUpValuesByOrder, Boolean.class);

        // mandatory directly follows visible in the parcel, so no list read comes between them.
        this.mandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());

        this.allowableLookUpValuesByMeaning = new ArrayList<String>();
        this.disabled = (Boolean) ParcelReadHelper.readListAndValue(OutHours.class, in, allowableLookUpValuesByMeaning, Boolean.class);

        this.lookUpValueList = in.readParcelable(LookUpValueList.class.getClassLoader());
    }

    public static final Parcelable.Creator<OutHours> CREATOR = new Parcelable.Creator<OutHours>() {
        @Override
        public OutHours createFromParcel(Parcel source) {
            return new OutHours(source);
        }

        @Override
        public OutHours[] newArray(int size) {
            return new OutHours[size];
        }
    };
}
