/*
 * Extends SpecialRequest with booked car park quotes. It is parceled as the superclass data
 * followed by the CarParkQuotesBooked object.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.travelextra.CarParkQuotesBooked;

/**
 * Contains special request extension and booked car park details.
 */
public class Daa extends SpecialRequest {

    private CarParkQuotesBooked carParkQuotesBooked;

    public CarParkQuotesBooked getCarParkQuotesBooked() {
        return carParkQuotesBooked;
    }

    public void setCarParkQuotesBooked(final CarParkQuotesBooked carParkQuotesBooked) {
        this.carParkQuotesBooked = carParkQuotesBooked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state goes first; the constructor's super(in) reads it back from the same
        // position.
        super.writeToParcel(dest, flags);
        // Stored with its class name so the constructor can resolve it. Null is allowed and reads
        // back as null.
        dest.writeParcelable(this.carParkQuotesBooked, 0);
    }

    public Daa() {
    }

    private Daa(Parcel in) {
        // Consumes the SpecialRequest part so the next read lands on carParkQuotesBooked.
        super(in);
        this.carParkQuotesBooked = in.readParcelable(CarParkQuotesBooked.class.getClassLoader());
    }

    public static final Creator<Daa> CREATOR = new Creator<Daa>() {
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
