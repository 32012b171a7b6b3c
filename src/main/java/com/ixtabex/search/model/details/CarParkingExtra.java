/*
 * Pairs a chosen CarParking option with a registration number, a booking reference and a float
 * cost as one booking extra. Equality and hash code use the parking option, registration number
 * and cost, leaving bookingRef out, and both dereference carParking and registrationNumber, so
 * those two must be set before either is called. Instances are copied through the copy constructor
 * or through Android parcelling.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

public class CarParkingExtra implements Parcelable {

    private CarParking carParking;
    private String registrationNumber;
    private String bookingRef;
    private float cost;

    public CarParkingExtra() {
    }

    /**
     * Copies carParking by reference along with registration number and cost; bookingRef is not
     * copied and stays null.
     */
    public CarParkingExtra(final CarParkingExtra data) {
        carParking = data.getCarParking();
        registrationNumber = data.getRegistrationNumber();
        cost = data.getCost();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarParkingExtra)) {
            return false;
        }

        final CarParkingExtra that = (CarParkingExtra) o;
        // Float.compare makes NaN match NaN and tells 0.0f from -0.0f; a null carParking or
        // registrationNumber on this object throws NullPointerException below.
        if (Float.compare(that.cost, cost) != 0) {
            return false;
        }
        if (!carParking.equals(that.carParking)) {
            return false;
        }
        if (!registrationNumber.equals(that.registrationNumber)) {
            return false;
        }

        return true;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public CarParking getCarParking() {
        return carParking;
    }

    public float getCost() {
        return cost;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal extras hash alike; -0.0f and 0.0f
        // both contribute 0.
        int result = registrationNumber.hashCode();
        result = 31 * result + carParking.hashCode();
        result = 31 * result + (cost != +0.0f ? Float.floatToIntBits(cost) : 0);
        return result;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public void setCarParking(CarParking carParking) {
        this.carParking = carParking;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The nested CarParking is written with its class name, and the private constructor reads
        // the four values back in this same order.
        parcel.writeParcelable(carParking, 1);
        parcel.writeString(registrationNumber);
        parcel.writeString(bookingRef);
        parcel.writeFloat(cost);
    }

    private CarParkingExtra(Parcel in) {
        carParking = in.readParcelable(LoungeAccessExtra.class.getClassLoader());
        registrationNumber = in.readString();
        bookingRef = in.readString();
        cost = in.readFloat();
    }

    public static final Parcelable.Creator<CarParkingExtra> CREATOR = new Parcelable.Creator<CarParkingExtra>() {
        @Override
        public CarParkingExtra createFromParcel(final Parcel parcel) {
            return new CarParkingExtra(parcel);
        }

        @Override
        public CarParkingExtra[] newArray(final int size) {
            return new CarParkingExtra[size];
        }
    };
}
