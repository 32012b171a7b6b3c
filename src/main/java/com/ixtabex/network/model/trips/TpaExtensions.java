/*
 * Wraps a single AncillariesAvailable object so it can be passed between Android components in a
 * Parcel.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class TpaExtensions implements Parcelable {
    private AncillariesAvailable ancillariesAvailable;

    public TpaExtensions() {
    }

    public AncillariesAvailable getAncillariesAvailable() {
        return this.ancillariesAvailable;
    }

    public void setAncillariesAvailable(AncillariesAvailable ancillariesAvailable) {
        this.ancillariesAvailable = ancillariesAvailable;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are passed as 0 rather than the caller's flags. The nested object is written with
        // its class name, which the constructor needs to rebuild it.
        parcel.writeParcelable(this.ancillariesAvailable, 0);
    }

    protected TpaExtensions(Parcel parcel) {
        // Reads the object back with AncillariesAvailable's class loader; if null was written, it
        // comes back as null.
        this.ancillariesAvailable = (AncillariesAvailable) parcel.readParcelable(AncillariesAvailable.class.getClassLoader());
    }

    public static final Creator<TpaExtensions> CREATOR = new Creator<TpaExtensions>() {
        @Override
        public TpaExtensions createFromParcel(Parcel parcel) {
            return new TpaExtensions(parcel);
        }

        @Override
        public TpaExtensions[] newArray(int size) {
            return new TpaExtensions[size];
        }
    };
}
