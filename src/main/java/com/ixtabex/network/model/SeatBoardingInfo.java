/*
 * Keeps a seat number and a boarding zone, parcels both as strings in that order, and reports
 * whether the zone is the priority zone.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatBoardingInfo implements Parcelable {

    private String seatNumber;

    private String boardingZone;

    /**
     * isPriorityBoarding compares against this value for exact, case-sensitive equality, so a zone
     * of "Priority Boarding" does not count.
     */
    public static final String PRIORITY_BOARDING_ZONE = "PRIORITY BOARDING";

    public String getBoardingZone() {
        return boardingZone;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public boolean isPriorityBoarding() {
        // Calling equals on the constant rather than on the field makes a null boardingZone return
        // false instead of throwing NullPointerException.
        return PRIORITY_BOARDING_ZONE.equals(boardingZone);
    }

    public void setBoardingZone(String boardingZone) {
        this.boardingZone = boardingZone;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public SeatBoardingInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seatNumber);
        dest.writeString(this.boardingZone);
    }

    private SeatBoardingInfo(Parcel in) {
        // Reads in the same order that writeToParcel writes: seat number first, then boarding
        // zone.
        this.seatNumber = in.readString();
        this.boardingZone = in.readString();
    }

    public static final Creator<SeatBoardingInfo> CREATOR = new Creator<SeatBoardingInfo>() {
        @Override
        public SeatBoardingInfo createFromParcel(Parcel source) {
            return new SeatBoardingInfo(source);
        }

        @Override
        public SeatBoardingInfo[] newArray(int size) {
            return new SeatBoardingInfo[size];
        }
    };
}
