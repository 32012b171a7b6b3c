/*
 * Wraps a list of WarningType entries so that FlightInfoDetails and FlightInfoResponse can each
 * parcel their warnings as one nested object.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WarningsType implements Parcelable {
    private List<WarningType> warnings;

    public static final Creator<WarningsType> CREATOR = new Creator<WarningsType>() {
        @Override
        public WarningsType createFromParcel(Parcel source) {
            return new WarningsType(source);
        }

        @Override
        public WarningsType[] newArray(int size) {
            return new WarningsType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(warnings);
    }

    public WarningsType() {
    }

    private WarningsType(Parcel in) {
        // The list is created fresh before readTypedList fills it, so warnings is non-null after
        // unparcelling, while a newly constructed instance holds null.
        this.warnings = new ArrayList<WarningType>();
        in.readTypedList(this.warnings, WarningType.CREATOR);
    }
}
