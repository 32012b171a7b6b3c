package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subgroup of an ancillary product group: its four-letter code and, where the full product code
 * is longer, that full code as the additional code.
 */
public class SubGroup implements Parcelable {

    private String code;
    private String additionalCode;

    public SubGroup() {
    }

    public SubGroup(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAdditionalCode() {
        return additionalCode;
    }

    public void setAdditionalCode(String additionalCode) {
        this.additionalCode = additionalCode;
    }

    protected SubGroup(Parcel in) {
        this.code = in.readString();
        this.additionalCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.additionalCode);
    }

    public static final Parcelable.Creator<SubGroup> CREATOR = new Parcelable.Creator<SubGroup>() {
        @Override
        public SubGroup createFromParcel(Parcel source) {
            return new SubGroup(source);
        }

        @Override
        public SubGroup[] newArray(int size) {
            return new SubGroup[size];
        }
    };
}
