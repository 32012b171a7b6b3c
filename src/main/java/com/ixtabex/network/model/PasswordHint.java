/*
 * Pairs a hint label with its value and makes the pair Parcelable, writing value first and then
 * hint; the Parcel constructor reads them back in that same order.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PasswordHint implements Parcelable {

    /**
     * A fixed label; nothing in this class applies it automatically.
     */
    public static final String DEFAULT_HINT = "Answer";

    private String value;
    private String hint;

    public String getHint() {
        return hint;
    }

    public String getValue() {
        return value;
    }

    public void setHint(String hint) {
        this.hint = hint;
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
        dest.writeString(this.hint);
    }

    public PasswordHint(){
    }

    /**
     * Takes hint first and value second, the reverse of the parcel order, so don't pass the
     * arguments in parcel order.
     */
    public PasswordHint(String hint, String value){
        this.value = value;
        this.hint = hint;
    }

    public PasswordHint(Parcel source) {
        this.value = source.readString();
        this.hint = source.readString();
    }

    public static final Creator<PasswordHint> CREATOR = new Creator<PasswordHint>() {
        @Override
        public PasswordHint createFromParcel(Parcel source) {
            return new PasswordHint(source);
        }

        @Override
        public PasswordHint[] newArray(int size) {
            return new PasswordHint[size];
        }
    };
}
