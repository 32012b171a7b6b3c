/*
 * Parcelable object for a booking channel whose only field, type, starts as "MOB" and carries
 * @Transient.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookingChannel implements Parcelable {
    @Transient
    private String type = "MOB";

    public BookingChannel() {
    }

    /**
     * Reads nothing, just as writeToParcel writes nothing. An unparcelled instance still gets type
     * "MOB" from the field initializer.
     */
    protected BookingChannel(Parcel in) {


    }

    public static final Creator<BookingChannel> CREATOR = new Creator<BookingChannel>() {
        @Override
        public BookingChannel createFromParcel(Parcel in) {
            return new BookingChannel(in);
        }

        @Override
        public BookingChannel[] newArray(int size) {
            return new BookingChannel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
