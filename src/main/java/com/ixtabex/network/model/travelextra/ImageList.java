package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image entry of a meal; the app carries it along and reads nothing from it.
 */
public class ImageList implements Parcelable {

    public ImageList() {
    }

    protected ImageList(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<ImageList> CREATOR = new Parcelable.Creator<ImageList>() {
        @Override
        public ImageList createFromParcel(Parcel source) {
            return new ImageList(source);
        }

        @Override
        public ImageList[] newArray(int size) {
            return new ImageList[size];
        }
    };
}
