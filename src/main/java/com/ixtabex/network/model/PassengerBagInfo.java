/*
 * Tracks a passenger's allowance counters in four families: bags, sport items, buggies and seats.
 * Each family has a maximum and a checked count, and bags and sport items also have an exempt
 * count. Every family also keeps a previous maximum. All fourteen values are plain ints that start
 * at zero, and setters store any int without range checks. The class also provides a copy
 * constructor, parceling and two summed totals.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerBagInfo implements Parcelable {
    private int maxBagNumber;
    private int maxSportNumber;
    private int checkedBagNumber;
    private int exemptBagNumber;
    private int checkedSportNumber;
    private int exemptSportNumber;

    /**
     * Buggy and seat families have no exempt field; getTotalExemptNumber reads their checked
     * counts.
     */
    private int maxBuggyNumber;
    private int checkedBuggyNumber;
    private int maxSeatsCount;
    private int checkedSeatsCount;

    /**
     * These are kept apart from the current maxima, and copying and parceling carry them along
     * unchanged.
     */
    private int previousMaxBagNumber;
    private int previousMaxSportNumber;
    private int previousMaxBuggyNumber;
    private int previousMaxSeatsNumber;

    public PassengerBagInfo() {
    }

    /**
     * Copies every counter from another instance. A null source leaves all fourteen fields at
     * zero, the same as the no-argument constructor.
     */
    public PassengerBagInfo(PassengerBagInfo bagInfo) {
        if (bagInfo == null) return;
        checkedBagNumber = bagInfo.checkedBagNumber;
        exemptBagNumber = bagInfo.exemptBagNumber;
        checkedSportNumber = bagInfo.checkedSportNumber;
        exemptSportNumber = bagInfo.exemptSportNumber;
        maxBagNumber = bagInfo.maxBagNumber;
        maxSportNumber = bagInfo.maxSportNumber;
        // Getters and direct field reads return the same values here, so mixing the two styles
        // does not change the copy.
        maxBuggyNumber = bagInfo.getMaxBuggyNumber();
        maxSeatsCount = bagInfo.getMaxSeatsCount();
        checkedBuggyNumber = bagInfo.getCheckedBuggyNumber();
        checkedSeatsCount = bagInfo.getCheckedSeatsCount();
        previousMaxBagNumber = bagInfo.previousMaxBagNumber;
        previousMaxSportNumber = bagInfo.previousMaxSportNumber;
        previousMaxBuggyNumber = bagInfo.previousMaxBuggyNumber;
        previousMaxSeatsNumber = bagInfo.previousMaxSeatsNumber;
    }

    /**
     * Reads fourteen ints in exactly the order writeToParcel writes them. A new field must go in
     * at the same position in both methods, or every later value lands in the wrong field.
     */
    protected PassengerBagInfo(Parcel in) {
        maxBagNumber = in.readInt();
        maxSportNumber = in.readInt();
        checkedBagNumber = in.readInt();
        exemptBagNumber = in.readInt();
        checkedSportNumber = in.readInt();
        exemptSportNumber = in.readInt();
        maxBuggyNumber = in.readInt();
        checkedBuggyNumber = in.readInt();
        maxSeatsCount = in.readInt();
        checkedSeatsCount = in.readInt();
        previousMaxBagNumber = in.readInt();
        previousMaxSportNumber = in.readInt();
        previousMaxBuggyNumber = in.readInt();
        previousMaxSeatsNumber = in.readInt();
    }

    public static final Creator<PassengerBagInfo> CREATOR = new Creator<PassengerBagInfo>() {
        @Override
        public PassengerBagInfo createFromParcel(Parcel in) {
            return new PassengerBagInfo(in);
        }

        @Override
        public PassengerBagInfo[] newArray(int size) {
            return new PassengerBagInfo[size];
        }
    };

    public int getCheckedBagNumber() {
        return checkedBagNumber;
    }

    public int getCheckedBuggyNumber() {
        return checkedBuggyNumber;
    }

    public int getCheckedSeatsCount() {
        return checkedSeatsCount;
    }

    public int getCheckedSportNumber() {
        return checkedSportNumber;
    }

    public int getExemptBagNumber() {
        return exemptBagNumber;
    }

    public int getExemptSportNumber() {
        return exemptSportNumber;
    }

    public int getMaxBagNumber() {
        return  maxBagNumber;
    }

    public int getMaxBuggyNumber() {
        return maxBuggyNumber;
    }

    public int getMaxSeatsCount() {
        return maxSeatsCount;
    }

    public int getMaxSportNumber() {
        return maxSportNumber;
    }

    public int getPreviousMaxBagNumber() {
        return previousMaxBagNumber;
    }

    public int getPreviousMaxBuggyNumber() {
        return previousMaxBuggyNumber;
    }

    public int getPreviousMaxSeatsNumber() {
        return previousMaxSeatsNumber;
    }

    public int getPreviousMaxSportNumber() {
        return previousMaxSportNumber;
    }

    /**
     * Sums checked bags, sport items, buggies and seats; for example, 2 + 1 + 1 + 0 gives 4.
     * Exempt counts play no part. This is plain int addition, so values near Integer.MAX_VALUE
     * would wrap.
     */
    public int getTotalCheckedNumber() {
        return this.checkedBagNumber + this.checkedSportNumber + this.checkedBuggyNumber  + this.checkedSeatsCount;
    }

    /**
     * Returns checkedBuggyNumber plus checkedSeatsCount; for example, 1 buggy and 2 seats give 3.
     */
    public int getTotalExemptNumber() {
        return this.checkedBuggyNumber + this.checkedSeatsCount;
    }

    public void setCheckedBagNumber(int checkedBagNumber) {
        this.checkedBagNumber = checkedBagNumber;
    }

    public void setCheckedBuggyNumber(int checkedBuggyNumber) {
        this.checkedBuggyNumber = checkedBuggyNumber;
    }

    public void setCheckedSeatsCount(int checkedSeatsCount) {
        this.checkedSeatsCount = checkedSeatsCount;
    }

    public void setCheckedSportNumber(int checkedSportNumber) {
        this.checkedSportNumber = checkedSportNumber;
    }

    public void setExemptBagNumber(int exemptBagNumber) {
        this.exemptBagNumber = exemptBagNumber;
    }

    public void setExemptSportNumber(int exemptSportNumber) {
        this.exemptSportNumber = exemptSportNumber;
    }

    public void setMaxBagNumber(int maxBagNumber) {
        this.maxBagNumber = maxBagNumber;
    }

    public void setMaxBuggyNumber(int maxBuggyNumber) {
        this.maxBuggyNumber = maxBuggyNumber;
    }

    public void setMaxSeatsCount(int maxSeatsCount) {
        this.maxSeatsCount = maxSeatsCount;
    }

    public void setMaxSportNumber(int maxSportNumber) {
        this.maxSportNumber = maxSportNumber;
    }

    public void setPreviousMaxBagNumber(int previousMaxBagNumber) {
        this.previousMaxBagNumber = previousMaxBagNumber;
    }

    public void setPreviousMaxBuggyNumber(int previousMaxBuggyNumber) {
        this.previousMaxBuggyNumber = previousMaxBuggyNumber;
    }

    public void setPreviousMaxSeatsNumber(int previousMaxSeatsNumber) {
        this.previousMaxSeatsNumber = previousMaxSeatsNumber;
    }

    public void setPreviousMaxSportNumber(int previousMaxSportNumber) {
        this.previousMaxSportNumber = previousMaxSportNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxBagNumber);
        dest.writeInt(maxSportNumber);
        dest.writeInt(checkedBagNumber);
        dest.writeInt(exemptBagNumber);
        dest.writeInt(checkedSportNumber);
        dest.writeInt(exemptSportNumber);
        dest.writeInt(maxBuggyNumber);
        dest.writeInt(checkedBuggyNumber);
        dest.writeInt(maxSeatsCount);
        dest.writeInt(checkedSeatsCount);
        dest.writeInt(previousMaxBagNumber);
        dest.writeInt(previousMaxSportNumber);
        dest.writeInt(previousMaxBuggyNumber);
        dest.writeInt(previousMaxSeatsNumber);
    }
}
