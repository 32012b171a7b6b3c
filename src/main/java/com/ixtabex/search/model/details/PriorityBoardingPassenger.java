/*
 * Ties a passenger entry to a priority boarding offer, holding an rph string, a name, selected and
 * included flags and an optional nested Passenger, and moves them through a Parcel.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

public class PriorityBoardingPassenger implements Parcelable {

    private String rph;
    private String name;
    private boolean selected;
    private boolean included;

    private Passenger passenger;

    public PriorityBoardingPassenger() {

    }

    public String getName() {
        return name;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public String getRph() {
        return rph;
    }

    public boolean isIncluded() {
        return included;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassenger(Passenger passenger) {
        this.passenger = passenger;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes included before selected, one byte each; the Parcel constructor reads them in this
     * same order, so swapping one side alone would swap the two flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(rph);
        dest.writeString(name);
        dest.writeParcelable(passenger, flags);
        dest.writeByte(included ? (byte) 1 : (byte) 0);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected PriorityBoardingPassenger(Parcel in) {
        rph = in.readString();
        name = in.readString();
        // The class loader of Passenger lets the Parcel find the nested object's class; a null
        // passenger written by writeParcelable comes back as null.
        passenger = in.readParcelable(Passenger.class.getClassLoader());

        // Any non-zero byte counts as true, though the writer only ever stores 1 or 0.
        included = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public static final Creator<PriorityBoardingPassenger> CREATOR = new Creator<PriorityBoardingPassenger>() {
        public PriorityBoardingPassenger createFromParcel(Parcel source) {
            return new PriorityBoardingPassenger(source);
        }

        public PriorityBoardingPassenger[] newArray(int size) {
            return new PriorityBoardingPassenger[size];
        }
    };
}
