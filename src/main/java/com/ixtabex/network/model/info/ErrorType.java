/*
 * Describes one error entry with ten string fields, such as status, code, text and a document
 * link. It is parcelled field by field and rebuilt by the private constructor in the same order,
 * and ErrorsType carries a list of these entries.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ErrorType implements Parcelable {

    private String status;
    private String recordID;
    private String tag;
    private String value;
    private String shortText;
    private String language;
    private String nodeList;
    private String code;
    private String type;
    private String docURL;

    public ErrorType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All ten fields are strings, so null values pass through writeString and come back as
        // null on read.
        dest.writeString(this.status);
        dest.writeString(this.recordID);
        dest.writeString(this.tag);
        dest.writeString(this.value);
        dest.writeString(this.shortText);
        dest.writeString(this.language);
        dest.writeString(this.nodeList);
        dest.writeString(this.code);
        dest.writeString(this.type);
        dest.writeString(this.docURL);
    }

    /**
     * Because every slot holds a string, reordering these reads raises no error but silently swaps
     * values, for example code and type.
     */
    private ErrorType(Parcel in) {
        this.status = in.readString();
        this.recordID = in.readString();
        this.tag = in.readString();
        this.value = in.readString();
        this.shortText = in.readString();
        this.language = in.readString();
        this.nodeList = in.readString();
        this.code = in.readString();
        this.type = in.readString();
        this.docURL = in.readString();
    }

    public static final Parcelable.Creator<ErrorType> CREATOR = new Parcelable.Creator<ErrorType>() {
        @Override
        public ErrorType createFromParcel(Parcel source) {
            return new ErrorType(source);
        }

        @Override
        public ErrorType[] newArray(int size) {
            return new ErrorType[size];
        }
    };
}
