/*
 * Holds four lists of strings, one per residency or document category, and carries them across
 * Android Parcels. writeToParcel and the private Parcel constructor must walk the lists in the
 * same order (NONE, ALIEN_RESIDENT, PERMANENT_RESIDENT, US_PASSPORT), or each list is read back
 * into the wrong slot.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MandatoryFields implements Parcelable {
    public static final Creator<MandatoryFields> CREATOR = new Creator<MandatoryFields>() {
        @Override
        public MandatoryFields createFromParcel(Parcel in) {
            return new MandatoryFields(in);
        }

        @Override
        public MandatoryFields[] newArray(int size) {
            return new MandatoryFields[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<String> getAlienResident() {
        return ALIEN_RESIDENT;
    }

    public List<String> getNone() {
        return NONE;
    }

    public List<String> getPermanentResident() {
        return PERMANENT_RESIDENT;
    }

    public List<String> getUSPassport() {
        return US_PASSPORT;
    }

    private List<String> NONE = new ArrayList<>();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.NONE);
        dest.writeList(this.ALIEN_RESIDENT);
        dest.writeList(this.PERMANENT_RESIDENT);
        dest.writeList(this.US_PASSPORT);
    }

    public MandatoryFields() {
    }

    /**
     * readList appends into existing lists. This works because all four field initializers run
     * before this constructor body, including the three declared below it, so none of the lists is
     * null here.
     */
    private MandatoryFields(Parcel in) {
        in.readList(this.NONE, MandatoryFields.class.getClassLoader());
        in.readList(this.ALIEN_RESIDENT, MandatoryFields.class.getClassLoader());
        in.readList(this.PERMANENT_RESIDENT, MandatoryFields.class.getClassLoader());
        in.readList(this.US_PASSPORT, MandatoryFields.class.getClassLoader());
    }

    private List<String> ALIEN_RESIDENT = new ArrayList<>();
    private List<String> PERMANENT_RESIDENT = new ArrayList<>();
    private List<String> US_PASSPORT = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }
}
