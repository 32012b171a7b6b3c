/*
 * Wraps a list of ancillary items and parcels it as a typed list.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AncillariesAvailable implements Parcelable {

    /**
     * Starts empty, but setAncillaryItems and the Parcel constructor can replace it, even with
     * null.
     */
    private List<AncillaryItem> ancillaryItems = new ArrayList<>();

    public AncillariesAvailable() {
    }

    public List<AncillaryItem> getAncillaryItems() {
        return ancillaryItems;
    }

    public void setAncillaryItems(final List<AncillaryItem> ancillaryItems) {
        this.ancillaryItems = ancillaryItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // A null list is written as null, and createTypedArrayList returns null for it on read.
        dest.writeTypedList(this.ancillaryItems);
    }

    protected AncillariesAvailable(final Parcel in) {
        this.ancillaryItems = in.createTypedArrayList(AncillaryItem.CREATOR);
    }

    public static final Parcelable.Creator<AncillariesAvailable> CREATOR = new Parcelable.Creator<AncillariesAvailable>() {
        @Override
        public AncillariesAvailable createFromParcel(final Parcel source) {
            return new AncillariesAvailable(source);
        }

        @Override
        public AncillariesAvailable[] newArray(final int size) {
            return new AncillariesAvailable[size];
        }
    };
}
