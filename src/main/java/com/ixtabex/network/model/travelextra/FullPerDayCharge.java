/*
 * Carries one money amount as a raw double, together with preformatted strings, the Currency it is
 * in and a locale string, and passes them through an Android Parcel. Unlike Currency, it overrides
 * neither equals nor hashCode, so two charges are equal only when they are the same instance.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class FullPerDayCharge implements Parcelable {

    /**
     * Primitive double, so an absent amount cannot be told from 0.0, and a new instance starts at
     * 0.0.
     */
    private double value;
    private String formattedNumericValue;
    private String formattedValue;
    private Currency currency;
    private String locale;

    public Currency getCurrency() {
        return currency;
    }

    public String getFormattedNumericValue() {
        return formattedNumericValue;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public String getLocale() {
        return locale;
    }

    public double getValue() {
        return value;
    }

    public void setCurrency(final Currency currency) {
        this.currency = currency;
    }

    public void setFormattedNumericValue(final String formattedNumericValue) {
        this.formattedNumericValue = formattedNumericValue;
    }

    public void setFormattedValue(final String formattedValue) {
        this.formattedValue = formattedValue;
    }

    public void setLocale(final String locale) {
        this.locale = locale;
    }

    public void setValue(final double value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.value);
        dest.writeString(this.formattedNumericValue);
        dest.writeString(this.formattedValue);
        // The Currency is nested through its own writeToParcel. A null currency is written as a
        // marker and read back as null.
        dest.writeParcelable(this.currency, 0);
        dest.writeString(this.locale);
    }

    public FullPerDayCharge() {
    }

    /**
     * Reads the five fields back in write order; the Currency class loader lets readParcelable
     * find Currency.CREATOR.
     */
    private FullPerDayCharge(Parcel in) {
        this.value = in.readDouble();
        this.formattedNumericValue = in.readString();
        this.formattedValue = in.readString();
        this.currency = in.readParcelable(Currency.class.getClassLoader());
        this.locale = in.readString();
    }

    public static final Parcelable.Creator<FullPerDayCharge> CREATOR = new Parcelable.Creator<FullPerDayCharge>() {
        @Override
        public FullPerDayCharge createFromParcel(Parcel source) {
            return new FullPerDayCharge(source);
        }

        @Override
        public FullPerDayCharge[] newArray(int size) {
            return new FullPerDayCharge[size];
        }
    };
}
