/*
 * Holds one configurable field's rule set and moves it between Android components as a Parcelable.
 * The rule set is four lists of allowed string values, four nullable Boolean flags and a nested
 * LookUpValueList. writeToParcel emits nine entries in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The writer and the
 * reader must therefore be edited together: an entry added to one side only shifts every later
 * read.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.bags.ParcelReadHelper;

import java.util.ArrayList;
import java.util.List;

public class RtnDays implements Parcelable {

    /**
     * All four lists start empty, so a default-built instance returns null from a list getter only
     * after a setter has stored null.
     */
    private List<String> allowableLookUpValues = new ArrayList<>();
    private List<String> allowableLookUpValuesByCode = new ArrayList<>();
    /**
     * Boxed Booleans let each flag be unset (null) as well as true or false, and
     * writeValue/readValue carry that null across a parcel.
     */
    private Boolean enabled;
    private List<String> allowableLookUpValuesByOrder = new ArrayList<>();
    private Boolean visible;
    private Boolean mandatory;
    private List<String> allowableLookUpValuesByMeaning = new ArrayList<>();
    private Boolean disabled;
    private LookUpValueList lookUpValueList;

    public List<String> getAllowableLookUpValues() {
        // Returns the field itself, not a copy, so a caller that edits the returned list changes
        // this object and what it will later parcel.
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
        // Write order is byCode, enabled, plain values, byOrder, visible, mandatory, byMeaning,
        // disabled, then the nested list; the constructor below depends on exactly this sequence.
        dest.writeList(this.allowableLookUpValuesByCode);
        dest.writeValue(this.enabled);
        dest.writeList(this.allowableLookUpValues);
        dest.writeList(this.allowableLookUpValuesByOrder);
        dest.writeValue(this.visible);
        dest.writeValue(this.mandatory);
        dest.writeList(this.allowableLookUpValuesByMeaning);
        dest.writeValue(this.disabled);
        // A null lookUpValueList is written as a null marker and comes back as null from
        // readParcelable.
        dest.writeParcelable(this.lookUpValueList, 0);
    }

    public RtnDays() {
    }

    /**
     * Each list gets a fresh ArrayList just before its read, because the reads fill an existing
     * list rather than returning a new one.
     */
    private RtnDays(Parcel in) {
        this.allowableLookUpValuesByCode = new ArrayList<>();
        // The helper stands where the writer put the byCode list followed by the enabled flag, and
        // its result is cast to Boolean, so it covers both of those entries.
        enabled = (Boolean) ParcelReadHelper.readListAndValue(RtnDays.class, in, allowableLookUpValuesByCode, Boolean.class);
        this.allowableLookUpValues = new ArrayList<>();
        // If the writer's list was null, no elements are added and the field stays this empty list
        // instead of becoming null.
        in.readList(this.allowableLookUpValues, RtnDays.class.getClassLoader());
        this.allowableLookUpValuesByOrder = new ArrayList<>();
        visible = (Boolean) ParcelReadHelper.readListAndValue(RtnDays.class, in, allowableLookUpValuesByOrder, Boolean.class);
        // In the writer, mandatory follows visible with no list between them, so it is read on its
        // own here.
        mandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowableLookUpValuesByMeaning = new ArrayList<>();
        disabled = (Boolean) ParcelReadHelper.readListAndValue(RtnDays.class, in, allowableLookUpValuesByMeaning, Boolean.class);
        this.lookUpValueList = in.readParcelable(LookUpValueList.class.getClassLoader());
    }

    /**
     * Parcel uses this static CREATOR to rebuild instances; newArray only allocates an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<RtnDays> CREATOR = new Parcelable.Creator<RtnDays>() {
        @Override
        public RtnDays createFromParcel(Parcel source) {
            return new RtnDays(source);
        }

        @Override
        public RtnDays[] newArray(int size) {
            return new RtnDays[size];
        }
    };
}
