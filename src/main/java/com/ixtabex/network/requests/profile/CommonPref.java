/*
 * Parcelable holder for a list of ContactPref. writeToParcel writes the list as a typed list, and
 * the Parcel constructor reads it back through ContactPref.CREATOR.
 */
package com.ixtabex.network.requests.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommonPref implements Parcelable {
    /**
     * Starts empty, but the setter accepts null; a null list is written as such and reads back as
     * null.
     */
    private List<ContactPref> contactPrefs = new ArrayList<>();

    public List<ContactPref> getContactPrefs() {
        return contactPrefs;
    }

    public void setContactPrefs(List<ContactPref> contactPrefs) {
        this.contactPrefs = contactPrefs;
    }

    public CommonPref() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.contactPrefs);
    }

    /**
     * Reads in the order writeToParcel wrote; the two must change together.
     */
    protected CommonPref(Parcel in) {
        this.contactPrefs = in.createTypedArrayList(ContactPref.CREATOR);
    }

    public static final Parcelable.Creator<CommonPref> CREATOR = new Parcelable.Creator<CommonPref>() {
        @Override
        public CommonPref createFromParcel(Parcel source) {
            return new CommonPref(source);
        }

        @Override
        public CommonPref[] newArray(int size) {
            return new CommonPref[size];
        }
    };
}
