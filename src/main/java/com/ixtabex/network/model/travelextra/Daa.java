/*
 * Models the car park extra: entry and exit dates, a vehicle registration, offered quotes, booked
 * quotes, a single booked quote, and whether the product is offered. Both quote lists start as
 * empty ArrayLists, so a new object reports isEmpty() as true without a null check. The whole
 * object, nested quotes included, is flattened into a Parcel and rebuilt in the same field order.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Travel Extras DAA product (Car Park)
 */
public class Daa implements Parcelable {

    private boolean offered;
    private String exitDate;
    private BookedCarParkQuote bookedCarParkQuote;
    private String carParkingRegistration;
    private List<CarParkQuotesOffered> carParkQuotesOffered = new ArrayList<>();
    private String entryDate;
    private List<CarParkQuotesBooked> carParkQuotesBooked = new ArrayList<>();

    public BookedCarParkQuote getBookedCarParkQuote() {
        return bookedCarParkQuote;
    }

    public List<CarParkQuotesBooked> getCarParkQuotesBooked() {
        return carParkQuotesBooked;
    }

    public List<CarParkQuotesOffered> getCarParkQuotesOffered() {
        return carParkQuotesOffered;
    }

    @SuppressWarnings("unused")
    public String getCarParkingRegistration() {
        return carParkingRegistration;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getExitDate() {
        return exitDate;
    }

    /**
     * Only the offered-quote list decides emptiness, so an object that holds bookings but no
     * offers still reports empty. The list is dereferenced directly and must not be null.
     */
    public boolean isEmpty() {
        return carParkQuotesOffered.isEmpty();
    }

    public boolean isOffered() {
        return offered;
    }

    public void setBookedCarParkQuote(final BookedCarParkQuote bookedCarParkQuote) {
        this.bookedCarParkQuote = bookedCarParkQuote;
    }

    /**
     * Keeps the caller's list itself, so later changes made through that reference show up in the
     * getter.
     */
    public void setCarParkQuotesBooked(final List<CarParkQuotesBooked> carParkQuotesBooked) {
        this.carParkQuotesBooked = carParkQuotesBooked;
    }

    public void setCarParkQuotesOffered(final List<CarParkQuotesOffered> carParkQuotesOffered) {
        this.carParkQuotesOffered = carParkQuotesOffered;
    }

    public void setCarParkingRegistration(final String carParkingRegistration) {
        this.carParkingRegistration = carParkingRegistration;
    }

    public void setEntryDate(final String entryDate) {
        this.entryDate = entryDate;
    }

    public void setExitDate(final String exitDate) {
        this.exitDate = exitDate;
    }

    public void setOffered(final boolean offered) {
        this.offered = offered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 or 0; the constructor reads any non-zero byte as
        // true.
        dest.writeByte(this.offered ? (byte) 1 : (byte) 0);
        dest.writeString(this.exitDate);
        dest.writeParcelable(this.bookedCarParkQuote, 0);
        dest.writeString(this.carParkingRegistration);
        // writeTypedList writes each quote through its own writeToParcel. A null list is written
        // as a marker, and createTypedArrayList reads it back as null, not as an empty list.
        dest.writeTypedList(this.carParkQuotesOffered);
        dest.writeString(this.entryDate);
        dest.writeTypedList(this.carParkQuotesBooked);
    }

    public Daa() {
    }

    protected Daa(Parcel in) {
        this.offered = in.readByte() != 0;
        this.exitDate = in.readString();
        this.bookedCarParkQuote = in.readParcelable(BookedCarParkQuote.class.getClassLoader());
        this.carParkingRegistration = in.readString();
        this.carParkQuotesOffered = in.createTypedArrayList(CarParkQuotesOffered.CREATOR);
        this.entryDate = in.readString();
        this.carParkQuotesBooked = in.createTypedArrayList(CarParkQuotesBooked.CREATOR);
    }

    public static final Parcelable.Creator<Daa> CREATOR = new Parcelable.Creator<Daa>() {
        @Override
        public Daa createFromParcel(Parcel source) {
            return new Daa(source);
        }

        @Override
        public Daa[] newArray(int size) {
            return new Daa[size];
        }
    };
}
