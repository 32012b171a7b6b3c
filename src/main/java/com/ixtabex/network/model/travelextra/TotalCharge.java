/*
 * Holds a charge amount as text with its locale, two formatted renderings and a nested Currency,
 * and moves them through a Parcel. Four strings are written first and the Currency Parcelable
 * last; the private constructor reads them in the same order.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalCharge implements Parcelable {

    private String locale;
    /**
     * Unlike TotalCost, the amount is kept as a String, so no numeric parsing happens in this
     * class.
     */
    private String value;
    /**
     * formattedNumericValue can be set and is parcelled, but this class has no getter for it.
     */
    private String formattedNumericValue;
    private String formattedValue;
    private Currency currency;

    public Currency getCurrency() {
        return currency;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public String getLocale() {
        return locale;
    }

    public String getValue() {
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

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go in the order locale, value, formattedNumericValue, formattedValue; a null
        // string is written so that readString returns null.
        dest.writeString(this.locale);
        dest.writeString(this.value);
        dest.writeString(this.formattedNumericValue);
        dest.writeString(this.formattedValue);
        // Currency is written last as a nested Parcelable; null is recorded as null.
        dest.writeParcelable(this.currency, 0);
    }

    public TotalCharge() {
    }

    private TotalCharge(Parcel in) {
        this.locale = in.readString();
        this.value = in.readString();
        this.formattedNumericValue = in.readString();
        this.formattedValue = in.readString();
        // Currency's class loader lets Parcel find the nested type when it is rebuilt.
        this.currency = in.readParcelable(Currency.class.getClassLoader());
    }

    public static final Parcelable.Creator<TotalCharge> CREATOR = new Parcelable.Creator<TotalCharge>() {
        @Override
        public TotalCharge createFromParcel(Parcel source) {
            return new TotalCharge(source);
        }

        @Override
        public TotalCharge[] newArray(int size) {
            return new TotalCharge[size];
        }
    };
}
