/*
 * Carries a single link code string and lets it travel through a Parcel.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelExtrasLink implements Parcelable {
    private String linkCode;

    public String getLinkCode() {
        return this.linkCode;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This is the only value written, and the private constructor reads it back, so adding a
        // field means extending both sides in the same order.
        parcel.writeString(this.linkCode);
    }

    public TravelExtrasLink() {
    }

    private TravelExtrasLink(Parcel parcel) {
        this.linkCode = parcel.readString();
    }

    /**
     * Public entry point for rebuilding instances; for example, TravelExtras uses it when reading
     * its list.
     */
    public static final Creator<TravelExtrasLink> CREATOR = new Creator<TravelExtrasLink>() {
        @Override
        public TravelExtrasLink createFromParcel(Parcel parcel) {
            return new TravelExtrasLink(parcel);
        }

        @Override
        public TravelExtrasLink[] newArray(int size) {
            return new TravelExtrasLink[size];
        }
    };
}
