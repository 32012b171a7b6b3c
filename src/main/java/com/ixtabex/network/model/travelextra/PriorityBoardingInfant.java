/*
 * Links an infant's name to the passenger id it belongs to and carries both through an Android
 * Parcel.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class PriorityBoardingInfant implements Parcelable {
    private int paxId;
    private String infantName;

    public PriorityBoardingInfant() {
    }

    public String getInfantName() {
        return infantName;
    }

    public int getPaxId() {
        return paxId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // paxId goes first as an int, then the name; the Parcel constructor must read them in this
        // same order or the fields shift.
        dest.writeInt(this.paxId);
        dest.writeString(this.infantName);
    }

    protected PriorityBoardingInfant(Parcel in) {
        this.paxId = in.readInt();
        this.infantName = in.readString();
    }

    public static final Creator<PriorityBoardingInfant> CREATOR = new Creator<PriorityBoardingInfant>() {
        @Override
        public PriorityBoardingInfant createFromParcel(Parcel source) {
            return new PriorityBoardingInfant(source);
        }

        @Override
        public PriorityBoardingInfant[] newArray(int size) {
            return new PriorityBoardingInfant[size];
        }
    };
}
