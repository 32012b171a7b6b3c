package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identifier of a profile or a related traveler, as the profile service assigns it.
 */
public class UniqueID implements Parcelable {
    private String id;


    public UniqueID() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    protected UniqueID(Parcel in) {
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    public static final Parcelable.Creator<UniqueID> CREATOR = new Parcelable.Creator<UniqueID>() {
        @Override
        public UniqueID createFromParcel(Parcel source) {
            return new UniqueID(source);
        }

        @Override
        public UniqueID[] newArray(int size) {
            return new UniqueID[size];
        }
    };
}
