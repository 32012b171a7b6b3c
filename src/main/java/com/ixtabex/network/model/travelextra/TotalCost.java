/*
 * Holds a cost as a nullable Float together with its locale, two formatted strings and a nested
 * Currency, and passes them through a Parcel. writeToParcel and the private reading constructor
 * share one order: locale, value, the two formatted strings, then currency.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalCost implements Parcelable {

    private String locale;
    /**
     * A boxed Float, so the amount can be absent (null) as well as numeric.
     */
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

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setFormattedNumericValue(String formattedNumericValue) {
        this.formattedNumericValue = formattedNumericValue;
    }

    public void setFormattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.locale);
        // writeValue records a type tag before the number, so null survives the round trip and
        // 12.5f is read back as a Float of 12.5.
        dest.writeValue(this.value);
        dest.writeString(this.formattedNumericValue);
        dest.writeString(this.formattedValue);
        dest.writeParcelable(this.currency, 0);
    }

    public TotalCost() {
    }

    private TotalCost(Parcel in) {
        this.locale = in.readString();
        // readValue returns Object, hence the cast; it yields null when null was written.
        this.value = (Float) in.readValue(Float.class.getClassLoader());
        this.formattedNumericValue = in.readString();
        this.formattedValue = in.readString();
        // The nested Currency comes last, matching the writer, and is null if null was written.
        this.currency = in.readParcelable(Currency.class.getClassLoader());
    }

    public static final Parcelable.Creator<TotalCost> CREATOR = new Parcelable.Creator<TotalCost>() {
        @Override
        public TotalCost createFromParcel(Parcel source) {
            return new TotalCost(source);
        }

        @Override
        public TotalCost[] newArray(int size) {
            return new TotalCost[size];
        }
    };
}
