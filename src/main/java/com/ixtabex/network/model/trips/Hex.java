/*
 * Extends SpecialRequest with departure and arrival date strings, a booked-details string, a
 * return flag and a list of booking reference ids. Parcelling lets SpecialRequest write first and
 * then appends these five fields. The reading constructor therefore calls super(in) before reading
 * its own values in the same order.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Hex extends SpecialRequest {

    public static final Parcelable.Creator<Hex> CREATOR = new Parcelable.Creator<Hex>() {
        @Override
        public Hex createFromParcel(Parcel source) {return new Hex(source);}

        @Override
        public Hex[] newArray(int size) {return new Hex[size];}
    };

    private String arrivedate;

    private String bookedHexDetails;

    private String departdate;

    private boolean returnType;

    /**
     * Left null by the default constructor; a null list parcels and reads back as null.
     */
    private List<String> bookingReferenceIds;

    public Hex() {
    }

    public String getArrivedate() {
        return arrivedate;
    }

    public String getBookedHexDetails() {
        return bookedHexDetails;
    }

    public List<String> getBookingReferenceIds() {
        return bookingReferenceIds;
    }

    public String getDepartdate() {
        return departdate;
    }

    public boolean isReturnType() {
        return returnType;
    }

    public void setArrivedate(final String arrivedate) {
        this.arrivedate = arrivedate;
    }

    public void setBookedHexDetails(final String bookedHexDetails) {
        this.bookedHexDetails = bookedHexDetails;
    }

    public void setBookingReferenceIds(final List<String> bookingReferenceIds) {
        this.bookingReferenceIds = bookingReferenceIds;
    }

    public void setDepartdate(final String departdate) {
        this.departdate = departdate;
    }

    public void setReturnType(final boolean returnType) {
        this.returnType = returnType;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The parent's fields go first; the Parcel constructor relies on super(in) consuming
        // exactly what this call wrote.
        super.writeToParcel(dest, flags);
        dest.writeString(this.arrivedate);
        dest.writeString(this.bookedHexDetails);
        dest.writeString(this.departdate);
        // Written as an int, 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(this.returnType ? 1 : 0);
        dest.writeStringList(this.bookingReferenceIds);
    }

    public Hex(final Parcel in) {
        super(in);
        this.arrivedate = in.readString();
        this.bookedHexDetails = in.readString();
        this.departdate = in.readString();
        this.returnType = in.readInt() != 0;
        // createStringArrayList returns a new ArrayList, or null when writeStringList was given
        // null.
        this.bookingReferenceIds = in.createStringArrayList();
    }
}
