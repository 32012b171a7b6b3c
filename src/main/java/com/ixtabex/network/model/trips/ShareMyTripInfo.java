package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Trip sharing part of a dashboard reply; the app carries it along and reads nothing from it.
 */
public class ShareMyTripInfo implements Parcelable {

    public ShareMyTripInfo() {
    }

    protected ShareMyTripInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<ShareMyTripInfo> CREATOR = new Parcelable.Creator<ShareMyTripInfo>() {
        @Override
        public ShareMyTripInfo createFromParcel(Parcel source) {
            return new ShareMyTripInfo(source);
        }

        @Override
        public ShareMyTripInfo[] newArray(int size) {
            return new ShareMyTripInfo[size];
        }
    };
}
