/*
 * Parcelable holding one preference level string, written and read as a single string.
 */
package com.ixtabex.network.requests.profile;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactPref implements Parcelable{
    /**
     * Only the no-argument constructor keeps this default; the Parcel constructor replaces it with
     * the stored value.
     */
    private String preferLevel = "REQUIRED";

    public ContactPref() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.preferLevel);
    }

    protected ContactPref(Parcel in) {
        this.preferLevel = in.readString();
    }

    /**
     * Used by the list readers in CommonPref to rebuild each element.
     */
    public static final Parcelable.Creator<ContactPref> CREATOR = new Parcelable.Creator<ContactPref>() {
        @Override
        public ContactPref createFromParcel(Parcel source) {
            return new ContactPref(source);
        }

        @Override
        public ContactPref[] newArray(int size) {
            return new ContactPref[size];
        }
    };
}
