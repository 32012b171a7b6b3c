/*
 * Stores an equipment type, a value and a tail number as three strings, and copies them to and
 * from a Parcel in that order.
 */
package com.ixtabex.network.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipmentType implements Parcelable {

    private String airEquipType;
    private String value;
    private String aircraftTailNumber;


    public EquipmentType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.airEquipType);
        dest.writeString(this.value);
        dest.writeString(this.aircraftTailNumber);
    }

    /**
     * Reads happen in the write order, and strings written as null come back as null.
     */
    private EquipmentType(Parcel in) {
        this.airEquipType = in.readString();
        this.value = in.readString();
        this.aircraftTailNumber = in.readString();
    }

    /**
     * Android retrieves this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<EquipmentType> CREATOR = new Parcelable.Creator<EquipmentType>() {
        @Override
        public EquipmentType createFromParcel(Parcel source) {
            return new EquipmentType(source);
        }

        @Override
        public EquipmentType[] newArray(int size) {
            return new EquipmentType[size];
        }
    };
}
