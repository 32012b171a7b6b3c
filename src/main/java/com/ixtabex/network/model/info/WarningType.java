/*
 * Describes a single warning as a Parcelable with nine string fields, including status, code,
 * type, language and short text; WarningsType collects these in a list. It has no accessors here,
 * so in the code shown its values are set only when the private constructor reads them from a
 * Parcel.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class WarningType implements Parcelable {
    private String status;
    private String recordID;
    private String tag;
    private String value;
    private String shortText;
    private String language;
    private String code;
    private String type;
    private String docURL;

    public static final Creator<WarningType> CREATOR = new Creator<WarningType>() {
        @Override
        public WarningType createFromParcel(Parcel source) {
            return new WarningType(source);
        }

        @Override
        public WarningType[] newArray(int size) {
            return new WarningType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine strings are written in declaration order, and any of them may be null. The
        // constructor must keep the same order, since reordering two reads of the same type would
        // swap values without any error.
        dest.writeString(this.status);
        dest.writeString(this.recordID);
        dest.writeString(this.tag);
        dest.writeString(this.value);
        dest.writeString(this.shortText);
        dest.writeString(this.language);
        dest.writeString(this.code);
        dest.writeString(this.type);
        dest.writeString(this.docURL);
    }

    public WarningType() {
    }

    private WarningType(Parcel in) {
        this.status = in.readString();
        this.recordID = in.readString();
        this.tag = in.readString();
        this.value = in.readString();
        this.shortText = in.readString();
        this.language = in.readString();
        this.code = in.readString();
        this.type = in.readString();
        this.docURL = in.readString();
    }
}
