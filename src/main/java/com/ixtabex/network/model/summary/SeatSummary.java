/*
 * Carries one seat choice (seat number, display price, included flag, origin and destination). Its
 * JSON "price" key maps to displaySeatPrice, and it is parcelled field by field in a matching
 * order.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SeatSummary implements Parcelable {
    private String seatNo;
    /**
     * Gson reads and writes this field under the JSON key "price", not under the field name.
     */
    @SerializedName("price")
    private String displaySeatPrice;
    private boolean included;
    private String origin;
    private String destination;

    public SeatSummary() {
    }

    public String getDestination() {
        return destination;
    }

    public String getDisplaySeatPrice() {
        return displaySeatPrice;
    }

    public String getOrigin() {
        return origin;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public boolean isIncluded() {
        return included;
    }

    public static final Creator<SeatSummary> CREATOR = new Creator<SeatSummary>() {
        @Override
        public SeatSummary createFromParcel(Parcel in) {
            return new SeatSummary(in);
        }

        @Override
        public SeatSummary[] newArray(int size) {
            return new SeatSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(seatNo);
        dest.writeString(displaySeatPrice);
        // included is stored as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(included ? 1 : 0);
        dest.writeString(origin);
        dest.writeString(destination);
    }

    /**
     * Reads the five values in the same order writeToParcel wrote them: seat number, price,
     * included, origin, destination.
     */
    public SeatSummary(Parcel in) {
        seatNo = in.readString();
        displaySeatPrice = in.readString();
        included = in.readInt() != 0;
        origin = in.readString();
        destination = in.readString();
    }
}
