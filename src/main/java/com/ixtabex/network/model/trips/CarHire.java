/*
 * Extends SpecialRequest with a booked car hire record. Parceling is layered: the superclass state
 * is written first and read first through super(in), then the CarHireBooking follows. The subclass
 * data therefore always sits after whatever SpecialRequest writes.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.travelextra.CarHireBooking;
import com.ixtabex.network.model.travelextra.OfferedCarHireList;

/**
 * Contains special request extension and car hire details.
 */
public class CarHire extends SpecialRequest {

    private CarHireBooking bookedCarHire;

    public CarHireBooking getBookedCarHire() {
        return bookedCarHire;
    }

    public void setBookedCarHire(final CarHireBooking bookedCarHire) {
        this.bookedCarHire = bookedCarHire;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run before the subclass field is written, because super(in) runs first in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        // Written with its class name so readParcelable can find the CarHireBooking creator. A
        // null value is allowed.
        dest.writeParcelable(this.bookedCarHire, 0);
    }

    public CarHire() {
    }

    private CarHire(Parcel in) {
        // Consumes the SpecialRequest part, leaving the stream positioned at bookedCarHire.
        super(in);
        this.bookedCarHire = in.readParcelable(OfferedCarHireList.class.getClassLoader());
    }

    public static final Creator<CarHire> CREATOR = new Creator<CarHire>() {
        @Override
        public CarHire createFromParcel(Parcel source) {
            return new CarHire(source);
        }

        @Override
        public CarHire[] newArray(int size) {
            return new CarHire[size];
        }
    };
}
