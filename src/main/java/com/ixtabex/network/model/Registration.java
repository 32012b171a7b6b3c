/*
 * Wraps one Data object and makes it passable through an Android Parcel. writeToParcel writes data
 * as a nested Parcelable, and the Parcel constructor, reached through CREATOR, reads it back using
 * Data's class loader. A null data is written and restored as null.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Registration implements Parcelable {
    private Data data;

    public Registration() {
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the class name along with the contents so the read side can choose the type.
        dest.writeParcelable(this.data, flags);
    }

    protected Registration(Parcel in) {
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Creator<Registration> CREATOR = new Creator<Registration>() {
        @Override
        public Registration createFromParcel(Parcel source) {
            return new Registration(source);
        }

        @Override
        public Registration[] newArray(int size) {
            return new Registration[size];
        }
    };
}
