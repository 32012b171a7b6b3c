/*
 * Wraps a list of ErrorType entries and carries them through a Parcel as a typed list.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ErrorsType implements Parcelable {

    private List<ErrorType> errors;

    public ErrorsType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.errors);
    }

    private ErrorsType(Parcel in) {
        // The list is created before readTypedList fills it, so errors is never null after
        // unparcelling. ErrorType.CREATOR builds each element.
        this.errors = new ArrayList<ErrorType>();
        in.readTypedList(this.errors, ErrorType.CREATOR);
    }

    public static final Parcelable.Creator<ErrorsType> CREATOR = new Parcelable.Creator<ErrorsType>() {
        @Override
        public ErrorsType createFromParcel(Parcel source) {
            return new ErrorsType(source);
        }

        @Override
        public ErrorsType[] newArray(int size) {
            return new ErrorsType[size];
        }
    };
}
