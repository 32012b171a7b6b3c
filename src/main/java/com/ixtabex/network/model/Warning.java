package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A warning of a check-in reply: its code and text.
 */
public class Warning implements Parcelable {

    private String code;
    private String value;

    public Warning() {
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    protected Warning(Parcel in) {
        this.code = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<Warning> CREATOR = new Parcelable.Creator<Warning>() {
        @Override
        public Warning createFromParcel(Parcel source) {
            return new Warning(source);
        }

        @Override
        public Warning[] newArray(int size) {
            return new Warning[size];
        }
    };
}
