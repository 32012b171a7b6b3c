/*
 * Wraps a HeathrowExpress ticket together with a booking reference, outbound and return values and
 * two flags, and carries them across Android components as a Parcelable. The nested ticket is
 * parceled as a whole object inside this one. The private Parcel constructor must read the fields
 * in the order writeToParcel writes them.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

public class HeathrowExpressExtra implements Parcelable{

    /**
     * Separator for a bookingRef that holds more than one reference. This class stores the string
     * as given and never splits or joins it.
     */
    public static final transient String BOOKING_REF_DIVIDER=";";

    private String bookingRef;

    private HeathrowExpress heathrowExpress;

    private long outboundDate;

    private long returnDate;

    private boolean isReturn;

    private boolean isExpress;

    public HeathrowExpressExtra() {

    }

    /**
     * Gives the copy its own HeathrowExpress, built by that class's copy constructor, so edits to
     * the copy's ticket don't reach the source. If the source ticket is null, the copy gets an
     * empty ticket rather than null. A null argument here throws NullPointerException.
     */
    public HeathrowExpressExtra(HeathrowExpressExtra heathrowExpress) {
        setHeathrowExpress(new HeathrowExpress(heathrowExpress.getHeathrowExpress()));
        setOutboundDate(heathrowExpress.getOutboundDate());
        setReturnDate(heathrowExpress.getReturnDate());
        setReturn(heathrowExpress.isReturn());
        setExpress(heathrowExpress.isExpress());
    }

    /**
     * Reads the nested ticket first because writeToParcel writes it first. readParcelable relies
     * on the class name stored with the object and returns null when null was written. Booleans
     * are stored as ints, and only 1 counts as true.
     */
    private HeathrowExpressExtra(Parcel in) {
        heathrowExpress = in.readParcelable(LoungeAccessExtra.class.getClassLoader());
        outboundDate = in.readLong();
        returnDate = in.readLong();
        bookingRef = in.readString();
        isReturn = in.readInt() == 1;
        isExpress = in.readInt() == 1;
    }

    public static final Creator<HeathrowExpressExtra> CREATOR = new Creator<HeathrowExpressExtra>() {
        @Override
        public HeathrowExpressExtra createFromParcel(Parcel in) {
            return new HeathrowExpressExtra(in);
        }

        @Override
        public HeathrowExpressExtra[] newArray(int size) {
            return new HeathrowExpressExtra[size];
        }
    };

    public String getBookingRef() {
        return bookingRef;
    }

    public HeathrowExpress getHeathrowExpress() {
        return heathrowExpress;
    }

    public long getOutboundDate() {
        return outboundDate;
    }

    public long getReturnDate() {
        return returnDate;
    }

    public boolean isExpress() {
        return isExpress;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public void setExpress(boolean express) {
        isExpress = express;
    }

    public void setHeathrowExpress(HeathrowExpress heathrowExpress) {
        this.heathrowExpress = heathrowExpress;
    }

    public void setOutboundDate(long outboundDate) {
        this.outboundDate = outboundDate;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public void setReturnDate(long returnDate) {
        this.returnDate = returnDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable also records the class name, which lets the reader rebuild the right
        // type.
        parcel.writeParcelable(heathrowExpress, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        parcel.writeLong(outboundDate);
        parcel.writeLong(returnDate);
        parcel.writeString(bookingRef);
        parcel.writeInt(isReturn ? 1 : 0);
        parcel.writeInt(isExpress ? 1 : 0);
    }
}
