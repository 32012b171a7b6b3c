/*
 * Parcelable model of one transaction with a TransactionType, a date, a description, a
 * whole-number amount and a currency string, plus a comparator for ordering lists of them. Within
 * this class only type and amount have setters, and date, description and currency are assigned
 * only by the parcel constructor. writeToParcel and that constructor must keep the same field
 * order.
 */
package com.ixtabex.network.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public class Transaction implements Parcelable {

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(final Parcel source) {
            return new Transaction(source);
        }

        @Override
        public Transaction[] newArray(final int size) {
            return new Transaction[size];
        }
    };
    private TransactionType type;
    private Date dateMade;
    private String description;
    private long amount;
    private String currency;

    public Transaction() {}

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getDateMade() {
        return dateMade;
    }

    public String getDescription() {
        return description;
    }

    public TransactionType getType() {
        return type;
    }

    public void setAmount(final long amount) {
        this.amount = amount;
    }

    public void setType(final TransactionType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // The type goes through TransactionType's own Parcelable support, which rebuilds the enum
        // constant from its code.
        parcel.writeParcelable(type, i);
        parcel.writeSerializable(dateMade);
        parcel.writeString(description);
        parcel.writeLong(amount);
        parcel.writeString(currency);
    }

    protected Transaction(final Parcel parcel) {
        type = parcel.readParcelable(Transaction.class.getClassLoader());
        dateMade = (Date) parcel.readSerializable();
        description = parcel.readString();
        amount = parcel.readLong();
        currency = parcel.readString();
    }

    /**
     * Compares transactions by month gap (if any)
     */
    public static class TransactionComparator implements Comparator<Transaction> {
        @Override
        public int compare(final Transaction lhs, final Transaction rhs) {
            // A missing transaction or date makes the pair compare as equal, whatever the other
            // side holds.
            if (lhs == null || lhs.getDateMade() == null || rhs == null || rhs.getDateMade() == null) {
                return 0;
            }
            // Calendar.getInstance uses the default time zone, so a date near a month boundary can
            // fall into a different month on devices set to different zones.
            Calendar cal = Calendar.getInstance();
            cal.setTime(lhs.getDateMade());
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(rhs.getDateMade());
            //convert to the month space and compare dates
            int lhsMonth = cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH);
            int rhsMonth = cal2.get(Calendar.YEAR) * 12 + cal2.get(Calendar.MONTH);

            if (lhsMonth != rhsMonth) {
                // Later months sort first. March 2020 is 2020*12+2 = 24242 and January 2020 is
                // 24240, so comparing March to January gives 24240-24242 = -2 and March comes
                // before January. Inside one month the date comparison below is ascending, so
                // earlier days come first.
                return rhsMonth - lhsMonth;

            }
            // if the difference is less than a month compare by the date
            return lhs.getDateMade().compareTo(rhs.getDateMade());
        }
    }
}
