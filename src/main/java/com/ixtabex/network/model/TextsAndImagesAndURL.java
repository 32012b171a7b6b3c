package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Content entry of a paragraph; the app carries it along and reads nothing from it.
 */
public class TextsAndImagesAndURL implements Parcelable {

    public TextsAndImagesAndURL() {
    }

    protected TextsAndImagesAndURL(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<TextsAndImagesAndURL> CREATOR = new Parcelable.Creator<TextsAndImagesAndURL>() {
        @Override
        public TextsAndImagesAndURL createFromParcel(Parcel source) {
            return new TextsAndImagesAndURL(source);
        }

        @Override
        public TextsAndImagesAndURL[] newArray(int size) {
            return new TextsAndImagesAndURL[size];
        }
    };
}
