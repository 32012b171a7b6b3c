/*
 * Holds the settings for one selectable field as a Parcelable: four string lists of allowed
 * look-up values, four Boolean flags and a LookUpValueList. Getters and setters hand each field
 * over by reference, so the lists are shared and not copied. writeToParcel fixes the wire order,
 * and the private Parcel constructor reads it back in that order. Part of that reading goes
 * through ParcelReadHelper.readListAndValue, where each call covers one list and the Boolean
 * written right after it.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.bags.ParcelReadHelper;

import java.util.ArrayList;
import java.util.List;

public class OutDays implements Parcelable {
    /**
     * The lists start empty, so a default-constructed instance returns empty lists rather than
     * null until a setter replaces them.
     */
    private List<String> allowableLookUpValuesByCode = new ArrayList<>();
    /**
     * The flags are boxed and start null, so each can be unset as well as true or false, and
     * writeValue keeps that null through a Parcel.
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
        // The write order is the wire format. The Parcel constructor reads each list together with
        // any Boolean that directly follows it, so moving a field here means moving its read there
        // too.
        dest.writeList(this.allowableLookUpValuesByCode);
        dest.writeValue(this.enabled);
        dest.writeList(this.allowableLookUpValues);
        dest.writeList(this.allowableLookUpValuesByOrder);
        dest.writeValue(this.visible);
        dest.writeValue(this.mandatory);
        dest.writeList(this.allowableLookUpValuesByMeaning);
        dest.writeValue(this.disabled);
        // writeParcelable stores a class name or a null marker, so an absent LookUpValueList reads
        // back as null.
        dest.writeParcelable(this.lookUpValueList, 0);
    }

    public OutDays() {
    }

    private OutDays(Parcel in) {
        this.allowableLookUpValuesByCode = new ArrayList<String>();
        // Must take the byCode list and then the enabled value, the first two things written, and
        // returns that value cast to Boolean.
        this.enabled = (Boolean) ParcelReadHelper.readListAndValue(OutDays.class, in, allowableLookUpValuesByCode, Boolean.class);

        this.allowableLookUpValues = new ArrayList<String>();
        // allowableLookUpValues was written with no Boolean after it, so it is read with a plain
        // readList.
        in.readList(this.allowableLookUpValues, OutDays.class.getClassLoader());

        this.allowableLookUpValuesByOrder = new ArrayList<String>();
        this.visible = (Boolean) ParcelReadHelper.readListAndValue(OutDays.class, in, allowableLookUpValuesByOrder, Boolean.class);

        // mandatory comes straight after visible with no list between them, so it is read with a
        // bare readValue.
        this.mandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());

        this.allowableLookUpValuesByMeaning = new ArrayList<String>();
        this.disabled = (Boolean) ParcelReadHelper.readListAndValue(OutDays.class, in, allowableLookUpValuesByMeaning, Boolean.class);

        this.lookUpValueList = in.readParcelable(LookUpValueList.class.getClassLoader());
    }

    public static final Parcelable.Creator<OutDays> CREATOR = new Parcelable.Creator<OutDays>() {
        @Override
        public OutDays createFromParcel(Parcel source) {
            return new OutDays(source);
        }

        @Override
        public OutDays[] newArray(int size) {
            return new OutDays[size];
        }
    };
}
