/*
 * Carries a per-day amount as a raw float, two preformatted strings, a locale string and a nested
 * Currency, filled through setters and passed between Android components as a Parcel. equals and
 * hashCode both use value, the two formatted strings and currency, and both leave locale out, so
 * two charges that differ only in locale are equal and share a hash.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class PerDayCharge implements Parcelable {
    private String locale;
    private float value;
    private String formattedNumericValue;
    private String formattedValue;
    private Currency currency;

    public PerDayCharge() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass is never equal to a plain
        // PerDayCharge, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        PerDayCharge that = (PerDayCharge) o;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with the bit-based hash below.
        if (Float.compare(that.value, value) != 0) return false;
        if (formattedNumericValue != null ? !formattedNumericValue.equals(that.formattedNumericValue) : that.formattedNumericValue != null)
            return false;
        if (formattedValue != null ? !formattedValue.equals(that.formattedValue) : that.formattedValue != null)
            return false;
        return currency != null ? currency.equals(that.currency) : that.currency == null;

    }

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

    public float getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // A value that compares equal to 0.0f hashes to 0; -0.0f compares below 0.0f, so it takes
        // its own bits, matching equals, which keeps the two apart; for example 1.5f hashes to
        // Float.floatToIntBits(1.5f) before the other fields are mixed in.
        int result = (Float.compare(value, 0.0f) != 0 ? Float.floatToIntBits(value) : 0);
        // Each further field is folded in as 31 * result plus its hash, and a null field adds 0.
        result = 31 * result + (formattedNumericValue != null ? formattedNumericValue.hashCode() : 0);
        result = 31 * result + (formattedValue != null ? formattedValue.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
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

    public void setValue(float value) {
        this.value = value;
    }

    public static final Creator<PerDayCharge> CREATOR = new Creator<PerDayCharge>() {
        @Override
        public PerDayCharge createFromParcel(Parcel source) {
            return new PerDayCharge(source);
        }

        @Override
        public PerDayCharge[] newArray(int size) {
            return new PerDayCharge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.locale);
        dest.writeFloat(this.value);
        dest.writeString(this.formattedNumericValue);
        dest.writeString(this.formattedValue);
        // writeParcelable also writes the Currency class name so the reader can find its CREATOR;
        // a null currency is written as a null marker and comes back as null.
        dest.writeParcelable(this.currency, 0);
    }

    protected PerDayCharge(Parcel in) {
        this.locale = in.readString();
        this.value = in.readFloat();
        this.formattedNumericValue = in.readString();
        this.formattedValue = in.readString();
        // Currency's own class loader is passed so the Parcel can locate Currency.CREATOR when
        // rebuilding it.
        this.currency = in.readParcelable(Currency.class.getClassLoader());
    }
}
