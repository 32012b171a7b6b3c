/*
 * Carries five string lists of look-up values, each under a different view (meaning, code,
 * default, plain and order), plus a nullable empty flag. The public constructor starts every list
 * empty, while the setters may replace any list, including with null. writeToParcel and the
 * private parcel constructor must agree on order: four lists first, then the flag, then the order
 * list. The constructor reads the plain list and the flag together through ParcelReadHelper before
 * it reads the order list.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.bags.ParcelReadHelper;

import java.util.ArrayList;
import java.util.List;

public class LookUpValueList implements Parcelable {
    private List<String> lookUpValuesArrayByMeaning;
    private List<String> lookUpValuesArrayByCode;
    private List<String> lookUpValuesArrayByDefault;
    private List<String> lookUpValuesArray;
    private List<String> lookUpValuesArrayByOrder;
    /**
     * Boxed Boolean, so it may be null; it is parcelled with writeValue, which keeps null apart
     * from false.
     */
    private Boolean empty;

    /**
     * The getters return these same list objects, so a caller that adds to a returned list changes
     * this instance.
     */
    public LookUpValueList() {
        lookUpValuesArrayByMeaning = new ArrayList<>();
        lookUpValuesArrayByCode = new ArrayList<>();
        lookUpValuesArrayByDefault = new ArrayList<>();
        lookUpValuesArray = new ArrayList<>();
        lookUpValuesArrayByOrder = new ArrayList<>();
    }

    public Boolean getEmpty() {
        return empty;
    }

    public List<String> getLookUpValuesArray() {
        return lookUpValuesArray;
    }

    public List<String> getLookUpValuesArrayByCode() {
        return lookUpValuesArrayByCode;
    }

    public List<String> getLookUpValuesArrayByDefault() {
        return lookUpValuesArrayByDefault;
    }

    public List<String> getLookUpValuesArrayByMeaning() {
        return lookUpValuesArrayByMeaning;
    }

    public List<String> getLookUpValuesArrayByOrder() {
        return lookUpValuesArrayByOrder;
    }

    public void setEmpty(Boolean empty) {
        this.empty = empty;
    }

    public void setLookUpValuesArray(List<String> lookUpValuesArray) {
        this.lookUpValuesArray = lookUpValuesArray;
    }

    public void setLookUpValuesArrayByCode(List<String> lookUpValuesArrayByCode) {
        this.lookUpValuesArrayByCode = lookUpValuesArrayByCode;
    }

    public void setLookUpValuesArrayByDefault(List<String> lookUpValuesArrayByDefault) {
        this.lookUpValuesArrayByDefault = lookUpValuesArrayByDefault;
    }

    public void setLookUpValuesArrayByMeaning(List<String> lookUpValuesArrayByMeaning) {
        this.lookUpValuesArrayByMeaning = lookUpValuesArrayByMeaning;
    }

    public void setLookUpValuesArrayByOrder(List<String> lookUpValuesArrayByOrder) {
        this.lookUpValuesArrayByOrder = lookUpValuesArrayByOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.lookUpValuesArrayByMeaning);
        dest.writeList(this.lookUpValuesArrayByCode);
        dest.writeList(this.lookUpValuesArrayByDefault);
        dest.writeList(this.lookUpValuesArray);
        // The flag sits between the plain list and the order list, not at the end, and the reader
        // depends on that position.
        dest.writeValue(this.empty);
        dest.writeList(this.lookUpValuesArrayByOrder);
    }

    /**
     * Each list is created empty before readList fills it, because readList adds into an existing
     * list; the Details class loader is passed for resolving the elements.
     */
    private LookUpValueList(Parcel in) {
        this.lookUpValuesArrayByMeaning = new ArrayList<>();
        in.readList(this.lookUpValuesArrayByMeaning, Details.class.getClassLoader());
        this.lookUpValuesArrayByCode = new ArrayList<>();
        in.readList(this.lookUpValuesArrayByCode, Details.class.getClassLoader());
        this.lookUpValuesArrayByDefault = new ArrayList<>();
        in.readList(this.lookUpValuesArrayByDefault, Details.class.getClassLoader());
        this.lookUpValuesArray = new ArrayList<>();
        // reads lookUpValuesArray followed by the empty flag
        this.empty = (Boolean) ParcelReadHelper.readListAndValue(Details.class, in, lookUpValuesArray, Boolean.class);
        // Read last because the order list was written after the flag.
        this.lookUpValuesArrayByOrder = new ArrayList<>();
        in.readList(this.lookUpValuesArrayByOrder, Details.class.getClassLoader());
    }

    public static final Parcelable.Creator<LookUpValueList> CREATOR = new Parcelable.Creator<LookUpValueList>() {
        @Override
        public LookUpValueList createFromParcel(Parcel source) {
            return new LookUpValueList(source);
        }

        @Override
        public LookUpValueList[] newArray(int size) {
            return new LookUpValueList[size];
        }
    };
}
