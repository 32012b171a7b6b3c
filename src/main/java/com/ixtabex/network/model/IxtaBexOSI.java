/*
 * Holds an airline, a text and a code, but exposes only text and code. All three pass through an
 * Android Parcel in a fixed order: the airline as a nested Parcelable, then the two strings. With
 * no setters, the Parcel constructor is the only code here that fills the fields.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IxtaBexOSI
        implements Parcelable {

    private Airline airline;
    private String  text;
    private String  code;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(airline, 0);
        dest.writeString(text);
        dest.writeString(code);
    }


    public IxtaBexOSI() {}

    /**
     * Reads in exactly the order writeToParcel writes; a null airline comes back null.
     */
    private IxtaBexOSI(Parcel in) {
        airline = in.readParcelable(Airline.class.getClassLoader());
        text = in.readString();
        code = in.readString();
    }

    public static final Parcelable.Creator<IxtaBexOSI> CREATOR = new Creator<IxtaBexOSI>() {
        @Override
        public IxtaBexOSI createFromParcel(Parcel source) {
            return new IxtaBexOSI(source);
        }

        @Override
        public IxtaBexOSI[] newArray(int size) {
            return new IxtaBexOSI[size];
        }
    };

}
