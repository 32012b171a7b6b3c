/*
 * Holds a currency code and a converted amount, both kept as strings, and carries them through a
 * Parcel. Its only constructor takes a Parcel. Outside its package and subclasses, new instances
 * therefore come from CREATOR.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Dynamic currency conversion information.
 */
public class DynamicCurrencyConversion implements Parcelable {

    private String currencyCode;
    private String convertedAmount;

    /**
     * Reads currencyCode and then convertedAmount, the same order writeToParcel writes them.
     */
    protected DynamicCurrencyConversion(Parcel in) {
        currencyCode = in.readString();
        convertedAmount = in.readString();
    }

    public String getConvertedAmount() {
        return convertedAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currencyCode);
        // Both values are strings, so a null in either one survives the Parcel round trip as null.
        dest.writeString(convertedAmount);
    }

    public static final Creator<DynamicCurrencyConversion> CREATOR = new Creator<DynamicCurrencyConversion>() {
        @Override
        public DynamicCurrencyConversion createFromParcel(Parcel in) {
            return new DynamicCurrencyConversion(in);
        }

        @Override
        public DynamicCurrencyConversion[] newArray(int size) {
            return new DynamicCurrencyConversion[size];
        }
    };
}
