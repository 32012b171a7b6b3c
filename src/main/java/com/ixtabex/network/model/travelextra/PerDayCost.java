/*
 * Holds the same per-day amount fields as PerDayCharge, but value is a boxed Float that may be
 * null, there are no setters, and with no equals or hashCode, instances compare by identity; a
 * Parcel carries the fields in declaration order.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class PerDayCost implements Parcelable {
    private String locale;
    private Float value;
    private String formattedNumericValue;
    private String formattedValue;
    private Currency currency;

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

    public Float getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.locale);
        // writeValue puts a type tag before the number, so a null value survives the round trip
        // instead of turning into 0.
        dest.writeValue(this.value);
        dest.writeString(this.formattedNumericValue);
        dest.writeString(this.formattedValue);
        dest.writeParcelable(this.currency, 0);
    }

    public PerDayCost() {
    }

    /**
     * Private, so a Parcel can only be turned into a PerDayCost through CREATOR.
     */
    private PerDayCost(Parcel in) {
        this.locale = in.readString();
        // readValue returns Object, so the result is cast; the tag written above decides whether
        // it yields a Float or null.
        this.value = (Float) in.readValue(Float.class.getClassLoader());
        this.formattedNumericValue = in.readString();
        this.formattedValue = in.readString();
        this.currency = in.readParcelable(Currency.class.getClassLoader());
    }

    public static final Parcelable.Creator<PerDayCost> CREATOR = new Parcelable.Creator<PerDayCost>() {
        public PerDayCost createFromParcel(Parcel source) {
            return new PerDayCost(source);
        }

        public PerDayCost[] newArray(int size) {
            return new PerDayCost[size];
        }
    };
}
