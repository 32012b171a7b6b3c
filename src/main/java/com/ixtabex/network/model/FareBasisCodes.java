/*
 * Wraps a list of FareBasisCode entries so the whole list can travel through one Android Parcel.
 * Both constructors start with an empty list, so getFareBasisCodes returns non-null unless
 * setFareBasisCodes is given null.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FareBasisCodes implements Parcelable {


    private List<FareBasisCode> fareBasisCodes;

    public List<FareBasisCode> getFareBasisCodes() {
        return fareBasisCodes;
    }

    public void setFareBasisCodes(List<FareBasisCode> fareBasisCodes) {
        this.fareBasisCodes = fareBasisCodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's class, which lets readList find FareBasisCode's CREATOR
        // when the list is read back.
        dest.writeList(this.fareBasisCodes);
    }

    public FareBasisCodes() {
        this.fareBasisCodes = new ArrayList<FareBasisCode>();
    }

    private FareBasisCodes(Parcel in) {
        this.fareBasisCodes = new ArrayList<FareBasisCode>();
        // The class loader passed here is used to resolve the class name that writeList recorded
        // for each element.
        in.readList(this.fareBasisCodes, FareBasisCodes.class.getClassLoader());
    }

    public static final Creator<FareBasisCodes> CREATOR = new Creator<FareBasisCodes>() {
        @Override
        public FareBasisCodes createFromParcel(Parcel source) {
            return new FareBasisCodes(source);
        }

        @Override
        public FareBasisCodes[] newArray(int size) {
            return new FareBasisCodes[size];
        }
    };
}
