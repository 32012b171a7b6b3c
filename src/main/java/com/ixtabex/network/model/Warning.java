package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A warning of a reservation reply: its code and text, the segment (RPH) it concerns and its type.
 */
public class Warning implements Parcelable {

    private String code;
    private String value;
    private String rph;
    private String type;

    public Warning() {
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getRph() {
        return rph;
    }

    public String getType() {
        return type;
    }

    protected Warning(Parcel in) {
        this.code = in.readString();
        this.value = in.readString();
        this.rph = in.readString();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.value);
        dest.writeString(this.rph);
        dest.writeString(this.type);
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
