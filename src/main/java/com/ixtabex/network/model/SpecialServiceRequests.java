package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list of SpecialServiceRequest entries; starts empty.
 */
public class SpecialServiceRequests implements Parcelable {

    private List<SpecialServiceRequest> specialServiceRequests;

    public SpecialServiceRequests() {
        this.specialServiceRequests = new ArrayList<>();
    }

    public List<SpecialServiceRequest> getSpecialServiceRequests() {
        return specialServiceRequests;
    }

    public void setSpecialServiceRequests(List<SpecialServiceRequest> specialServiceRequests) {
        this.specialServiceRequests = specialServiceRequests;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.specialServiceRequests);
    }

    private SpecialServiceRequests(Parcel in) {
        this.specialServiceRequests = new ArrayList<>();
        in.readList(this.specialServiceRequests, SpecialServiceRequest.class.getClassLoader());
    }

    public static final Parcelable.Creator<SpecialServiceRequests> CREATOR = new Parcelable.Creator<SpecialServiceRequests>() {
        @Override
        public SpecialServiceRequests createFromParcel(Parcel source) {
            return new SpecialServiceRequests(source);
        }

        @Override
        public SpecialServiceRequests[] newArray(int size) {
            return new SpecialServiceRequests[size];
        }
    };
}
