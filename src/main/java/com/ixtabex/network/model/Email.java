/*
 * Parcelable email entry holding a value and an rph string, either of which may be null.
 * writeToParcel writes value then rph, and CREATOR rebuilds the entry through the two-argument
 * constructor.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Email implements Parcelable {
    private String value;
    private String rph;

    public Email() {
    }

    public Email(String value, String rph) {
        this.value = value;
        this.rph = rph;
    }

    /**
     * rph stays null in this form.
     */
    public Email(String value) {
        this.value = value;
    }

    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString yields value and the
            // second yields rph, matching the write order.
            return new Email(in.readString(), in.readString());
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };

    public String getRph() {
        return rph;
    }

    public String getValue() {
        return value;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.rph);
    }
}
