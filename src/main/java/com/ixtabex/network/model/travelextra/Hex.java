/*
 * Holds one travel-extra offer and booking record: offered and booked detail objects, adult and
 * child maxima and selections, a currency, two date strings and an untyped travelDirection.
 * Instances come from the no-argument constructor or from a parcel through CREATOR. writeToParcel
 * and the private parcel constructor must keep the same field order for a round trip to work. Only
 * offeredHexDetails can be set from outside, and that setter is marked as visible for tests.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

public class Hex implements Parcelable {
    private OfferedHexDetails offeredHexDetails;
    private long maxChildCount;
    private long selectedChildCount;
    private String currencyCode;
    private String outboundDate;
    private long maxAdultCount;
    private BookedHexDetails bookedHexDetails;
    private long selectedAdultCount;
    private String inBoundDate;
    /**
     * Typed as Object and not written by writeToParcel, so an instance rebuilt from a parcel has
     * it null.
     */
    private Object travelDirection;

    public BookedHexDetails getBookedHexDetails() {
        return bookedHexDetails;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getInBoundDate() {
        return inBoundDate;
    }

    public long getMaxAdultCount() {
        return maxAdultCount;
    }

    public long getMaxChildCount() {
        return maxChildCount;
    }

    public OfferedHexDetails getOfferedHexDetails() {
        return offeredHexDetails;
    }

    public String getOutboundDate() {
        return outboundDate;
    }

    public long getSelectedAdultCount() {
        return selectedAdultCount;
    }

    public long getSelectedChildCount() {
        return selectedChildCount;
    }

    public Object getTravelDirection() {
        return travelDirection;
    }

    @VisibleForTesting
    public void setOfferedHexDetails(OfferedHexDetails offeredHexDetails) {
        this.offeredHexDetails = offeredHexDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order that the Parcel constructor reads back one for one;
        // adding or moving a field means changing both places the same way.
        dest.writeParcelable(this.offeredHexDetails, 0);
        dest.writeLong(this.maxChildCount);
        dest.writeLong(this.selectedChildCount);
        dest.writeString(this.currencyCode);
        dest.writeString(this.outboundDate);
        dest.writeLong(this.maxAdultCount);
        dest.writeParcelable(this.bookedHexDetails, 0);
        dest.writeLong(this.selectedAdultCount);
        dest.writeString(this.inBoundDate);
    }

    public Hex() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; each nested details object is loaded with
     * its own class's loader so Android can resolve and rebuild it.
     */
    private Hex(Parcel in) {
        this.offeredHexDetails = in.readParcelable(OfferedHexDetails.class.getClassLoader());
        this.maxChildCount = in.readLong();
        this.selectedChildCount = in.readLong();
        this.currencyCode = in.readString();
        this.outboundDate = in.readString();
        this.maxAdultCount = in.readLong();
        this.bookedHexDetails = in.readParcelable(BookedHexDetails.class.getClassLoader());
        this.selectedAdultCount = in.readLong();
        this.inBoundDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Hex> CREATOR = new Parcelable.Creator<Hex>() {
        @Override
        public Hex createFromParcel(Parcel source) {
            return new Hex(source);
        }

        @Override
        public Hex[] newArray(int size) {
            return new Hex[size];
        }
    };
}
