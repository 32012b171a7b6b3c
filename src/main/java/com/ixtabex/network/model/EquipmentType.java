/*
 * Holds an aircraft equipment entry as three strings (an equipment type, a value and a tail
 * number) and carries them across Android Parcels. writeToParcel and the private Parcel
 * constructor must keep the same field order, because Parcel strings are read back by position,
 * not by name.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipmentType implements Parcelable {


    private String airEquipType;
    private String value;
    /**
     * specific tail number for the aircraft currently assigned to the flight
     */
    private String aircraftTailNumber;

    public String getAirEquipType() {
        return airEquipType;
    }

    public String getAircraftTailNumber() {
        return aircraftTailNumber;
    }

    public String getValue() {
        return value;
    }

    public void setAirEquipType(String airEquipType) {
        this.airEquipType = airEquipType;
    }

    public void setAircraftTailNumber(String aircraftTailNumber) {
        this.aircraftTailNumber = aircraftTailNumber;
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
        dest.writeString(this.airEquipType);
        dest.writeString(this.value);
        dest.writeString(this.aircraftTailNumber);
    }

    public EquipmentType() {
    }

    public EquipmentType(String airEquipType, String value, String aircraftTailNumber) {
        this.airEquipType = airEquipType;
        this.value = value;
        this.aircraftTailNumber = aircraftTailNumber;
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them; swapping two reads would
     * silently swap those fields.
     */
    private EquipmentType(Parcel in) {
        this.airEquipType = in.readString();
        this.value = in.readString();
        this.aircraftTailNumber = in.readString();
    }

    public static final Creator<EquipmentType> CREATOR = new Creator<EquipmentType>() {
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
