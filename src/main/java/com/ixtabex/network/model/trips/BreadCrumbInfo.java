package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Navigation trail part of a dashboard reply; the app carries it along and reads nothing from it.
 */
public class BreadCrumbInfo implements Parcelable {

    public BreadCrumbInfo() {
    }

    protected BreadCrumbInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<BreadCrumbInfo> CREATOR = new Parcelable.Creator<BreadCrumbInfo>() {
        @Override
        public BreadCrumbInfo createFromParcel(Parcel source) {
            return new BreadCrumbInfo(source);
        }

        @Override
        public BreadCrumbInfo[] newArray(int size) {
            return new BreadCrumbInfo[size];
        }
    };
}
