/*
 * Wraps a list of Warning objects so it can travel through an Android Parcel, writing the list as
 * typed entries and rebuilding it through Warning's own CREATOR.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Warnings implements Parcelable {
    private List<Warning> warnings;

    public List<Warning> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written as a typed list so the private constructor can read it back with
        // createTypedArrayList; a null list reads back as null.
        dest.writeTypedList(this.warnings);
    }

    public Warnings() {
    }

    private Warnings(Parcel in) {
        // Relies on Warning.CREATOR to rebuild each element, so Warning must stay Parcelable with
        // a matching write and read order.
        this.warnings = in.createTypedArrayList(Warning.CREATOR);
    }

    public static final Parcelable.Creator<Warnings> CREATOR = new Parcelable.Creator<Warnings>() {
        @Override
        public Warnings createFromParcel(Parcel source) {
            return new Warnings(source);
        }

        @Override
        public Warnings[] newArray(int size) {
            return new Warnings[size];
        }
    };
}
