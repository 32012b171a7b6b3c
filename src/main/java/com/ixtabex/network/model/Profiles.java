/*
 * Holds a list of profile entries with a timestamp and a transaction identifier, and flattens them
 * into an Android Parcel so the object can move between components. The Parcel constructor reads
 * the three fields in the order writeToParcel writes them: the list, then the timestamp, then the
 * transaction identifier. Changing the order on one side only would hand each value to the wrong
 * field.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Profiles implements Parcelable {

    /**
     * Both constructors start this as an empty list, so the getter returns a non-null list unless
     * setProfileInfos is given null.
     */
    private List<ProfileInfo> profileInfos;
    private String timeStamp;
    private String transactionIdentifier;

    public List<ProfileInfo> getProfileInfos() {
        return profileInfos;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public void setProfileInfos(List<ProfileInfo> profileInfos) {
        this.profileInfos = profileInfos;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    /* Parcelling part */
    public Profiles() {
        this.profileInfos = new ArrayList<ProfileInfo>();
    }

    private Profiles(Parcel in) {
        this.profileInfos = new ArrayList<ProfileInfo>();
        // readList adds entries to the list created just above. Each entry is rebuilt using this
        // class's loader, so every element type must be loadable through it.
        in.readList(this.profileInfos, Profiles.class.getClassLoader());
        this.timeStamp = in.readString();
        this.transactionIdentifier = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.profileInfos);
        dest.writeString(this.timeStamp);
        dest.writeString(this.transactionIdentifier);
    }

    public static final Creator<Profiles> CREATOR = new Creator<Profiles>() {
        @Override
        public Profiles createFromParcel(Parcel source) {
            return new Profiles(source);
        }

        @Override
        public Profiles[] newArray(int size) {
            return new Profiles[size];
        }
    };
}
