/*
 * Describes an arrival airport with its gate, terminal, diversion flag and a list of free-text
 * comments, flattened to a Parcel and rebuilt in the same field order. Only the location code has
 * a getter.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ArrivalAirport implements Parcelable {

    private String baggageClaim;
    private String locationCode;
    private String terminal;
    private boolean diversion;
    private String codeContext;
    private List<FreeTextType> comments;
    private String gate;

    public String getLocationCode() {
        return locationCode;
    }

    public ArrivalAirport() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baggageClaim);
        dest.writeString(this.locationCode);
        dest.writeString(this.terminal);
        // The boolean is stored as a byte, with true as 1 and false as 0. The read side treats any
        // non-zero byte as true.
        dest.writeByte(this.diversion ? (byte) 1 : (byte) 0);
        dest.writeString(this.codeContext);
        dest.writeTypedList(this.comments);
        dest.writeString(this.gate);
    }

    private ArrivalAirport(Parcel in) {
        this.baggageClaim = in.readString();
        this.locationCode = in.readString();
        this.terminal = in.readString();
        this.diversion = in.readByte() != 0;
        this.codeContext = in.readString();
        // A fresh list is created first because readTypedList fills an existing list. As a result,
        // comments is never null after unparcelling.
        this.comments = new ArrayList<FreeTextType>();
        in.readTypedList(this.comments, FreeTextType.CREATOR);
        this.gate = in.readString();
    }

    public static final Parcelable.Creator<ArrivalAirport> CREATOR = new Parcelable.Creator<ArrivalAirport>() {
        @Override
        public ArrivalAirport createFromParcel(Parcel source) {
            return new ArrivalAirport(source);
        }

        @Override
        public ArrivalAirport[] newArray(int size) {
            return new ArrivalAirport[size];
        }
    };
}
