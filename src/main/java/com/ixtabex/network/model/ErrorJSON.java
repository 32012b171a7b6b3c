/*
 * Parcelable wrapper around an Errors object and a timeStamp string. The Parcel constructor and
 * writeToParcel both handle errors first, then timeStamp.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.base.Errors;

public class ErrorJSON implements Parcelable {
    private Errors errors;
    /**
     * Kept as the raw string, unparsed.
     */
    private String timeStamp;

    public ErrorJSON() {
    }

    public ErrorJSON(Parcel in) {
        // readParcelable uses ErrorJSON's class loader to build the Errors object. Errors must be
        // Parcelable, since writeToParcel writes it with writeParcelable. A null errors value is
        // read back as null.
        errors = in.readParcelable(ErrorJSON.class.getClassLoader());
        timeStamp = in.readString();
    }

    public static final Creator<ErrorJSON> CREATOR = new Creator<ErrorJSON>() {
        @Override
        public ErrorJSON createFromParcel(Parcel in) {
            return new ErrorJSON(in);
        }

        @Override
        public ErrorJSON[] newArray(int size) {
            return new ErrorJSON[size];
        }
    };

    public Errors getErrors() {
        return errors;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(errors, flags);
        dest.writeString(timeStamp);
    }
}
