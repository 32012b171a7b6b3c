/*
 * Holds a selected flag with a passenger id and name, and carries them across a Parcel as one byte
 * followed by two strings. The package-private Parcel constructor that CREATOR calls reads them
 * back in the same order.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtraDetails implements Parcelable {

    public static final Parcelable.Creator<ExtraDetails> CREATOR = new Parcelable.Creator<ExtraDetails>() {
        @Override
        public ExtraDetails createFromParcel(Parcel source) {
            return new ExtraDetails(source);
        }

        @Override
        public ExtraDetails[] newArray(int size) {
            return new ExtraDetails[size];
        }
    };
    private boolean selected;
    private String passengerId;
    private String passengerName;

    public ExtraDetails() {
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.passengerId);
        dest.writeString(this.passengerName);
    }

    /**
     * The flag comes back true for any nonzero byte, matching the 1 written for selected. A null
     * id or name is written by writeString and read back as null.
     */
    ExtraDetails(Parcel in) {
        this.selected = in.readByte() != 0;
        this.passengerId = in.readString();
        this.passengerName = in.readString();
    }
}
