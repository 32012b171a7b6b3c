/*
 * Carries a booking reference (pnr), a group-booking flag, and origin and destination names with
 * their codes, passed between components as a Parcelable. The parcel layout comes from
 * writeToParcel and is read back in the same order by the package-private Parcel constructor. That
 * order differs from the order in which the fields are declared.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contains flights origin and destination details.
 */
public class BookingReferenceInfo implements Parcelable {

    private boolean groupBooking;
    private String pnr;
    private String destinationCode;
    private String destination;
    private String originCode;
    private String origin;

    public String getDestination() {
        return destination;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getPnr() {
        return pnr;
    }

    public boolean isGroupBooking() {
        return groupBooking;
    }

    public void setDestination(final String destination) {
        this.destination = destination;
    }

    public void setDestinationCode(final String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setGroupBooking(final boolean groupBooking) {
        this.groupBooking = groupBooking;
    }

    public void setOrigin(final String origin) {
        this.origin = origin;
    }

    public void setOriginCode(final String originCode) {
        this.originCode = originCode;
    }

    public void setPnr(final String pnr) {
        this.pnr = pnr;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is destinationCode, originCode, origin, groupBooking as a byte, pnr,
        // destination. The constructor below expects this order, not the declaration order.
        dest.writeString(this.destinationCode);
        dest.writeString(this.originCode);
        dest.writeString(this.origin);
        // Stored as 1 for true and 0 for false.
        dest.writeByte(this.groupBooking ? (byte) 1 : (byte) 0);
        dest.writeString(this.pnr);
        dest.writeString(this.destination);
    }

    /**
     * Public no-arg constructor for code that builds an instance field by field through the
     * setters.
     */
    public BookingReferenceInfo() {
    }

    /**
     * Package-private, so outside this package only CREATOR can rebuild an instance from a parcel.
     * Each read mirrors a write in writeToParcel, one for one.
     */
    BookingReferenceInfo(Parcel in) {
        this.destinationCode = in.readString();
        this.originCode = in.readString();
        this.origin = in.readString();
        // Any non-zero byte is read as true.
        this.groupBooking = in.readByte() != 0;
        this.pnr = in.readString();
        this.destination = in.readString();
    }

    public static final Parcelable.Creator<BookingReferenceInfo> CREATOR = new Parcelable.Creator<BookingReferenceInfo>() {
        @Override
        public BookingReferenceInfo createFromParcel(Parcel source) {
            return new BookingReferenceInfo(source);
        }

        @Override
        public BookingReferenceInfo[] newArray(int size) {
            return new BookingReferenceInfo[size];
        }
    };
}
