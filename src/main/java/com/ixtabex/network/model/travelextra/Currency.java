/*
 * Describes a currency by code, display meaning, language code and a nullable sort order, and can
 * be passed through an Android Parcel. Equality and hashing use the code alone, so entries with
 * the same code but a different meaning or language collapse to one in hash-based collections.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class Currency implements Parcelable {

    private String languageCode;
    private Float order;
    private String meaning;
    private String code;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The ternary compares codes null-safely: two null codes are equal, and a null against a
        // non-null code is not.
        final Currency currency1 = (Currency) o;
        return !(code != null ? !code.equals(currency1.code) : currency1.code != null);
    }

    public String getCode() {
        return code;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getMeaning() {
        return meaning;
    }

    public Float getOrder() {
        return order;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the code; a null code gives 0.
        return code != null ? code.hashCode() : 0;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setLanguageCode(final String languageCode) {
        this.languageCode = languageCode;
    }

    public void setMeaning(final String meaning) {
        this.meaning = meaning;
    }

    public void setOrder(final Float order) {
        this.order = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.languageCode);
        // writeValue, unlike a primitive write, records a type tag, so a null order stays null on
        // the read side.
        dest.writeValue(this.order);
        dest.writeString(this.meaning);
        dest.writeString(this.code);
    }

    public Currency() {
    }

    /**
     * Reads in the same sequence writeToParcel writes. The Float cast holds only because that slot
     * was written from a Float or null.
     */
    private Currency(Parcel in) {
        this.languageCode = in.readString();
        this.order = (Float) in.readValue(Float.class.getClassLoader());
        this.meaning = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel source) {
            return new Currency(source);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };
}
