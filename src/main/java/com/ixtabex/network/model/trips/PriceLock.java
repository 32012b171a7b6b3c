/*
 * Carries price-lock figures for a booking: per-passenger and total amounts, adult, child and
 * infant counts, each-way and whole-journey fares, the remaining balance, a currency code, the
 * departure date as text and as a long, plus a flag. The class has no setters. Its values come
 * from the Parcel constructor or keep their defaults (zero, false or null) from the no-argument
 * constructor. writeToParcel and the protected constructor share one field sequence that differs
 * from declaration order, so a new field must go in at the same position in both.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceLock implements Parcelable {
    private int amount;
    private int perPaxAmount;
    private int totalAdultAmount;
    private int totalAdults;
    private String currencyCode;
    private String departureDate;
    private int eachWayPPFare;
    private int totalChildAmount;
    private double totalJourneyFare;
    private int totalChildren;
    private int totalPriceLockAmount;
    private int totalInfants;
    private long departureLocalDateTime;
    private double totalRemainingBalance;
    private boolean pricelock;

    public PriceLock() {
    }

    public int getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public long getDepartureLocalDateTime() {
        return departureLocalDateTime;
    }

    public int getEachWayPPFare() {
        return eachWayPPFare;
    }

    public int getPerPaxAmount() {
        return perPaxAmount;
    }

    public int getTotalAdultAmount() {
        return totalAdultAmount;
    }

    public int getTotalAdults() {
        return totalAdults;
    }

    public int getTotalChildAmount() {
        return totalChildAmount;
    }

    public int getTotalChildren() {
        return totalChildren;
    }

    public int getTotalInfants() {
        return totalInfants;
    }

    public double getTotalJourneyFare() {
        return totalJourneyFare;
    }

    public int getTotalPriceLockAmount() {
        return totalPriceLockAmount;
    }

    public double getTotalRemainingBalance() {
        return totalRemainingBalance;
    }

    public boolean isPricelock() {
        return pricelock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence starts with totalAdultAmount, not amount. Parcel stores no field tags, so
        // swapping two int writes without swapping the matching reads would silently exchange the
        // values.
        dest.writeInt(this.totalAdultAmount);
        dest.writeInt(this.amount);
        dest.writeInt(this.totalAdults);
        dest.writeString(this.currencyCode);
        dest.writeString(this.departureDate);
        dest.writeInt(this.eachWayPPFare);
        dest.writeInt(this.totalChildAmount);
        dest.writeDouble(this.totalJourneyFare);
        dest.writeInt(this.totalChildren);
        dest.writeInt(this.totalPriceLockAmount);
        dest.writeInt(this.totalInfants);
        // The boolean takes one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.pricelock ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.totalRemainingBalance);
        dest.writeInt(this.perPaxAmount);
        // The long timestamp is written last and read last. Adding a field after it needs the same
        // change in the constructor.
        dest.writeLong(this.departureLocalDateTime);
    }

    /**
     * It is protected, so a subclass can call super(in) and then read its own fields after these
     * fifteen.
     */
    protected PriceLock(Parcel in) {
        this.totalAdultAmount = in.readInt();
        this.amount = in.readInt();
        this.totalAdults = in.readInt();
        this.currencyCode = in.readString();
        this.departureDate = in.readString();
        this.eachWayPPFare = in.readInt();
        this.totalChildAmount = in.readInt();
        this.totalJourneyFare = in.readDouble();
        this.totalChildren = in.readInt();
        this.totalPriceLockAmount = in.readInt();
        this.totalInfants = in.readInt();
        this.pricelock = in.readByte() != 0;
        this.totalRemainingBalance = in.readDouble();
        this.perPaxAmount = in.readInt();
        this.departureLocalDateTime = in.readLong();
    }

    public static final Parcelable.Creator<PriceLock> CREATOR = new Parcelable.Creator<PriceLock>() {
        @Override
        public PriceLock createFromParcel(Parcel source) {
            return new PriceLock(source);
        }

        @Override
        public PriceLock[] newArray(int size) {
            return new PriceLock[size];
        }
    };
}
