/*
 * Holds one surcharge amount as a raw double together with two preformatted strings and its
 * Currency, and passes it between Android components as a Parcelable. Instances are built only
 * from a Parcel here, through CREATOR, and writeToParcel must emit fields in the exact order the
 * Parcel constructor reads them.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class AgeSurcharge implements Parcelable {

    private String formattedNumericValue;
    private String formattedValue;
    private Currency currency;
    private double value;

    /**
     * Reads in the same order writeToParcel writes: two strings, then the Currency, then the
     * double; reordering either side shifts every later field into the wrong slot.
     */
    protected AgeSurcharge(Parcel in) {
        formattedNumericValue = in.readString();
        formattedValue = in.readString();
        currency = in.readParcelable(Currency.class.getClassLoader());
        value = in.readDouble();
    }

    public static final Creator<AgeSurcharge> CREATOR = new Creator<AgeSurcharge>() {
        @Override
        public AgeSurcharge createFromParcel(Parcel in) {
            return new AgeSurcharge(in);
        }

        @Override
        public AgeSurcharge[] newArray(int size) {
            return new AgeSurcharge[size];
        }
    };

    public Currency getCurrency() {
        return currency;
    }

    public String getFormattedNumericValue() {
        return formattedNumericValue;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public double getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formattedNumericValue);
        dest.writeString(formattedValue);
        dest.writeParcelable(currency, flags);
        dest.writeDouble(value);
    }
}
