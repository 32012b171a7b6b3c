/*
 * Holds a text value and its language as a Parcelable pair of strings, written and read in the
 * order value, then language.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeTextType implements Parcelable {
    private String value;
    private String language;

    public static final Creator<FreeTextType> CREATOR = new Creator<FreeTextType>() {
        @Override
        public FreeTextType createFromParcel(Parcel source) {
            return new FreeTextType(source);
        }

        @Override
        public FreeTextType[] newArray(int size) {
            return new FreeTextType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either string may be null; writeString and readString carry a null through the round
        // trip unchanged.
        dest.writeString(this.value);
        dest.writeString(this.language);
    }

    public FreeTextType() {
    }

    private FreeTextType(Parcel in) {
        this.value = in.readString();
        this.language = in.readString();
    }
}
